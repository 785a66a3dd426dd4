/*
 * Turns JSON objects into NetworkCardWithStatus values and back, using one child adapter per
 * field, each fetched once from the Moshi instance when the adapter is built. Reading matches keys
 * against a fixed name table, fills local variables and builds the value at the end. Writing emits
 * the three keys in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi-generated adapter for [NetworkCardWithStatus], used to serialize and deserialize
 * JSON data based on [NetworkCardWithStatus]'s Kotlin realization.
 */
public class NetworkCardWithStatusJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCardWithStatus>() {

  /**
   * Index order here must match the when branches in fromJson: status is 0, cardData 1,
   * additionalData 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "cardData", "additionalData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableNetworkCardDataAdapter: JsonAdapter<NetworkCardData?> =
      moshi.adapter(NetworkCardData::class.java, emptySet(), "cardData")

  private val nullableNetworkCardAdditionalDataAdapter: JsonAdapter<NetworkCardAdditionalData?> =
      moshi.adapter(NetworkCardAdditionalData::class.java, emptySet(), "additionalData")

  /**
   * Capacity 43 equals the result's length: 21 for the prefix, 21 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkCardWithStatus").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkCardWithStatus {
    var status: String? = null
    var cardData: NetworkCardData? = null
    var additionalData: NetworkCardAdditionalData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, a repeated key overwrites the earlier value, and an absent key
      // leaves null; for example {"status":"CREATED","x":1} gives status CREATED and both other
      // fields null.
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> cardData = nullableNetworkCardDataAdapter.fromJson(reader)
        2 -> additionalData = nullableNetworkCardAdditionalDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkCardWithStatus(
        status = status,
        cardData = cardData,
        additionalData = additionalData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkCardWithStatus?) {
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
}
