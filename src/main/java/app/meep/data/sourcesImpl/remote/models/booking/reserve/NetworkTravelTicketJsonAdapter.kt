/*
 * Reads and writes NetworkTravelTicket JSON through Moshi's streaming reader and writer. fromJson
 * matches each key against the options table by index and hands the value to one of three adapters
 * obtained from Moshi at construction; unknown keys are skipped. The three required fields are
 * guarded twice: an explicit JSON null throws unexpectedNull as soon as it is read, and a key that
 * never appears throws missingProperty once the object ends. toJson names all nine keys in a fixed
 * order, and whether null optional fields appear in the output depends on the writer's
 * serializeNulls setting.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

class NetworkTravelTicketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTravelTicket>() {
    /**
     * The order of these names fixes the indices that selectName returns, and the when branches in
     * fromJson depend on them, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "codifiedTicket", "explotacion", "linea", "numBillete", "numBus", "numViaje",
        "color", "venta", "type"
    )

    /**
     * Shared by codifiedTicket and color, and fromJson rejects any null it yields for them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "codifiedTicket"
    )

    /**
     * Obtained the same way as stringAdapter; the only difference is that callers accept its null
     * results for the six optional fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "explotacion"
    )

    /**
     * The Moshi instance must already have an OffsetDateTime adapter registered, because Moshi has
     * none built in for java.time types, so this lookup fails at construction otherwise.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(), "venta"
    )

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): NetworkTravelTicket {
        // Every local starts as null, so any required one still null after the loop means its key
        // never appeared.
        var codifiedTicket: String? = null
        var explotacion: String? = null
        var linea: String? = null
        var numBillete: String? = null
        var numBus: String? = null
        var numViaje: String? = null
        var color: String? = null
        var venta: OffsetDateTime? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option or -1, so the key "numBus"
            // yields 4 and an unlisted key falls to the -1 branch.
            when (reader.selectName(options)) {
                0 -> {
                    codifiedTicket = stringAdapter.fromJson(reader)
                    if (codifiedTicket == null) {
                        throw Util.unexpectedNull(
                            "codifiedTicket", "codifiedTicket",
                            reader
                        )
                    }
                }

                1 -> explotacion = nullableStringAdapter.fromJson(reader)
                2 -> linea = nullableStringAdapter.fromJson(reader)
                3 -> numBillete = nullableStringAdapter.fromJson(reader)
                4 -> numBus = nullableStringAdapter.fromJson(reader)
                5 -> numViaje = nullableStringAdapter.fromJson(reader)
                6 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull(
                            "color", "color",
                            reader
                        )
                    }
                }

                7 -> {
                    venta = offsetDateTimeAdapter.fromJson(reader)
                    if (venta == null) {
                        throw Util.unexpectedNull(
                            "venta", "venta",
                            reader
                        )
                    }
                }

                8 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped before its value
                    // to move the reader past the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The checks run in this order, so a payload missing both color and venta reports only
        // color.
        if (codifiedTicket == null) {
            throw Util.missingProperty(
                "codifiedTicket", "codifiedTicket",
                reader
            )
        } else if (color == null) {
            throw Util.missingProperty(
                "color", "color",
                reader
            )
        } else if (venta == null) {
            throw Util.missingProperty(
                "venta", "venta",
                reader
            )
        } else {
            return NetworkTravelTicket(
                codifiedTicket,
                explotacion,
                linea,
                numBillete,
                numBus,
                numViaje,
                color,
                venta,
                type
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTravelTicket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codifiedTicket")
        stringAdapter.toJson(writer, value_.codifiedTicket)
        writer.name("explotacion")
        nullableStringAdapter.toJson(writer, value_.explotacion)
        writer.name("linea")
        nullableStringAdapter.toJson(writer, value_.linea)
        writer.name("numBillete")
        nullableStringAdapter.toJson(writer, value_.numBillete)
        writer.name("numBus")
        nullableStringAdapter.toJson(writer, value_.numBus)
        writer.name("numViaje")
        nullableStringAdapter.toJson(writer, value_.numViaje)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("venta")
        offsetDateTimeAdapter.toJson(writer, value_.venta)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter")
            append("(").append("NetworkTravelTicket").append(")")
        }
    }
}
