// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Conditions are joined with AND, or with OR where {@link #or()} stands between two of them, and
 * read from left to right.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private Predicate<Map<Integer, Object>> condition;
    private boolean nextIsOr;
    private Comparator<Map<Integer, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** Ignores case, as ObjectBox 2 does for this form. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        return add(row -> row.get(property.id) instanceof String && ((String) row.get(property.id)).equalsIgnoreCase(value));
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(row -> row.get(property.id) instanceof Number && ((Number) row.get(property.id)).longValue() == value);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return add(row -> row.get(property.id) instanceof Number && ((Number) row.get(property.id)).longValue() < value);
    }

    public QueryBuilder<T> or() {
        // Unlike ObjectBox, which throws when or() has no condition before it, this stub accepts
        // it and ignores it.
        nextIsOr = true;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> orderDesc(Property<T> property) {
        Comparator<Map<Integer, Object>> byValue = Comparator.comparing(row -> (Comparable) row.get(property.id),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = byValue.reversed();
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, condition != null ? condition : row -> true, order);
    }

    private QueryBuilder<T> add(Predicate<Map<Integer, Object>> next) {
        condition = condition == null ? next : nextIsOr ? condition.or(next) : condition.and(next);
        nextIsOr = false;
        return this;
    }
}
