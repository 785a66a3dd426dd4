/*
 * Converts NetworkLottery to and from JSON with Moshi, using one adapter per value type from the
 * Moshi instance, with both dates sharing offsetDateTimeAdapter. fromJson reads keys in any order,
 * keeps each decoded value in a nullable local and constructs the object after endObject, so all
 * five properties must appear with non-null values. toJson writes the five names in a fixed order.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime

class NetworkLotteryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkLottery>() {
    /**
     * selectName returns the position in this list, which the when branches in fromJson rely on:
     * "winner" is 3 and "status" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate",
        "endDate", "ticketsAmount", "winner", "status")

    /**
     * "startDate" only labels errors from this adapter; it also decodes and encodes endDate.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

    /**
     * Uses the primitive int type, matching the non-null ticketsAmount property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "ticketsAmount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "winner")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    override fun fromJson(reader: JsonReader): NetworkLottery {
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        // Nullable locals let the code tell an absent key, still null after the loop, from a
        // decoded value.
        var ticketsAmount: Int? = null
        var winner: Boolean? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate = offsetDateTimeAdapter.fromJson(reader)
                      ?: throw unexpectedNull("startDate", "startDate", reader)
                1 -> endDate = offsetDateTimeAdapter.fromJson(reader)
                      ?: throw unexpectedNull("endDate", "endDate", reader)
                2 -> ticketsAmount = intAdapter.fromJson(reader)
                      ?: throw unexpectedNull("ticketsAmount",
                          "ticketsAmount", reader)
                3 -> winner = booleanAdapter.fromJson(reader)
                      ?: throw unexpectedNull("winner", "winner", reader)
                4 -> status = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)
                // Unknown property: skip its name and value
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both it and its value
                    // are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"startDate":"...","endDate":"...","ticketsAmount":2,"winner":false} with no
        // status key throws missingProperty for status; "status":null instead throws
        // unexpectedNull inside the loop.
        return NetworkLottery(
            startDate = startDate ?: throw missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
            ticketsAmount = ticketsAmount ?: throw missingProperty("ticketsAmount",
                "ticketsAmount", reader),
            winner = winner ?: throw missingProperty("winner", "winner", reader),
            status = status ?: throw missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkLottery?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        offsetDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        offsetDateTimeAdapter.toJson(writer, value.endDate)
        writer.name("ticketsAmount")
        intAdapter.toJson(writer, value.ticketsAmount)
        writer.name("winner")
        booleanAdapter.toJson(writer, value.winner)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkLottery)"
}
