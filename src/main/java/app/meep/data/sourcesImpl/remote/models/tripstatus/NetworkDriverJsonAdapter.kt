/*
 * Reads and writes NetworkDriver as a JSON object through Moshi. fromJson matches each key against
 * options by index, keeps values in local variables, skips unknown keys, and builds the object at
 * the end. toJson writes all six fields in a fixed order. A single nullable String adapter serves
 * every field.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDriverJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDriver>() {
  /**
   * The position of each name here must match its index branch in fromJson's when, because
   * selectName returns that position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "gender", "id", "name", "phone", "phoneCountryCode", "photoUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "gender")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkDriver)"

  /**
   * A key that is missing leaves its field null. If a key appears twice, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): NetworkDriver {
    var gender: String? = null
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    var phoneCountryCode: String? = null
    var photoUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gender = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> phone = nullableStringAdapter.fromJson(reader)
        4 -> phoneCountryCode = nullableStringAdapter.fromJson(reader)
        5 -> photoUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name alone would leave the reader on the value, so the value must be
          // skipped too.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDriver(
        gender = gender,
        id = id,
        name = name,
        phone = phone,
        phoneCountryCode = phoneCountryCode,
        photoUrl = photoUrl
    )
  }

  /**
   * Rejects a null driver outright. Null fields inside a driver are still passed to the String
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkDriver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("phoneCountryCode")
    nullableStringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("photoUrl")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.endObject()
  }
}
