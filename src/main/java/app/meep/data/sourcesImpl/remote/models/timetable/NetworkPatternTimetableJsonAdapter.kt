/*
 * Reads and writes NetworkPatternTimetable objects with Moshi's streaming reader and writer. The
 * constructor looks up one delegate adapter per property type from the given Moshi instance.
 * fromJson walks the object's keys, matches each against the options table and hands the value to
 * the matching delegate. Values collect in nullable locals, and the data class is built only after
 * endObject, so required properties are checked once every key has been seen. toJson writes the
 * four properties back in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import app.meep.data.sourcesImpl.remote.models.stop.NetworkPattern
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkPatternTimetableJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPatternTimetable>() {
  /**
   * The index order here is what selectName returns, so it must stay aligned with the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coveredWeekDays", "frequencies",
      "pattern", "times")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "coveredWeekDays")

  private val nullableListOfNetworkTimetableFrequencyAdapter:
      JsonAdapter<List<NetworkTimetableFrequency>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkTimetableFrequency::class.java),
      emptySet(), "frequencies")

  private val networkPatternAdapter: JsonAdapter<NetworkPattern> =
      moshi.adapter(NetworkPattern::class.java, emptySet(), "pattern")

  private val nullableListOfNetworkTimetableTimeAdapter: JsonAdapter<List<NetworkTimetableTime>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkTimetableTime::class.java),
      emptySet(), "times")

  /**
   * Capacity 45 is the exact length of the result: 21 characters of prefix, 23 of the class name
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkPatternTimetable").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkPatternTimetable {
    var coveredWeekDays: String? = null
    var frequencies: List<NetworkTimetableFrequency>? = null
    var pattern: NetworkPattern? = null
    var times: List<NetworkTimetableTime>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with a data exception instead of
        // being stored.
        0 -> coveredWeekDays = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coveredWeekDays", "coveredWeekDays", reader)
        // Optional lists accept both null and absence; if a key repeats, the last value read wins.
        1 -> frequencies = nullableListOfNetworkTimetableFrequencyAdapter.fromJson(reader)
        2 -> pattern = networkPatternAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pattern",
            "pattern", reader)
        3 -> times = nullableListOfNetworkTimetableTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null at this point were never present, so missingProperty reports
    // them, while frequencies and times may stay null.
    return NetworkPatternTimetable(
        coveredWeekDays = coveredWeekDays ?: throw Util.missingProperty("coveredWeekDays",
            "coveredWeekDays", reader),
        frequencies = frequencies,
        pattern = pattern ?: throw Util.missingProperty("pattern", "pattern", reader),
        times = times
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPatternTimetable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coveredWeekDays")
    stringAdapter.toJson(writer, value_.coveredWeekDays)
    writer.name("frequencies")
    nullableListOfNetworkTimetableFrequencyAdapter.toJson(writer, value_.frequencies)
    writer.name("pattern")
    networkPatternAdapter.toJson(writer, value_.pattern)
    writer.name("times")
    nullableListOfNetworkTimetableTimeAdapter.toJson(writer, value_.times)
    writer.endObject()
  }
}
