/*
 * Reads and writes NetworkJourneySurveyCategory as a JSON object through Moshi's streaming reader
 * and writer. fromJson walks the object's names, matches each against a fixed option table, and
 * passes the value to a delegate adapter built once in the constructor, storing results in
 * nullable locals. Once the object closes, every local must be set, so all seven keys are required
 * and none may be null. toJson writes the same seven keys, so fromJson can read its output.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkJourneySurveyCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJourneySurveyCategory>() {
    /**
     * Names are matched by position: selectName returns the index in this list, so this order must
     * match the when branches in fromJson (0 is id, 6 is labelList).
     */
    private val options = JsonReader.Options.of(
        "id",
        "page",
        "question",
        "enablePreviousIcons",
        "ratingList",
        "iconList",
        "labelList"
    )

    /**
     * One Int delegate serves both id and page, and the String and Boolean delegates are reused in
     * the same way; each delegate is looked up once, when the adapter is built.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "question")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enablePreviousIcons")
    /**
     * List delegates are requested with a parameterized List<element> type so Moshi resolves the
     * element adapter; the rating, icon and label lists each get their own.
     */
    private val listOfNetworkJourneySurveyRatingAdapter = moshi.adapter<List<NetworkJourneySurveyRating>>(
        Types.newParameterizedType(
            List::class.java,
            NetworkJourneySurveyRating::class.java
        ),
        emptySet(),
        "ratingList"
    )
    private val listOfNetworkJourneySurveyIconAdapter = moshi.adapter<List<NetworkJourneySurveyIcon>>(
        Types.newParameterizedType(
            List::class.java,
            NetworkJourneySurveyIcon::class.java
        ),
        emptySet(),
        "iconList"
    )
    private val listOfNetworkJourneySurveyLabelAdapter = moshi.adapter<List<NetworkJourneySurveyLabel>>(
        Types.newParameterizedType(
            List::class.java,
            NetworkJourneySurveyLabel::class.java
        ),
        emptySet(),
        "labelList"
    )

    /**
     * Each local stays null until its key is read; if a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkJourneySurveyCategory {
        var id: Int? = null
        var page: Int? = null
        var question: String? = null
        var enablePreviousIcons: Boolean? = null
        var ratingList: List<NetworkJourneySurveyRating>? = null
        var iconList: List<NetworkJourneySurveyIcon>? = null
        var labelList: List<NetworkJourneySurveyLabel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and then value, so the reader stays aligned
                    // and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, naming the property and the
                    // reader's path, instead of waiting for the missing-key check after the loop.
                    if (id == null) throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) throw Util.unexpectedNull(
                        "page",
                        "page",
                        reader
                    )
                }

                2 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) throw Util.unexpectedNull(
                        "question",
                        "question",
                        reader
                    )
                }

                3 -> {
                    enablePreviousIcons = booleanAdapter.fromJson(reader)
                    if (enablePreviousIcons == null) throw Util.unexpectedNull(
                        "enablePreviousIcons",
                        "enablePreviousIcons",
                        reader
                    )
                }

                4 -> {
                    // An empty array passes and yields an empty list; only null is rejected here.
                    ratingList = listOfNetworkJourneySurveyRatingAdapter.fromJson(reader)
                    if (ratingList == null) throw Util.unexpectedNull(
                        "ratingList",
                        "ratingList",
                        reader
                    )
                }

                5 -> {
                    iconList = listOfNetworkJourneySurveyIconAdapter.fromJson(reader)
                    if (iconList == null) throw Util.unexpectedNull(
                        "iconList",
                        "iconList",
                        reader
                    )
                }

                6 -> {
                    labelList = listOfNetworkJourneySurveyLabelAdapter.fromJson(reader)
                    if (labelList == null) throw Util.unexpectedNull(
                        "labelList",
                        "labelList",
                        reader
                    )
                }
            }
        }
        // endObject runs before construction so the reader is left just past this object.
        reader.endObject()
        // A key that never appeared leaves its local null, and the elvis throws missingProperty;
        // for {"id":1} the read fails on page, the first absent field checked.
        return NetworkJourneySurveyCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            enablePreviousIcons = enablePreviousIcons ?: throw Util.missingProperty(
                "enablePreviousIcons",
                "enablePreviousIcons",
                reader
            ),
            ratingList = ratingList ?: throw Util.missingProperty(
                "ratingList",
                "ratingList",
                reader
            ),
            iconList = iconList ?: throw Util.missingProperty("iconList", "iconList", reader),
            labelList = labelList ?: throw Util.missingProperty("labelList", "labelList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyCategory?) {
        // Null is refused here; a null value can only be written by wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spelling as the option table, so fromJson can read back
        // whatever this method writes.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("enablePreviousIcons")
        booleanAdapter.toJson(writer, value_.enablePreviousIcons)
        writer.name("ratingList")
        listOfNetworkJourneySurveyRatingAdapter.toJson(
            writer,
            value_.ratingList
        )
        writer.name("iconList")
        listOfNetworkJourneySurveyIconAdapter.toJson(
            writer,
            value_.iconList
        )
        writer.name("labelList")
        listOfNetworkJourneySurveyLabelAdapter.toJson(
            writer,
            value_.labelList
        )
        writer.endObject()
    }

    /**
     * Returns a fixed description naming the target class, useful in logs and errors; 50 is only
     * the initial buffer capacity.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("NetworkJourneySurveyCategory")
        append(')')
    }
}
