/*
 * Converts NetworkUserLegalAgreementsAcceptance to and from JSON through one optional key,
 * pendingLegalAgreements. Its value is delegated to a NetworkPendingLegalAgreements adapter
 * obtained from Moshi. Reading ignores unknown keys and leaves the property null when the key is
 * absent or null, so even an empty object parses. Writing always names the key before delegating
 * the value.
 */
package app.meep.remote.models.tripmanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkUserLegalAgreementsAcceptanceJsonAdapter(moshi: Moshi) :
  JsonAdapter<NetworkUserLegalAgreementsAcceptance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pendingLegalAgreements")

  /**
   * The adapter is typed nullable because the property accepts null. The nested adapter is looked
   * up once, when this adapter is built, and reused for every call.
   */
  private val nullableNetworkPendingLegalAgreementsAdapter:
      JsonAdapter<NetworkPendingLegalAgreements?> =
    moshi.adapter(
      NetworkPendingLegalAgreements::class.java,
      emptySet(),
      "pendingLegalAgreements",
    )

  override fun fromJson(reader: JsonReader): NetworkUserLegalAgreementsAcceptance {
    var pendingLegalAgreements: NetworkPendingLegalAgreements? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here. An explicit null and an absent key both yield null, and a
        // repeated key keeps the last value read.
        0 -> pendingLegalAgreements = nullableNetworkPendingLegalAgreementsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return NetworkUserLegalAgreementsAcceptance(
      pendingLegalAgreements = pendingLegalAgreements,
    )
  }

  override
      /**
       * A null argument throws instead of producing JSON null.
       */
      fun toJson(writer: JsonWriter, value_: NetworkUserLegalAgreementsAcceptance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pendingLegalAgreements")
    nullableNetworkPendingLegalAgreementsAdapter.toJson(writer, value_.pendingLegalAgreements)
    writer.endObject()
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(" +
      "NetworkUserLegalAgreementsAcceptance)"
}
