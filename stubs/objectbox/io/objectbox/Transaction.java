// Stand-in for ObjectBox on aarch64, where no JVM native library of ObjectBox is served: the same
// API as far as the app calls it, keeping the data in memory (see README.md).
package io.objectbox;

/** Handed to the generated cursors; the stand-in's transactions live in {@link BoxStore}. */
public final class Transaction {
}
