/*
 * Reads and writes NetworkVeldaDorResponse through Moshi, handing the timetable object and the
 * covered-days object to adapters looked up once in the constructor. fromJson accepts the two keys
 * in any order, skips unknown keys and builds the response only after the object closes. Both
 * properties are required. An explicit JSON null fails as soon as it is read, while a missing key
 * fails after endObject through missingProperty. toJson writes timetable, then
 * timetableCoveredDays.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkVeldaDorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkVeldaDorResponse>() {
  /**
   * Index 0 is timetable and index 1 is timetableCoveredDays, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timetable", "timetableCoveredDays")

  private val networkVeldaDorAdapter: JsonAdapter<NetworkVeldaDor> =
      moshi.adapter(NetworkVeldaDor::class.java, emptySet(), "timetable")

  private val networkTimetableCoveredDaysAdapter: JsonAdapter<NetworkTimetableCoveredDays> =
      moshi.adapter(NetworkTimetableCoveredDays::class.java, emptySet(), "timetableCoveredDays")

  /**
   * The capacity is only a presize hint for the builder.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkVeldaDorResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkVeldaDorResponse {
    var timetable: NetworkVeldaDor? = null
    // Holds the timetableCoveredDays value; the short local name changes neither the JSON key nor
    // the error messages, which use the full property name.
    var days: NetworkTimetableCoveredDays? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timetable = networkVeldaDorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timetable", "timetable", reader)
        1 -> days = networkTimetableCoveredDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timetableCoveredDays", "timetableCoveredDays", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVeldaDorResponse(
        timetable = timetable ?: throw Util.missingProperty("timetable", "timetable", reader),
        timetableCoveredDays = days ?: throw Util.missingProperty("timetableCoveredDays",
            "timetableCoveredDays", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkVeldaDorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timetable")
    networkVeldaDorAdapter.toJson(writer, value_.timetable)
    writer.name("timetableCoveredDays")
    networkTimetableCoveredDaysAdapter.toJson(writer, value_.timetableCoveredDays)
    writer.endObject()
  }
}
