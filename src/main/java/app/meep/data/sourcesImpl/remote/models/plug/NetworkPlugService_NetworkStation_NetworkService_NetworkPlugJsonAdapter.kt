/*
 * Reads and writes one NetworkPlug JSON object, the element type of a service's plugs list.
 * fromJson maps six keys through a name table. Four strings share one nullable adapter, price goes
 * through the NetworkFarePrice adapter, and power goes through a Double adapter. power is the only
 * required field, and it is checked twice: a JSON null fails while the value is being read, and an
 * absent key fails when the plug is built. toJson writes all six keys in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.plug

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("DEPRECATION")
public class NetworkPlugService_NetworkStation_NetworkService_NetworkPlugJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPlugService.NetworkStation.NetworkService.NetworkPlug>() {
    /**
     * The index order is 0 name, 1 plugFormat, 2 plugType, 3 power, 4 status and 5 price, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "plugFormat",
        "plugType",
        "power",
        "status",
        "price"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "power")

    private val nullableNetworkFarePriceAdapter: JsonAdapter<NetworkFarePrice?> =
        moshi.adapter(NetworkFarePrice::class.java, emptySet(), "price")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader):
            NetworkPlugService.NetworkStation.NetworkService.NetworkPlug {
        var name_: String? = null

        var plugFormat_: String? = null

        var plugType_: String? = null

        // Boxed so that null can mean power was never seen; a read value such as 22.0 replaces it.
        var power_: Double? = null

        var status_: String? = null

        var price_: NetworkFarePrice? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name_ = nullableStringAdapter.fromJson(reader)
                1 -> plugFormat_ = nullableStringAdapter.fromJson(reader)
                2 -> plugType_ = nullableStringAdapter.fromJson(reader)
                // A JSON null here, as in {"power":null}, throws at once with the key name rather
                // than leaving power_ null.
                3 -> power_ = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("power", "power", reader)
                4 -> status_ = nullableStringAdapter.fromJson(reader)
                5 -> price_ = nullableNetworkFarePriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        return NetworkPlugService.NetworkStation.NetworkService.NetworkPlug(
            name = name_,
            plugFormat = plugFormat_,
            plugType = plugType_,
            power = power_ ?: throw Util.missingProperty("power", "power", reader),
            status = status_,
            price = price_
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: NetworkPlugService.NetworkStation.NetworkService.NetworkPlug?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("plugFormat")
        nullableStringAdapter.toJson(writer, value_.plugFormat)
        writer.name("plugType")
        nullableStringAdapter.toJson(writer, value_.plugType)
        writer.name("power")
        // Written from the non-null property, so the output carries power as a number while the
        // other keys may hold null.
        doubleAdapter.toJson(writer, value_.power)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("price")
        nullableNetworkFarePriceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String = buildString(82) {
        append("GeneratedJsonAdapter(").append("NetworkPlugService.NetworkStation.NetworkService.NetworkPlug").append(')')
    }
}
