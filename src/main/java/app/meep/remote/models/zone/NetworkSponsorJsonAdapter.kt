/*
 * Reads and writes NetworkSponsor as a JSON object keyed name, sponsorUrl and icons. fromJson
 * walks the object once, sends each matched key to a delegate adapter and drops unknown keys. A
 * key that never appears leaves its field null. toJson writes all three names in a fixed order
 * through the same delegates.
 */
package app.meep.remote.models.zone

import app.meep.remote.models.NetworkIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkSponsorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSponsor>() {
  /**
   * selectName returns a position in this list, so the when-branches 0 to 2 must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "sponsorUrl", "icons")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableListOfNetworkIconAdapter:
      JsonAdapter<List<NetworkIcon>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, NetworkIcon::class.java),
          emptySet(),
          "icons")

  override fun fromJson(reader: JsonReader): NetworkSponsor {
    var name: String? = null
    var sponsorUrl: String? = null
    var icons: List<NetworkIcon>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected: a later value simply overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> sponsorUrl = nullableStringAdapter.fromJson(reader)
        2 -> icons = nullableListOfNetworkIconAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return NetworkSponsor(name, sponsorUrl, icons)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSponsor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("sponsorUrl")
    nullableStringAdapter.toJson(writer, value_.sponsorUrl)
    writer.name("icons")
    nullableListOfNetworkIconAdapter.toJson(writer, value_.icons)
    writer.endObject()
  }

  /**
   * The capacity 36 is exactly the length of the returned text.
   */
  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(NetworkSponsor)") }
}
