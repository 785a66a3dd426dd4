/*
 * Reads and writes NetworkJourneySurveyFilled as a JSON object with comment, anonymous and
 * categories. Each element of categories goes through whatever adapter Moshi supplies for
 * NetworkJourneySurveyFilledCategory. fromJson collects each known key into a nullable local in
 * any order, skips unknown keys, and constructs the object after endObject. toJson emits the three
 * keys in a fixed order. A JSON null or an absent key ends reading with an exception, and writing
 * a null object throws NullPointerException unless the adapter is wrapped with nullSafe().
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkJourneySurveyFilledJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJourneySurveyFilled>() {
    /**
     * The positions here are what selectName returns, so they must line up with branches 0 to 2
     * below.
     */
    private val options: Options = Options.of("comment", "anonymous", "categories")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "comment")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "anonymous")

    /**
     * Elements are read through the category adapter Moshi resolves, and an exception from any
     * element propagates out of this fromJson, failing the whole read.
     */
    private val listOfNetworkJourneySurveyFilledCategoryAdapter: JsonAdapter<List<NetworkJourneySurveyFilledCategory>> =
        moshi.adapter<List<NetworkJourneySurveyFilledCategory>>(Types.newParameterizedType(List::class.java,
        NetworkJourneySurveyFilledCategory::class.java), emptySet(), "categories")

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkJourneySurveyFilled"})"

    override fun fromJson(reader: JsonReader): NetworkJourneySurveyFilled {
        var comment: String? = null
        var anonymous: Boolean? = null
        var categories: List<NetworkJourneySurveyFilledCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull at once instead of leaving comment unset.
                0 -> comment = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("comment", "comment", reader)
                1 -> anonymous = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("anonymous", "anonymous", reader)
                2 -> categories = listOfNetworkJourneySurveyFilledCategoryAdapter.fromJson(reader)
                        ?: throw unexpectedNull("categories", "categories", reader)
            }
        }
        reader.endObject()
        // Example: {"comment":"ok","anonymous":false} ends the loop with categories still null, so
        // construction fails with missingProperty for categories.
        return NetworkJourneySurveyFilled(
            comment = comment ?: throw missingProperty("comment", "comment", reader),
            anonymous = anonymous ?: throw missingProperty("anonymous", "anonymous", reader),
            categories = categories ?: throw missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyFilled?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("categories")
        // The list is written element by element through the category adapter, as a JSON array in
        // list order.
        listOfNetworkJourneySurveyFilledCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
