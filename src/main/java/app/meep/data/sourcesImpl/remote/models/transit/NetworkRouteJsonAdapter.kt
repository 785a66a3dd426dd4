/*
 * Reads and writes NetworkRoute values as JSON objects through Moshi's streaming reader and
 * writer. The constructor fetches five child adapters from the Moshi instance, and every call
 * reuses them. fromJson reads the object's keys into local nullable variables, then checks the
 * required fields when it builds the route. toJson writes all eight keys in one fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.transit

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION", "UNCHECKED_CAST", "LocalVariableName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class NetworkRouteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkRoute>() {
  /**
   * The key order here sets the indices that selectName returns. The when branches 0 to 7 in
   * fromJson must stay in the same order, because inserting a name would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "shortName",
      "longName", "color", "companyZoneId", "type", "localizedAlerts",
      "stopAndRouteLocalizedAlerts")

  /**
   * The four required string fields share this adapter: id, shortName, longName and companyZoneId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "color")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which can return null, rather
   * than the primitive int one.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * Types.newParameterizedType builds the List<NetworkLocalizedAlert> type at runtime, because a
   * plain class literal cannot carry the element type.
   */
  private val nullableListOfNetworkLocalizedAlertAdapter:
      JsonAdapter<List<NetworkLocalizedAlert>?> =
      moshi.adapter<List<NetworkLocalizedAlert>?>(Types.newParameterizedType(List::class.java,
      NetworkLocalizedAlert::class.java), emptySet(), "localizedAlerts")

  private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter:
      JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> =
      moshi.adapter<List<NetworkStopAndRouteLocalizedAlert>?>(Types.newParameterizedType(List::class.java,
      NetworkStopAndRouteLocalizedAlert::class.java), emptySet(),
      "stopAndRouteLocalizedAlerts")

  /**
   * 34 is the exact length of the result: 21 characters for the prefix, 12 for the class name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkRoute").append(')') }

  /**
   * A required string that is explicitly null or absent makes this throw a JsonDataException. A
   * nullable field that is absent stays null.
   */
  public override fun fromJson(reader: JsonReader): NetworkRoute {
    var id: String? = null
    var shortName: String? = null
    var longName: String? = null
    var color: String? = null
    var companyZoneId: String? = null
    var type: Int? = null
    var localizedAlerts: List<NetworkLocalizedAlert>? = null
    var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null

    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one in its local variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, reporting the key and the reader's path,
          // instead of waiting for the final check.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          shortName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shortName",
              "shortName", reader)
        }
        2 -> {
          longName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("longName", "longName",
              reader)
        }
        3 -> {
          color = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          companyZoneId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyZoneId",
              "companyZoneId", reader)
        }
        5 -> {
          type = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          localizedAlerts = nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
        }
        7 -> {
          stopAndRouteLocalizedAlerts =
              nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here never appeared in the input, so missingProperty
    // reports it. For example, an object holding only id and shortName fails on longName.
    return NetworkRoute(
        id = id ?: throw missingProperty("id", "id", reader),
        shortName = shortName ?: throw missingProperty("shortName", "shortName", reader),
        longName = longName ?: throw missingProperty("longName", "longName", reader),
        color = color,
        companyZoneId = companyZoneId ?: throw missingProperty("companyZoneId", "companyZoneId",
            reader),
        type = type,
        localizedAlerts = localizedAlerts,
        stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkRoute?) {
    // The adapter does not accept null by itself. Callers who need null support must wrap it with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. Every key is written, nullable ones included,
    // and their values go through the nullable adapters.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("longName")
    stringAdapter.toJson(writer, value_.longName)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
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
