/*
 * Converts NetworkNominatimPlace to and from a JSON object with the keys place_id, lat, lon,
 * display_name and address. fromJson collects each recognised key into a nullable local and skips
 * unknown keys. It builds the place only after the object ends, so every key must be present and
 * non-null. toJson writes the same five keys in that order.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class NetworkNominatimPlaceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkNominatimPlace>() {
  /**
   * The index order here drives the when branches in fromJson: place_id is 0 and address is 4. Any
   * unknown name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place_id", "lat", "lon", "display_name", "address")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "placeId")

  /**
   * A single Double adapter serves both lat and lon.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val networkNominatimPlaceAddressAdapter: JsonAdapter<NetworkNominatimPlaceAddress> =
      moshi.adapter(NetworkNominatimPlaceAddress::class.java, emptySet(), "address")

  public override fun fromJson(reader: JsonReader): NetworkNominatimPlace {
    var placeId: Long? = null
    var lat: Double? = null
    var lon: Double? = null
    var displayName: String? = null
    var address: NetworkNominatimPlaceAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each error names both the Kotlin property and the JSON key, for example placeId and
        // place_id.
        0 -> placeId = longAdapter.fromJson(reader) ?: throw unexpectedNull("placeId", "place_id",
            reader)
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
        2 -> lon = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon", reader)
        3 -> displayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayName",
            "display_name", reader)
        4 -> address = networkNominatimPlaceAddressAdapter.fromJson(reader) ?: throw
            unexpectedNull("address", "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so a body lacking both lat and display_name
    // reports lat.
    return NetworkNominatimPlace(
        placeId = placeId ?: throw missingProperty("placeId", "place_id", reader),
        lat = lat ?: throw missingProperty("lat", "lat", reader),
        lon = lon ?: throw missingProperty("lon", "lon", reader),
        displayName = displayName ?: throw missingProperty("displayName", "display_name", reader),
        address = address ?: throw missingProperty("address", "address", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkNominatimPlace?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names, so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("place_id")
    longAdapter.toJson(writer, value_.placeId)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("address")
    networkNominatimPlaceAddressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkNominatimPlace").append(')')
  }
}
