/*
 * Converts a TableOrderRequest to and from a JSON object with seven keys, all required and all
 * non-null. fromJson reads the keys in any order. It matches each one against a fixed option table
 * and decodes it into a local variable with a shared String or Date adapter. The request is built
 * only after the object closes, so missing keys are checked once all keys have been seen. toJson
 * writes the same seven keys in a fixed order. The Moshi instance passed in must be able to supply
 * a Date adapter, or construction fails.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TableOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TableOrderRequest>() {
  /**
   * Each name's position in this list is its branch number in fromJson's when, so reordering or
   * inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tableOrderGUID", "status",
      "openTime", "updateTime", "openTimeTZ", "updateTimeTZ", "identifierForClient")

  /**
   * One adapter serves all five text fields; the trailing name only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tableOrderGUID")

  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "openTime")

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TableOrderRequest").append(')') }

  override fun fromJson(reader: JsonReader): TableOrderRequest {
    // Every local starts as null so that a key never seen can be detected when the request is
    // constructed.
    var tableOrderGUID: String? = null
    var status: String? = null
    var openTime: Date? = null
    var updateTime: Date? = null
    var openTimeTZ: String? = null
    var updateTimeTZ: String? = null
    var identifierForClient: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. A repeated key enters its branch again,
      // and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here with unexpectedNull. An absent key is caught
          // only after endObject, through missingProperty.
          tableOrderGUID = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tableOrderGUID", "tableOrderGUID", reader)
        }
        1 -> {
          status = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
        }
        2 -> {
          openTime = dateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("openTime", "openTime", reader)
        }
        3 -> {
          updateTime = dateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updateTime", "updateTime", reader)
        }
        4 -> {
          openTimeTZ = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("openTimeTZ", "openTimeTZ", reader)
        }
        5 -> {
          updateTimeTZ = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updateTimeTZ", "updateTimeTZ", reader)
        }
        6 -> {
          identifierForClient = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("identifierForClient", "identifierForClient", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName left the unknown name unconsumed, so it is skipped first; this then
          // discards the whole value, however deeply nested, leaving the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"status":"open"} gets through the loop but fails here on tableOrderGUID, the first
    // absent field checked.
    return TableOrderRequest(
        tableOrderGUID = tableOrderGUID ?: throw Util.missingProperty("tableOrderGUID",
            "tableOrderGUID", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        openTime = openTime ?: throw Util.missingProperty("openTime", "openTime", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        openTimeTZ = openTimeTZ ?: throw Util.missingProperty("openTimeTZ", "openTimeTZ", reader),
        updateTimeTZ = updateTimeTZ ?: throw Util.missingProperty("updateTimeTZ", "updateTimeTZ",
            reader),
        identifierForClient = identifierForClient ?: throw Util.missingProperty("identifierForClient",
            "identifierForClient", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TableOrderRequest?) {
    // Fails before beginObject, so nothing partial is written for a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tableOrderGUID")
    stringAdapter.toJson(writer, value_.tableOrderGUID)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("openTime")
    dateAdapter.toJson(writer, value_.openTime)
    writer.name("updateTime")
    dateAdapter.toJson(writer, value_.updateTime)
    writer.name("openTimeTZ")
    stringAdapter.toJson(writer, value_.openTimeTZ)
    writer.name("updateTimeTZ")
    stringAdapter.toJson(writer, value_.updateTimeTZ)
    writer.name("identifierForClient")
    stringAdapter.toJson(writer, value_.identifierForClient)
    writer.endObject()
  }
}
