/*
 * Maps NetworkAirport to and from a JSON object whose keys ds_reg, ds_pais, ds and cd are all
 * required strings. fromJson fills locals as keys appear and builds the object after the JSON
 * object closes. toJson writes the keys in the same order.
 */
package app.meep.data.sourcesImpl.remote.models.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkAirportJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAirport>() {
  /**
   * Holds the JSON key names rather than the property names, and selectName returns their index, 0
   * to 3.
   */
  private val options: Options = Options.of("ds_reg", "ds_pais", "ds", "cd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dsReg")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkAirport").append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkAirport {
    reader.beginObject()
    var dsReg: String? = null
    var dsPais: String? = null
    var ds: String? = null
    var cd: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Error messages carry both the property name and its JSON key, as in dsReg and ds_reg. An
        // explicit null throws here, during the loop.
        0 -> dsReg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dsReg", "ds_reg", reader)
        1 -> dsPais = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dsPais", "ds_pais", reader)
        2 -> ds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ds", "ds", reader)
        3 -> cd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cd", "cd", reader)
      }
    }
    reader.endObject()
    // If any of the four keys is absent after the loop, this throws, naming the first missing one
    // in argument order.
    return NetworkAirport(
        dsReg = dsReg ?: throw Util.missingProperty("dsReg", "ds_reg", reader),
        dsPais = dsPais ?: throw Util.missingProperty("dsPais", "ds_pais", reader),
        ds = ds ?: throw Util.missingProperty("ds", "ds", reader),
        cd = cd ?: throw Util.missingProperty("cd", "cd", reader)
    )
  }

  /**
   * Null input throws; wrap with nullSafe() for nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkAirport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ds_reg")
    stringAdapter.toJson(writer, value_.dsReg)
    writer.name("ds_pais")
    stringAdapter.toJson(writer, value_.dsPais)
    writer.name("ds")
    stringAdapter.toJson(writer, value_.ds)
    writer.name("cd")
    stringAdapter.toJson(writer, value_.cd)
    writer.endObject()
  }
}
