/*
 * Describes TableOrderDBEntity to the ObjectBox library: its entity name, entity id, the eight
 * stored properties, which property is the id, how to read an object's id and how to make cursors
 * for it. The static constants are built once when the class is initialized. The EntityInfo
 * getters only hand back those shared constants, so all callers see the same Property and factory
 * objects.
 */
package ru.lanterix.qrqueue.core.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TableOrderDBEntity_ implements EntityInfo<TableOrderDBEntity> {

public static final String __DB_NAME = "TableOrderDBEntity";
/**
 * Entity id in the ObjectBox model, separate from the Java class and the stored name.
 */
public static final int __ENTITY_ID = 1;
public static final String __ENTITY_NAME = "TableOrderDBEntity";
public static final Class<TableOrderDBEntity> __ENTITY_CLASS = TableOrderDBEntity.class;
public static final CursorFactory<TableOrderDBEntity> __CURSOR_FACTORY = new TableOrderDBEntityCursor.Factory();
static final TableOrderDBEntityIdGetter __ID_GETTER = new TableOrderDBEntityIdGetter();
/**
 * This must stay above the Property fields: static initializers run in source order, so if it were
 * moved below them each Property would be built with a null entity.
 */
public static final TableOrderDBEntity_ __INSTANCE = new TableOrderDBEntity_();
/**
 * The Property arguments are positional index, model property id, Java type and name, and for the
 * id also the id flag and the stored name; this one is index 0, property id 1.
 */
public static final Property<TableOrderDBEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final Property<TableOrderDBEntity> tableOrderGUID = new Property<>(__INSTANCE, 1, 2, String.class, "tableOrderGUID");

public static final Property<TableOrderDBEntity> status = new Property<>(__INSTANCE, 2, 3, String.class, "status");

public static final Property<TableOrderDBEntity> openTime = new Property<>(__INSTANCE, 3, 4, long.class, "openTime");

public static final Property<TableOrderDBEntity> updateTime = new Property<>(__INSTANCE, 4, 5, long.class, "updateTime");

/**
 * The index and the property id can differ: openTimeTZ is at index 5 but has property id 7, while
 * identifierForClient below has index 7 and property id 6.
 */
public static final Property<TableOrderDBEntity> openTimeTZ = new Property<>(__INSTANCE, 5, 7, String.class, "openTimeTZ");

public static final Property<TableOrderDBEntity> updateTimeTZ = new Property<>(__INSTANCE, 6, 8, String.class, "updateTimeTZ");

public static final Property<TableOrderDBEntity> identifierForClient = new Property<>(__INSTANCE, 7, 6, String.class, "identifierForClient");

/**
 * The array lists the properties in index order 0 to 7, so each property's index is also its
 * position here.
 */
public static final Property<TableOrderDBEntity>[] __ALL_PROPERTIES = new Property[]{
    id,
    tableOrderGUID,
    status,
    openTime,
    updateTime,
    openTimeTZ,
    updateTimeTZ,
    identifierForClient
};
/**
 * The same object as id, returned by getIdProperty.
 */
public static final Property<TableOrderDBEntity> __ID_PROPERTY = id;

@Override
public Class<TableOrderDBEntity> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Override
public Property<TableOrderDBEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<TableOrderDBEntity> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<TableOrderDBEntity> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<TableOrderDBEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@SuppressWarnings("unchecked")
static final class TableOrderDBEntityIdGetter implements IdGetter<TableOrderDBEntity> {
    @Override
    public long getId(TableOrderDBEntity object) {
        return object.getId();
    }
}

}
