/*
 * Compares two collections pairwise in iteration order; equal only when sizes match and every pair
 * is equal.
 */
package ru.lanterix.qrqueue.core.extesions

fun <T> Collection<T>.deepEqualTo(other: Collection<T>): Boolean = when {
    this === other -> true
    this.size == other.size -> {
        this.asSequence()
                .zip(other.asSequence()) { fromThis, fromOther -> fromThis == fromOther }
                .contains(false)
                .not()
    }
    else -> false
}
