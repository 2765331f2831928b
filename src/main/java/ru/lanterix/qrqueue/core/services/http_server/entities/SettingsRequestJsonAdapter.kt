/*
 * Converts SettingsRequest to and from a JSON object through Moshi. The constructor asks the Moshi
 * instance once for one nullable adapter per value type, and fromJson and toJson reuse these for
 * every field of that type. For example, all seven String fields share a single adapter. fromJson
 * matches keys by position against a fixed name table, skips keys it does not know, and builds the
 * object when the JSON object closes. toJson writes the fourteen keys in the same order.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SettingsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsRequest>() {
  /**
   * The position of each name here is the index that fromJson's when branches match, so adding,
   * removing or reordering a name needs the same change in those branches. For example,
   * "screensaverDelay" is tenth in the list, so it is index 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scaleFontSize",
      "sentToKitchenColumnHidden", "sentToKitchenColumnTitle", "readyColumnTitle",
      "columnTitleColor", "sentToKitchenTextColor", "readyTextColor", "backgroundColor",
      "columnBackgroundColor", "screensaverDelay", "fullScreensaverDelay",
      "removingOlderThanSeconds", "screensaverList", "fullScreensaverList")

  /**
   * javaObjectType asks for the boxed java.lang.Float, whose Moshi adapter reads and writes JSON
   * null as Kotlin null instead of failing the way a primitive float would.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "scaleFontSize")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sentToKitchenColumnHidden")

  /**
   * Serves all seven String fields, although the lookup names only the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sentToKitchenColumnTitle")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "screensaverDelay")

  /**
   * Types.newParameterizedType builds List<String> as a runtime type because a class literal
   * cannot carry the type argument. Both list fields share this adapter.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "screensaverList")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SettingsRequest" + ")"

  /**
   * Each field starts at null and changes only when its key appears, so a missing key stays null.
   * If a key appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): SettingsRequest {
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
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 without consuming the name. That
      // is why the -1 branch has to call skipName first.
      when (reader.selectName(options)) {
        0 -> scaleFontSize = nullableFloatAdapter.fromJson(reader)
        1 -> sentToKitchenColumnHidden = nullableBooleanAdapter.fromJson(reader)
        2 -> sentToKitchenColumnTitle = nullableStringAdapter.fromJson(reader)
        3 -> readyColumnTitle = nullableStringAdapter.fromJson(reader)
        4 -> columnTitleColor = nullableStringAdapter.fromJson(reader)
        5 -> sentToKitchenTextColor = nullableStringAdapter.fromJson(reader)
        6 -> readyTextColor = nullableStringAdapter.fromJson(reader)
        7 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        8 -> columnBackgroundColor = nullableStringAdapter.fromJson(reader)
        9 -> screensaverDelay = nullableIntAdapter.fromJson(reader)
        10 -> fullScreensaverDelay = nullableIntAdapter.fromJson(reader)
        11 -> removingOlderThanSeconds = nullableIntAdapter.fromJson(reader)
        12 -> screensaverList = nullableListOfStringAdapter.fromJson(reader)
        13 -> fullScreensaverList = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also drops a nested object or array as a whole, so an unknown key with a
          // structured value does not throw the loop off.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. It must run before returning so the reader sits after this
    // object.
    reader.endObject()
    // No field is required, so the empty object {} gives a SettingsRequest with all fourteen
    // fields null.
    return SettingsRequest(
        scaleFontSize = scaleFontSize,
        sentToKitchenColumnHidden = sentToKitchenColumnHidden,
        sentToKitchenColumnTitle = sentToKitchenColumnTitle,
        readyColumnTitle = readyColumnTitle,
        columnTitleColor = columnTitleColor,
        sentToKitchenTextColor = sentToKitchenTextColor,
        readyTextColor = readyTextColor,
        backgroundColor = backgroundColor,
        columnBackgroundColor = columnBackgroundColor,
        screensaverDelay = screensaverDelay,
        fullScreensaverDelay = fullScreensaverDelay,
        removingOlderThanSeconds = removingOlderThanSeconds,
        screensaverList = screensaverList,
        fullScreensaverList = fullScreensaverList
    )
  }

  /**
   * Only the fields may be null; a null request object is rejected at once.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When a field is null, its adapter writes a null value. With the JsonWriter default of
    // serializeNulls off, that drops both the key and the value, so null fields are left out of
    // the output.
    writer.name("scaleFontSize")
    nullableFloatAdapter.toJson(writer, value_.scaleFontSize)
    writer.name("sentToKitchenColumnHidden")
    nullableBooleanAdapter.toJson(writer, value_.sentToKitchenColumnHidden)
    writer.name("sentToKitchenColumnTitle")
    nullableStringAdapter.toJson(writer, value_.sentToKitchenColumnTitle)
    writer.name("readyColumnTitle")
    nullableStringAdapter.toJson(writer, value_.readyColumnTitle)
    writer.name("columnTitleColor")
    nullableStringAdapter.toJson(writer, value_.columnTitleColor)
    writer.name("sentToKitchenTextColor")
    nullableStringAdapter.toJson(writer, value_.sentToKitchenTextColor)
    writer.name("readyTextColor")
    nullableStringAdapter.toJson(writer, value_.readyTextColor)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("columnBackgroundColor")
    nullableStringAdapter.toJson(writer, value_.columnBackgroundColor)
    writer.name("screensaverDelay")
    nullableIntAdapter.toJson(writer, value_.screensaverDelay)
    writer.name("fullScreensaverDelay")
    nullableIntAdapter.toJson(writer, value_.fullScreensaverDelay)
    writer.name("removingOlderThanSeconds")
    nullableIntAdapter.toJson(writer, value_.removingOlderThanSeconds)
    writer.name("screensaverList")
    // The String adapter writes each element, giving a JSON array in list order.
    nullableListOfStringAdapter.toJson(writer, value_.screensaverList)
    writer.name("fullScreensaverList")
    nullableListOfStringAdapter.toJson(writer, value_.fullScreensaverList)
    // Closes the object that beginObject opened; the two calls must pair for the writer to stay
    // valid.
    writer.endObject()
  }
}
