/*
 * Reads and writes NetworkAdditionalProperty as a JSON object through Moshi's streaming API,
 * passing the single passengerType value to a nullable String adapter obtained from the supplied
 * Moshi. fromJson scans every key, keeps passengerType and skips the rest. toJson rejects a null
 * model outright.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
/** Generated adapter for [NetworkAdditionalProperty] */
public class NetworkAdditionalPropertyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkAdditionalProperty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passengerType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "passengerType")
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("NetworkAdditionalProperty").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkAdditionalProperty {
    var passengerType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If passengerType appears twice, the later value wins because each match overwrites the
      // variable.
      when (reader.selectName(options)) {
        0 -> passengerType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without passengerType, such as {}, produces a model whose passengerType is null.
    return NetworkAdditionalProperty(
        passengerType = passengerType,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkAdditionalProperty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengerType")
    nullableStringAdapter.toJson(writer, value_.passengerType)
    writer.endObject()
  }
}
