/*
 * Reads and writes LegalTermsBody as a JSON object whose two keys are both required and non-null.
 * The flag goes through a Boolean adapter and the zone through a String adapter. Unknown keys are
 * skipped, and the last of any repeated key wins.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegalTermsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LegalTermsBody>() {

    private val options = JsonReader.Options.of(
        "acceptLegalTerms",
        "zoneName",
    )

    /**
     * Looks up the primitive boolean type, matching the non-null Kotlin Boolean field
     * acceptLegalTerms.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "acceptLegalTerms",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "zoneName",
    )

    override fun fromJson(reader: JsonReader): LegalTermsBody {
        reader.beginObject()
        var acceptLegalTerms: Boolean? = null
        var zoneName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name (index -1) unconsumed, so both the name
                    // and its value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> acceptLegalTerms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "acceptLegalTerms",
                    "acceptLegalTerms",
                    reader
                )
                1 -> zoneName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zoneName",
                    "zoneName",
                    reader
                )
            }
        }
        reader.endObject()
        // For {"acceptLegalTerms":true}, the loop ends with zoneName still null, so the second
        // check throws a missing-property error that names zoneName. {"zoneName":null} fails
        // earlier, inside the loop, as an unexpected null.
        if (acceptLegalTerms == null) {
            throw Util.missingProperty("acceptLegalTerms", "acceptLegalTerms", reader)
        }
        if (zoneName == null) {
            throw Util.missingProperty("zoneName", "zoneName", reader)
        }
        return LegalTermsBody(acceptLegalTerms, zoneName)
    }

    override fun toJson(writer: JsonWriter, value_: LegalTermsBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptLegalTerms")
        booleanAdapter.toJson(writer, value_.acceptLegalTerms)
        writer.name("zoneName")
        stringAdapter.toJson(writer, value_.zoneName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LegalTermsBody)"
    }
}
