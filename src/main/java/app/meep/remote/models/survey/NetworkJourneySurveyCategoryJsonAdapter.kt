/*
 * Converts NetworkJourneySurveyCategory to and from JSON with Moshi. The constructor asks Moshi
 * for one delegate adapter per field type. fromJson walks the object's keys, matches each against
 * the options table by position, and fills nullable locals before building the data class. toJson
 * writes all seven fields back in a fixed order. The rating, icon and label lists are handled by
 * the adapters Moshi supplies for their element types.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkJourneySurveyCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkJourneySurveyCategory>() {
  /**
   * selectName returns a key's position in this list, so the numbered branches in fromJson depend
   * on this exact order; reordering these names without changing the branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "page", "question",
      "enablePreviousIcons", "ratingList", "iconList", "labelList")

  /**
   * Shared by id and page, since both fields are primitive ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enablePreviousIcons")

  private val listOfNetworkJourneySurveyRatingAdapter:
      JsonAdapter<List<NetworkJourneySurveyRating>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkJourneySurveyRating::class.java), emptySet(), "ratingList")

  private val listOfNetworkJourneySurveyIconAdapter:
      JsonAdapter<List<NetworkJourneySurveyIcon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkJourneySurveyIcon::class.java), emptySet(), "iconList")

  private val listOfNetworkJourneySurveyLabelAdapter:
      JsonAdapter<List<NetworkJourneySurveyLabel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkJourneySurveyLabel::class.java), emptySet(), "labelList")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkJourneySurveyCategory)"

  /**
   * Each field starts as null, so a local that is still null after the loop means its key never
   * appeared, and that key is reported as missing.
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
      // A key that appears twice in the object overwrites the earlier value, because each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, so an extra
          // server field such as "extra": {"a": 1} is ignored instead of failing the parse.
          reader.skipValue()
        }
        // An explicit JSON null for a required field throws here, reporting the reader's current
        // path, instead of surviving until the object is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        2 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        3 -> enablePreviousIcons = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "enablePreviousIcons", "enablePreviousIcons", reader)
        4 -> ratingList = listOfNetworkJourneySurveyRatingAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ratingList", "ratingList", reader)
        5 -> iconList = listOfNetworkJourneySurveyIconAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("iconList", "iconList", reader)
        6 -> labelList = listOfNetworkJourneySurveyLabelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("labelList", "labelList", reader)
      }
    }
    // Consuming the closing brace lets an enclosing array or object continue reading after this
    // category.
    reader.endObject()
    // None of the fields has a default, so any absent key throws; an object with the other six
    // keys but no labelList still fails.
    return NetworkJourneySurveyCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader),
        enablePreviousIcons = enablePreviousIcons ?: throw Util.missingProperty(
            "enablePreviousIcons", "enablePreviousIcons", reader),
        ratingList = ratingList ?: throw Util.missingProperty("ratingList", "ratingList", reader),
        iconList = iconList ?: throw Util.missingProperty("iconList", "iconList", reader),
        labelList = labelList ?: throw Util.missingProperty("labelList", "labelList", reader))
  }

  /**
   * Writes every field, including empty lists, so the output always has all seven keys.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order written here follows the data class, not the options table, although the two
    // happen to match.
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
    listOfNetworkJourneySurveyRatingAdapter.toJson(writer, value_.ratingList)
    writer.name("iconList")
    listOfNetworkJourneySurveyIconAdapter.toJson(writer, value_.iconList)
    writer.name("labelList")
    listOfNetworkJourneySurveyLabelAdapter.toJson(writer, value_.labelList)
    writer.endObject()
  }
}
