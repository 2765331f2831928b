/*
 * Converts between JSON objects and SettingsResponse values with Moshi. fromJson walks the object
 * key by key, matches each name against a fixed options table, and hands the value to the adapter
 * for its type. It builds SettingsResponse only once all fourteen keys have been read. toJson
 * writes the same fourteen keys back in the table's order through the same adapters. The five
 * delegate adapters are fetched once from the Moshi passed to the constructor and shared by both
 * directions.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsResponse>() {

    /**
     * selectName returns a name's position in this list, so the numbered branches in fromJson
     * depend on this order. Inserting a key in the middle would shift every later branch. A name
     * not in the list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("scaleFontSize", "sentToKitchenColumnHidden",
            "sentToKitchenColumnTitle", "readyColumnTitle", "columnTitleColor",
            "sentToKitchenTextColor", "readyTextColor", "backgroundColor", "columnBackgroundColor",
            "screensaverDelay", "fullScreensaverDelay", "removingOlderThanSeconds",
            "screensaverList", "fullScreensaverList")

    /**
     * The third argument is a field name used only in error messages. This adapter serves the
     * single Float key, scaleFontSize.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "scaleFontSize")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "sentToKitchenColumnHidden")

    /**
     * This one String adapter is shared by the seven string keys at indices 2 to 8, even though it
     * was requested under the first key's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sentToKitchenColumnTitle")

    /**
     * This adapter is shared by the three Int keys at indices 9 to 11.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "screensaverDelay")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a Kotlin class
     * literal can't carry the element type. The adapter serves indices 12 and 13.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "screensaverList")

    /**
     * The result is "GeneratedJsonAdapter(SettingsResponse)", which is exactly 38 characters: 20 +
     * 1 + 16 + 1. The builder's initial capacity therefore fits it without growing.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SettingsResponse").append(')')
    }

    /**
     * Expects the reader to be positioned at an object. Any other token makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): SettingsResponse {
        reader.beginObject()
        // Null in these locals means the key has not been seen yet. If a key appears twice, the
        // later value overwrites the earlier one.
        var scaleFontSize: Float? = null
        var sentToKitchenColumnHidden: Boolean? = null
        var sentToKitchenColumnTitle: String? = null
        var readyColumnTitle: String? = null
        var columnTitleColor: String? = null
        var sentToKitchenTextColor: String? = null
        var readyTextColor: String? = null
        var backgroundColor: String? = null
        var columnBackgroundColor: String? = null
        var screensaverDelay: Int? = null
        var fullScreensaverDelay: Int? = null
        var removingOlderThanSeconds: Int? = null
        var screensaverList: List<String>? = null
        var fullScreensaverList: List<String>? = null
        // Stops at the object's closing brace, whatever order the keys came in.
        while (reader.hasNext()) {
            // When a name matches, selectName consumes it. For -1 the name is left unread, which
            // is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key whose value is JSON null fails here instead of counting as
                    // missing. So {"scaleFontSize": null} is rejected with an unexpected-null
                    // error.
                    scaleFontSize = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scaleFontSize", "scaleFontSize", reader)
                }
                1 -> {
                    sentToKitchenColumnHidden =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sentToKitchenColumnHidden", "sentToKitchenColumnHidden", reader)
                }
                2 -> {
                    sentToKitchenColumnTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sentToKitchenColumnTitle", "sentToKitchenColumnTitle", reader)
                }
                3 -> {
                    readyColumnTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "readyColumnTitle", "readyColumnTitle", reader)
                }
                4 -> {
                    columnTitleColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "columnTitleColor", "columnTitleColor", reader)
                }
                5 -> {
                    sentToKitchenTextColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sentToKitchenTextColor", "sentToKitchenTextColor", reader)
                }
                6 -> {
                    readyTextColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "readyTextColor", "readyTextColor", reader)
                }
                7 -> {
                    backgroundColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "backgroundColor", "backgroundColor", reader)
                }
                8 -> {
                    columnBackgroundColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "columnBackgroundColor", "columnBackgroundColor", reader)
                }
                9 -> {
                    screensaverDelay =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "screensaverDelay", "screensaverDelay", reader)
                }
                10 -> {
                    fullScreensaverDelay =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fullScreensaverDelay", "fullScreensaverDelay", reader)
                }
                11 -> {
                    removingOlderThanSeconds =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "removingOlderThanSeconds", "removingOlderThanSeconds", reader)
                }
                12 -> {
                    screensaverList =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "screensaverList", "screensaverList", reader)
                }
                13 -> {
                    fullScreensaverList =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fullScreensaverList", "fullScreensaverList", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested array or object, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It must come before the missing-key checks so the reader
        // leaves the object fully read.
        reader.endObject()

        // Every key is required. The checks run in argument order, so the first absent key in this
        // list is the one reported. For example, an object lacking only readyTextColor throws a
        // missing-property error for that key, even though the other thirteen were read.
        return SettingsResponse(
            scaleFontSize = scaleFontSize ?: throw Util.missingProperty("scaleFontSize",
                "scaleFontSize", reader),
            sentToKitchenColumnHidden = sentToKitchenColumnHidden ?: throw Util.missingProperty(
                "sentToKitchenColumnHidden", "sentToKitchenColumnHidden", reader),
            sentToKitchenColumnTitle = sentToKitchenColumnTitle ?: throw Util.missingProperty(
                "sentToKitchenColumnTitle", "sentToKitchenColumnTitle", reader),
            readyColumnTitle = readyColumnTitle ?: throw Util.missingProperty("readyColumnTitle",
                "readyColumnTitle", reader),
            columnTitleColor = columnTitleColor ?: throw Util.missingProperty("columnTitleColor",
                "columnTitleColor", reader),
            sentToKitchenTextColor =
                sentToKitchenTextColor ?: throw Util.missingProperty("sentToKitchenTextColor",
                    "sentToKitchenTextColor", reader),
            readyTextColor = readyTextColor ?: throw Util.missingProperty("readyTextColor",
                "readyTextColor", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                "backgroundColor", reader),
            columnBackgroundColor =
                columnBackgroundColor ?: throw Util.missingProperty("columnBackgroundColor",
                    "columnBackgroundColor", reader),
            screensaverDelay = screensaverDelay ?: throw Util.missingProperty("screensaverDelay",
                "screensaverDelay", reader),
            fullScreensaverDelay = fullScreensaverDelay ?: throw Util.missingProperty(
                "fullScreensaverDelay", "fullScreensaverDelay", reader),
            removingOlderThanSeconds =
                removingOlderThanSeconds ?: throw Util.missingProperty("removingOlderThanSeconds",
                    "removingOlderThanSeconds", reader),
            screensaverList = screensaverList ?: throw Util.missingProperty("screensaverList",
                "screensaverList", reader),
            fullScreensaverList = fullScreensaverList ?: throw Util.missingProperty(
                "fullScreensaverList", "fullScreensaverList", reader)
        )
    }

    /**
     * Always writes all fourteen keys and never omits one.
     */
    override fun toJson(writer: JsonWriter, value_: SettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name call must come immediately before its value. Writing two names in a
        // row, or a value without a name, makes the writer throw.
        writer.beginObject()
        writer.name("scaleFontSize")
        // The Float goes through the adapter requested with the primitive float type, as in
        // fromJson, so both directions use the same adapter.
        floatAdapter.toJson(writer, value_.scaleFontSize)
        writer.name("sentToKitchenColumnHidden")
        booleanAdapter.toJson(writer, value_.sentToKitchenColumnHidden)
        writer.name("sentToKitchenColumnTitle")
        // The seven string keys are written in the same order the options table lists them.
        // Keeping this order lines up the output with the input format.
        stringAdapter.toJson(writer, value_.sentToKitchenColumnTitle)
        writer.name("readyColumnTitle")
        stringAdapter.toJson(writer, value_.readyColumnTitle)
        writer.name("columnTitleColor")
        stringAdapter.toJson(writer, value_.columnTitleColor)
        writer.name("sentToKitchenTextColor")
        stringAdapter.toJson(writer, value_.sentToKitchenTextColor)
        writer.name("readyTextColor")
        stringAdapter.toJson(writer, value_.readyTextColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("columnBackgroundColor")
        stringAdapter.toJson(writer, value_.columnBackgroundColor)
        writer.name("screensaverDelay")
        // The three Int keys are written with one shared adapter, as on the read side.
        intAdapter.toJson(writer, value_.screensaverDelay)
        writer.name("fullScreensaverDelay")
        intAdapter.toJson(writer, value_.fullScreensaverDelay)
        writer.name("removingOlderThanSeconds")
        intAdapter.toJson(writer, value_.removingOlderThanSeconds)
        writer.name("screensaverList")
        // Writes a JSON array whose elements are the list's strings, in list order. An empty list
        // is written as [].
        listOfStringAdapter.toJson(writer, value_.screensaverList)
        writer.name("fullScreensaverList")
        listOfStringAdapter.toJson(writer, value_.fullScreensaverList)
        // Closes the object opened by beginObject. Without it the writer would be left inside an
        // unfinished object.
        writer.endObject()
    }
}
