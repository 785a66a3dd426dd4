/*
 * Reads and writes NetworkIcon JSON objects with Moshi, sharing one non-null string adapter for
 * both keys. fromJson collects name and url in any order, skips unknown keys, and builds the icon
 * only after the object closes. toJson writes both keys in that order.
 */
package app.meep.data.sourcesImpl.remote.models.companyzone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkIconJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(NetworkIcon)") }

  /**
   * Both keys are required. An explicit null throws unexpectedNull for that key, and an absent key
   * throws missingProperty after endObject. Example: {"name":"x"} fails on url.
   */
  override fun fromJson(reader: JsonReader): NetworkIcon {
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is consumed whole, nested objects and arrays included, so
          // the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkIcon(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
