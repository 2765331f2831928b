/*
 * Converts DeviceInfoResponse to and from a JSON object with ten required keys. fromJson stores
 * each known key in a nullable local and skips unknown keys. It builds the response only after the
 * object closes, so a missing key is found after the whole object is read. Both directions share
 * one Int and one String adapter, taken from the Moshi instance at construction. toJson rejects a
 * null value and writes every key.
 */
package ru.lanterix.qrqueue.core.services.http_server.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceInfoResponse>() {
  /**
   * selectName returns a key's position in this list, so the when branches below depend on this
   * exact order; for example "model" gives 3 and "screensaverHeight" gives 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height",
      "manufacturer", "model", "deviceId", "host", "appVersion", "androidVersion",
      "screensaverWidth", "screensaverHeight")

  /**
   * One Int adapter serves all four integer keys and the String adapter below serves all six text
   * keys; both are fetched once from Moshi when this adapter is built.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "manufacturer")

  /**
   * The capacity 40 is the exact length of the result: 21 characters of prefix, 18 of type name
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceInfoResponse {
    // Each local stays null until its key is read, which lets the final step tell a missing key
    // from one that was present.
    var width: Int? = null
    var height: Int? = null
    var manufacturer: String? = null
    var model: String? = null
    var deviceId: String? = null
    var host: String? = null
    var appVersion: String? = null
    var androidVersion: String? = null
    var screensaverWidth: Int? = null
    var screensaverHeight: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given twice keeps its last value, and an explicit JSON null for any known key throws
      // at once rather than counting as missing.
      when (reader.selectName(options)) {
        0 -> width = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("width", "width", reader)
        1 -> height = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("height", "height", reader)
        2 -> manufacturer = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
        3 -> model = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("model", "model", reader)
        4 -> deviceId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceId", "deviceId", reader)
        5 -> host = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("host", "host", reader)
        6 -> appVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("appVersion", "appVersion", reader)
        7 -> androidVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("androidVersion", "androidVersion", reader)
        8 -> screensaverWidth = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("screensaverWidth", "screensaverWidth",
                reader)
        9 -> screensaverHeight = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("screensaverHeight", "screensaverHeight",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects or arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject, in argument order, so an object lacking both
    // width and host reports width.
    return DeviceInfoResponse(
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer",
            "manufacturer", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId",
            reader),
        host = host ?: throw Util.missingProperty("host", "host", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion",
            "appVersion", reader),
        androidVersion = androidVersion ?: throw Util.missingProperty("androidVersion",
            "androidVersion", reader),
        screensaverWidth = screensaverWidth ?: throw
            Util.missingProperty("screensaverWidth", "screensaverWidth", reader),
        screensaverHeight = screensaverHeight ?: throw
            Util.missingProperty("screensaverHeight", "screensaverHeight", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, but fromJson matches by name, so reading does
    // not depend on this order.
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value_.manufacturer)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("host")
    stringAdapter.toJson(writer, value_.host)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("androidVersion")
    stringAdapter.toJson(writer, value_.androidVersion)
    writer.name("screensaverWidth")
    intAdapter.toJson(writer, value_.screensaverWidth)
    writer.name("screensaverHeight")
    intAdapter.toJson(writer, value_.screensaverHeight)
    writer.endObject()
  }
}
