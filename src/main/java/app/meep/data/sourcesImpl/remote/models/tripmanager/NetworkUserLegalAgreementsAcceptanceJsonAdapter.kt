/*
 * Converts NetworkUserLegalAgreementsAcceptance to and from a JSON object with Moshi's streaming
 * reader and writer. Its one field is handled by a delegate adapter taken from the Moshi instance
 * at construction, so how the nested object is parsed depends on that Moshi's setup for
 * NetworkPendingLegalAgreements. fromJson reads one object and skips unrecognised keys, while
 * toJson refuses a null model and hands a null field to the delegate.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
/** Generated adapter for [NetworkUserLegalAgreementsAcceptance] */
public class NetworkUserLegalAgreementsAcceptanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkUserLegalAgreementsAcceptance>() {
  /**
   * This is a prebuilt name table: selectName returns 0 for this key and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pendingLegalAgreements")

  private val nullableNetworkPendingLegalAgreementsAdapter:
      JsonAdapter<NetworkPendingLegalAgreements?> =
      moshi.adapter(NetworkPendingLegalAgreements::class.java, emptySet(),
      "pendingLegalAgreements")
  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("NetworkUserLegalAgreementsAcceptance").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkUserLegalAgreementsAcceptance {
    var pendingLegalAgreements: NetworkPendingLegalAgreements? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pendingLegalAgreements = nullableNetworkPendingLegalAgreementsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the field null rather than failing, and a repeated key keeps the last
    // value read.
    return NetworkUserLegalAgreementsAcceptance(
        pendingLegalAgreements = pendingLegalAgreements,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkUserLegalAgreementsAcceptance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pendingLegalAgreements")
    nullableNetworkPendingLegalAgreementsAdapter.toJson(writer, value_.pendingLegalAgreements)
    writer.endObject()
  }
}
