/*
 * Reads and writes NetworkLocation as a JSON object with the keys name, country and unLocode, all
 * three required and non-null. Reading collects each key into a local, skips unknown keys with
 * their values, and constructs the location only after the object closes. Any absent key raises a
 * missing-property error, and an explicit null raises an unexpected-null error. Writing emits the
 * three keys in fixed order through the delegates looked up at construction.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkLocationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLocation>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "country", "unLocode")

  /**
   * Shared by name and unLocode, since both are required Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val networkCountryAdapter: JsonAdapter<NetworkCountry> = moshi.adapter(NetworkCountry::class.java, emptySet(), "country")

  override fun toString(): String {
    return "GeneratedJsonAdapter(NetworkLocation)"
  }

  override fun fromJson(reader: JsonReader): NetworkLocation? {
    reader.beginObject()
    var name: String? = null
    var country: NetworkCountry? = null
    var unLocode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          // An explicit null fails immediately, before any later keys are read.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          country = networkCountryAdapter.fromJson(reader)
          if (country == null) {
            throw Util.unexpectedNull("country", "country", reader)
          }
        }
        2 -> {
          unLocode = stringAdapter.fromJson(reader)
          if (unLocode == null) {
            throw Util.unexpectedNull("unLocode", "unLocode", reader)
          }
        }
      }
    }
    reader.endObject()
    // Checked in the order name, country, unLocode, so an empty object {} reports only name as
    // missing.
    return if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    } else if (country == null) {
      throw Util.missingProperty("country", "country", reader)
    } else if (unLocode == null) {
      throw Util.missingProperty("unLocode", "unLocode", reader)
    } else {
      NetworkLocation(name, country, unLocode)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkLocation?) {
    // A null location is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
}
