/*
 * Converts NetworkServiceUpdateResource to and from a JSON object with Moshi. fromJson walks the
 * object once and matches each key against the options table by index. It collects values in local
 * nullables and builds the resource only after the object is closed. The fields id,
 * serviceUpdateResourceType and companyZoneId fail both on an explicit null and when absent, while
 * name, longName and color may be null or missing. toJson writes all six keys in a fixed order.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class NetworkServiceUpdateResourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkServiceUpdateResource>() {
  /**
   * Each name's position here is its branch number in fromJson's when, so reordering or inserting
   * a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "longName", "color",
      "serviceUpdateResourceType", "companyZoneId")

  /**
   * Shared by id, serviceUpdateResourceType and companyZoneId; it can still return null for a JSON
   * null, hence the elvis checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter").append('(').append("NetworkServiceUpdateResource").append(')')
    }

  public override fun fromJson(reader: JsonReader): NetworkServiceUpdateResource {
    var id: String? = null
    var name: String? = null
    var longName: String? = null
    var color: String? = null
    var serviceUpdateResourceType: String? = null
    var companyZoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys not in options; both the name and its value are skipped, so
      // unknown fields are ignored rather than failing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> longName = nullableStringAdapter.fromJson(reader)
        3 -> color = nullableStringAdapter.fromJson(reader)
        4 -> serviceUpdateResourceType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serviceUpdateResourceType", "serviceUpdateResourceType", reader)
        5 -> companyZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyZoneId",
            "companyZoneId", reader)
      }
    }
    reader.endObject()
    // Required values still null here were absent from the JSON, so missingProperty throws; a
    // duplicate key simply keeps its last value.
    return NetworkServiceUpdateResource(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name,
      longName = longName,
      color = color,
      serviceUpdateResourceType = serviceUpdateResourceType ?: throw
          Util.missingProperty("serviceUpdateResourceType", "serviceUpdateResourceType", reader),
      companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId", "companyZoneId",
          reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkServiceUpdateResource?) {
    // Callers that need a null written must wrap this adapter with nullSafe() instead of passing
    // null here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, optional ones included, in the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("longName")
    nullableStringAdapter.toJson(writer, value_.longName)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("serviceUpdateResourceType")
    stringAdapter.toJson(writer, value_.serviceUpdateResourceType)
    writer.name("companyZoneId")
    stringAdapter.toJson(writer, value_.companyZoneId)
    writer.endObject()
  }
}
