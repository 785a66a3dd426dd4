/*
 * Reads and writes a NetworkLocation as a JSON object with three fields, all of them required.
 * fromJson matches keys against the name list and skips unknown keys along with their values. An
 * explicit null fails at once, and a missing key fails after the object closes. toJson writes
 * name, country and unLocode in that order and refuses a null value.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkLocation>() {
  /**
   * Indices 0, 1 and 2 are the branch numbers used in fromJson, so reordering this list changes
   * which field each branch fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "country", "unLocode")

  /**
   * Shared by name and unLocode.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "name")

  private val networkCountryAdapter: JsonAdapter<NetworkCountry> =
    moshi.adapter(NetworkCountry::class.java, emptySet(), "country")

  @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
  override fun fromJson(reader: JsonReader): NetworkLocation {
    var name: String? = null
    var country: NetworkCountry? = null
    var unLocode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "name",
          "name",
          reader
        )

        1 -> country = networkCountryAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("country", "country", reader)

        2 -> unLocode = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("unLocode", "unLocode", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"X","country":{}} with no unLocode is read fully and then throws
    // missingProperty for unLocode.
    return NetworkLocation(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      country = country ?: throw Util.missingProperty("country", "country", reader),
      unLocode = unLocode ?: throw Util.missingProperty("unLocode", "unLocode", reader)
    )
  }

  @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
  override fun toJson(writer: JsonWriter, value_: NetworkLocation?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("country")
    networkCountryAdapter.toJson(writer, value_.country)
    writer.name("unLocode")
    stringAdapter.toJson(writer, value_.unLocode)
    writer.endObject()
  }

  /**
   * 37 is the exact length of the text "GeneratedJsonAdapter(NetworkLocation)".
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("NetworkLocation").append(')')
  }
}
