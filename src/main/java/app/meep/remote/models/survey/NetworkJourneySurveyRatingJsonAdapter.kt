/*
 * Reads and writes NetworkJourneySurveyRating as a JSON object with five required keys. fromJson
 * collects each key into a nullable local as it arrives, in any order, and then builds the rating.
 * A JSON null therefore fails at the key itself, while an absent key fails at construction. toJson
 * writes the five keys in a fixed order. Both directions use per-type adapters that are obtained
 * from Moshi once, when the adapter is built.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkJourneySurveyRatingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkJourneySurveyRating>() {
  /**
   * The position of each name here is the index that selectName returns to the when in fromJson:
   * value is 0 and labelIdList is 4. Reordering this list sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "iconId", "message",
      "description", "labelIdList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The list uses the boxed Integer element type, because a List type argument cannot be the
   * primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "labelIdList")

  override fun fromJson(reader: JsonReader): NetworkJourneySurveyRating {
    // Each local starts as null, so a null after the loop means that key never appeared.
    var value_: Int? = null
    var iconId: Int? = null
    var message: String? = null
    var description: String? = null
    var labelIdList: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        1 -> iconId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconId", "iconId",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> labelIdList = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelIdList",
            "labelIdList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still null here was absent. For example, {"value":3} alone fails on iconId with a
    // missing-property error. If a key repeats, the last value read wins.
    return NetworkJourneySurveyRating(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        iconId = iconId ?: throw Util.missingProperty("iconId", "iconId", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        labelIdList = labelIdList ?: throw Util.missingProperty("labelIdList", "labelIdList",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyRating?) {
    if (value_ == null) {
      // This adapter writes non-null values only; wrapping it with nullSafe() lets it write a JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("iconId")
    intAdapter.toJson(writer, value_.iconId)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("labelIdList")
    listOfIntAdapter.toJson(writer, value_.labelIdList)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkJourneySurveyRating").append(')') }
}
