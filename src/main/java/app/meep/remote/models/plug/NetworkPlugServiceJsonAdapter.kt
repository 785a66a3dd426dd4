/*
 * Reads and writes NetworkPlugService as a JSON object with eight named fields. fromJson walks the
 * object key by key and matches each name against options. The match picks a local variable and
 * the sub-adapter that parses its value, and the data class is built once the object ends. toJson
 * writes the same eight names in a fixed order through the same sub-adapters. Stations are handed
 * to an adapter Moshi resolves for NetworkStation, so their nested layout is decided there.
 */
package app.meep.remote.models.plug

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkPlugServiceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPlugService>() {
  /**
   * The position of each name here is its case number in fromJson, so reordering this list means
   * renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fastCharger", "plugTypes",
      "stations", "status", "vehicleTypes", "ptp", "publicPlace", "user")

  /**
   * Shared by all four Boolean fields; the boxed class is requested so a JSON null can be held.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fastCharger")

  /**
   * Serves both plugTypes and vehicleTypes.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "plugTypes")

  private val nullableListOfNetworkStationAdapter: JsonAdapter<List<NetworkPlugService.NetworkStation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPlugService.NetworkStation::class.java),
      emptySet(), "stations")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkPlugService)"

  override fun fromJson(reader: JsonReader): NetworkPlugService {
    // Keys missing from the input leave these at null; a key seen twice keeps its last value.
    var fastCharger: Boolean? = null
    var plugTypes: List<String>? = null
    var stations: List<NetworkPlugService.NetworkStation>? = null
    var status: String? = null
    var vehicleTypes: List<String>? = null
    var ptp: Boolean? = null
    var publicPlace: Boolean? = null
    var user: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fastCharger = nullableBooleanAdapter.fromJson(reader)
        1 -> plugTypes = nullableListOfStringAdapter.fromJson(reader)
        2 -> stations = nullableListOfNetworkStationAdapter.fromJson(reader)
        3 -> status = nullableStringAdapter.fromJson(reader)
        4 -> vehicleTypes = nullableListOfStringAdapter.fromJson(reader)
        5 -> ptp = nullableBooleanAdapter.fromJson(reader)
        6 -> publicPlace = nullableBooleanAdapter.fromJson(reader)
        7 -> user = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPlugService(
        fastCharger = fastCharger,
        plugTypes = plugTypes,
        stations = stations,
        status = status,
        vehicleTypes = vehicleTypes,
        ptp = ptp,
        publicPlace = publicPlace,
        user = user
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPlugService?) {
    // Only a non-null instance can be written; null input throws instead of producing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fastCharger")
    nullableBooleanAdapter.toJson(writer, value_.fastCharger)
    writer.name("plugTypes")
    nullableListOfStringAdapter.toJson(writer, value_.plugTypes)
    writer.name("stations")
    nullableListOfNetworkStationAdapter.toJson(writer, value_.stations)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("vehicleTypes")
    nullableListOfStringAdapter.toJson(writer, value_.vehicleTypes)
    writer.name("ptp")
    nullableBooleanAdapter.toJson(writer, value_.ptp)
    writer.name("publicPlace")
    nullableBooleanAdapter.toJson(writer, value_.publicPlace)
    writer.name("user")
    nullableBooleanAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
