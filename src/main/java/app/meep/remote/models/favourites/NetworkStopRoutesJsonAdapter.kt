/*
 * Reads and writes NetworkStopRoutes as a JSON object through Moshi. The constructor takes
 * delegate adapters from the Moshi instance. fromJson maps each name through the options table
 * into a local variable and then builds the stop, and toJson writes the eight names back in the
 * same order. id, name, lat and lon are required and non-null, while companyZoneId, routes and
 * both alert lists may be absent or null.
 */
package app.meep.remote.models.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.meep.remote.models.NetworkRoute
import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert

public class NetworkStopRoutesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStopRoutes>() {
  /**
   * The index of each name is the branch number used in fromJson, from "id" as 0 to
   * "stopAndRouteLocalizedAlerts" as 7, so any reordering must change both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "companyZoneId",
      "lat", "lon", "routes", "localizedAlerts", "stopAndRouteLocalizedAlerts")

  /**
   * Shared by id and name, the two required text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyZoneId")

  /**
   * Double::class.java is the primitive double type here; one adapter serves both lat and lon.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "lat")

  private val nullableListOfNetworkRouteAdapter: JsonAdapter<List<NetworkRoute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkRoute::class.java),
      emptySet(), "routes")

  private val nullableListOfNetworkLocalizedAlertAdapter:
      JsonAdapter<List<NetworkLocalizedAlert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkLocalizedAlert::class.java), emptySet(), "localizedAlerts")

  private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter:
      JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkStopAndRouteLocalizedAlert::class.java), emptySet(), "stopAndRouteLocalizedAlerts")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkStopRoutes)"

  public override fun fromJson(reader: JsonReader): NetworkStopRoutes {
    var id: String? = null
    var name: String? = null
    var companyZoneId: String? = null
    // Coordinates are held as nullable Double because 0.0 is a valid latitude or longitude, so
    // only null can mark a coordinate that was never read.
    var lat: Double? = null
    var lon: Double? = null
    var routes: List<NetworkRoute>? = null
    var localizedAlerts: List<NetworkLocalizedAlert>? = null
    var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id, name, lat or lon fails at once, and a later duplicate name
        // overwrites an earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Unlike the favourite route, a stop may have no company zone, so null is accepted.
        2 -> companyZoneId = nullableStringAdapter.fromJson(reader)
        3 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        4 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
        // routes may be null or absent and is passed on as null, not as an empty list.
        5 -> routes = nullableListOfNetworkRouteAdapter.fromJson(reader)
        6 -> localizedAlerts =
                nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
        7 -> stopAndRouteLocalizedAlerts =
                nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is consumed, so the next loop step starts at the following name.
          reader.skipValue()
        }
      }
    }
    // The required fields are checked after the whole object is read. For example, a stop with
    // "lat" but no "lon" throws missingProperty for lon.
    reader.endObject()
    return NetworkStopRoutes(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        companyZoneId = companyZoneId,
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        routes = routes,
        localizedAlerts = localizedAlerts,
        stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts
    )
  }

  /**
   * A null value is rejected; wrap this adapter with nullSafe to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkStopRoutes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each field is written with the same delegate that reads it, in the order of the options
    // table.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("companyZoneId")
    nullableStringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("routes")
    nullableListOfNetworkRouteAdapter.toJson(writer, value_.routes)
    writer.name("localizedAlerts")
    nullableListOfNetworkLocalizedAlertAdapter.toJson(writer, value_.localizedAlerts)
    writer.name("stopAndRouteLocalizedAlerts")
    nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(writer,
        value_.stopAndRouteLocalizedAlerts)
    writer.endObject()
  }
}
