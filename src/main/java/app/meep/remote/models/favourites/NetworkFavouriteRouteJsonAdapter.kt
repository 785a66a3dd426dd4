/*
 * Reads and writes NetworkFavouriteRoute as a JSON object through Moshi. The constructor asks the
 * Moshi instance for one delegate adapter per value type. fromJson walks the object's names
 * against the shared options table into local variables and builds the route only after the whole
 * object is read. toJson writes all nine names in a fixed order. id, shortName, longName, color
 * and companyZoneId must be present and non-null, while patternId, type and both alert lists may
 * be absent or null.
 */
package app.meep.remote.models.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert

public class NetworkFavouriteRouteJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkFavouriteRoute>() {
  /**
   * selectName returns a position in this table, so the order must match the when branches in
   * fromJson: "id" is 0 and "stopAndRouteLocalizedAlerts" is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "patternId", "shortName",
      "longName", "color", "companyZoneId", "type", "localizedAlerts",
      "stopAndRouteLocalizedAlerts")

  /**
   * This one String adapter serves all five required text fields, even though it is requested with
   * the name "id".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "patternId")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null for "type" is read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableListOfNetworkLocalizedAlertAdapter:
      JsonAdapter<List<NetworkLocalizedAlert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkLocalizedAlert::class.java), emptySet(), "localizedAlerts")

  private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter:
      JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkStopAndRouteLocalizedAlert::class.java), emptySet(), "stopAndRouteLocalizedAlerts")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkFavouriteRoute)"

  public override fun fromJson(reader: JsonReader): NetworkFavouriteRoute {
    // Every local starts as null, so after the loop a name that never appeared can be told apart
    // from one that was read.
    var id: String? = null
    var patternId: String? = null
    var shortName: String? = null
    var longName: String? = null
    var color: String? = null
    var companyZoneId: String? = null
    var type: Int? = null
    var localizedAlerts: List<NetworkLocalizedAlert>? = null
    var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull, while a field
        // that is missing entirely fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // If a name repeats, the later value overwrites the earlier one, here and in every other
        // branch.
        1 -> patternId = nullableStringAdapter.fromJson(reader)
        2 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
            "shortName", reader)
        3 -> longName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longName",
            "longName", reader)
        4 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        5 -> companyZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyZoneId",
            "companyZoneId", reader)
        6 -> type = nullableIntAdapter.fromJson(reader)
        7 -> localizedAlerts =
                nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
        8 -> stopAndRouteLocalizedAlerts =
                nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue is needed after skipName so that the next hasNext and selectName start at
          // the following name.
          reader.skipValue()
        }
      }
    }
    // The required fields are checked only after endObject. For example, an object without "color"
    // is read in full and then throws missingProperty for color.
    reader.endObject()
    return NetworkFavouriteRoute(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        patternId = patternId,
        shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
        longName = longName ?: throw Util.missingProperty("longName", "longName", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId",
            "companyZoneId", reader),
        type = type,
        localizedAlerts = localizedAlerts,
        stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts
    )
  }

  /**
   * A null value is rejected. Callers that need null output must wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkFavouriteRoute?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and each value goes through the
    // same delegate that reads it.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("patternId")
    nullableStringAdapter.toJson(writer, value_.patternId)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("longName")
    stringAdapter.toJson(writer, value_.longName)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("companyZoneId")
    stringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("localizedAlerts")
    nullableListOfNetworkLocalizedAlertAdapter.toJson(writer, value_.localizedAlerts)
    writer.name("stopAndRouteLocalizedAlerts")
    nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(writer,
        value_.stopAndRouteLocalizedAlerts)
    writer.endObject()
  }
}
