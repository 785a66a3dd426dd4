/*
 * Converts a lottery period JSON object to and from NetworkLotteryPeriod using Moshi. The
 * constructor gets one OffsetDateTime adapter and one Int adapter from the given Moshi, and both
 * date fields share the same date adapter. fromJson matches each key against the options table and
 * hands the value to the matching adapter. toJson writes the three fields back in a fixed order.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime

class NetworkLotteryPeriodJsonAdapter(moshi: Moshi): JsonAdapter<NetworkLotteryPeriod>() {
    /**
     * The order here matters because selectName returns the position in this list: 0 is startDate,
     * 1 is endDate and 2 is tapsAmount. The if-chain in fromJson depends on these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "tapsAmount")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime>

    private val intAdapter: JsonAdapter<Int>

    init {
        val jsonAdapterClass: Class<OffsetDateTime> = OffsetDateTime::class.java
        val emptySet: Set<Annotation> = emptySet()
        // This one adapter also decodes and encodes endDate.
        this.offsetDateTimeAdapter = moshi.adapter(jsonAdapterClass, emptySet, "startDate")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet, "tapsAmount")
    }

    override fun fromJson(reader: JsonReader): NetworkLotteryPeriod {
        reader.beginObject()
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var tapsAmount: Int? = null
        // Keys may come in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            val i = reader.selectName(this.options)
            // An index of -1 means the key is not in options, so its name and value are skipped
            // and unknown fields are ignored instead of causing an error.
            if (i != -1) {
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            tapsAmount = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("tapsAmount", "tapsAmount", reader)
                        }
                    } else {
                        endDate = this.offsetDateTimeAdapter.fromJson(reader)

                        // An explicit JSON null fails here straight away with unexpectedNull,
                        // while an absent key is only reported after the loop as a missing
                        // property.
                        if (endDate == null) throw unexpectedNull("endDate", "endDate", reader)
                    }
                } else {
                    startDate = this.offsetDateTimeAdapter.fromJson(reader)
                    if (startDate == null) throw unexpectedNull("startDate", "startDate", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()
        // Missing keys are checked in this fixed order, so a body that lacks both dates is
        // reported as missing startDate.
        if (startDate == null) {
            throw missingProperty("startDate", "startDate", reader)
        }
        if (endDate == null) {
            throw missingProperty("endDate", "endDate", reader)
        }
        if (tapsAmount == null) {
            throw missingProperty("tapsAmount", "tapsAmount", reader)
        }

        return NetworkLotteryPeriod(
            startDate = startDate,
            endDate = endDate,
            tapsAmount = tapsAmount
        )
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(").append("NetworkLotteryPeriod").append(')') }
    }

    /**
     * Null is rejected, so callers must use nullSafe() wherever the value can be null. Output keys
     * are always written in the same order, whatever order they had on input.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkLotteryPeriod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("startDate")
            this.offsetDateTimeAdapter.toJson(writer, value_.startDate)
            writer.name("endDate")
            this.offsetDateTimeAdapter.toJson(writer, value_.endDate)
            writer.name("tapsAmount")
            this.intAdapter.toJson(writer, value_.tapsAmount)
            writer.endObject()
        }
    }
}
