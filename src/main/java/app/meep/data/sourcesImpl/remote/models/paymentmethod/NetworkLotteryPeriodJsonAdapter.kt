/*
 * Reads and writes a NetworkLotteryPeriod as a JSON object through Moshi, using delegate adapters
 * that are looked up once at construction. fromJson holds each of the three values in a nullable
 * local as its key appears, in any order. It builds the period only after the object ends and
 * fails if any key is missing. toJson writes startDate, endDate and tapsAmount in that order.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

class NetworkLotteryPeriodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkLotteryPeriod>() {
    /**
     * Each name's index must match the 0 to 2 branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "startDate",
        "endDate",
        "tapsAmount"
    )

    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(
        OffsetDateTime::class.java,
        emptySet(),
        "startDate"
    )

    /**
     * javaPrimitiveType of Int is the primitive int, which is never null, so the !! always holds.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "tapsAmount"
    )

    override fun fromJson(reader: JsonReader): NetworkLotteryPeriod {
        reader.beginObject()
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var tapsAmount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately. A duplicate key overwrites the earlier value.
                0 -> startDate = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDate", reader)

                1 -> endDate = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endDate", "endDate", reader)

                2 -> tapsAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tapsAmount", "tapsAmount", reader)

                -1 -> {
                    // Unknown keys such as extra server fields are consumed along with their
                    // values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"startDate":…,"endDate":…} with no tapsAmount reads fully and then throws
        // missingProperty for tapsAmount.
        return NetworkLotteryPeriod(
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            tapsAmount = tapsAmount ?: throw Util.missingProperty("tapsAmount", "tapsAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkLotteryPeriod?) {
        // Nullable values need a nullSafe() wrapper, because this method throws on null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        offsetDateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        offsetDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("tapsAmount")
        intAdapter.toJson(writer, value_.tapsAmount)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals 21 prefix characters, plus 20 for "NetworkLotteryPeriod", plus 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkLotteryPeriod").append(')')
    }
}
