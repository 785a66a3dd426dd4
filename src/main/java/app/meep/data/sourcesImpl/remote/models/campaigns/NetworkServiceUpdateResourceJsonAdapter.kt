/*
 * Converts between JSON objects and NetworkServiceUpdateResource with Moshi. fromJson reads keys
 * in any order into local nullable variables, matching each name to its index in options. It
 * builds the result only after the object closes, so required fields are checked once every key
 * has been seen. toJson writes all six keys in a fixed order through the same two string adapters.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkServiceUpdateResourceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkServiceUpdateResource>() {
  /**
   * Key order here fixes the indexes 0–5 that selectName returns and that the when branches in
   * fromJson depend on; reordering one without the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "longName", "color",
      "serviceUpdateResourceType", "companyZoneId")

  /**
   * Non-null adapter for the required fields id, serviceUpdateResourceType and companyZoneId;
   * fromJson turns a null it yields into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Same String type, but used for name, longName and color, where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(NetworkServiceUpdateResource)") }

  /**
   * For a required key that is present with null, unexpectedNull throws at once; for a key that is
   * absent, missingProperty throws only after endObject. A repeated key overwrites the earlier
   * value. Example: {"id":"a","serviceUpdateResourceType":"STOP"} fails because companyZoneId is
   * missing.
   */
  override fun fromJson(reader: JsonReader): NetworkServiceUpdateResource {
    var id: String? = null
    var name: String? = null
    var longName: String? = null
    var color: String? = null
    var serviceUpdateResourceType: String? = null
    var companyZoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> longName = nullableStringAdapter.fromJson(reader)
        3 -> color = nullableStringAdapter.fromJson(reader)
        4 -> serviceUpdateResourceType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceUpdateResourceType", "serviceUpdateResourceType", reader)
        5 -> companyZoneId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("companyZoneId", "companyZoneId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value must be consumed, or the next selectName would start
          // reading inside the skipped value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields absent from the JSON stay null here; they are not replaced by empty strings.
    return NetworkServiceUpdateResource(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        serviceUpdateResourceType = serviceUpdateResourceType ?: throw Util.missingProperty("serviceUpdateResourceType",
            "serviceUpdateResourceType", reader),
        companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId", "companyZoneId", reader),
        name = name,
        longName = longName,
        color = color
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkServiceUpdateResource?) {
    // Only a non-null value can be written; a nullable value must go through a nullSafe wrapper,
    // as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, optional ones included; a null optional value is written as a JSON
    // null, and whether its name appears follows the writer's serializeNulls setting.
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
