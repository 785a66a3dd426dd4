/*
 * Converts NetworkParkingSpotExtended to and from a JSON object with the keys id, color,
 * parkingService and surface. The constructor fetches one delegate adapter per field type from
 * Moshi. fromJson and toJson then pass each key through its matching delegate. Reading accepts
 * absent, null and unknown keys, and leaves absent ones null. Writing names all four keys in a
 * fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.companyzone

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import app.meep.data.sourcesImpl.remote.models.parking.NetworkParkingService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkParkingSpotExtendedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkParkingSpotExtended>() {
    /**
     * The position of each name here is the number selectName returns, so the branches in fromJson
     * depend on this order. Names outside the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "color",
        "parkingService", "surface")

    /**
     * id and color share this adapter because both are nullable strings. The last argument only
     * names the field in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableNetworkParkingServiceAdapter: JsonAdapter<NetworkParkingService?> =
            moshi.adapter(NetworkParkingService::class.java, emptySet(), "parkingService")

    /**
     * Built from a parameterized type so that Moshi sees the element type NetworkCoordinate rather
     * than a raw List.
     */
    private val nullableListOfNetworkCoordinateAdapter: JsonAdapter<List<NetworkCoordinate>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCoordinate::class.java),
            emptySet(), "surface")

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NetworkParkingSpotExtended").append(')')
    }

    /**
     * If a key repeats, its later value overwrites the earlier one. A key that never appears stays
     * null, so {} yields a spot with all four fields null.
     */
    public override fun fromJson(reader: JsonReader): NetworkParkingSpotExtended {
        var id: String? = null
        var color: String? = null
        var parkingService: NetworkParkingService? = null
        var surface: List<NetworkCoordinate>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> color = nullableStringAdapter.fromJson(reader)
                2 -> parkingService = nullableNetworkParkingServiceAdapter.fromJson(reader)
                3 -> surface = nullableListOfNetworkCoordinateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed. skipName drops the key and skipValue drops its whole
                    // value, nested objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkParkingSpotExtended(
            id = id,
            color = color,
            parkingService = parkingService,
            surface = surface,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: NetworkParkingSpotExtended?) {
        if (`value` == null) {
            // A null value is rejected here. Callers that need null written must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, `value`.id)
        writer.name("color")
        nullableStringAdapter.toJson(writer, `value`.color)
        writer.name("parkingService")
        nullableNetworkParkingServiceAdapter.toJson(writer, `value`.parkingService)
        writer.name("surface")
        nullableListOfNetworkCoordinateAdapter.toJson(writer, `value`.surface)
        writer.endObject()
    }
}
