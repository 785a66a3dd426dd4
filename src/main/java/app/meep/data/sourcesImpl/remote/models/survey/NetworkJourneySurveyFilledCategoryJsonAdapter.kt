/*
 * Converts NetworkJourneySurveyFilledCategory to and from a JSON object with keys id, value and
 * labels, handing each value to an adapter obtained from the Moshi passed in. fromJson walks the
 * object once and stores each known key in a nullable local, so keys may arrive in any order. It
 * builds the object only after endObject. toJson always writes the three keys in the order id,
 * value, labels. A JSON null or a missing key makes reading fail, and a null object makes writing
 * fail.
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

class NetworkJourneySurveyFilledCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkJourneySurveyFilledCategory>() {
    /**
     * selectName returns the index into this list, so its order must match the when branches 0, 1
     * and 2 in fromJson.
     */
    private val options: Options = Options.of("id", "value", "labels")

    /**
     * Shared by id and value; the "id" argument only labels lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * The element type is the boxed Integer because Java type arguments can't be primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "labels",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${ "NetworkJourneySurveyFilledCategory"
    })"

    override fun fromJson(reader: JsonReader): NetworkJourneySurveyFilledCategory {
        var id_: Int? = null
        var value__: Int? = null
        var labels: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"id":3,"value":5,"labels":[1,2],"x":0} selects 0, 1, 2, then -1 for x,
            // which is skipped, giving id 3, value 5, labels [1,2]; a repeated key overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> value__ = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("value__", "value", reader)
                2 -> labels = listOfIntAdapter.fromJson(reader)
                    ?: throw unexpectedNull("labels", "labels", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here, e.g.
        // {"id":3,"value":5} throws missingProperty for labels.
        return NetworkJourneySurveyFilledCategory(
            id = id_ ?: throw missingProperty("id", "id", reader),
            value = value__ ?: throw missingProperty("value__", "value", reader),
            labels = labels ?: throw missingProperty("labels", "labels", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyFilledCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("labels")
        listOfIntAdapter.toJson(writer, value_.labels)
        writer.endObject()
    }
}
