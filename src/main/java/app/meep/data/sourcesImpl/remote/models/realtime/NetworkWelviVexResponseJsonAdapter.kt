/*
 * Reads and writes the realtime response object holding vehiclePositions and etag, both required
 * and non-null. fromJson skips unknown names and fails at once on an explicit null. It fails after
 * the object closes if a field is absent. toJson writes both fields in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantNullableReturnType")
internal class NetworkWelviVexResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkWelviVexResponse>() {

  /**
   * Each name's position is the branch number selectName returns in fromJson, so the two must stay
   * in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "vehiclePositions",
    "etag"
  )

  /**
   * Elements are parsed by the adapter moshi holds for NetworkTelroVik, so one bad vehicle fails
   * the whole response.
   */
  private val listOfNetworkTelroVikAdapter: JsonAdapter<List<NetworkTelroVik>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkTelroVik::class.java),
      emptySet(), "vehiclePositions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "etag")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkWelviVexResponse").append(')') }

  override fun fromJson(reader: JsonReader): NetworkWelviVexResponse {
    var vehiclePositions: List<NetworkTelroVik>? = null
    var etag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        vehiclePositions = listOfNetworkTelroVikAdapter.fromJson(reader)
        if (vehiclePositions == null) {
            throw Util.unexpectedNull("vehiclePositions", "vehiclePositions", reader)
        }
      }
      1 -> {
        etag = stringAdapter.fromJson(reader)
        if (etag == null) {
            throw Util.unexpectedNull("etag", "etag", reader)
        }
      }
      }
    }
    reader.endObject()
    // Absent fields reach here as null and fail with missingProperty, which is a separate error
    // from the unexpectedNull raised for a present null.
    return NetworkWelviVexResponse(
        vehiclePositions = vehiclePositions ?: throw Util.missingProperty("vehiclePositions",
            "vehiclePositions", reader),
        etag = etag ?: throw Util.missingProperty("etag", "etag", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkWelviVexResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehiclePositions")
    listOfNetworkTelroVikAdapter.toJson(writer, value.vehiclePositions)
    writer.name("etag")
    stringAdapter.toJson(writer, value.etag)
    writer.endObject()
  }
}
