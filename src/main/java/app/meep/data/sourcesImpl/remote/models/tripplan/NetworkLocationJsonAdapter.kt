package app.meep.data.sourcesImpl.remote.models.tripplan

import sj.JsonAdapter
import sj.JsonReader
import sj.JsonWriter
import sj.Moshi
import uj.Util

/**
 * Reads and writes NetworkLocation; name, country and unLocode must all be present and non-null.
 */
class NetworkLocationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLocation>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "country", "unLocode")

  /**
   * One non-null string adapter covers both name and unLocode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val networkCountryAdapter: JsonAdapter<NetworkCountry> = moshi.adapter(NetworkCountry::class.java, emptySet(), "country")

  override fun toString(): String {
    return "GeneratedJsonAdapter(NetworkLocation)"
  }

  override fun fromJson(reader: JsonReader): NetworkLocation? {
    reader.h()
    var name: String? = null
    var country: NetworkCountry? = null
    var unLocode: String? = null
    while (reader.s()) {
      // Unknown keys return -1 and are skipped along with their value.
      when (reader.q0(options)) {
        -1 -> {
          reader.t0()
          reader.u0()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          // An explicit JSON null fails immediately rather than being stored.
          if (name == null) {
            throw Util.l("name", "name", reader)
          }
        }
        1 -> {
          country = networkCountryAdapter.fromJson(reader)
          if (country == null) {
            throw Util.l("country", "country", reader)
          }
        }
        2 -> {
          unLocode = stringAdapter.fromJson(reader)
          if (unLocode == null) {
            throw Util.l("unLocode", "unLocode", reader)
          }
        }
      }
    }
    reader.k()
    // A key that never appeared leaves its value null and is reported here, name first, then
    // country, then unLocode.
    return if (name == null) {
      throw Util.f("name", "name", reader)
    } else if (country == null) {
      throw Util.f("country", "country", reader)
    } else if (unLocode == null) {
      throw Util.f("unLocode", "unLocode", reader)
    } else {
      NetworkLocation(name, country, unLocode)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.h()
    writer.v("name")
    stringAdapter.toJson(writer, value_.name)
    writer.v("country")
    networkCountryAdapter.toJson(writer, value_.country)
    writer.v("unLocode")
    stringAdapter.toJson(writer, value_.unLocode)
    writer.n()
  }
}
