/*
 * Converts NetworkJourneyValoration to and from a JSON object with the keys "status" and "token".
 * status is read with a non-null string adapter and must be present and non-null, while token may
 * be missing or null.
 */
package app.meep.remote.models.booking.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkJourneyValorationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkJourneyValoration>() {
    /**
     * Example: {"token":"t"} reaches the end with status still null and throws missingProperty,
     * while {"status":null} throws unexpectedNull as soon as the value is read.
     */
    public override fun fromJson(reader: JsonReader): NetworkJourneyValoration {
        var status: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields
            // never fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> token = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkJourneyValoration(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkJourneyValoration?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("NetworkJourneyValoration")
            append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("status", "token")
    /**
     * Both adapters come from the same String lookup. The difference in nullness lies only in
     * their declared types and in the throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")
}
