/*
 * Converts NetworkLinePatternTrip to and from a JSON object with two required string keys, id and
 * serviceId, which share one String adapter. Reading accepts the keys in any order and skips all
 * others; writing always emits id, then serviceId.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class NetworkLinePatternTripJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkLinePatternTrip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "serviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): NetworkLinePatternTrip {
    var id: String? = null
    var serviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is id and 1 is serviceId, matching the options order; -1 means the key is not in
      // the table.
      when (reader.selectName(options)) {
        0 ->
            id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

        1 ->
            serviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serviceId",
                "serviceId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: {"id":"t1"} reaches here with serviceId null and throws
    // missingProperty, while {"id":"t1","serviceId":null} already threw unexpectedNull during the
    // loop.
    return NetworkLinePatternTrip(
        id = id ?: throw missingProperty("id", "id", reader),
        serviceId = serviceId ?: throw missingProperty("serviceId", "serviceId", reader)
    )
  }

  /**
   * Fields are written without null checks because both are non-null String properties.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkLinePatternTrip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("serviceId")
    stringAdapter.toJson(writer, value_.serviceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkLinePatternTrip").append(')')
    }
}
