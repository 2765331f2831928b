/*
 * Exercises the app's HTTP API end to end against the app that AppHarness starts, sending real
 * requests and checking status codes and JSON bodies. The tests pin down server rules that clients
 * rely on: when a posted order replaces a stored one, which orders are listed, and how settings
 * fall back to defaults or reject bad input. They also fix how uploaded file names and types are
 * derived and what device info, logs and service discovery expose.
 */
package ru.lanterix.qrqueue

import android.util.Log
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class ApiTest : AppHarness() {

    /**
     * Fetches /tableOrders and unpacks the JSON array into a list of objects, so tests can map and
     * filter with Kotlin collections.
     */
    private fun orders() = JSONArray(request("GET", "/tableOrders").body()).let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    @Test
    fun pingAnswersWithTheTerminalIdentifier() {
        val response = request("GET", "/ping")
        assertEquals(200, response.statusCode())
        // The body must be exactly one queueId field whose value is qrqueue- followed by at least
        // one character that is not a quote.
        assertTrue(response.body().matches(Regex("""\{"queueId":"qrqueue-[^"]+"}""")))
    }

    @Test
    fun ordersAreStoredListedFetchedAndDeleted() {
        assertEquals(200, postOrder("guid-1", "sentToKitchen", "2026-12-13T09:01:00Z", "A-1").statusCode())
        postOrder("guid-2", "ready", "2026-12-13T09:02:00Z", "A-2")
        val stored = orders()
        // Sorted before comparing, so the check does not depend on the order in which the server
        // lists orders.
        assertEquals(listOf("A-1", "A-2"), stored.map { it.getString("identifierForClient") }.sorted())

        val id = stored.first { it.getString("tableOrderGUID") == "guid-1" }.getLong("id")
        val one = JSONObject(request("GET", "/tableOrders/$id").body())
        assertEquals("sentToKitchen", one.getString("status"))
        // The stored time comes back with milliseconds added, so the server reformats the time
        // rather than echoing the posted string.
        assertEquals("2026-12-13T09:01:00.000Z", one.getString("updateTime"))

        assertEquals(200, request("DELETE", "/tableOrders/$id").statusCode())
        // Repeating the DELETE gives 204, while an id that never existed (0 below) gives 404, so
        // the two cases are told apart.
        assertEquals(204, request("DELETE", "/tableOrders/$id").statusCode())
        assertEquals(404, request("GET", "/tableOrders/$id").statusCode())
        assertEquals(404, request("GET", "/tableOrders/0").statusCode())
        assertEquals(404, request("DELETE", "/tableOrders/0").statusCode())

        // DELETE on the collection clears every order, leaving /tableOrders an empty array.
        assertEquals(200, request("DELETE", "/tableOrders").statusCode())
        assertEquals(emptyList<JSONObject>(), orders())
    }

    @Test
    fun anOrderIsReplacedOnlyByANewerUpdateAndOnlyOpenOrdersAreListed() {
        postOrder("guid-1", "sentToKitchen", "2026-12-13T09:05:00Z")
        // For the same GUID, an earlier update time is ignored and so is an equal one (next line).
        // The first sentToKitchen entry survives until a strictly later time arrives.
        postOrder("guid-1", "ready", "2026-12-13T09:04:00Z")
        postOrder("guid-1", "ready", "2026-12-13T09:05:00Z")
        assertEquals(listOf("sentToKitchen"), orders().map { it.getString("status") })

        postOrder("guid-1", "ready", "2026-12-13T09:06:00Z")
        assertEquals(listOf("ready"), orders().map { it.getString("status") })

        // A closed order does not appear in the listing, so only guid-1 remains.
        postOrder("guid-2", "closed", "2026-12-13T09:06:00Z")
        assertEquals(listOf("guid-1"), orders().map { it.getString("tableOrderGUID") })
    }

    @Test
    fun aBodyThatDoesNotParseGivesTheErrorAndItsStackTrace() {
        // The body lacks the GUID and times, so parsing fails. The server answers 500 with a JSON
        // object carrying the message and stack trace.
        val response = request("POST", "/tableOrder", """{"status":"ready"}""")
        assertEquals(500, response.statusCode())
        val error = JSONObject(response.body())
        assertTrue(error.getString("message").isNotEmpty())
        assertTrue(error.getString("stackTrace").isNotEmpty())
    }

    @Test
    fun settingsStartFromTheDefaultsAndAPutFallsBackToThemForWhatItLeavesOut() {
        val defaults = JSONObject(request("GET", "/settings").body())
        // Defaults before any PUT: a 30 s screensaver delay, 43200 s (12 h) before old orders are
        // removed, and the ready text color in lowercase #aarrggbb form.
        assertEquals(30, defaults.getInt("screensaverDelay"))
        assertEquals(43200, defaults.getInt("removingOlderThanSeconds"))
        assertEquals("#ff2e7d32", defaults.getString("readyTextColor"))

        // Sends a zero screensaver delay and a negative full-screensaver delay alongside valid
        // fields, to see how such numbers are treated.
        assertEquals(200, request("PUT", "/settings", """{"readyColumnTitle":"Забирайте",
            "readyTextColor":"#FF0000","backgroundColor":"#80112233","screensaverDelay":0,
            "fullScreensaverDelay":-5,"removingOlderThanSeconds":600,"screensaverList":["a.png","b.png"]}""").statusCode())
        val stored = JSONObject(request("GET", "/settings").body())
        assertEquals("Забирайте", stored.getString("readyColumnTitle"))
        // Colors are stored normalized: #FF0000 gains an ff alpha and is lowercased, while
        // #80112233 keeps its own alpha.
        assertEquals("#ffff0000", stored.getString("readyTextColor"))
        assertEquals("#80112233", stored.getString("backgroundColor"))
        // The request still returned 200, but the zero and negative delays were not kept; both
        // read back as the default 30.
        assertEquals(30, stored.getInt("screensaverDelay"))
        assertEquals(30, stored.getInt("fullScreensaverDelay"))
        assertEquals(600, stored.getInt("removingOlderThanSeconds"))
        assertEquals("""["a.png","b.png"]""", stored.getJSONArray("screensaverList").toString())

        // A PUT replaces the whole settings object, so fields it omits return to their defaults
        // instead of keeping the earlier PUT's values.
        request("PUT", "/settings", """{"readyTextColor":"#00FF00"}""")
        val reset = JSONObject(request("GET", "/settings").body())
        assertEquals(defaults.getString("readyColumnTitle"), reset.getString("readyColumnTitle"))
        assertEquals(43200, reset.getInt("removingOlderThanSeconds"))

        // An unparsable color rejects the whole PUT: the title x is not applied, and the stored
        // settings compare equal to before.
        assertNotEquals(200, request("PUT", "/settings", """{"readyColumnTitle":"x","readyTextColor":"green-ish"}""").statusCode())
        assertEquals(reset.toString(), JSONObject(request("GET", "/settings").body()).toString())
    }

    @Test
    fun filesAreUploadedListedReadAndDeleted() {
        // The directory part of the name is dropped, so ../../photo.png is listed and served as
        // photo.png.
        assertEquals(200, upload("../../photo.png", byteArrayOf(1, 2, 3)).statusCode())
        upload("clip.mp4", byteArrayOf(4))
        upload("notes.txt", byteArrayOf(5))

        val files = JSONArray(request("GET", "/files").body())
        val types = (0 until files.length()).associate { files.getJSONObject(it).let { f -> f.getString("filename") to f.getString("type") } }
        // The type follows the extension: png gives image, mp4 gives video, and anything else
        // gives unknown.
        assertEquals(mapOf("photo.png" to "image", "clip.mp4" to "video", "notes.txt" to "unknown"), types)

        assertEquals(listOf<Byte>(1, 2, 3), download("/files/photo.png").toList())

        assertEquals(200, request("DELETE", "/files/photo.png").statusCode())
        // As with orders, a second DELETE gives 204 and a later read gives 404.
        assertEquals(204, request("DELETE", "/files/photo.png").statusCode())
        assertEquals(404, request("GET", "/files/photo.png").statusCode())
    }

    @Test
    fun deviceInfoTellsTheScreenAndTheScreensaverArea() {
        val info = JSONObject(request("GET", "/deviceInfo").body())
        // 1024 matches the w1024dp qualifier in the harness config. Positive screensaver sizes
        // show the board was measured before this request.
        assertEquals(1024, info.getInt("width"))
        // deviceId must equal the ping identifier; the expected ping body is rebuilt from it and
        // compared as a string.
        assertEquals(request("GET", "/ping").body(), JSONObject().put("queueId", info.getString("deviceId")).toString())
        assertEquals("0.6.20 (1)", info.getString("appVersion"))
        assertTrue(info.getInt("screensaverWidth") > 0)
        assertTrue(info.getInt("screensaverHeight") > 0)
    }

    @Test
    fun logsComeAsAZipOfWhatTheAppLogged() {
        // Made first so the request log contains a curl line for /check.
        request("POST", "/check", "")
        val zip = download("/logs")
        val text = StringBuilder()
        // Every zip entry is read and joined, so the check holds however the logs are split across
        // files.
        ZipInputStream(ByteArrayInputStream(zip)).use { while (it.nextEntry != null) text.append(String(it.readBytes())) }
        assertTrue(text.contains("Start HTTP Server"))
        assertTrue(text.contains("curl -X POST") && text.contains("\"/check\""))
    }

    @Test
    fun checkAnswersAndStaticFilesAreServed() {
        // /check answers with an empty JSON object, and an HTML page is served from /index.html.
        assertEquals("{}", request("POST", "/check", "").body())
        assertTrue(request("GET", "/index.html").body().contains("<html"))
    }

    @Test
    fun theServiceIsRegisteredForDiscoveryWhileTheAppRunsAndUnregisteredOnStop() {
        val identifier = JSONObject(request("GET", "/ping").body()).getString("queueId")
        // single() demands exactly one debug-level Registered line, so a second registration
        // during startup fails the test.
        val registered = ShadowLog.getLogs().single { it.msg.startsWith("Registered ") && it.type == Log.DEBUG }.msg
        assertTrue(registered.contains("name: $identifier"))
        assertTrue(registered.contains("type: _qrqueue._tcp"))
        assertTrue(registered.contains("port: 8080"))

        // Stopping the activity unregisters the service, and idle lets that reach the log. The
        // activity is brought back to resumed so the teardown's pause and stop act on a running
        // activity.
        controller.pause().stop()
        idle()
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Unregistered ") && it.type == Log.DEBUG })
        controller.start().resume()
    }
}
