/*
 * Converts NetworkAppConfig to and from a JSON object with the keys version and lastRefresh,
 * passing each to a delegate adapter taken from Moshi. Both fields are nullable, so an absent or
 * null key leaves its field null, and an empty object still parses. Unknown keys are skipped.
 */
package app.meep.data.sourcesImpl.remote.models.config

import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkAppConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAppConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "lastRefresh")

    private val nullableNetworkAppVersionAdapter: JsonAdapter<NetworkAppVersion?> =
            moshi.adapter(NetworkAppVersion::class.java, emptySet(), "version")

    /**
     * Moshi has no built-in adapter for OffsetDateTime, so the Moshi passed in must supply one or
     * this lookup fails when the adapter is built.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastRefresh")

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkAppConfig").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkAppConfig {
        var version: NetworkAppVersion? = null
        var lastRefresh: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch 0 is version and branch 1 is lastRefresh, matching the order in options.
            when (reader.selectName(options)) {
                0 -> version = nullableNetworkAppVersionAdapter.fromJson(reader)
                1 -> lastRefresh = nullableOffsetDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys reach the constructor as null. For example, {"version":{...}} yields
        // lastRefresh null.
        return NetworkAppConfig(
            version = version,
            lastRefresh = lastRefresh,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: NetworkAppConfig?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        nullableNetworkAppVersionAdapter.toJson(writer, `value`.version)
        writer.name("lastRefresh")
        nullableOffsetDateTimeAdapter.toJson(writer, `value`.lastRefresh)
        writer.endObject()
    }
}
