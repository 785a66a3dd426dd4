/*
 * Reads and writes NetworkOperationArea as a JSON object through Moshi. fromJson matches keys
 * against the options table by index and stores each value in a local. It constructs the area
 * after endObject. surface is the only required field and throws on null or absence, while id and
 * the three nested coordinate lists may be null or missing. Coordinates are parsed by
 * NetworkCoordinate list adapters obtained from the Moshi instance, and toJson emits all five keys
 * in options order.
 */
package app.meep.remote.models.companyzone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import app.meep.remote.models.NetworkCoordinate

public class NetworkOperationAreaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkOperationArea>() {
  /**
   * Each name's position here is its branch number in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "surface", "holes",
      "parkingSpots", "slowZones")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val listOfNetworkCoordinateAdapter: JsonAdapter<List<NetworkCoordinate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCoordinate::class.java),
      emptySet(), "surface")

  /**
   * One adapter serves holes, parkingSpots and slowZones, since all three are typed
   * List<List<NetworkCoordinate>>.
   */
  private val nullableListOfListOfNetworkCoordinateAdapter: JsonAdapter<List<List<NetworkCoordinate>>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, NetworkCoordinate::class.java)),
      emptySet(), "holes")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("NetworkOperationArea").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkOperationArea {
    var id: String? = null
    var surface: List<NetworkCoordinate>? = null
    var holes: List<List<NetworkCoordinate>>? = null
    var parkingSpots: List<List<NetworkCoordinate>>? = null
    var slowZones: List<List<NetworkCoordinate>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values, which keeps the reader
      // aligned for the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        // An explicit null surface fails here; a missing surface is caught after the loop.
        1 -> surface = listOfNetworkCoordinateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("surface", "surface", reader)
        2 -> holes = nullableListOfListOfNetworkCoordinateAdapter.fromJson(reader)
        3 -> parkingSpots = nullableListOfListOfNetworkCoordinateAdapter.fromJson(reader)
        4 -> slowZones = nullableListOfListOfNetworkCoordinateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"surface":[]} yields an area with a null id, an empty surface and null hole,
    // parking-spot and slow-zone lists.
    return NetworkOperationArea(
      id = id,
      surface = surface ?: throw Util.missingProperty("surface", "surface", reader),
      holes = holes,
      parkingSpots = parkingSpots,
      slowZones = slowZones,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkOperationArea?) {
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
    writer.name("slowZones")
    nullableListOfListOfNetworkCoordinateAdapter.toJson(writer, value_.slowZones)
    writer.endObject()
  }
}
