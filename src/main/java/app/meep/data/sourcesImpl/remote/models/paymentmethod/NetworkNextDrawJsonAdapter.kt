/*
 * Reads and writes a NetworkNextDraw as a two-key JSON object through Moshi. fromJson accepts
 * "date" and "month" in any order, skips any other keys and fails if either key is absent or null.
 * toJson always writes date first and then month.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

class NetworkNextDrawJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkNextDraw>() {
    /**
     * selectName returns 0 for "date" and 1 for "month", matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "date",
        "month"
    )

    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(
        OffsetDateTime::class.java,
        emptySet(),
        "date"
    )

    /**
     * The !! holds because Int always has a primitive counterpart.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "month"
    )

    override fun fromJson(reader: JsonReader): NetworkNextDraw {
        reader.beginObject()
        var date: OffsetDateTime? = null
        var month: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull. A second "date" key replaces the first.
                0 -> date = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)

                1 -> month = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("month", "month", reader)

                -1 -> {
                    // Unlisted keys are consumed name then value, so parsing continues past fields
                    // this type does not model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only once the whole object has been consumed.
        return NetworkNextDraw(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkNextDraw?) {
        // This adapter does not write null. Callers that need it must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        offsetDateTimeAdapter.toJson(writer, value_.date)
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.endObject()
    }

    /**
     * The capacity of 37 matches the string length: 21 plus 15 for "NetworkNextDraw" plus 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NetworkNextDraw").append(')')
    }
}
