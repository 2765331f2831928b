/*
 * Writes a SettingsDBEntity into the object store in a single put. Property ids are copied once
 * from SettingsDBEntity_ into static fields. Nullable strings and lists get id 0 when null, so
 * their slot carries no property. All values then pass through three collect calls in a fixed
 * sequence that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. The closing call
 * returns the id the store assigned, and put() writes it back into the entity. The nested Factory
 * is what SettingsDBEntity_ exposes so the store can build this cursor for each transaction.
 */
package ru.lanterix.qrqueue.core.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

import ru.lanterix.qrqueue.core.database.converter.ListStringDBConverter;

public final class SettingsDBEntityCursor extends Cursor<SettingsDBEntity> {
    /**
     * Cached property ids, so put() does not read the Property objects on every write.
     */
    private static final int __ID_scaleFontSize = SettingsDBEntity_.scaleFontSize.id;
    private static final int __ID_sentToKitchenColumnHidden = SettingsDBEntity_.sentToKitchenColumnHidden.id;
    private static final int __ID_sentToKitchenColumnTitle = SettingsDBEntity_.sentToKitchenColumnTitle.id;
    private static final int __ID_readyColumnTitle = SettingsDBEntity_.readyColumnTitle.id;
    private static final int __ID_columnTitleColor = SettingsDBEntity_.columnTitleColor.id;
    private static final int __ID_sentToKitchenTextColor = SettingsDBEntity_.sentToKitchenTextColor.id;
    private static final int __ID_readyTextColor = SettingsDBEntity_.readyTextColor.id;
    private static final int __ID_backgroundColor = SettingsDBEntity_.backgroundColor.id;
    private static final int __ID_columnBackgroundColor = SettingsDBEntity_.columnBackgroundColor.id;
    private static final int __ID_screensaverDelay = SettingsDBEntity_.screensaverDelay.id;
    private static final int __ID_fullScreensaverDelay = SettingsDBEntity_.fullScreensaverDelay.id;
    private static final int __ID_removingOlderThanSeconds = SettingsDBEntity_.removingOlderThanSeconds.id;
    private static final int __ID_screensaverList = SettingsDBEntity_.screensaverList.id;
    private static final int __ID_fullScreensaverList = SettingsDBEntity_.fullScreensaverList.id;
    /**
     * Each list field has its own converter per cursor. put() calls it only when that list is
     * non-null.
     */
    private final ListStringDBConverter screensaverListConverter = new ListStringDBConverter();
    private final ListStringDBConverter fullScreensaverListConverter = new ListStringDBConverter();

    @Override
    public final long getId(SettingsDBEntity entity) {
        // Delegates to the id getter shared with SettingsDBEntity_, which returns entity.getId().
        return ID_GETTER.getId(entity);
    }

    public SettingsDBEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SettingsDBEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(SettingsDBEntity entity) {
        String sentToKitchenColumnTitle = entity.getSentToKitchenColumnTitle();
        // A null title yields id 0, which leaves its slot empty. For example, a null
        // readyColumnTitle gives __id5 = 0.
        int __id3 = sentToKitchenColumnTitle != null ? __ID_sentToKitchenColumnTitle : 0;
        String readyColumnTitle = entity.getReadyColumnTitle();
        int __id5 = readyColumnTitle != null ? __ID_readyColumnTitle : 0;
        List<String> screensaverList = entity.getScreensaverList();
        int __id10 = screensaverList != null ? __ID_screensaverList : 0;
        List<String> fullScreensaverList = entity.getFullScreensaverList();
        int __id11 = fullScreensaverList != null ? __ID_fullScreensaverList : 0;

        // The opening call uses id 0 and PUT_FLAG_FIRST and carries all four string-valued slots:
        // the two titles and the two lists converted to strings. The converter is skipped when the
        // id is 0, so a null list never reaches it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, sentToKitchenColumnTitle, __id5, readyColumnTitle, __id10, __id10 != 0 ? screensaverListConverter.convertToDatabaseValue(screensaverList) : null, __id11, __id11 != 0 ? fullScreensaverListConverter.convertToDatabaseValue(fullScreensaverList) : null);
        // The middle call, with flag 0, carries no strings (all four string slots are 0/null). It
        // carries the five colours, screensaverDelay and scaleFontSize, and leaves the last float
        // slot unused.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_columnTitleColor, entity.getColumnTitleColor(),
                __ID_sentToKitchenTextColor, entity.getSentToKitchenTextColor(),
                __ID_readyTextColor, entity.getReadyTextColor(),
                __ID_backgroundColor, entity.getBackgroundColor(),
                __ID_columnBackgroundColor, entity.getColumnBackgroundColor(),
                __ID_screensaverDelay, entity.getScreensaverDelay(),
                __ID_scaleFontSize, entity.getScaleFontSize(),
                0, 0.0);
        // The closing call passes the entity's current id with PUT_FLAG_COMPLETE. The boolean goes
        // in as a number, so true is written as 1 and false as 0. The call returns the id the
        // store settled on.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_fullScreensaverDelay, entity.getFullScreensaverDelay(),
                __ID_removingOlderThanSeconds, entity.getRemovingOlderThanSeconds(),
                __ID_sentToKitchenColumnHidden, entity.getSentToKitchenColumnHidden() ? 1 : 0,
                0, 0);
        // Writing the assigned id back means a later put of the same object targets that row again
        // instead of a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SettingsDBEntity> {
        @Override
        public Cursor<SettingsDBEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SettingsDBEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Initialised after the id fields above. Only the instance method getId reads it, so by then
     * it is always set.
     */
    private static final SettingsDBEntity_.SettingsDBEntityIdGetter ID_GETTER = SettingsDBEntity_.__ID_GETTER;

}
