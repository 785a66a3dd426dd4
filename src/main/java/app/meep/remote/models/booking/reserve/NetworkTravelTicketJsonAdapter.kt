/*
 * Reads and writes NetworkTravelTicket JSON for Moshi, passing each value on to a string,
 * nullable-string or OffsetDateTime adapter that Moshi supplies. fromJson walks the object once,
 * matching each key against a fixed name table and storing its value in a local. It then builds
 * the ticket, or throws if a required field is missing. toJson writes all nine fields in the same
 * order as the name table.
 */
package app.meep.remote.models.booking.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.time.OffsetDateTime

class NetworkTravelTicketJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTravelTicket>() {

    /**
     * A name's position in this list is the case number used in fromJson's when, so any reordering
     * must change both together.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("codifiedTicket", "explotacion", "linea", "numBillete", "numBus", "numViaje", "color", "venta", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "codifiedTicket")

    /**
     * This one is typed nullable, so a JSON null for an optional field is stored as null instead
     * of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "explotacion")

    /**
     * Moshi must be able to supply an OffsetDateTime adapter, or building this class fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "venta")

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkTravelTicket").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkTravelTicket {
        // Every local starts as null, so after the loop a null required field shows it never
        // appeared.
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
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required field throws unexpectedNull at once. This is
                // separate from the missingProperty error raised later for an absent key.
                0 ->
                    codifiedTicket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "codifiedTicket",
                        "codifiedTicket",
                        reader,
                    )
                1 ->
                    explotacion = nullableStringAdapter.fromJson(reader)
                2 ->
                    linea = nullableStringAdapter.fromJson(reader)
                3 ->
                    numBillete = nullableStringAdapter.fromJson(reader)
                4 ->
                    numBus = nullableStringAdapter.fromJson(reader)
                5 ->
                    numViaje = nullableStringAdapter.fromJson(reader)
                6 ->
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "color",
                        "color",
                        reader,
                    )
                7 ->
                    venta = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "venta",
                        "venta",
                        reader,
                    )
                8 ->
                    type = nullableStringAdapter.fromJson(reader)
            }
        }
        // A repeated key overwrites the earlier value, because each case simply reassigns its
        // local.
        reader.endObject()
        // Required fields are checked only after the whole object is read. For example,
        // {"codifiedTicket":"A","color":"B"} reaches this point and then throws missingProperty
        // for venta.
        return NetworkTravelTicket(
            codifiedTicket = codifiedTicket ?: throw Util.missingProperty("codifiedTicket", "codifiedTicket", reader),
            explotacion = explotacion,
            linea = linea,
            numBillete = numBillete,
            numBus = numBus,
            numViaje = numViaje,
            color = color ?: throw Util.missingProperty("color", "color", reader),
            venta = venta ?: throw Util.missingProperty("venta", "venta", reader),
            type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTravelTicket?) {
        if (value_ == null) {
            // A null ticket is refused here; callers that need nulls must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, optional ones included, under the same names the reader expects,
        // so output from toJson can be read back by fromJson.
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
}
