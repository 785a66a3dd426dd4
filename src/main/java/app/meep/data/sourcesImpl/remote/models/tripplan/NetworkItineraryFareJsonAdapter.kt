/*
 * Converts NetworkItineraryFare to and from JSON with Moshi. fromJson reads keys one by one, picks
 * the property by its index in options and hands the value to that property's adapter, while
 * toJson writes all three keys in the same fixed order. All properties are nullable, so no key is
 * required.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class NetworkItineraryFareJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkItineraryFare>() {
  /**
   * Indexes 0 to 2 here are the branch numbers in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("farePrice", "preReserveToken", "paymentMethodNeeded")

  private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> = moshi.adapter(NetworkFarePrice::class.java, emptySet(), "farePrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "preReserveToken")

  /**
   * javaObjectType gives the boxed Boolean adapter, which accepts JSON null where the primitive
   * one would not.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paymentMethodNeeded")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkItineraryFare").append(')') }

  override fun fromJson(reader: JsonReader): NetworkItineraryFare {
    // An absent key leaves its property null; a repeated key overwrites the earlier value.
    var farePrice: NetworkFarePrice? = null
    var preReserveToken: String? = null
    var paymentMethodNeeded: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> farePrice = nullableNetworkFarePriceAdapter.fromJson(reader)
        1 -> preReserveToken = nullableStringAdapter.fromJson(reader)
        2 -> paymentMethodNeeded = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are dropped with their values, so extra fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkItineraryFare(
      farePrice = farePrice,
      preReserveToken = preReserveToken,
      paymentMethodNeeded = paymentMethodNeeded
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkItineraryFare?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("farePrice")
    nullableNetworkFarePriceAdapter.toJson(writer, value.farePrice)
    writer.name("preReserveToken")
    nullableStringAdapter.toJson(writer, value.preReserveToken)
    writer.name("paymentMethodNeeded")
    nullableBooleanAdapter.toJson(writer, value.paymentMethodNeeded)
    writer.endObject()
  }
}
