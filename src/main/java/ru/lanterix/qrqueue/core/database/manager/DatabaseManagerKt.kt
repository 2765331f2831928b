/*
 * Wraps Box put and remove so the affected entities are logged at debug level under the
 * DatabaseManager tag before writing.
 */
package ru.lanterix.qrqueue.core.database.manager

import io.objectbox.Box

import quanti.com.kotlinlog.Log

fun <T, B : Box<T>> B.logPut(entity: T) {
    Log.d("DatabaseManager", "Put: $entity")
    put(entity)
}

fun <T, B : Box<T>> B.logRemove(entities: List<T>) {
    Log.d("DatabaseManager", "Remove: $entities")
    remove(entities)
}
