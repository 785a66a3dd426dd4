/*
 * Reads and writes NetworkStop as JSON through Moshi, property by property. The constructor gets
 * one delegate adapter per distinct property type and builds a key table whose order fixes the
 * index each key maps to. fromJson walks the object once and holds each value in a local, then
 * checks the required ones and builds the stop. toJson writes the properties in table order. Both
 * directions use the same delegates.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.transit.NetworkRoute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkStopJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStop>() {
  /**
   * Order matters because selectName returns the index of the matched key, and the when branches
   * in fromJson depend on this exact order; for example, "lat" yields 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "companyZoneId", "id",
      "lat", "localizedAlerts", "lon", "name", "routes", "stopAndRouteLocalizedAlerts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

  /**
   * Used for companyZoneId, id and name; the property name passed here is just its first user.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "companyZoneId")

  /**
   * Used for both lat and lon.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "lat")

  /**
   * List element types are built with Types.newParameterizedType because a plain class literal
   * loses the generic argument.
   */
  private val nullableListOfNetworkLocalizedAlertAdapter:
      JsonAdapter<List<NetworkLocalizedAlert>?> = moshi.adapter<List<NetworkLocalizedAlert>?>(Types.newParameterizedType(List::class.java,
      NetworkLocalizedAlert::class.java), emptySet(), "localizedAlerts")

  private val nullableListOfNetworkRouteAdapter: JsonAdapter<List<NetworkRoute>?> = moshi.adapter<List<NetworkRoute>?>(Types.newParameterizedType(List::class.java,
      NetworkRoute::class.java), emptySet(), "routes")

  private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter:
      JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> =
      moshi.adapter<List<NetworkStopAndRouteLocalizedAlert>?>(Types.newParameterizedType(List::class.java,
      NetworkStopAndRouteLocalizedAlert::class.java), emptySet(),
      "stopAndRouteLocalizedAlerts")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkStop)"

  public override fun fromJson(reader: JsonReader): NetworkStop {
    reader.beginObject()
    var code: String? = null
    var companyZoneId: String? = null
    var id: String? = null
    var lat: Double? = null
    var localizedAlerts: List<NetworkLocalizedAlert>? = null
    var lon: Double? = null
    var name: String? = null
    var routes: List<NetworkRoute>? = null
    var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null
    // The locals start as null so a key missing from the object can be detected after the loop; a
    // repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        // A required field whose JSON value is null fails here with the exception from
        // Util.unexpectedNull, before the rest of the object is read.
        1 -> companyZoneId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("companyZoneId", "companyZoneId", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        4 -> localizedAlerts = nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
        5 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        7 -> routes = nullableListOfNetworkRouteAdapter.fromJson(reader)
        8 -> stopAndRouteLocalizedAlerts =
            nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, including nested objects, so
          // extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace so the reader is positioned after this object for the
    // caller.
    reader.endObject()
    // A required value still null here never appeared in the JSON, so missingProperty reports it;
    // nullable fields pass through as null.
    return NetworkStop(
        code = code,
        companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId", "companyZoneId", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        localizedAlerts = localizedAlerts,
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        routes = routes,
        stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkStop?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and each one goes through the
    // delegate that matches its declared type.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("companyZoneId")
    stringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("localizedAlerts")
    nullableListOfNetworkLocalizedAlertAdapter.toJson(writer, value_.localizedAlerts)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("routes")
    nullableListOfNetworkRouteAdapter.toJson(writer, value_.routes)
    writer.name("stopAndRouteLocalizedAlerts")
    nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(writer,
        value_.stopAndRouteLocalizedAlerts)
    writer.endObject()
  }
}
