/*
 * Converts a next-draw JSON object to and from NetworkNextDraw. The constructor gets
 * OffsetDateTime and Int adapters from Moshi once. fromJson fills the nullable locals from known
 * keys and then checks that both were present. toJson writes date and then month.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime

class NetworkNextDrawJsonAdapter(moshi: Moshi): JsonAdapter<NetworkNextDraw>() {
    /**
     * selectName returns 0 for date and 1 for month, which the branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "month")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime>

    private val intAdapter: JsonAdapter<Int>

    init {
        val jsonAdapterClass: Class<OffsetDateTime> = OffsetDateTime::class.java
        val emptySet: Set<Annotation> = emptySet()
        this.offsetDateTimeAdapter = moshi.adapter(jsonAdapterClass, emptySet, "date")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet, "month")
    }

    override fun fromJson(reader: JsonReader): NetworkNextDraw {
        reader.beginObject()
        var date: OffsetDateTime? = null
        var month: Int? = null
        while (reader.hasNext()) {
            val i = reader.selectName(this.options)
            // Unknown keys (index -1) are skipped together with their values. Known keys that
            // repeat keep the last value.
            if (i != -1) {
                if (i != 0) {
                    if (i == 1) {
                        month = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("month", "month", reader)
                    }
                } else {
                    date = this.offsetDateTimeAdapter.fromJson(reader)
                    // A JSON null for date throws here, which is separate from the missing-key
                    // check after endObject.
                    if (date == null) {
                        throw unexpectedNull("date", "date", reader)
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()
        // The object must be fully consumed before these checks run. For example, {"month":3}
        // reaches this line and throws missingProperty for date.
        if (date == null) {
            throw missingProperty("date", "date", reader)
        }
        if (month == null) {
            throw missingProperty("month", "month", reader)
        }

        return NetworkNextDraw(
            date = date,
            month = month
        )
    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(").append("NetworkNextDraw").append(')') }
    }

    /**
     * Passing null throws. The nullSafe() wrapper is needed to write null values.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkNextDraw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("date")
            this.offsetDateTimeAdapter.toJson(writer, value_.date)
            writer.name("month")
            this.intAdapter.toJson(writer, value_.month)
            writer.endObject()
        }
    }
}
