/*
 * Reads and writes NetworkArcGISCandidate as a JSON object whose location and attributes keys are
 * each handed to the nested type's own adapter, which is taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order, ignores other keys and throws when either
 * value is null or missing. Every candidate it returns therefore carries both parts. toJson emits
 * location, then attributes.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkArcGISCandidateJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<NetworkArcGISCandidate>() {

  /**
   * Index 0 is location and 1 is attributes, and the when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "attributes",
      )

  private val networkArcGISLocationAdapter: JsonAdapter<NetworkArcGISLocation> =
      moshi.adapter(NetworkArcGISLocation::class.java, emptySet(), "location")

  private val networkArcGISAttributesAdapter: JsonAdapter<NetworkArcGISAttributes> =
      moshi.adapter(NetworkArcGISAttributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkArcGISCandidate)"

  override fun fromJson(reader: JsonReader): NetworkArcGISCandidate {
    reader.beginObject()

    var location: NetworkArcGISLocation? = null
    var attributes: NetworkArcGISAttributes? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last location in the object wins.
        0 -> location = networkArcGISLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
        1 -> attributes = networkArcGISAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absence is checked only after endObject, so an object with attributes but no location fails
    // here with missingProperty rather than inside the loop.
    return NetworkArcGISCandidate(
        location =
        location ?: throw Util.missingProperty("location", "location",
          reader),
        attributes =
        attributes ?: throw Util.missingProperty("attributes",
          "attributes", reader),)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkArcGISCandidate?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("location")
    networkArcGISLocationAdapter.toJson(writer, value_.location)
    writer.name("attributes")
    networkArcGISAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
