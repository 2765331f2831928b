/*
 * Writes a TableOrderDBEntity to the object store with two collect calls. The first, flagged
 * PUT_FLAG_FIRST, carries four nullable strings. The second, flagged PUT_FLAG_COMPLETE, carries
 * the fifth string plus the two timestamps, and returns the assigned id, which put() stores back
 * in the entity. A null string gets property id 0 so its slot stays empty. Property ids come from
 * TableOrderDBEntity_, and Factory lets that class hand out this cursor per transaction.
 */
package ru.lanterix.qrqueue.core.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TableOrderDBEntityCursor extends Cursor<TableOrderDBEntity> {
    private static final int __ID_tableOrderGUID = TableOrderDBEntity_.tableOrderGUID.id;
    private static final int __ID_status = TableOrderDBEntity_.status.id;
    private static final int __ID_openTime = TableOrderDBEntity_.openTime.id;
    private static final int __ID_updateTime = TableOrderDBEntity_.updateTime.id;
    private static final int __ID_openTimeTZ = TableOrderDBEntity_.openTimeTZ.id;
    private static final int __ID_updateTimeTZ = TableOrderDBEntity_.updateTimeTZ.id;
    private static final int __ID_identifierForClient = TableOrderDBEntity_.identifierForClient.id;

    @Override
    public final long getId(TableOrderDBEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public TableOrderDBEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TableOrderDBEntity_.__INSTANCE, boxStore);
    }

    /**
     * Put order matters: the first call opens the write and the last call must close it and yield
     * the id.
     */
    @Override
    public final long put(TableOrderDBEntity entity) {
        String tableOrderGUID = entity.getTableOrderGUID();
        int __id2 = tableOrderGUID != null ? __ID_tableOrderGUID : 0;
        String status = entity.getStatus();
        int __id3 = status != null ? __ID_status : 0;
        String openTimeTZ = entity.getOpenTimeTZ();
        int __id7 = openTimeTZ != null ? __ID_openTimeTZ : 0;
        String updateTimeTZ = entity.getUpdateTimeTZ();
        int __id8 = updateTimeTZ != null ? __ID_updateTimeTZ : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, tableOrderGUID, __id3, status, __id7, openTimeTZ, __id8, updateTimeTZ);
        // identifierForClient is read after the first call because that call's four string slots
        // are already taken. It fills the first string slot of the closing call.
        String identifierForClient = entity.getIdentifierForClient();
        int __id6 = identifierForClient != null ? __ID_identifierForClient : 0;

        // openTime and updateTime go into long slots. Every other numeric slot is passed as id 0
        // with value 0, meaning unused. The entity's own id is passed here, so the store decides
        // whether this is a new row.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, identifierForClient, 0, null, 0, null, 0, null,
                __ID_openTime, entity.getOpenTime(),
                __ID_updateTime, entity.getUpdateTime(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // The id is written back so later puts of the same object refer to the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TableOrderDBEntity> {
        @Override
        public Cursor<TableOrderDBEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TableOrderDBEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Same getter instance as TableOrderDBEntity_.__ID_GETTER. It is read only by the instance
     * method getId, after static initialisation has finished.
     */
    private static final TableOrderDBEntity_.TableOrderDBEntityIdGetter ID_GETTER = TableOrderDBEntity_.__ID_GETTER;

}
