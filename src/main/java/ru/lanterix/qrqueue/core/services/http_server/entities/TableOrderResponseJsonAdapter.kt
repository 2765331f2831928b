/*
 * Converts a TableOrderResponse to and from a JSON object with eight keys. fromJson reads the keys
 * in any order into nullable locals through an option table. It then builds the response after the
 * object closes and fails on any absent required key. openTimeTZ and updateTimeTZ go through a
 * null-accepting adapter, so an explicit null and a missing key both leave them null; the other
 * six fields reject null. toJson writes all eight keys in a fixed order and calls the writer for
 * the two optional ones even when they hold null.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TableOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TableOrderResponse>() {
  /**
   * Positions in this list are fromJson's branch numbers: id is 0 and identifierForClient is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tableOrderGUID", "status",
      "openTime", "updateTime", "openTimeTZ", "updateTimeTZ", "identifierForClient")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tableOrderGUID")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "openTime")

  /**
   * Used only for openTimeTZ and updateTimeTZ, the two fields the constructor accepts as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "openTimeTZ")

  /**
   * 40 is the 21-character prefix plus the 18-character class name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TableOrderResponse").append(')') }

  override fun fromJson(reader: JsonReader): TableOrderResponse {
    // Held as Long? so that an absent id can be detected after the loop.
    var id: Long? = null
    var tableOrderGUID: String? = null
    var status: String? = null
    var openTime: Date? = null
    var updateTime: Date? = null
    var openTimeTZ: String? = null
    var updateTimeTZ: String? = null
    var identifierForClient: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws at once, before any later keys are read.
          id = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          tableOrderGUID = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tableOrderGUID", "tableOrderGUID", reader)
        }
        2 -> {
          status = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
        }
        3 -> {
          openTime = dateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("openTime", "openTime", reader)
        }
        4 -> {
          updateTime = dateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updateTime", "updateTime", reader)
        }
        5 -> {
          // No null check here: an explicit null stays null, the same result as omitting the key.
          openTimeTZ = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          updateTimeTZ = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          identifierForClient = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("identifierForClient", "identifierForClient", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName left the name unconsumed, so skipName runs first; this then discards the
          // whole value, nested arrays and objects included, so unknown keys don't stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only six fields are checked here. For example, input with every key except updateTimeTZ
    // still succeeds, while input lacking status throws missingProperty with the reader's path.
    return TableOrderResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        tableOrderGUID = tableOrderGUID ?: throw Util.missingProperty("tableOrderGUID",
            "tableOrderGUID", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        openTime = openTime ?: throw Util.missingProperty("openTime", "openTime", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        openTimeTZ = openTimeTZ,
        updateTimeTZ = updateTimeTZ,
        identifierForClient = identifierForClient ?: throw Util.missingProperty("identifierForClient",
            "identifierForClient", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TableOrderResponse?) {
    // Rejects null before any output, so the writer is never left inside a half-written object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("tableOrderGUID")
    stringAdapter.toJson(writer, value_.tableOrderGUID)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("openTime")
    dateAdapter.toJson(writer, value_.openTime)
    writer.name("updateTime")
    dateAdapter.toJson(writer, value_.updateTime)
    // The name is written for the nullable fields too; what then happens to a null value depends
    // on the writer's own settings.
    writer.name("openTimeTZ")
    nullableStringAdapter.toJson(writer, value_.openTimeTZ)
    writer.name("updateTimeTZ")
    nullableStringAdapter.toJson(writer, value_.updateTimeTZ)
    writer.name("identifierForClient")
    stringAdapter.toJson(writer, value_.identifierForClient)
    writer.endObject()
  }
}
