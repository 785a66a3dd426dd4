/*
 * Converts a survey label to and from a JSON object with an int id and a description string.
 * fromJson ignores unknown keys, requires both known keys with non-null values and builds the
 * label only once the object closes. toJson writes id and then description.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkJourneySurveyLabelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkJourneySurveyLabel>() {
  /**
   * selectName returns 0 for "id" and 1 for "description", the indices that the when branches
   * test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkJourneySurveyLabel").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkJourneySurveyLabel {
    var id: Int? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unmatched name is not consumed, so skipName must come before skipValue to step past
          // the whole member.
          reader.skipName()
          reader.skipValue()
        }

        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)

        else -> continue
      }
    }
    reader.endObject()
    // {"description":"x"} reaches this point with id still null and throws missingProperty for id.
    return NetworkJourneySurveyLabel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyLabel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
