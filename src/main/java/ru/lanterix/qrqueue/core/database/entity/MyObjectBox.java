/*
 * Describes the schema of the object database for its two entity types and returns a
 * BoxStoreBuilder that already holds it. builder() first serializes the model through getModel().
 * getModel() records the last entity, index and relation ids, then each entity's properties with
 * their numeric ids and long uids. After that, builder() attaches each entity's info singleton.
 * The ids here agree with the ones in SettingsDBEntity_ (for example, columnBackgroundColor is 15
 * in both), so editing one side alone breaks the link between stored data and fields.
 */
package ru.lanterix.qrqueue.core.database.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

@SuppressWarnings("all")
/** Builder for all Boxes backing up the actual objects; use it to obtain {@link io.objectbox.Box}es for data access. */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The serialized model must exist before the entities are attached, because the builder is
        // constructed from it.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each __INSTANCE supplies the property list and cursor factory the store uses to read and
        // write that entity.
        builder.entity(ru.lanterix.qrqueue.core.database.entity.TableOrderDBEntity_.__INSTANCE);
        builder.entity(ru.lanterix.qrqueue.core.database.entity.SettingsDBEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId repeats SettingsDBEntity's id 2 and its uid, the highest entity id below.
        // The relation entry is zero because neither entity declares a relation.
        modelBuilder.lastEntityId(2, 4774388899820429534L);
        modelBuilder.lastIndexId(1, 5994263744271918107L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityTableOrderDBEntity(modelBuilder);
        buildEntitySettingsDBEntity(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityTableOrderDBEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TableOrderDBEntity");
        // lastPropertyId names 8, the highest property id in this entity, with the same uid as
        // updateTimeTZ. Ids need not follow declaration order: identifierForClient (6) is listed
        // after 7 and 8.
        entityBuilder.id(1, 6239757836931481150L).lastPropertyId(8, 75126352281011262L);
        entityBuilder.property("id", 6).id(1, 6996673442530791846L)
                .flags(129);
        entityBuilder.property("tableOrderGUID", 9).id(2, 4946392501271342967L);
        entityBuilder.property("status", 9).id(3, 5024697579331875060L);
        entityBuilder.property("openTime", 6).id(4, 667120250190134799L).flags(4);
        entityBuilder.property("updateTime", 6).id(5, 3737436113771828252L).flags(4);
        entityBuilder.property("openTimeTZ", 9).id(7, 3779513983799283377L);
        entityBuilder.property("updateTimeTZ", 9).id(8, 75126352281011262L);
        entityBuilder.property("identifierForClient", 9).id(6, 4971999697184753648L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySettingsDBEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SettingsDBEntity");
        // lastPropertyId is 15, matching columnBackgroundColor. Ids 10 to 15 appear out of order,
        // so find a property by name, not by position, when editing.
        entityBuilder.id(2, 4774388899820429534L).lastPropertyId(15, 3182796387749945014L);
        entityBuilder.property("id", 6).id(1, 5890550373109167518L)
                .flags(129);
        // Type codes line up with the Java types declared in SettingsDBEntity_: 7 with float, 1
        // with boolean, 9 with String and 5 with int.
        entityBuilder.property("scaleFontSize", 7).id(2, 714965545590603848L).flags(4);
        entityBuilder.property("sentToKitchenColumnHidden", 1).id(3, 3900654255885231067L)
                .flags(4);
        entityBuilder.property("sentToKitchenColumnTitle", 9).id(4, 3491139218399217437L);
        entityBuilder.property("readyColumnTitle", 9).id(5, 3959133948244825104L);
        entityBuilder.property("columnTitleColor", 5).id(6, 1774167573068955027L).flags(4);
        entityBuilder.property("sentToKitchenTextColor", 5).id(7, 8075925388141545520L).flags(4);
        entityBuilder.property("readyTextColor", 5).id(8, 6094657234547735567L).flags(4);
        entityBuilder.property("backgroundColor", 5).id(9, 9078600115710874722L).flags(4);
        entityBuilder.property("columnBackgroundColor", 5).id(15, 3182796387749945014L).flags(4);
        entityBuilder.property("screensaverDelay", 5).id(12, 165948655874451354L).flags(4);
        entityBuilder.property("fullScreensaverDelay", 5).id(13, 7839072498518769016L).flags(4);
        entityBuilder.property("removingOlderThanSeconds", 5).id(14, 5553084097142679374L).flags(4);
        // Both lists are stored with the String type code. SettingsDBEntity_ attaches
        // ListStringDBConverter to map them back to List<String>.
        entityBuilder.property("screensaverList", 9).id(10, 3200710992676563844L);
        entityBuilder.property("fullScreensaverList", 9).id(11, 5595868312215366162L);
        entityBuilder.entityDone();
    }
}
