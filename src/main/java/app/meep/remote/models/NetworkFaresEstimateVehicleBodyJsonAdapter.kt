/*
 * Converts NetworkFaresEstimateVehicleBody to and from a JSON object with Moshi. fromJson matches
 * each key to an index in options, skips unknown keys, and collects the four values;
 * companyZoneId, vehicleId and from must be present and non-null. A bit mask records whether "to"
 * was read. If it was, the normal constructor runs; if not, the synthetic defaults constructor is
 * looked up by reflection once, cached in constructorRef, and called so the class's own default
 * for to applies. toJson writes all four keys in a fixed order.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class NetworkFaresEstimateVehicleBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkFaresEstimateVehicleBody>() {
  /**
   * The order of these names fixes the indexes 0 to 3 that selectName returns and that the when
   * branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyZoneId", "vehicleId",
      "from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyZoneId")

  private val networkPlaceAdapter: JsonAdapter<NetworkPlace> = moshi.adapter(NetworkPlace::class.java,
      emptySet(), "from")

  /**
   * The same NetworkPlace type as the field above, but typed nullable so that an explicit JSON
   * null for "to" is accepted rather than rejected.
   */
  private val nullableNetworkPlaceAdapter: JsonAdapter<NetworkPlace?> =
      moshi.adapter(NetworkPlace::class.java, emptySet(), "to")

  /**
   * Filled on the first read that lacks "to". A race between threads at worst repeats the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkFaresEstimateVehicleBody>? = null

  public override fun fromJson(reader: JsonReader): NetworkFaresEstimateVehicleBody {
    var companyZoneId: String? = null
    var vehicleId: String? = null
    var from: NetworkPlace? = null
    var to: NetworkPlace? = null
    // Starts with every bit set. Clearing bit 3 (the fourth parameter, to) marks it as supplied:
    // -1 and 0xfffffff7 gives 0xfffffff7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> companyZoneId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("companyZoneId", "companyZoneId", reader)
        1 -> vehicleId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vehicleId", "vehicleId", reader)
        2 -> from = networkPlaceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("from", "from", reader)
        3 -> {
          // Clears the bit even when the value read is null, so an explicit null counts as
          // supplied and is not replaced by the default.
          to = nullableNetworkPlaceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when "to" appeared in the input. Otherwise bit 3 is still set and the defaults
    // constructor must fill it in.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkFaresEstimateVehicleBody(
          companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId",
              "companyZoneId", reader),
          vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
          from = from ?: throw Util.missingProperty("from", "from", reader),
          to = to
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkFaresEstimateVehicleBody> =
          this.constructorRef ?: NetworkFaresEstimateVehicleBody::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, NetworkPlace::class.java, NetworkPlace::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the defaults constructor which parameters to default, and the null
      // fills the marker parameter. Required fields are still checked here, so a missing one
      // throws before construction.
      return localConstructor.newInstance(
          companyZoneId ?: throw Util.missingProperty("companyZoneId", "companyZoneId", reader),
          vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
          from ?: throw Util.missingProperty("from", "from", reader),
          to,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkFaresEstimateVehicleBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyZoneId")
    stringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("vehicleId")
    stringAdapter.toJson(writer, value_.vehicleId)
    writer.name("from")
    networkPlaceAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableNetworkPlaceAdapter.toJson(writer, value_.to)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"NetworkFaresEstimateVehicleBody"})"
}
