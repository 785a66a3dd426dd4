/*
 * Converts a NetworkSendVerifyEmailBody to and from a JSON object with two string keys, email and
 * password. Reading gathers both values into nullable locals as keys arrive in any order, and
 * builds the body only after the object is closed. Writing emits both keys in a fixed order
 * through one shared string adapter.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkSendVerifyEmailBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSendVerifyEmailBody>() {

  /**
   * The option indices drive the when in fromJson: 0 is email, 1 is password, and -1 is any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun fromJson(reader: JsonReader): NetworkSendVerifyEmailBody {
    var _email: String? = null
    var _password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null throws at once, and a repeated key overwrites the
        // earlier value.
        0 -> _email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        1 -> _password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absent keys are caught only after the whole object is read, so {"email":"a"} fails here on
    // password.
    return NetworkSendVerifyEmailBody(
      email = _email ?: throw Util.missingProperty("email", "email", reader),
      password = _password ?: throw Util.missingProperty("password", "password", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: NetworkSendVerifyEmailBody?
  ) {
    // A null body cannot be written directly; the caller must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(NetworkSendVerifyEmailBody)"
  }
}
