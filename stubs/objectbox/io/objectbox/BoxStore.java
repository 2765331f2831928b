// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a box an entity. Transactions are serialised on the store; when the outermost one ends,
 * the observers of each entity type it changed are told on the store's own thread.
 */
public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Class<?>, List<Runnable>> observers = new HashMap<>();
    private final Set<Class<?>> changed = new HashSet<>();
    private final ExecutorService notifier = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ObjectBox-stand-in-observers");
        thread.setDaemon(true);
        return thread;
    });
    private int txDepth;

    BoxStore(BoxStoreBuilder builder) {
        List<String> model = Arrays.asList(new String(builder.model, StandardCharsets.UTF_8).split("\n"));
        for (EntityInfo<?> info : builder.entityInfos) {
            StringBuilder line = new StringBuilder(info.getDbName()).append(':').append(info.getEntityId());
            String separator = ":";
            for (Property<?> property : info.getAllProperties()) {
                line.append(separator).append(property.id);
                separator = ",";
            }
            if (!model.contains(line.toString())) {
                throw new IllegalStateException("Entity does not match the model: " + line);
            }
            boxes.put(info.getEntityClass(), new Box<>(this, info));
            observers.put(info.getEntityClass(), new CopyOnWriteArrayList<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }

    public void runInTx(Runnable runnable) {
        synchronized (this) {
            txDepth++;
            try {
                // If the runnable throws, the changes it already made stay in this stub, unlike
                // ObjectBox, where runInTx aborts the transaction and keeps none.
                runnable.run();
            } finally {
                txDepth--;
                if (txDepth == 0) {
                    for (Class<?> entityClass : changed) {
                        observers.get(entityClass).forEach(notifier::execute);
                    }
                    changed.clear();
                }
            }
        }
    }

    synchronized void changed(Class<?> entityClass) {
        changed.add(entityClass);
    }

    /**
     * Publishes once now and then after each transaction that changes the entity type, until the
     * returned runnable drops it.
     */
    Runnable subscribe(Class<?> entityClass, Runnable publish) {
        observers.get(entityClass).add(publish);
        notifier.execute(publish);
        return () -> observers.get(entityClass).remove(publish);
    }
}
