/*
 * Describes SettingsDBEntity to the object store: its name and entity id, one Property per field
 * (position, property id, Java type and name), the id property, the id getter and the cursor
 * factory. The EntityInfo methods return these static values, so the store, SettingsDBEntityCursor
 * (which reads Property.id) and query code all share one set of ids. __INSTANCE is created before
 * the Property fields because each Property holds a reference to it; a null would be stored if the
 * order were swapped.
 */
package ru.lanterix.qrqueue.core.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

import ru.lanterix.qrqueue.core.database.converter.ListStringDBConverter;

/**
 * Properties for entity "SettingsDBEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SettingsDBEntity_ implements EntityInfo<SettingsDBEntity> {

    /**
     * __DB_NAME, __ENTITY_NAME, getDbName and getEntityName all hold the same text. __ENTITY_ID 2
     * matches the entity id in MyObjectBox, so keep them in step when editing.
     */
    public final static String __DB_NAME = "SettingsDBEntity";

    public final static int __ENTITY_ID = 2;

    public final static String __ENTITY_NAME = "SettingsDBEntity";

    public final static Class<SettingsDBEntity> __ENTITY_CLASS = SettingsDBEntity.class;

    /**
     * Built during static initialisation. getCursorFactory returns it so the store can create a
     * SettingsDBEntityCursor for each transaction.
     */
    public final static CursorFactory<SettingsDBEntity> __CURSOR_FACTORY = new SettingsDBEntityCursor.Factory();

    /**
     * The same getter instance is reused by SettingsDBEntityCursor through its ID_GETTER field.
     */
    static final SettingsDBEntityIdGetter __ID_GETTER = new SettingsDBEntityIdGetter();

    // Must be created before the properties below, which reference it
    public final static SettingsDBEntity_ __INSTANCE = new SettingsDBEntity_();

    // region Properties

    public final static io.objectbox.Property<SettingsDBEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The arguments are position, property id, Java type and name. For example, scaleFontSize sits
     * at position 1 with id 2 and type float, matching MyObjectBox.
     */
    public final static io.objectbox.Property<SettingsDBEntity> scaleFontSize = new io.objectbox.Property<>(__INSTANCE, 1, 2, float.class, "scaleFontSize");

    public final static io.objectbox.Property<SettingsDBEntity> sentToKitchenColumnHidden = new io.objectbox.Property<>(__INSTANCE, 2, 3, boolean.class, "sentToKitchenColumnHidden");

    public final static io.objectbox.Property<SettingsDBEntity> sentToKitchenColumnTitle = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "sentToKitchenColumnTitle");

    public final static io.objectbox.Property<SettingsDBEntity> readyColumnTitle = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "readyColumnTitle");

    public final static io.objectbox.Property<SettingsDBEntity> columnTitleColor = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "columnTitleColor");

    public final static io.objectbox.Property<SettingsDBEntity> sentToKitchenTextColor = new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "sentToKitchenTextColor");

    public final static io.objectbox.Property<SettingsDBEntity> readyTextColor = new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "readyTextColor");

    public final static io.objectbox.Property<SettingsDBEntity> backgroundColor = new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "backgroundColor");

    /**
     * Position and id diverge from here on: columnBackgroundColor is at position 9 with id 15, and
     * positions 10 to 14 carry ids 12, 13, 14, 10 and 11.
     */
    public final static io.objectbox.Property<SettingsDBEntity> columnBackgroundColor = new io.objectbox.Property<>(__INSTANCE, 9, 15, int.class, "columnBackgroundColor");

    public final static io.objectbox.Property<SettingsDBEntity> screensaverDelay = new io.objectbox.Property<>(__INSTANCE, 10, 12, int.class, "screensaverDelay");

    public final static io.objectbox.Property<SettingsDBEntity> fullScreensaverDelay = new io.objectbox.Property<>(__INSTANCE, 11, 13, int.class, "fullScreensaverDelay");

    public final static io.objectbox.Property<SettingsDBEntity> removingOlderThanSeconds = new io.objectbox.Property<>(__INSTANCE, 12, 14, int.class, "removingOlderThanSeconds");

    /**
     * The stored type is String while the field is a List. The converter class and List.class tell
     * the store to map between them with ListStringDBConverter, the same converter
     * SettingsDBEntityCursor uses on write.
     */
    public final static io.objectbox.Property<SettingsDBEntity> screensaverList = new io.objectbox.Property<>(__INSTANCE, 13, 10, String.class, "screensaverList", false, "screensaverList", ListStringDBConverter.class, List.class);

    public final static io.objectbox.Property<SettingsDBEntity> fullScreensaverList = new io.objectbox.Property<>(__INSTANCE, 14, 11, String.class, "fullScreensaverList", false, "fullScreensaverList", ListStringDBConverter.class, List.class);

    /**
     * The order here matches each Property's position argument, 0 through 14. A new property needs
     * both the next position and a place at the end of this array.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<SettingsDBEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            scaleFontSize,
            sentToKitchenColumnHidden,
            sentToKitchenColumnTitle,
            readyColumnTitle,
            columnTitleColor,
            sentToKitchenTextColor,
            readyTextColor,
            backgroundColor,
            columnBackgroundColor,
            screensaverDelay,
            fullScreensaverDelay,
            removingOlderThanSeconds,
            screensaverList,
            fullScreensaverList
    };

    /**
     * id is the only property built with true as the sixth argument; the list properties pass
     * false there.
     */
    public final static io.objectbox.Property<SettingsDBEntity> __ID_PROPERTY = id;

    // endregion

    @Override
    public Class<SettingsDBEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<SettingsDBEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SettingsDBEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SettingsDBEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SettingsDBEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns a literal, not __DB_NAME; both hold the same text, so a rename must change both.
        return "SettingsDBEntity";
    }

    @Override
    public int getEntityId() {
        // A literal equal to __ENTITY_ID and to the entity id given in MyObjectBox.
        return 2;
    }

    @Override
    public String getEntityName() {
        return "SettingsDBEntity";
    }

    /**
     * Reads the id straight from the entity; SettingsDBEntityCursor.getId goes through this class.
     */
    static final class SettingsDBEntityIdGetter implements IdGetter<SettingsDBEntity> {
        @Override
        public long getId(SettingsDBEntity object) {
            return object.getId();
        }
    }

}
