/*
 * Reads and writes NetworkStopAndRouteLocalizedAlert JSON through Moshi's streaming API. fromJson
 * walks the object key by key and hands each recognised value to one of two shared nullable
 * adapters. It constructs the model only after endObject. toJson writes all eight keys in a fixed
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.alerts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

class NetworkStopAndRouteLocalizedAlertJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStopAndRouteLocalizedAlert>() {
  /**
   * A matched name is reported as its index in this list, so routeId is 6 and stopId is 7;
   * inserting or reordering names here requires renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alertDescriptionText",
      "alertHeaderText", "alertUrl", "effect", "effectiveEndDate", "effectiveStartDate", "routeId",
      "stopId")

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?>

  /**
   * routeId and stopId reuse the String adapter created under the alertDescriptionText name rather
   * than getting adapters of their own.
   */
  init {
    val emptySet = setOf<Annotation>()
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "alertDescriptionText")
    this.nullableOffsetDateTimeAdapter = moshi.adapter(OffsetDateTime::class.java, emptySet, "effectiveEndDate")
  }

  override fun toString(): String {
    return buildString(55) { append("GeneratedJsonAdapter(NetworkStopAndRouteLocalizedAlert)") }
  }

  override fun fromJson(reader: JsonReader): NetworkStopAndRouteLocalizedAlert {
    reader.beginObject()
    // Locals are overwritten only when their key appears, so absent keys yield null properties and
    // repeated keys keep the final occurrence.
    var alertDescription: String? = null
    var alertHeader: String? = null
    var alertUrl: String? = null
    var effect: String? = null
    var effectiveEnd: OffsetDateTime? = null
    var effectiveStart: OffsetDateTime? = null
    var routeId: String? = null
    var stopId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          alertDescription = this.nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          alertHeader = this.nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          alertUrl = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          effect = this.nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          effectiveEnd = this.nullableOffsetDateTimeAdapter.fromJson(reader)
        }
        5 -> {
          effectiveStart = this.nullableOffsetDateTimeAdapter.fromJson(reader)
        }
        6 -> {
          routeId = this.nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          stopId = this.nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // An unrecognised name is still pending after selectName, so skipName consumes it and
          // skipValue then drops the whole value, including any nested object or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkStopAndRouteLocalizedAlert(alertDescription, alertHeader, alertUrl, effect,
        effectiveEnd, effectiveStart, routeId, stopId)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkStopAndRouteLocalizedAlert?) {
    // A null top-level value throws NullPointerException here rather than being written as JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they arrived in when read.
    writer.beginObject()
    writer.name("alertDescriptionText")
    this.nullableStringAdapter.toJson(writer, value_.alertDescriptionText)
    writer.name("alertHeaderText")
    this.nullableStringAdapter.toJson(writer, value_.alertHeaderText)
    writer.name("alertUrl")
    this.nullableStringAdapter.toJson(writer, value_.alertUrl)
    writer.name("effect")
    this.nullableStringAdapter.toJson(writer, value_.effect)
    writer.name("effectiveEndDate")
    this.nullableOffsetDateTimeAdapter.toJson(writer, value_.effectiveEndDate)
    writer.name("effectiveStartDate")
    this.nullableOffsetDateTimeAdapter.toJson(writer, value_.effectiveStartDate)
    writer.name("routeId")
    this.nullableStringAdapter.toJson(writer, value_.routeId)
    writer.name("stopId")
    this.nullableStringAdapter.toJson(writer, value_.stopId)
    writer.endObject()
  }
}
