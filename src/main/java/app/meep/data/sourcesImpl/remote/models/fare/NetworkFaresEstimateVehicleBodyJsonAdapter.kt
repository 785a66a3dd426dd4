/*
 * Moshi JSON adapter that reads and writes NetworkFaresEstimateVehicleBody. fromJson walks the
 * object's keys and fills local variables through the child adapters. It then builds the body with
 * the primary constructor when "to" was present, or with the reflective defaults constructor
 * cached in constructorRef when it was absent. toJson writes the four properties in a fixed order
 * using the same child adapters.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkPlace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NetworkFaresEstimateVehicleBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkFaresEstimateVehicleBody>() {

    @Volatile
    private var constructorRef: Constructor<NetworkFaresEstimateVehicleBody>? = null

    /**
     * The order of names fixes the indexes selectName returns (companyZoneId 0, vehicleId 1, from
     * 2, to 3), which must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "companyZoneId",
        "vehicleId",
        "from",
        "to",
    )

    /**
     * One String adapter serves both companyZoneId and vehicleId; null handling is done by the
     * callers in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "companyZoneId"
    )

    private val networkPlaceAdapter: JsonAdapter<NetworkPlace> = moshi.adapter(
        NetworkPlace::class.java,
        emptySet(),
        "from"
    )

    /**
     * Built the same way as networkPlaceAdapter; the difference lies only in use: a JSON null for
     * "to" is kept, while a null for "from" throws.
     */
    private val nullableNetworkPlaceAdapter: JsonAdapter<NetworkPlace?> = moshi.adapter(
        NetworkPlace::class.java,
        emptySet(),
        "to"
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NetworkFaresEstimateVehicleBody")
        append(')')
    }

    /**
     * An explicit JSON null for a required field throws unexpectedNull while reading, while a
     * field that never appears throws missingProperty after endObject. A repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): NetworkFaresEstimateVehicleBody {
        reader.beginObject()

        var companyZoneId: String? = null
        var vehicleId: String? = null
        var from: NetworkPlace? = null
        var to: NetworkPlace? = null
        // Bit 3 is cleared once "to" has been read; set bits select constructor defaults
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    companyZoneId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "companyZoneId",
                                "companyZoneId",
                                reader
                            )
                }
                1 -> {
                    vehicleId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "vehicleId",
                                "vehicleId",
                                reader
                            )
                }
                2 -> {
                    from = networkPlaceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "from",
                            "from",
                            reader
                        )
                }
                3 -> {
                    to = nullableNetworkPlaceAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Worked numbers: with "to" present, even as null, mask0 is -9, which equals (1 shl
        // 3).inv(), so the primary constructor is used. Without "to", mask0 stays -1 and the
        // defaults path below runs.
        if (mask0 == (1 shl 3).inv()) {
            return NetworkFaresEstimateVehicleBody(
                companyZoneId = companyZoneId
                    ?: throw Util.missingProperty("companyZoneId", "companyZoneId", reader),
                vehicleId = vehicleId
                    ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
                from = from
                    ?: throw Util.missingProperty("from", "from", reader),
                to = to
            )
        }
        // The synthetic constructor takes the four properties plus an Int mask and a marker; set
        // bits in the mask tell it which parameters to replace with their declared defaults.
        val localConstructor: Constructor<NetworkFaresEstimateVehicleBody> = this.constructorRef
            ?: NetworkFaresEstimateVehicleBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                NetworkPlace::class.java,
                NetworkPlace::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required fields are still checked here; "to" is passed as read but replaced by its
        // default because bit 3 of mask0 is still set.
        return localConstructor.newInstance(
            companyZoneId
                ?: throw Util.missingProperty("companyZoneId", "companyZoneId", reader),
            vehicleId
                ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
            from
                ?: throw Util.missingProperty("from", "from", reader),
            to,
            mask0,
            null
        )
    }

    /**
     * Rejects a null body with NullPointerException, so callers needing null output must wrap the
     * adapter with nullSafe(). Properties are written in declaration order, and "to" goes through
     * the nullable adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkFaresEstimateVehicleBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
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
}
