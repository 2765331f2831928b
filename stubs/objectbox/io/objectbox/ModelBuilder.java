// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model as text, a line an entity ("name:id:property-id,property-id,..."), which
 * {@link BoxStore} checks the registered entities against.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        model.append(name);
        return new EntityBuilder();
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private String separator = ":";

        public EntityBuilder id(int id, long uid) {
            model.append(':').append(id);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        /**
         * Uids, property names, types and flags are dropped here, unlike ObjectBox's model, which
         * keeps them.
         */
        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public void entityDone() {
            model.append('\n');
        }

        public class PropertyBuilder {
            public PropertyBuilder id(int id, long uid) {
                model.append(separator).append(id);
                separator = ",";
                return this;
            }

            public PropertyBuilder flags(int flags) {
                return this;
            }
        }
    }
}
