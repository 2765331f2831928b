// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Query<T> implements Closeable {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> condition;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, Predicate<Map<Integer, Object>> condition, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.condition = condition;
        this.order = order;
    }

    /** The matching entities, in the query's order or else by id. */
    public List<T> find() {
        synchronized (box.getStore()) {
            List<Map<Integer, Object>> rows = box.rows().stream().filter(condition).collect(Collectors.toList());
            if (order != null) {
                rows.sort(order);
            }
            return rows.stream().map(box::entity).collect(Collectors.toCollection(ArrayList::new));
        }
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The observer's subscription is added to the list. */
    public SubscriptionBuilder<List<T>> subscribe(DataSubscriptionList subscriptions) {
        return new SubscriptionBuilder<>(box, this::find, subscriptions);
    }

    /** A query holds nothing but its condition here, so there is nothing to release. */
    @Override
    public void close() {
    }
}
