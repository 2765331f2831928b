// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * The rows of one entity type, each a map of property id to value as the generated cursor passed
 * it; entities are rebuilt through their all-arguments constructor in property order.
 */
public class Box<T> {
    final BoxStore store;
    final EntityInfo<T> info;
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private final Constructor<T> constructor;
    private final PropertyConverter<?, ?>[] converters;
    private long lastId;

    @SuppressWarnings("unchecked")
    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        Property<T>[] properties = info.getAllProperties();
        converters = new PropertyConverter<?, ?>[properties.length];
        Class<?>[] types = new Class<?>[properties.length];
        try {
            for (Property<T> property : properties) {
                types[property.ordinal] = property.customType != null ? property.customType : property.type;
                if (property.converterClass != null) {
                    converters[property.ordinal] = property.converterClass.getDeclaredConstructor().newInstance();
                }
            }
            // This stub builds every entity only through an all-properties constructor whose
            // parameter types follow property order, and fails here if there is none; ObjectBox
            // can also use a no-argument constructor and then set the fields.
            constructor = info.getEntityClass().getDeclaredConstructor(types);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + info.getEntityName(), e);
        }
    }

    public long put(T entity) {
        return write(() -> {
            Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), Cursor.open(this), store);
            try {
                return cursor.put(entity);
            } finally {
                Cursor.close(cursor.cursor);
            }
        });
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = rows.get(id);
            return row == null ? null : entity(row);
        }
    }

    public boolean remove(long id) {
        return write(() -> rows.remove(id) != null);
    }

    public void remove(Collection<T> entities) {
        write(() -> {
            entities.forEach(entity -> rows.remove(info.getIdGetter().getId(entity)));
            return null;
        });
    }

    public void removeAll() {
        write(() -> {
            rows.clear();
            return null;
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    public BoxStore getStore() {
        return store;
    }

    /** Runs publish now and after each transaction that changes this entity type, until the returned runnable runs. */
    public Runnable subscribe(Runnable publish) {
        return store.subscribe(info.getEntityClass(), publish);
    }

    /** Every row, in id order; call with the store's lock held. */
    public List<Map<Integer, Object>> rows() {
        // Not part of ObjectBox's Box; this stub exposes its raw rows so that Query can filter and
        // sort them.
        return new ArrayList<>(rows.values());
    }

    long store(long id, Map<Integer, Object> values) {
        long assigned = id != 0 ? id : lastId + 1;
        lastId = Math.max(lastId, assigned);
        values.put(info.getIdProperty().id, assigned);
        rows.put(assigned, values);
        return assigned;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public T entity(Map<Integer, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        Object[] arguments = new Object[properties.length];
        for (Property<T> property : properties) {
            Object value = row.get(property.id);
            PropertyConverter converter = converters[property.ordinal];
            arguments[property.ordinal] = converter != null ? converter.convertToEntityProperty(value)
                    : value(property.type, value);
        }
        try {
            return constructor.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + info.getEntityName(), e);
        }
    }

    private static Object value(Class<?> type, Object value) {
        if (!type.isPrimitive()) {
            return value;
        }
        Number number = value instanceof Number ? (Number) value : 0;
        if (type == boolean.class) return number.longValue() != 0;
        if (type == int.class) return number.intValue();
        if (type == long.class) return number.longValue();
        if (type == float.class) return number.floatValue();
        return number.doubleValue();
    }

    private <R> R write(Supplier<R> change) {
        Object[] result = new Object[1];
        store.runInTx(() -> {
            result[0] = change.get();
            store.changed(info.getEntityClass());
        });
        @SuppressWarnings("unchecked") R r = (R) result[0];
        return r;
    }
}
