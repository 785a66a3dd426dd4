/*
 * Converts NetworkTripStatusActions to and from a JSON object whose only recognised key is
 * actions, a list of strings read and written through one Moshi list adapter; any other key is
 * skipped when reading.
 */
package app.meep.remote.models.tripstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkTripStatusActionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkTripStatusActions>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("actions")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "actions")

  /**
   * Capacity 46 is the exact result length: 21 prefix characters, 24 for the class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkTripStatusActions").append(')') }

  override fun fromJson(reader: JsonReader): NetworkTripStatusActions {
    var actions: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated actions key keeps the last list read, and a missing key or a JSON null leaves
        // actions null.
        0 -> actions = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkTripStatusActions(
        actions = actions
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkTripStatusActions?) {
    // Null is refused here rather than written as JSON null; the nullSafe wrapper named in the
    // message handles nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actions")
    nullableListOfStringAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
