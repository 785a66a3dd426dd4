/*
 * Maps NetworkCardData to and from a JSON object with the keys expirationYear, expirationMonth and
 * cardNumber. fromJson accepts the keys in any order and stores each match in a nullable local.
 * After the object closes it checks them one by one in declaration order, so the first missing
 * field is the one reported. All three fields share a single String adapter. Expiry values stay
 * strings here, and numeric parsing happens only in toCardData.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkCardDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkCardData>() {
  /**
   * Indexes 0 to 2 map to the when branches in fromJson, so reordering the names requires
   * reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expirationYear",
      "expirationMonth", "cardNumber")

  /**
   * The same instance serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "expirationYear")

  public override fun fromJson(reader: JsonReader): NetworkCardData {
    reader.beginObject()
    var expirationYear: String? = null
    var expirationMonth: String? = null
    var cardNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognized keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }

        // A JSON null for a required field throws here, before the rest of the object is read.
        0 -> expirationYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationYear",
            "expirationYear", reader)

        1 -> expirationMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationMonth",
            "expirationMonth", reader)

        2 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber",
            reader)

        else -> Unit
      }
    }
    reader.endObject()
    var result0 = expirationYear
    // For example, input that holds only cardNumber fails on expirationYear, because the checks
    // run in this order.
    if (result0 == null) {
      throw Util.missingProperty("expirationYear", "expirationYear", reader)
    }
    var result1 = expirationMonth
    if (result1 == null) {
      throw Util.missingProperty("expirationMonth", "expirationMonth", reader)
    }
    var result2 = cardNumber
    if (result2 == null) {
      throw Util.missingProperty("cardNumber", "cardNumber", reader)
    }
    return NetworkCardData(result0, result1, result2)
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkCardData?): Unit {
    // Null values are refused here instead of being written out.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expirationYear")
    stringAdapter.toJson(writer, value_.expirationYear)
    writer.name("expirationMonth")
    stringAdapter.toJson(writer, value_.expirationMonth)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkCardData)".toString()
}
