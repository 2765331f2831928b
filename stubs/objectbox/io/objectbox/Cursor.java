// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The generated cursors pass an entity's values through the static collect calls, by property id
 * (0 skips a slot); the call flagged {@link #PUT_FLAG_COMPLETE} stores the row and returns its id.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Box<?>> OPEN = new ConcurrentHashMap<>();
    private static final Map<Long, Map<Integer, Object>> PENDING = new ConcurrentHashMap<>();

    protected final long cursor;

    /**
     * Only the handle is kept here; the transaction, entity info and store arguments are ignored,
     * whereas ObjectBox's Cursor keeps them.
     */
    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    static long open(Box<?> box) {
        long handle = HANDLES.incrementAndGet();
        OPEN.put(handle, box);
        return handle;
    }

    static void close(long handle) {
        OPEN.remove(handle);
        PENDING.remove(handle);
    }

    private static Map<Integer, Object> values(long cursor, int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            PENDING.put(cursor, new HashMap<>());
        }
        return PENDING.computeIfAbsent(cursor, handle -> new HashMap<>());
    }

    private static void set(Map<Integer, Object> values, int id, Object value) {
        if (id != 0) {
            values.put(id, value);
        }
    }

    private static long complete(long cursor, long keyId, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        return OPEN.get(cursor).store(keyId, PENDING.remove(cursor));
    }

    /**
     * In ObjectBox the collect methods are native calls into its database; in this stub they are
     * plain Java that buffers the values per handle in PENDING until the completing call.
     */
    protected static long collect400000(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Map<Integer, Object> values = values(cursor, flags);
        set(values, idStr1, valueStr1);
        set(values, idStr2, valueStr2);
        set(values, idStr3, valueStr3);
        set(values, idStr4, valueStr4);
        return complete(cursor, keyId, flags);
    }

    protected static long collect313311(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Map<Integer, Object> values = values(cursor, flags);
        set(values, idStr1, valueStr1);
        set(values, idStr2, valueStr2);
        set(values, idStr3, valueStr3);
        set(values, idBA1, valueBA1);
        set(values, idLong1, valueLong1);
        set(values, idLong2, valueLong2);
        set(values, idLong3, valueLong3);
        set(values, idInt1, valueInt1);
        set(values, idInt2, valueInt2);
        set(values, idInt3, valueInt3);
        set(values, idFloat1, valueFloat1);
        set(values, idDouble1, valueDouble1);
        return complete(cursor, keyId, flags);
    }

    protected static long collect004000(long cursor, long keyId, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Map<Integer, Object> values = values(cursor, flags);
        set(values, idLong1, valueLong1);
        set(values, idLong2, valueLong2);
        set(values, idLong3, valueLong3);
        set(values, idLong4, valueLong4);
        return complete(cursor, keyId, flags);
    }
}
