/*
 * Reads and writes NetworkEndTripBody as a JSON object whose two keys are both optional and
 * nullable. fromJson leaves any absent or null key as null and skips unknown keys. toJson passes
 * each field, null or not, to the same nullable string adapter.
 */
package app.meep.remote.models.tripmanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkEndTripBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkEndTripBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("encodedParkingPhotoFile",
      "parkingPhotoSkipReason")

  /**
   * A single nullable String adapter serves both fields, so a JSON null is accepted rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "encodedParkingPhotoFile")

  override fun fromJson(reader: JsonReader): NetworkEndTripBody {
    var encodedParkingPhotoFile: String? = null
    var parkingPhotoSkipReason: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit JSON null and an absent key both leave the
        // field null.
        0 -> encodedParkingPhotoFile = nullableStringAdapter.fromJson(reader)
        1 -> parkingPhotoSkipReason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unknown keys never make parsing fail; for example, {"extra":1} yields a body with both
    // fields null.
    return NetworkEndTripBody(
        encodedParkingPhotoFile = encodedParkingPhotoFile,
        parkingPhotoSkipReason = parkingPhotoSkipReason
    )
  }

  override fun toJson(writer: JsonWriter, networkEndTripBody: NetworkEndTripBody?) {
    if (networkEndTripBody == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("encodedParkingPhotoFile")
    nullableStringAdapter.toJson(writer, networkEndTripBody.encodedParkingPhotoFile)

    writer.name("parkingPhotoSkipReason")
    nullableStringAdapter.toJson(writer, networkEndTripBody.parkingPhotoSkipReason)

    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkEndTripBody").append(')') }
}
