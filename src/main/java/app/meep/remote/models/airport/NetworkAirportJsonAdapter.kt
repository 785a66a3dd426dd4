/*
 * Reads and writes NetworkAirport as a JSON object with Moshi. fromJson collects the four required
 * string keys into local variables while walking the object and ignores any other keys. It builds
 * the object after the closing brace. toJson writes the same four keys in a fixed order through
 * one shared string adapter.
 */
package app.meep.remote.models.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkAirportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkAirport>() {
  /**
   * The when branches 0 to 3 depend on this list's order, because selectName returns the index of
   * the matched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ds_reg", "ds_pais", "ds", "cd")

  /**
   * A single non-null adapter serves all four keys, since each one is a required string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ds_reg")

  public override fun fromJson(reader: JsonReader): NetworkAirport {
    var ds_reg: String? = null
    var ds_pais: String? = null
    var ds: String? = null
    var cd: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any key fails immediately instead of being stored.
        0 -> ds_reg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ds_reg", "ds_reg",
            reader)
        1 -> ds_pais = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ds_pais",
            "ds_pais", reader)
        2 -> ds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ds", "ds", reader)
        3 -> cd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cd", "cd", reader)
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null, so it fails here after the whole object is
    // consumed. For example, an object holding only cd and ds throws for ds_reg first.
    return NetworkAirport(
        ds_reg = ds_reg ?: throw Util.missingProperty("ds_reg", "ds_reg", reader),
        ds_pais = ds_pais ?: throw Util.missingProperty("ds_pais", "ds_pais", reader),
        ds = ds ?: throw Util.missingProperty("ds", "ds", reader),
        cd = cd ?: throw Util.missingProperty("cd", "cd", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkAirport?) {
    if (value_ == null) {
      // Writing a null value needs this adapter to be wrapped with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ds_reg")
    stringAdapter.toJson(writer, value_.ds_reg)
    writer.name("ds_pais")
    stringAdapter.toJson(writer, value_.ds_pais)
    writer.name("ds")
    stringAdapter.toJson(writer, value_.ds)
    writer.name("cd")
    stringAdapter.toJson(writer, value_.cd)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkAirport").append(')')
    }
}
