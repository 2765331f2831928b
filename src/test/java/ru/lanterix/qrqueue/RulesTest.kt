/*
 * Pins three rules with plain JUnit: deepEqualTo compares lists by order and by length,
 * ListStringDBConverter turns a list into one database string and back, and responseEntity writes
 * colour ints as eight hex digits.
 */
package ru.lanterix.qrqueue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.lanterix.qrqueue.core.database.converter.ListStringDBConverter
import ru.lanterix.qrqueue.core.database.entity.SettingsDBEntity
import ru.lanterix.qrqueue.core.database.entity.responseEntity
import ru.lanterix.qrqueue.core.extesions.deepEqualTo

class RulesTest {

    @Test
    fun deepEqualToComparesElementByElementInOrder() {
        assertTrue(listOf("a", "b").deepEqualTo(listOf("a", "b")))
        assertFalse(listOf("a", "b").deepEqualTo(listOf("b", "a")))
        assertFalse(listOf("a", "b").deepEqualTo(listOf("a", "b", "c")))
        // Length is checked in both directions, so a list that only matches a prefix of the other
        // never counts as equal.
        assertFalse(listOf("a", "b", "c").deepEqualTo(listOf("a", "b")))
    }

    @Test
    fun listsRoundTripThroughTheDatabaseString() {
        val converter = ListStringDBConverter()
        // An empty list is stored as null, and both null and an empty string read back as an empty
        // list.
        assertEquals(null, converter.convertToDatabaseValue(emptyList()))
        assertEquals(emptyList<String>(), converter.convertToEntityProperty(null))
        assertEquals(emptyList<String>(), converter.convertToEntityProperty(""))
        val stored = converter.convertToDatabaseValue(listOf("a.png", "b.mp4"))
        assertEquals(listOf("a.png", "b.mp4"), converter.convertToEntityProperty(stored))
    }

    @Test
    fun coloursAreSentAsEightHexDigitsAlphaFirst() {
        // The expected values show -65536 coming out as #ffff0000, -1 as #ffffffff and 0 as
        // #00000000, so the int's bits are written unsigned and zero-padded, with no minus sign.
        val settings = SettingsDBEntity(1, 1f, false, "", "", 0x0000ff00, 0x7f123456, -65536, -1, 0, 30, 30, 600)
        val response = settings.responseEntity()
        assertEquals(listOf("#0000ff00", "#7f123456", "#ffff0000", "#ffffffff", "#00000000"),
            listOf(response.columnTitleColor, response.sentToKitchenTextColor, response.readyTextColor,
                response.backgroundColor, response.columnBackgroundColor))
    }
}
