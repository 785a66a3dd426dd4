package app.meep.data.sourcesImpl.remote.models.survey

import sj.JsonAdapter
import sj.JsonReader
import sj.JsonWriter
import sj.Moshi
import sj.Types
import uj.Util

/**
 * Reads and writes NetworkJourneySurveyCategory field by field, enforcing that every property is
 * present and non-null.
 */
class NetworkJourneySurveyCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJourneySurveyCategory>() {
    /**
     * Key order here fixes the indexes matched in fromJson: "id" is 0 through "labelList" at 6, so
     * reordering breaks the when branches.
     */
    private val options = JsonReader.Options.a(
        "id",
        "page",
        "question",
        "enablePreviousIcons",
        "ratingList",
        "iconList",
        "labelList"
    )

    /**
     * One Int adapter serves both id and page; the last argument only names the property in error
     * messages.
     */
    private val intAdapter = moshi.b<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.b<String>(String::class.java, emptySet(), "question")
    private val booleanAdapter = moshi.b<Boolean>(Boolean::class.java, emptySet(), "enablePreviousIcons")
    /**
     * List adapters are built once per adapter instance from the parameterized List type, so the
     * element type survives erasure.
     */
    private val listOfNetworkJourneySurveyRatingAdapter = moshi.b<List<NetworkJourneySurveyRating>>(
        Types.d(
            List::class.java,
            NetworkJourneySurveyRating::class.java
        ),
        emptySet(),
        "ratingList"
    )
    private val listOfNetworkJourneySurveyIconAdapter = moshi.b<List<NetworkJourneySurveyIcon>>(
        Types.d(
            List::class.java,
            NetworkJourneySurveyIcon::class.java
        ),
        emptySet(),
        "iconList"
    )
    private val listOfNetworkJourneySurveyLabelAdapter = moshi.b<List<NetworkJourneySurveyLabel>>(
        Types.d(
            List::class.java,
            NetworkJourneySurveyLabel::class.java
        ),
        emptySet(),
        "labelList"
    )

    override fun fromJson(reader: JsonReader): NetworkJourneySurveyCategory {
        var id: Int? = null
        var page: Int? = null
        var question: String? = null
        var enablePreviousIcons: Boolean? = null
        var ratingList: List<NetworkJourneySurveyRating>? = null
        var iconList: List<NetworkJourneySurveyIcon>? = null
        var labelList: List<NetworkJourneySurveyLabel>? = null
        // Each field starts as null so that absence can be told apart from a present value after
        // the loop.
        reader.h()
        while (reader.s()) {
            when (reader.q0(options)) {
                -1 -> {
                    // Unknown keys yield -1; the name and its value are skipped so extra server
                    // fields do not fail parsing.
                    reader.t0()
                    reader.u0()
                }

                0 -> {
                    // An explicit JSON null fails immediately here, naming the field, rather than
                    // falling through to the missing-field check.
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw Util.l(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) throw Util.l(
                        "page",
                        "page",
                        reader
                    )
                }

                2 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) throw Util.l(
                        "question",
                        "question",
                        reader
                    )
                }

                3 -> {
                    enablePreviousIcons = booleanAdapter.fromJson(reader)
                    if (enablePreviousIcons == null) throw Util.l(
                        "enablePreviousIcons",
                        "enablePreviousIcons",
                        reader
                    )
                }

                4 -> {
                    ratingList = listOfNetworkJourneySurveyRatingAdapter.fromJson(reader)
                    if (ratingList == null) throw Util.l(
                        "ratingList",
                        "ratingList",
                        reader
                    )
                }

                5 -> {
                    iconList = listOfNetworkJourneySurveyIconAdapter.fromJson(reader)
                    if (iconList == null) throw Util.l(
                        "iconList",
                        "iconList",
                        reader
                    )
                }

                6 -> {
                    labelList = listOfNetworkJourneySurveyLabelAdapter.fromJson(reader)
                    if (labelList == null) throw Util.l(
                        "labelList",
                        "labelList",
                        reader
                    )
                }
            }
        }
        // After the object closes, any field still null was never sent, and construction throws
        // for the first such field in declaration order.
        reader.k()
        return NetworkJourneySurveyCategory(
            id = id ?: throw Util.f("id", "id", reader),
            page = page ?: throw Util.f("page", "page", reader),
            question = question ?: throw Util.f("question", "question", reader),
            enablePreviousIcons = enablePreviousIcons ?: throw Util.f(
                "enablePreviousIcons",
                "enablePreviousIcons",
                reader
            ),
            ratingList = ratingList ?: throw Util.f(
                "ratingList",
                "ratingList",
                reader
            ),
            iconList = iconList ?: throw Util.f("iconList", "iconList", reader),
            labelList = labelList ?: throw Util.f("labelList", "labelList", reader)
        )
    }

    /**
     * A null value is refused; callers wanting null output must wrap this adapter as the message
     * states.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order matching the constructor, always all seven, since
        // none can be null.
        writer.h()
        writer.v("id")
        intAdapter.toJson(writer, value_.id)
        writer.v("page")
        intAdapter.toJson(writer, value_.page)
        writer.v("question")
        stringAdapter.toJson(writer, value_.question)
        writer.v("enablePreviousIcons")
        booleanAdapter.toJson(writer, value_.enablePreviousIcons)
        writer.v("ratingList")
        listOfNetworkJourneySurveyRatingAdapter.toJson(
            writer,
            value_.ratingList
        )
        writer.v("iconList")
        listOfNetworkJourneySurveyIconAdapter.toJson(
            writer,
            value_.iconList
        )
        writer.v("labelList")
        listOfNetworkJourneySurveyLabelAdapter.toJson(
            writer,
            value_.labelList
        )
        writer.n()
    }

    /**
     * Identifies the adapter by the model it handles when printed.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("NetworkJourneySurveyCategory")
        append(')')
    }
}
