/*
 * Converts between JSON objects and NetworkTelroVikSegment values with Moshi. fromJson walks the
 * object's keys once and matches each against options to pick one of the typed child adapters
 * built from the Moshi instance in the constructor. It holds the parsed values in locals and
 * builds the segment only after endObject. toJson writes the same seven keys in one fixed order,
 * so its output reads back through fromJson.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkTelroVikSegmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkTelroVikSegment>() {

  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are
   * numbered by that position, so adding or moving a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "s", "len", "b", "mint", "maxt", "v")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")

  private val networkTelroVikSegmentCoordinateAdapter: JsonAdapter<NetworkTelroVikSegmentCoordinate> = moshi.adapter(NetworkTelroVikSegmentCoordinate::class.java, emptySet(), "s")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "len")

  /**
   * Shared by mint and maxt, just as len and b share doubleAdapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "mint")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "v")

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkTelroVikSegment"})"

  override fun fromJson(reader: JsonReader): NetworkTelroVikSegment {
    var i: Int? = null
    var s: NetworkTelroVikSegmentCoordinate? = null
    var len: Double? = null
    var b: Double? = null
    var mint: Long? = null
    var maxt: Long? = null
    var v: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value; a key not in options takes the -1 branch,
      // where its name and value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
        }

        1 -> {
          s = networkTelroVikSegmentCoordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s", "s", reader)
        }

        2 -> {
          len = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("len", "len", reader)
        }

        3 -> {
          b = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("b", "b", reader)
        }

        // The last three keys are optional, so a JSON null and an absent key both leave the value
        // null.
        4 -> {
          mint = nullableLongAdapter.fromJson(reader)
        }

        5 -> {
          maxt = nullableLongAdapter.fromJson(reader)
        }

        6 -> {
          v = nullableDoubleAdapter.fromJson(reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in the order i, s, len, b. For {"i":3,"x":1,"len":2.5}, the
    // unknown x is skipped and the call fails on s, the first missing key.
    return NetworkTelroVikSegment(
        i = i ?: throw Util.missingProperty("i", "i", reader),
        s = s ?: throw Util.missingProperty("s", "s", reader),
        len = len ?: throw Util.missingProperty("len", "len", reader),
        b = b ?: throw Util.missingProperty("b", "b", reader),
        mint = mint,
        maxt = maxt,
        v = v
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkTelroVikSegment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.i)
    writer.name("s")
    networkTelroVikSegmentCoordinateAdapter.toJson(writer, value_.s)
    writer.name("len")
    doubleAdapter.toJson(writer, value_.len)
    writer.name("b")
    doubleAdapter.toJson(writer, value_.b)
    // The nullable adapters pass a null mint, maxt or v to the writer, and the writer's
    // serializeNulls setting decides whether the name is kept.
    writer.name("mint")
    nullableLongAdapter.toJson(writer, value_.mint)
    writer.name("maxt")
    nullableLongAdapter.toJson(writer, value_.maxt)
    writer.name("v")
    nullableDoubleAdapter.toJson(writer, value_.v)
    writer.endObject()
  }
}
