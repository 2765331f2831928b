// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox.reactive;

import java.util.ArrayList;
import java.util.List;

/** Subscriptions gathered to be cancelled together. */
public class DataSubscriptionList implements DataSubscription {
    private final List<DataSubscription> subscriptions = new ArrayList<>();

    public synchronized void add(DataSubscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public synchronized void cancel() {
        subscriptions.forEach(DataSubscription::cancel);
        subscriptions.clear();
    }
}
