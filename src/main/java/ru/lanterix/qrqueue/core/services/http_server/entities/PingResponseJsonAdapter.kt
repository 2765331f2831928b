/*
 * Converts PingResponse to and from a JSON object whose single required key, queueId, holds a
 * string. Other keys are ignored when reading, and a null value is refused when writing.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("queueId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "queueId")

  /**
   * Capacity 34 is 21 + 12 + 1, the exact length of the text.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PingResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PingResponse {
    var queueId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> queueId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("queueId", "queueId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first because selectName leaves an unmatched name unread; skipValue
          // then drops its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // queueId is checked only after endObject, so an object like {"other":1} fails as a missing
    // property, not a parse error.
    return PingResponse(
        queueId = queueId ?: throw Util.missingProperty("queueId", "queueId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("queueId")
    stringAdapter.toJson(writer, value_.queueId)
    writer.endObject()
  }
}
