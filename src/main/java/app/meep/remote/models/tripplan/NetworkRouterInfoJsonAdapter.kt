/*
 * Converts NetworkRouterInfo to and from JSON objects with Moshi, by hand per field, with no
 * reflection. fromJson reads keys in any order into local nullable slots, then builds the data
 * class once the object closes, failing on any required field that was null or never seen. toJson
 * writes all seventeen keys in a fixed order. Both directions share the field adapters built once
 * in the constructor from the given Moshi instance. The key list in options and the branch numbers
 * in fromJson must stay in the same order.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NetworkRouterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkRouterInfo>() {
  /**
   * selectName returns a key's index in this list, so index 0 is "id" and 16 is
   * "transitServiceStarts"; adding or reordering a key means renumbering the when branches to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "routerId", "buildTime",
      "centerLatitude", "centerLongitude", "hasBikePark", "hasBikeSharing", "hasParkRide",
      "lowerLeftLatitude", "lowerLeftLongitude", "upperRightLatitude", "upperRightLongitude",
      "polyline", "timeZoneId", "transitModes", "transitServiceEnds", "transitServiceStarts")

  /**
   * Used for id and polyline, the only fields whose JSON value may be null; the last argument only
   * names the field in Moshi lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by every required string field, not just routerId; a JSON null here is rejected by the
   * caller's elvis check rather than by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "routerId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "centerLatitude")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasBikePark")

  /**
   * Built as a parameterized List<String> type so Moshi supplies a collection adapter that decodes
   * each element as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "transitModes")

  /**
   * Each slot starts null so that, after the loop, null still means the key never appeared; a key
   * seen twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): NetworkRouterInfo {
    var id: String? = null
    var routerId: String? = null
    var buildTime: String? = null
    var centerLatitude: Double? = null
    var centerLongitude: Double? = null
    var hasBikePark: Boolean? = null
    var hasBikeSharing: Boolean? = null
    var hasParkRide: Boolean? = null
    var lowerLeftLatitude: Double? = null
    var lowerLeftLongitude: Double? = null
    var upperRightLatitude: Double? = null
    var upperRightLongitude: Double? = null
    var polyline: String? = null
    var timeZoneId: String? = null
    var transitModes: List<String>? = null
    var transitServiceEnds: String? = null
    var transitServiceStarts: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A required field that arrives as JSON null fails at once with unexpectedNull, naming both
      // the Kotlin property and the JSON key, which here are the same string.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> routerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routerId",
            "routerId", reader)
        2 -> buildTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildTime",
            "buildTime", reader)
        3 -> centerLatitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerLatitude",
            "centerLatitude", reader)
        4 -> centerLongitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerLongitude",
            "centerLongitude", reader)
        5 -> hasBikePark = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBikePark",
            "hasBikePark", reader)
        6 -> hasBikeSharing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBikeSharing",
            "hasBikeSharing", reader)
        7 -> hasParkRide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasParkRide",
            "hasParkRide", reader)
        8 -> lowerLeftLatitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowerLeftLatitude",
            "lowerLeftLatitude", reader)
        9 -> lowerLeftLongitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowerLeftLongitude",
            "lowerLeftLongitude", reader)
        10 -> upperRightLatitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upperRightLatitude",
            "upperRightLatitude", reader)
        11 -> upperRightLongitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upperRightLongitude",
            "upperRightLongitude", reader)
        // Like id, polyline accepts a JSON null and stores it without error.
        12 -> polyline = nullableStringAdapter.fromJson(reader)
        13 -> timeZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneId",
            "timeZoneId", reader)
        14 -> transitModes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transitModes",
            "transitModes", reader)
        15 -> transitServiceEnds = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transitServiceEnds", "transitServiceEnds", reader)
        16 -> transitServiceStarts = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transitServiceStarts", "transitServiceStarts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key,
          // including when the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // Closes the object before the missing-field checks, so a key that is present later in the
    // object is never reported as missing.
    reader.endObject()
    // Any required slot still null here means its key was absent, and missingProperty raises the
    // error; for example an object lacking "timeZoneId" fails on that field even if every other
    // key is present.
    return NetworkRouterInfo(
        id = id,
        routerId = routerId ?: throw Util.missingProperty("routerId", "routerId", reader),
        buildTime = buildTime ?: throw Util.missingProperty("buildTime", "buildTime", reader),
        centerLatitude = centerLatitude ?: throw Util.missingProperty("centerLatitude",
            "centerLatitude", reader),
        centerLongitude = centerLongitude ?: throw Util.missingProperty("centerLongitude",
            "centerLongitude", reader),
        hasBikePark = hasBikePark ?: throw Util.missingProperty("hasBikePark", "hasBikePark",
            reader),
        hasBikeSharing = hasBikeSharing ?: throw Util.missingProperty("hasBikeSharing",
            "hasBikeSharing", reader),
        hasParkRide = hasParkRide ?: throw Util.missingProperty("hasParkRide", "hasParkRide",
            reader),
        lowerLeftLatitude = lowerLeftLatitude ?: throw Util.missingProperty("lowerLeftLatitude",
            "lowerLeftLatitude", reader),
        lowerLeftLongitude = lowerLeftLongitude ?: throw Util.missingProperty("lowerLeftLongitude",
            "lowerLeftLongitude", reader),
        upperRightLatitude = upperRightLatitude ?: throw Util.missingProperty("upperRightLatitude",
            "upperRightLatitude", reader),
        upperRightLongitude = upperRightLongitude ?:
            throw Util.missingProperty("upperRightLongitude", "upperRightLongitude", reader),
        polyline = polyline,
        timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId", reader),
        transitModes = transitModes ?: throw Util.missingProperty("transitModes", "transitModes",
            reader),
        transitServiceEnds = transitServiceEnds ?: throw Util.missingProperty("transitServiceEnds",
            "transitServiceEnds", reader),
        transitServiceStarts = transitServiceStarts ?:
            throw Util.missingProperty("transitServiceStarts", "transitServiceStarts", reader)
    )
  }

  /**
   * A null value is refused rather than written as JSON null; callers that need null output must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NetworkRouterInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including id and polyline when they are null; whether those null pairs
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("routerId")
    stringAdapter.toJson(writer, value_.routerId)
    writer.name("buildTime")
    stringAdapter.toJson(writer, value_.buildTime)
    writer.name("centerLatitude")
    doubleAdapter.toJson(writer, value_.centerLatitude)
    writer.name("centerLongitude")
    doubleAdapter.toJson(writer, value_.centerLongitude)
    writer.name("hasBikePark")
    booleanAdapter.toJson(writer, value_.hasBikePark)
    writer.name("hasBikeSharing")
    booleanAdapter.toJson(writer, value_.hasBikeSharing)
    writer.name("hasParkRide")
    booleanAdapter.toJson(writer, value_.hasParkRide)
    writer.name("lowerLeftLatitude")
    doubleAdapter.toJson(writer, value_.lowerLeftLatitude)
    writer.name("lowerLeftLongitude")
    doubleAdapter.toJson(writer, value_.lowerLeftLongitude)
    writer.name("upperRightLatitude")
    doubleAdapter.toJson(writer, value_.upperRightLatitude)
    writer.name("upperRightLongitude")
    doubleAdapter.toJson(writer, value_.upperRightLongitude)
    // Writes polyline through the nullable adapter, since it may be null.
    writer.name("polyline")
    nullableStringAdapter.toJson(writer, value_.polyline)
    writer.name("timeZoneId")
    stringAdapter.toJson(writer, value_.timeZoneId)
    writer.name("transitModes")
    listOfStringAdapter.toJson(writer, value_.transitModes)
    writer.name("transitServiceEnds")
    stringAdapter.toJson(writer, value_.transitServiceEnds)
    writer.name("transitServiceStarts")
    stringAdapter.toJson(writer, value_.transitServiceStarts)
    writer.endObject()
  }

  /**
   * The capacity of 39 equals the result's length: "GeneratedJsonAdapter" is 20 characters, plus
   * 17 for "NetworkRouterInfo" and 2 for the parentheses.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkRouterInfo").append(')') }
}
