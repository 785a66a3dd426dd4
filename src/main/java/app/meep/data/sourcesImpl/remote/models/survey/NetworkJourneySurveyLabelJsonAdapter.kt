/*
 * Reads and writes NetworkJourneySurveyLabel as a JSON object with id and description keys through
 * Moshi. fromJson puts each recognised key into a nullable local and skips unknown keys with their
 * values. It builds the label only after endObject, so a missing key fails once the whole object
 * has been read. toJson writes both keys in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkJourneySurveyLabelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkJourneySurveyLabel>() {
  /**
   * selectName returns 0 for id, 1 for description, or -1 for any other key, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkJourneySurveyLabel)"

  override fun fromJson(reader: JsonReader): NetworkJourneySurveyLabel {
    var id: Int? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
          // with missingProperty; a repeated key overwrites the earlier value.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
              "description", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkJourneySurveyLabel(
        id = id ?: throw missingProperty("id", "id", reader),
        description = description ?: throw missingProperty("description", "description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyLabel?) {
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
