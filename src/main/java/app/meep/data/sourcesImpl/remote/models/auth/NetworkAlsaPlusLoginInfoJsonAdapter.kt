/*
 * Reads and writes NetworkAlsaPlusLoginInfo as a JSON object using Moshi. It uses a nullable
 * String adapter for the five personal fields and a non-null one for signupSessionToken. fromJson
 * matches each key against the options list, stores the value in a local and skips unknown keys.
 * After closing the object it requires only the token. toJson writes all six keys in declaration
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkAlsaPlusLoginInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkAlsaPlusLoginInfo>() {
  /**
   * Positions 0 to 5 here are the branch numbers used in fromJson, so reordering the names means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "surname", "phoneNumber",
      "email", "birthDate", "signupSessionToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signupSessionToken")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkAlsaPlusLoginInfo)"

  override fun fromJson(reader: JsonReader): NetworkAlsaPlusLoginInfo {
    var name: String? = null
    var surname: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var birthDate: String? = null
    var signupSessionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Nullable fields accept both an explicit JSON null and an absent key, leaving the local
        // null either way.
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> surname = nullableStringAdapter.fromJson(reader)
        2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> birthDate = nullableStringAdapter.fromJson(reader)
        // An explicit null token throws at once here, while a missing token is caught by the check
        // after endObject.
        5 -> signupSessionToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("signupSessionToken", "signupSessionToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (signupSessionToken == null) {
      throw Util.missingProperty("signupSessionToken", "signupSessionToken", reader)
    }
    return NetworkAlsaPlusLoginInfo(
        name = name,
        surname = surname,
        phoneNumber = phoneNumber,
        email = email,
        birthDate = birthDate,
        signupSessionToken = signupSessionToken
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkAlsaPlusLoginInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // Null fields are still named here; whether they appear in the output depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value.surname)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value.birthDate)
    writer.name("signupSessionToken")
    stringAdapter.toJson(writer, value.signupSessionToken)
    writer.endObject()
  }
}
