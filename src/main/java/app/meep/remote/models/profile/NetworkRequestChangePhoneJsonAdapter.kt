/*
 * Converts NetworkRequestChangePhone to and from a JSON object with three required string members,
 * using Moshi's streaming reader and writer. fromJson matches each key against a fixed option list
 * and keeps the last value seen for a repeated key. It skips unknown keys and builds the object
 * only after the closing brace, so an absent member fails at that point. toJson writes all three
 * members in one fixed order. A single string adapter, taken from the Moshi instance at
 * construction, serves every field.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class NetworkRequestChangePhoneJsonAdapter(
  moshi: Moshi,
):
  JsonAdapter<NetworkRequestChangePhone>() {
  /**
   * The position of each name here is the index that selectName returns, 0 to 2, and the when
   * branches below rely on that order; -1 means the key is not in the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "mobilePhoneNumberCountryCode",
      "mobilePhoneNumber",
      "notificationsChannel"
  )

  /**
   * The name passed here is only the first property that uses this adapter; the same instance
   * reads and writes all three strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobilePhoneNumberCountryCode")

  override fun fromJson(reader: JsonReader): NetworkRequestChangePhone {
    var mobilePhoneNumberCountryCode: String? = null
    var mobilePhoneNumber: String? = null
    var notificationsChannel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      @Suppress("LiftReturnOrAssignment")
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once through unexpectedNull, before the
        // missing-property check is ever reached.
        0 ->
          mobilePhoneNumberCountryCode =
              stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mobilePhoneNumberCountryCode",
              "mobilePhoneNumberCountryCode", reader)
        1 -> mobilePhoneNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mobilePhoneNumber", "mobilePhoneNumber", reader)
        2 -> notificationsChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notificationsChannel", "notificationsChannel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in the order written, so for {"mobilePhoneNumber":"600"} the missing
    // country code is reported first.
    return NetworkRequestChangePhone(
        mobilePhoneNumberCountryCode = mobilePhoneNumberCountryCode ?: throw
        Util.missingProperty("mobilePhoneNumberCountryCode", "mobilePhoneNumberCountryCode",
        reader),
        mobilePhoneNumber = mobilePhoneNumber ?: throw Util.missingProperty("mobilePhoneNumber",
        "mobilePhoneNumber", reader),
        notificationsChannel = notificationsChannel ?: throw
            Util.missingProperty("notificationsChannel", "notificationsChannel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkRequestChangePhone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobilePhoneNumberCountryCode")
    stringAdapter.toJson(writer, value_.mobilePhoneNumberCountryCode)
    writer.name("mobilePhoneNumber")
    stringAdapter.toJson(writer, value_.mobilePhoneNumber)
    writer.name("notificationsChannel")
    stringAdapter.toJson(writer, value_.notificationsChannel)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length: 21 characters of prefix, 25 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkRequestChangePhone").append(')') }
}
