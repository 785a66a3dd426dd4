/*
 * Reads and writes NetworkPurchaseTicketRequestItem as a JSON object with id and quantity, both
 * handled by a single Int adapter taken from Moshi. Reading collects each key into a nullable
 * local and builds the item once the object closes.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkPurchaseTicketRequestItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPurchaseTicketRequestItem>() {
  /**
   * The order sets the selectName indexes: 0 is id and 1 is quantity.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): NetworkPurchaseTicketRequestItem {
    var id: Int? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull, and a repeated key keeps its last value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Zero is accepted for either field; only a missing key throws missingProperty.
    return NetworkPurchaseTicketRequestItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPurchaseTicketRequestItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)

    writer.endObject()
  }

  public override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(" +
      "NetworkPurchaseTicketRequestItem)") }
}
