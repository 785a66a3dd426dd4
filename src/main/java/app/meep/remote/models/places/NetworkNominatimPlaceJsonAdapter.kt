/*
 * Converts NetworkNominatimPlace to and from JSON with Moshi, using one child adapter per value
 * type, so the double adapter serves both lat and lon. fromJson collects each known key into a
 * nullable local and skips unknown keys. It builds the place only after endObject, so each of the
 * five properties must be present with a non-null value. toJson writes the same five keys in
 * declaration order.
 */
package app.meep.remote.models.places

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

internal class NetworkNominatimPlaceJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkNominatimPlace>() {
  /**
   * Each name's position in this list is the branch number it matches in fromJson, so reordering
   * the list means reordering the when branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("place_id", "lat", "lon", "display_name",
      "address")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "place_id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "display_name")

  private val networkNominatimPlaceAddressAdapter: JsonAdapter<NetworkNominatimPlaceAddress> =
      moshi.adapter(NetworkNominatimPlaceAddress::class.java, emptySet(), "address")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkNominatimPlace").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkNominatimPlace {
      // A null in these locals means the key has not been read yet, which lets the constructor
      // call below tell a missing key apart from a parsed one.
      var place_id: Long? = null
      var lat: Double? = null
      var lon: Double? = null
      var display_name: String? = null
      var address: NetworkNominatimPlaceAddress? = null

      reader.beginObject()
      while (reader.hasNext()) {
          // A JSON null for any key fails here at once and names that key, without waiting for the
          // missing-property check.
          when (reader.selectName(options)) {
              0 -> place_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
                  "place_id", reader)
              1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
              2 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
              3 -> display_name = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("display_name", "display_name", reader)
              4 -> address = networkNominatimPlaceAddressAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("address", "address", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // The name and its whole value, including any nested object or array, are
                  // consumed, so the loop resumes at the next key.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return NetworkNominatimPlace(
          place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
          lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
          lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
          display_name = display_name ?: throw Util.missingProperty("display_name", "display_name",
              reader),
          address = address ?: throw Util.missingProperty("address", "address", reader)
      )
      }

  public override fun toJson(writer: JsonWriter, value_: NetworkNominatimPlace?): Unit {
    // Writing a null value is refused; callers that want a JSON null must use the nullSafe wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place_id")
    longAdapter.toJson(writer, value_.place_id)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.display_name)
    writer.name("address")
    networkNominatimPlaceAddressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
