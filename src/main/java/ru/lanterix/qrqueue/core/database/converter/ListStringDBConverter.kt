/*
 * Stores a list of strings in one database column as a single comma-joined string, or null when
 * the list is empty.
 */
package ru.lanterix.qrqueue.core.database.converter

import io.objectbox.converter.PropertyConverter

class ListStringDBConverter : PropertyConverter<List<String>, String?> {
    /**
     * Null or empty text reads back as an empty list, so an empty list survives storage as null.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        return databaseValue?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()
    }

    override fun convertToDatabaseValue(array: List<String>): String? {
        return array.joinToString(",").takeIf { it.isNotEmpty() }
    }
}
