/*
 * Converts NetworkZonePaymentMethod to and from a flat JSON object of four string fields. The
 * non-null string adapter serves type, paymentMethodUpdateType and token, and the nullable one
 * serves newCardCzid; both are reused across calls. fromJson reads the keys in any order into
 * locals and checks the three required fields only after endObject.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkZonePaymentMethodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkZonePaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "paymentMethodUpdateType", "token", "newCardCzid")

  /**
   * Shared by type, paymentMethodUpdateType and token, since all three are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "newCardCzid")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkZonePaymentMethod)"

  override fun fromJson(reader: JsonReader): NetworkZonePaymentMethod {
    var type: String? = null
    var paymentMethodUpdateType: String? = null
    var token: String? = null
    var newCardCzid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for a required key throws at once through unexpectedNull. A key that
      // never appears is caught after the loop through missingProperty. Both give a
      // JsonDataException naming the key.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> paymentMethodUpdateType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethodUpdateType", "paymentMethodUpdateType", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        3 -> newCardCzid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in constructor-argument order, so if both type and token are
    // absent, the error reports type.
    return NetworkZonePaymentMethod(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        paymentMethodUpdateType = paymentMethodUpdateType ?: throw
        Util.missingProperty("paymentMethodUpdateType", "paymentMethodUpdateType", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        newCardCzid = newCardCzid
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkZonePaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are always written; whether a null newCardCzid appears as null or is dropped
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("paymentMethodUpdateType")
    stringAdapter.toJson(writer, value_.paymentMethodUpdateType)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("newCardCzid")
    nullableStringAdapter.toJson(writer, value_.newCardCzid)
    writer.endObject()
  }
}
