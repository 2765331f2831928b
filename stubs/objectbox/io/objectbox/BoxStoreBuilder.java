// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public <T> void entity(EntityInfo<T> entityInfo) {
        entityInfos.add(entityInfo);
    }

    /** The stand-in keeps its data in memory, so it needs no folder from the context. */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
