package ru.lanterix.qrqueue

import org.junit.Assert.assertEquals
import org.junit.Test

class ApiTest : AppHarness() {

    @Test
    fun pingAnswersWithTheTerminalIdentifier() {
        val response = request("GET", "/ping")
        assertEquals(200, response.statusCode())
        assertEquals(true, response.body().matches(Regex("""\{"queueId":"qrqueue-[^"]+"}""")))
    }
}
