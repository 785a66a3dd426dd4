/*
 * Reads and writes NetworkLegGeometry as a JSON object with one points field, handing the
 * coordinate list to the list adapter Moshi supplies. fromJson walks the object's names, keeps the
 * last points value, skips unknown names and fails if points is null or never appears. toJson
 * writes points and rejects a null value.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NetworkLegGeometryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkLegGeometry>() {
  /**
   * selectName returns index 0 for points and -1 for any other name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("points")

  private val listOfNetworkCoordinateAdapter: JsonAdapter<List<NetworkCoordinate>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, NetworkCoordinate::class.java),
        emptySet(), "points")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkLegGeometry").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkLegGeometry {
    var points: List<NetworkCoordinate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for points fails here, before the missing-property check runs.
        0 -> points = listOfNetworkCoordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
            "points", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If points is still null here, the key never appeared, so a missing-property error is raised.
    return NetworkLegGeometry(
        points = points ?: throw Util.missingProperty("points", "points", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkLegGeometry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    listOfNetworkCoordinateAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
