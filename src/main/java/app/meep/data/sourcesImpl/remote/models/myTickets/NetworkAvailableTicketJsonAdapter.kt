/*
 * Reads and writes NetworkAvailableTicket JSON through Moshi's streaming API and hands the nested
 * price objects to Moshi's adapter for NetworkFarePrice. fromJson collects the fields into
 * nullable locals in any key order and builds the ticket only after the object closes. id, name
 * and finalPrice must be present and non-null, while discount may be absent or null.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class NetworkAvailableTicketJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkAvailableTicket>() {
  /**
   * Index 3 is discount. This order must match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "finalPrice",
      "discount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val networkFarePriceAdapter: JsonAdapter<NetworkFarePrice> =
      moshi.adapter(NetworkFarePrice::class.java, emptySet(), "finalPrice")

  private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
      moshi.adapter(NetworkFarePrice::class.java, emptySet(), "discount")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkAvailableTicket").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkAvailableTicket {
    var id: String? = null
    var name: String? = null
    var finalPrice: NetworkFarePrice? = null
    var discount: NetworkFarePrice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          // finalPrice is required: a JSON null fails here, and an absent key fails at
          // construction below.
          finalPrice = networkFarePriceAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("finalPrice", "finalPrice", reader)
        }
        3 -> {
          // There is no null check, so a JSON null and a missing discount key both leave discount
          // null and cannot be told apart afterwards.
          discount = nullableNetworkFarePriceAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkAvailableTicket(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      finalPrice = finalPrice ?: throw Util.missingProperty("finalPrice", "finalPrice", reader),
      discount = discount
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkAvailableTicket?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("finalPrice")
    networkFarePriceAdapter.toJson(writer, value_.finalPrice)
    writer.name("discount")
    // The discount name is always written. Whether a null discount then appears as null or is
    // dropped depends on the writer's serializeNulls setting.
    nullableNetworkFarePriceAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }
}
