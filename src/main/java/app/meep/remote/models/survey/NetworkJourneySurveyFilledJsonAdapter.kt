/*
 * Converts a filled journey survey to and from a JSON object with a comment string, an anonymous
 * flag and a list of filled categories. Reading fills one nullable local per key and builds the
 * result after endObject, so all three keys are required and none may be null. Each category
 * element is read and written by whatever adapter the Moshi instance supplies for
 * NetworkJourneySurveyFilledCategory.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkJourneySurveyFilledJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkJourneySurveyFilled>() {
  /**
   * Index order matters: "comment" is 0, "anonymous" is 1 and "categories" is 2, which match the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "anonymous",
      "categories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "anonymous")

  /**
   * Built once at construction from a List type parameterised with the category class, then reused
   * for every read and write.
   */
  private val listOfNetworkJourneySurveyFilledCategoryAdapter:
      JsonAdapter<List<NetworkJourneySurveyFilledCategory>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkJourneySurveyFilledCategory::class.java), emptySet(), "categories")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkJourneySurveyFilled").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkJourneySurveyFilled {
    var comment: String? = null
    var anonymous: Boolean? = null
    var categories: List<NetworkJourneySurveyFilledCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume a name it fails to match, so the name and its whole value
          // are skipped, even when that value is a nested array or object.
          reader.skipName()
          reader.skipValue()
        }

        0 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)

        1 -> anonymous = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonymous",
            "anonymous", reader)

        2 -> categories = listOfNetworkJourneySurveyFilledCategoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categories", "categories", reader)

        else -> continue
      }
    }
    reader.endObject()
    return NetworkJourneySurveyFilled(
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        anonymous = anonymous ?: throw Util.missingProperty("anonymous", "anonymous", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyFilled?) {
    // Rejecting null before beginObject keeps the writer from holding a half-written object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("anonymous")
    booleanAdapter.toJson(writer, value_.anonymous)
    writer.name("categories")
    listOfNetworkJourneySurveyFilledCategoryAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
