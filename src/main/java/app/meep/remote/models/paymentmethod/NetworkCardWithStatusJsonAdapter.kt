/*
 * Reads and writes NetworkCardWithStatus as a JSON object with the keys status, cardData and
 * additionalData. Every field is nullable, so fromJson has no missing-property checks and returns
 * whatever it found, with absent keys left null. Nested objects are handled by the adapters Moshi
 * supplies for NetworkCardData and NetworkCardAdditionalData. Their required-field rules therefore
 * still apply inside those objects.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkCardWithStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkCardWithStatus>() {
  /**
   * The order sets indexes 0, 1 and 2, which fromJson uses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "cardData",
      "additionalData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Decoding a cardData object applies the NetworkCardData rules, so a cardData that lacks
   * cardNumber fails the whole read.
   */
  private val nullableNetworkCardDataAdapter: JsonAdapter<NetworkCardData?> = moshi.adapter(NetworkCardData::class.java,
      emptySet(), "cardData")

  private val nullableNetworkCardAdditionalDataAdapter: JsonAdapter<NetworkCardAdditionalData?> = moshi.adapter(NetworkCardAdditionalData::class.java,
      emptySet(), "additionalData")

  public override fun fromJson(reader: JsonReader): NetworkCardWithStatus {
    reader.beginObject()
    var status: String? = null
    var cardData: NetworkCardData? = null
    var additionalData: NetworkCardAdditionalData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped.
          reader.skipName()
          reader.skipValue()
        }

        // A status that is null and one that is absent both end up as null.
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> cardData = nullableNetworkCardDataAdapter.fromJson(reader)
        2 -> additionalData = nullableNetworkCardAdditionalDataAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // An empty object yields an instance with all three fields null.
    return NetworkCardWithStatus(status, cardData, additionalData)
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkCardWithStatus?): Unit {
    // Passing null is rejected; wrapping the adapter with nullSafe allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("cardData")
    nullableNetworkCardDataAdapter.toJson(writer, value_.cardData)
    writer.name("additionalData")
    nullableNetworkCardAdditionalDataAdapter.toJson(writer, value_.additionalData)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkCardWithStatus)".toString()
}
