/*
 * Reads and writes a NetworkLottery as a JSON object through Moshi. The constructor looks up one
 * delegate adapter per value type a single time, and later calls reuse it. fromJson matches each
 * key against `options` by index and holds each value in a nullable local. It builds the object
 * only after the whole object has been read, so keys may arrive in any order, but all five are
 * required. toJson writes the five properties in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

class NetworkLotteryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkLottery>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the 0 to 4
     * branches in fromJson. Reordering one without the other would put values into the wrong
     * properties.
     */
    private val options = JsonReader.Options.of(
        "startDate",
        "endDate",
        "ticketsAmount",
        "winner",
        "status"
    )

    /**
     * This one adapter serves both startDate and endDate. The last argument is only the property
     * name Moshi uses when it reports a failed lookup.
     */
    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(
        OffsetDateTime::class.java,
        emptySet(),
        "startDate"
    )

    /**
     * Int maps to the primitive int type, so javaPrimitiveType is never null here and the !!
     * always holds.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "ticketsAmount"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "winner"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "status"
    )

    override fun fromJson(reader: JsonReader): NetworkLottery {
        reader.beginObject()
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var ticketsAmount: Int? = null
        var winner: Boolean? = null
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away with unexpectedNull, which is a different
                // error from an absent key. A repeated key overwrites the earlier value, so the
                // last one wins.
                0 -> startDate = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDate", reader)

                1 -> endDate = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endDate", "endDate", reader)

                2 -> ticketsAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketsAmount", "ticketsAmount", reader)

                3 -> winner = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("winner", "winner", reader)

                4 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Keys that are not in `options` give -1 and are skipped together with their
                    // values, so extra fields in the payload are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject. For example, an object without "winner" reads
        // to the end and then throws missingProperty for winner.
        return NetworkLottery(
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            ticketsAmount = ticketsAmount ?: throw Util.missingProperty("ticketsAmount", "ticketsAmount", reader),
            winner = winner ?: throw Util.missingProperty("winner", "winner", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkLottery?) {
        if (value_ == null) {
            // Nulls are rejected instead of being written as JSON null. Nullable values have to go
            // through a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        offsetDateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        offsetDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("ticketsAmount")
        intAdapter.toJson(writer, value_.ticketsAmount)
        writer.name("winner")
        booleanAdapter.toJson(writer, value_.winner)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of the result: 21 characters of prefix, plus 14 for
     * the type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NetworkLottery").append(')')
    }
}
