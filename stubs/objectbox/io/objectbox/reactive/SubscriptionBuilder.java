// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox.reactive;

import io.objectbox.Box;

import java.util.function.Supplier;

public class SubscriptionBuilder<T> {
    private final Box<?> box;
    private final Supplier<T> result;
    private final DataSubscriptionList subscriptions;

    public SubscriptionBuilder(Box<?> box, Supplier<T> result, DataSubscriptionList subscriptions) {
        this.box = box;
        this.result = result;
        this.subscriptions = subscriptions;
    }

    /**
     * The observer gets the query's result once now and again after each transaction that changes
     * the entity type, on the store's notifier thread.
     */
    public DataSubscription observer(DataObserver<T> observer) {
        boolean[] canceled = new boolean[1];
        Runnable unsubscribe = box.subscribe(() -> {
            if (!canceled[0]) {
                observer.onData(result.get());
            }
        });
        DataSubscription subscription = () -> {
            canceled[0] = true;
            unsubscribe.run();
        };
        subscriptions.add(subscription);
        return subscription;
    }
}
