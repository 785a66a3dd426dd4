/*
 * Reads and writes NetworkOperationArea JSON with Moshi. Four adapters are obtained from the Moshi
 * instance once, when the adapter is constructed. fromJson routes each known key to one of them by
 * its index in options and gathers the values in nullable locals, then builds the area after
 * endObject. Only surface is required; every other field may be absent or null. toJson writes all
 * six keys in the order of options.
 */
package app.meep.data.sourcesImpl.remote.models.companyzone

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NetworkOperationAreaJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkOperationArea>() {
  /**
   * Indexes 0–5 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "surface", "holes",
      "parkingSpots", "parkingSpotsExtended", "slowZones")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Non-null adapter for surface. The list type is built with Types.newParameterizedType so that
   * Moshi gets the element type, not a raw List.
   */
  private val listOfNetworkCoordinateAdapter: JsonAdapter<List<NetworkCoordinate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCoordinate::class.java), emptySet(),
      "surface")

  /**
   * One adapter serves holes, parkingSpots and slowZones, because they share this nested type; the
   * "holes" argument does not restrict it to that field.
   */
  private val nullableListOfListOfNetworkCoordinateAdapter: JsonAdapter<List<List<NetworkCoordinate>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
      NetworkCoordinate::class.java)), emptySet(), "holes")

  private val nullableListOfNetworkParkingSpotExtendedAdapter:
      JsonAdapter<List<NetworkParkingSpotExtended>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkParkingSpotExtended::class.java), emptySet(), "parkingSpotsExtended")

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(NetworkOperationArea)") }

  /**
   * A missing surface throws missingProperty after endObject, while "surface":null throws
   * unexpectedNull at once. An empty array is accepted and gives an empty list. Example:
   * {"id":null,"surface":[]} yields an area with every other field null.
   */
  override fun fromJson(reader: JsonReader): NetworkOperationArea {
    var id: String? = null
    var surface: List<NetworkCoordinate>? = null
    var holes: List<List<NetworkCoordinate>>? = null
    var parkingSpots: List<List<NetworkCoordinate>>? = null
    var parkingSpotsExtended: List<NetworkParkingSpotExtended>? = null
    var slowZones: List<List<NetworkCoordinate>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> surface = listOfNetworkCoordinateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("surface", "surface", reader)
        2 -> holes = nullableListOfListOfNetworkCoordinateAdapter.fromJson(reader)
        3 -> parkingSpots = nullableListOfListOfNetworkCoordinateAdapter.fromJson(reader)
        4 -> parkingSpotsExtended = nullableListOfNetworkParkingSpotExtendedAdapter.fromJson(reader)
        5 -> slowZones = nullableListOfListOfNetworkCoordinateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its entire value must both be consumed so that hasNext and selectName
          // stay aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkOperationArea(
        id = id,
        surface = surface ?: throw Util.missingProperty("surface", "surface", reader),
        holes = holes,
        parkingSpots = parkingSpots,
        parkingSpotsExtended = parkingSpotsExtended,
        slowZones = slowZones
    )
  }

  /**
   * Throws on a null area. Nested coordinate lists are written by the same adapters that read
   * them.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkOperationArea?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("surface")
    listOfNetworkCoordinateAdapter.toJson(writer, value_.surface)
    writer.name("holes")
    nullableListOfListOfNetworkCoordinateAdapter.toJson(writer, value_.holes)
    writer.name("parkingSpots")
    nullableListOfListOfNetworkCoordinateAdapter.toJson(writer, value_.parkingSpots)
    writer.name("parkingSpotsExtended")
    nullableListOfNetworkParkingSpotExtendedAdapter.toJson(writer, value_.parkingSpotsExtended)
    writer.name("slowZones")
    nullableListOfListOfNetworkCoordinateAdapter.toJson(writer, value_.slowZones)
    writer.endObject()
  }
}
