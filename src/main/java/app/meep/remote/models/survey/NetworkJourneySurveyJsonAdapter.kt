/*
 * Converts a journey survey to and from a JSON object with seven keys: a token, two permission
 * flags, an element description and date, a map of custom string fields and a list of categories.
 * Adapters for each value type come from the Moshi instance once, at construction, and are shared
 * across calls. One string adapter serves both token and elementDescription, and one boolean
 * adapter serves both flags. fromJson accepts keys in any order, skips unknown ones and demands
 * all seven with non-null values. toJson emits them in the declared order.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

public class NetworkJourneySurveyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkJourneySurvey>() {
  /**
   * Positions here are the selectName results, from "token" at 0 to "categoryList" at 6. They must
   * stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "commentAllowed",
      "anonymousAllowed", "elementDescription", "elementDate", "customFields", "categoryList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "commentAllowed")

  /**
   * Moshi has no built-in adapter for OffsetDateTime, so building this adapter fails unless the
   * Moshi instance was given one.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "elementDate")

  /**
   * The map type is parameterised as String to String, so customFields is read as a JSON object
   * rather than an array.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "customFields")

  private val listOfNetworkJourneySurveyCategoryAdapter:
      JsonAdapter<List<NetworkJourneySurveyCategory>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkJourneySurveyCategory::class.java), emptySet(), "categoryList")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkJourneySurvey").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkJourneySurvey {
    var token: String? = null
    var commentAllowed: Boolean? = null
    var anonymousAllowed: Boolean? = null
    var elementDescription: String? = null
    var elementDate: OffsetDateTime? = null
    var customFields: Map<String, String>? = null
    var categoryList: List<NetworkJourneySurveyCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"commentAllowed":true,"token":"t",...}, selectName yields 1 and then 0. Each
      // value lands in its own local whatever the key order.
      when (reader.selectName(options)) {
        -1 -> {
          // Unmatched names stay unconsumed, so both the name and its value are skipped. This also
          // passes over nested structures under unknown keys.
          reader.skipName()
          reader.skipValue()
        }

        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)

        1 -> commentAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentAllowed",
            "commentAllowed", reader)

        2 -> anonymousAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonymousAllowed",
            "anonymousAllowed", reader)

        3 -> elementDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elementDescription",
            "elementDescription", reader)

        4 -> elementDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elementDate",
            "elementDate", reader)

        5 -> customFields = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customFields",
            "customFields", reader)

        6 -> categoryList = listOfNetworkJourneySurveyCategoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryList", "categoryList", reader)

        else -> continue
      }
    }
    reader.endObject()
    // Any of the seven keys absent from the input throws missingProperty here, after the whole
    // object has been read. A JSON null for a key already threw unexpectedNull inside the loop.
    return NetworkJourneySurvey(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        commentAllowed = commentAllowed ?: throw Util.missingProperty("commentAllowed", "commentAllowed", reader),
        anonymousAllowed = anonymousAllowed ?: throw Util.missingProperty("anonymousAllowed", "anonymousAllowed",
            reader),
        elementDescription = elementDescription ?: throw Util.missingProperty("elementDescription",
            "elementDescription", reader),
        elementDate = elementDate ?: throw Util.missingProperty("elementDate", "elementDate", reader),
        customFields = customFields ?: throw Util.missingProperty("customFields", "customFields", reader),
        categoryList = categoryList ?: throw Util.missingProperty("categoryList", "categoryList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkJourneySurvey?) {
    // A null survey is refused before beginObject, so nothing partial is written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("commentAllowed")
    booleanAdapter.toJson(writer, value_.commentAllowed)
    writer.name("anonymousAllowed")
    booleanAdapter.toJson(writer, value_.anonymousAllowed)
    writer.name("elementDescription")
    stringAdapter.toJson(writer, value_.elementDescription)
    writer.name("elementDate")
    offsetDateTimeAdapter.toJson(writer, value_.elementDate)
    writer.name("customFields")
    mapOfStringStringAdapter.toJson(writer, value_.customFields)
    writer.name("categoryList")
    listOfNetworkJourneySurveyCategoryAdapter.toJson(writer, value_.categoryList)
    writer.endObject()
  }
}
