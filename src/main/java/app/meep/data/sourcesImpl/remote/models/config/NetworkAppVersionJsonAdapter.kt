/*
 * Converts NetworkAppVersion to and from a JSON object with three required string keys. One string
 * adapter serves all three fields. fromJson checks presence in two stages: a key holding JSON null
 * throws unexpectedNull at once, and a key that never appears throws missingProperty after the
 * object ends.
 */
package app.meep.data.sourcesImpl.remote.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkAppVersionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAppVersion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currentVersion",
        "currentVersionUrl", "minVersion")

    /**
     * Typed non-null, but its fromJson may still return null for a JSON null. The elvis checks
     * below turn that case into an error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currentVersion")

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkAppVersion").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkAppVersion {
        var currentVersion: String? = null
        var currentVersionUrl: String? = null
        var minVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"currentVersion": null} throws here naming currentVersion, before
                // any later key is read.
                0 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                1 -> currentVersionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersionUrl", "currentVersionUrl", reader)
                2 -> minVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVersion", "minVersion", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"currentVersion":"1","currentVersionUrl":"u"} passes the loop but fails
        // here on minVersion. The checks run in argument order, so the first missing field is the
        // one reported.
        return NetworkAppVersion(
            currentVersion = currentVersion ?: throw Util.missingProperty("currentVersion", "currentVersion", reader),
            currentVersionUrl = currentVersionUrl ?: throw Util.missingProperty("currentVersionUrl", "currentVersionUrl", reader),
            minVersion = minVersion ?: throw Util.missingProperty("minVersion", "minVersion", reader)
        )
    }

    /**
     * All three fields are non-null strings, so each write emits the three keys with string values
     * in this order.
     */
    public override fun toJson(writer: JsonWriter, `value`: NetworkAppVersion?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentVersion")
        stringAdapter.toJson(writer, `value`.currentVersion)
        writer.name("currentVersionUrl")
        stringAdapter.toJson(writer, `value`.currentVersionUrl)
        writer.name("minVersion")
        stringAdapter.toJson(writer, `value`.minVersion)
        writer.endObject()
    }
}
