/*
 * Reads and writes NetworkJourneySurveyRating as a JSON object with five keys through Moshi.
 * fromJson stores each recognised key in a nullable local and skips unknown keys with their
 * values. Only after endObject does it check that all five were present before it builds the
 * rating. toJson writes the keys in a fixed order: value, iconId, message, description,
 * labelIdList. One Int adapter serves both value and iconId, and one String adapter serves both
 * message and description.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkJourneySurveyRatingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkJourneySurveyRating>() {
  /**
   * Indices 0 to 4 from selectName follow this order and select the when branches below; -1 means
   * an unrecognised key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "iconId", "message",
      "description", "labelIdList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Int::class.javaObjectType gives the boxed Integer type, because a List type parameter cannot
   * be a primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "labelIdList")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkJourneySurveyRating)"

  override fun fromJson(reader: JsonReader): NetworkJourneySurveyRating {
    var value_: Int? = null
    var iconId: Int? = null
    var message: String? = null
    var description: String? = null
    var labelIdList: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here with unexpectedNull, while an absent key fails only at
          // construction with missingProperty.
          value_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
        }
        1 -> {
          iconId = intAdapter.fromJson(reader) ?: throw unexpectedNull("iconId", "iconId", reader)
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
              reader)
        }
        3 -> {
          description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
              "description", reader)
        }
        4 -> {
          // A repeated key overwrites the earlier value, so the last occurrence in the object
          // wins.
          labelIdList = listOfIntAdapter.fromJson(reader) ?: throw unexpectedNull("labelIdList",
              "labelIdList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so {"value":3,"iconId":1} with the other keys absent throws
    // missingProperty for message, the first missing field.
    return NetworkJourneySurveyRating(
        value = value_ ?: throw missingProperty("value__", "value", reader),
        iconId = iconId ?: throw missingProperty("iconId", "iconId", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        labelIdList = labelIdList ?: throw missingProperty("labelIdList", "labelIdList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyRating?) {
    if (value_ == null) {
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
}
