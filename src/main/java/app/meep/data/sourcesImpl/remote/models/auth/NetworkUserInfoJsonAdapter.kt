package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for NetworkUserInfo. No property is required, so any JSON object is accepted,
 * including an empty one.
 */
internal class NetworkUserInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkUserInfo>() {
  /**
   * Names of the JSON properties; [JsonReader.selectName] returns their index while reading.
   */
  private val `options`: JsonReader.Options = JsonReader.Options.of("id", "email", "name", "surname",
      "alternateId")

  /**
   * Member JsonAdapter used to serialize instances of this property:
   * ```kotlin
   * String?
   * ```
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * A field that is missing and a field that is explicitly null both end up as null. If a name
   * repeats, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): NetworkUserInfo {
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var surname: String? = null
    var alternateId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index order follows the names in options: 0 is id, 1 email, 2 name, 3 surname, 4
      // alternateId.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          surname = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          alternateId = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // No missing-property check is needed, because the constructor accepts nulls for every field.
    return NetworkUserInfo(id = id, email = email, name = name, surname = surname, alternateId =
        alternateId)
  }

  /**
   * Writes every field, including the null ones. Whether nulls are actually emitted depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, `value_`: NetworkUserInfo?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value_`.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, `value_`.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value_`.name)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, `value_`.surname)
    writer.name("alternateId")
    nullableStringAdapter.toJson(writer, `value_`.alternateId)
    writer.endObject()
  }

  /**
   * Returns a String containing a concise, human-readable description of this Generated JsonAdapter.
   *
   * @return A String containing a concise, human-readable description of this Generated JsonAdapter.
   */
  public override fun toString(): String = buildString(37) {
      this.append("GeneratedJsonAdapter").append('(').append("NetworkUserInfo").append(')') }
}
