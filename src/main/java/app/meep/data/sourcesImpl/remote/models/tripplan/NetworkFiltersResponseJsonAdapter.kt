/*
 * Reads and writes NetworkFiltersResponse as a JSON object with three optional string lists and an
 * optional elvaNix list of NetworkCompanyZone. Each key is matched by its index in the options
 * table, and that index picks the adapter: indices 0 to 2 share the string-list adapter, and index
 * 3 uses the zone-list adapter. Keys may arrive in any order, and missing ones stay null. Writing
 * emits all four keys in the same order as the options.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkFiltersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkFiltersResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("additionalItinerarySearchTemplates", "additionalTransportModes",
      "categories", "elvaNix")

  /**
   * One instance serves all three string-list keys, though it is requested under the first key's
   * name.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "additionalItinerarySearchTemplates")

  private val nullableListOfNetworkCompanyZoneAdapter: JsonAdapter<List<NetworkCompanyZone>?> =
      moshi.adapter<List<NetworkCompanyZone>?>(Types.newParameterizedType(List::class.java,
      NetworkCompanyZone::class.java), emptySet(), "elvaNix")

  /**
   * The capacity 44 is the exact length of the result: 21 characters of prefix, 22 of the class
   * name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkFiltersResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkFiltersResponse {
    var additionalItinerarySearchTemplates: List<String>? = null
    var additionalTransportModes: List<String>? = null
    var categories: List<String>? = null
    var elvaNix: List<NetworkCompanyZone>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> additionalItinerarySearchTemplates = nullableListOfStringAdapter.fromJson(reader)
        1 -> additionalTransportModes = nullableListOfStringAdapter.fromJson(reader)
        2 -> categories = nullableListOfStringAdapter.fromJson(reader)
        3 -> elvaNix = nullableListOfNetworkCompanyZoneAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkFiltersResponse(
        additionalItinerarySearchTemplates = additionalItinerarySearchTemplates,
        additionalTransportModes = additionalTransportModes,
        categories = categories,
        elvaNix = elvaNix,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkFiltersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalItinerarySearchTemplates")
    nullableListOfStringAdapter.toJson(writer, value_.additionalItinerarySearchTemplates)
    writer.name("additionalTransportModes")
    nullableListOfStringAdapter.toJson(writer, value_.additionalTransportModes)
    writer.name("categories")
    nullableListOfStringAdapter.toJson(writer, value_.categories)
    writer.name("elvaNix")
    nullableListOfNetworkCompanyZoneAdapter.toJson(writer, value_.elvaNix)
    writer.endObject()
  }
}
