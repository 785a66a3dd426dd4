/*
 * Reads and writes NetworkStopAndRouteLocalizedAlert as a JSON object through Moshi, adding two
 * required string fields to the six alert fields. fromJson matches names by index and stores each
 * value in a local. Only after endObject does it build the object, and that is where absent
 * required fields are detected. The six alert fields tolerate absence and null, while routeId and
 * stopId fail in two distinct ways: once when a value is null, and once when a name never appears.
 * toJson writes all eight names in a fixed order.
 */
package app.meep.remote.models.alerts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NetworkStopAndRouteLocalizedAlertJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkStopAndRouteLocalizedAlert>() {
  /**
   * Branch indices in fromJson follow this order: routeId is 6 and stopId is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alertDescriptionText",
      "alertHeaderText", "alertUrl", "effect", "effectiveEndDate", "effectiveStartDate", "routeId",
      "stopId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertDescriptionText")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "effectiveEndDate")

  /**
   * Non-null string adapter used for both routeId and stopId; fromJson still checks its result for
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "routeId")

  public override fun fromJson(reader: JsonReader): NetworkStopAndRouteLocalizedAlert {
    var alertDescriptionText: String? = null
    var alertHeaderText: String? = null
    var alertUrl: String? = null
    var effect: String? = null
    var effectiveEndDate: OffsetDateTime? = null
    var effectiveStartDate: OffsetDateTime? = null
    // These locals are nullable even for the required fields, so an absent name can be told apart
    // once the loop ends.
    var routeId: String? = null
    var stopId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> alertDescriptionText = nullableStringAdapter.fromJson(reader)
        1 -> alertHeaderText = nullableStringAdapter.fromJson(reader)
        2 -> alertUrl = nullableStringAdapter.fromJson(reader)
        3 -> effect = nullableStringAdapter.fromJson(reader)
        4 -> effectiveEndDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        5 -> effectiveStartDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        // A present but null value, such as {"routeId":null}, throws unexpectedNull at once,
        // before the rest of the object is read.
        6 -> routeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId",
            "routeId", reader)
        7 -> stopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopId",
            "stopId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked here: {"stopId":"S1"} with no routeId ends the loop with routeId
    // still null and throws missingProperty for routeId. The nullable fields simply stay null.
    return NetworkStopAndRouteLocalizedAlert(
        alertDescriptionText = alertDescriptionText,
        alertHeaderText = alertHeaderText,
        alertUrl = alertUrl,
        effect = effect,
        effectiveEndDate = effectiveEndDate,
        effectiveStartDate = effectiveStartDate,
        routeId = routeId ?: throw Util.missingProperty("routeId", "routeId", reader),
        stopId = stopId ?: throw Util.missingProperty("stopId", "stopId", reader)
    )
  }

  /**
   * A null value is rejected. routeId and stopId are always written as strings, and the other
   * fields as possibly null values.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkStopAndRouteLocalizedAlert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertDescriptionText")
    nullableStringAdapter.toJson(writer, value_.alertDescriptionText)
    writer.name("alertHeaderText")
    nullableStringAdapter.toJson(writer, value_.alertHeaderText)
    writer.name("alertUrl")
    nullableStringAdapter.toJson(writer, value_.alertUrl)
    writer.name("effect")
    nullableStringAdapter.toJson(writer, value_.effect)
    writer.name("effectiveEndDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.effectiveEndDate)
    writer.name("effectiveStartDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.effectiveStartDate)
    writer.name("routeId")
    stringAdapter.toJson(writer, value_.routeId)
    writer.name("stopId")
    stringAdapter.toJson(writer, value_.stopId)
    writer.endObject()
  }

  /**
   * Capacity 55 equals a 21-character prefix, plus the 33-character type name, plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkStopAndRouteLocalizedAlert").append(')')
    }
}
