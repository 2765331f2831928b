/*
 * Converts FileInfoResponse to and from a JSON object with two required string keys, filename and
 * type, using one String adapter taken from Moshi at construction. fromJson accepts keys in any
 * order and skips unknown ones. It checks for missing keys only after the object closes. toJson
 * rejects null and writes both keys.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileInfoResponse>() {
  /**
   * selectName gives 0 for filename and 1 for type, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filename", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filename")

  /**
   * Capacity 38 is 21 + 16 + 1, the exact length of the text.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FileInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FileInfoResponse {
    var filename: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value; a JSON null for either key throws instead of
        // leaving it unset.
        0 -> filename = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("filename", "filename", reader)
        1 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FileInfoResponse(
        filename = filename ?: throw Util.missingProperty("filename", "filename", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FileInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
