/*
 * Converts NetworkAvailableSingleTicket to and from JSON through Moshi's streaming reader and
 * writer. fromJson matches each key against a prebuilt option table and keeps the values in
 * nullable locals. It builds the ticket only after the object closes, so key order in the input
 * does not matter. toJson writes all three fields in a fixed order through the same String and Int
 * adapters.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class NetworkAvailableSingleTicketJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkAvailableSingleTicket>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers in fromJson, so this order and the when
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("czid", "productType", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "czid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkAvailableSingleTicket").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkAvailableSingleTicket {
    var czid: String? = null
    var productType: String? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1, and a repeated key overwrites its earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here as unexpectedNull, which is reported separately from
          // a key that never appears.
          czid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("czid", "czid", reader)
        }
        1 -> {
          productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
              "productType", reader)
        }
        2 -> {
          quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is never seen leaves its local null, so {"czid":"a","quantity":1} throws
    // missingProperty for productType.
    return NetworkAvailableSingleTicket(
      czid = czid ?: throw Util.missingProperty("czid", "czid", reader),
      productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
      quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkAvailableSingleTicket?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("czid")
    stringAdapter.toJson(writer, value_.czid)
    writer.name("productType")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
