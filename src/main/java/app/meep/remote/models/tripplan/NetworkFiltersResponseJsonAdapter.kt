/*
 * Converts NetworkFiltersResponse to and from a JSON object through Moshi. Reading makes one pass
 * over the object and matches each key against a fixed option table. It then hands each list to
 * one of two element adapters, which are built once from the Moshi instance when the adapter is
 * created. Unknown keys are skipped. Writing emits the same four keys in the table's order.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkFiltersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkFiltersResponse>() {
  /**
   * Indices 0 to 3 follow this key order and must stay aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additionalItinerarySearchTemplates",
      "additionalTransportModes", "categories", "elvaNix")

  /**
   * One string-list adapter is shared by all three string-list fields; the final argument is only
   * the property name Moshi reports in errors.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "additionalItinerarySearchTemplates")

  private val nullableListOfNetworkCompanyZoneAdapter: JsonAdapter<List<NetworkCompanyZone>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCompanyZone::class.java),
      emptySet(), "elvaNix")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkFiltersResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkFiltersResponse {
    var additionalItinerarySearchTemplates: List<String>? = null
    var additionalTransportModes: List<String>? = null
    var categories: List<String>? = null
    var elvaNix: List<NetworkCompanyZone>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option index, or -1 for a key not in the table; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> additionalItinerarySearchTemplates = nullableListOfStringAdapter.fromJson(reader)
        1 -> additionalTransportModes = nullableListOfStringAdapter.fromJson(reader)
        2 -> categories = nullableListOfStringAdapter.fromJson(reader)
        3 -> elvaNix = nullableListOfNetworkCompanyZoneAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the next hasNext and selectName would read it as a
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen stay null, so an empty object yields a response with all four fields null.
    return NetworkFiltersResponse(
        additionalItinerarySearchTemplates = additionalItinerarySearchTemplates,
        additionalTransportModes = additionalTransportModes,
        categories = categories,
        elvaNix = elvaNix,
    )
  }

  /**
   * A null receiver is rejected, while null list fields are still passed to the list adapters
   * after their names.
   */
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
