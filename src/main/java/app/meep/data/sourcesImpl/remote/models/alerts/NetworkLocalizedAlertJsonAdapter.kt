/*
 * Converts between JSON objects and NetworkLocalizedAlert using Moshi's streaming reader and
 * writer. Reading matches each key against a fixed table of six names and hands each value to a
 * shared nullable String or OffsetDateTime adapter. The object is built only after the closing
 * brace; writing emits the same six keys in table order.
 */
package app.meep.data.sourcesImpl.remote.models.alerts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

class NetworkLocalizedAlertJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLocalizedAlert>() {
  /**
   * selectName reports each name's position in this list, so the order must match the branch
   * numbers in fromJson, from 0 for alertDescriptionText to 5 for effectiveStartDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alertDescriptionText",
      "alertHeaderText", "alertUrl", "effect", "effectiveEndDate", "effectiveStartDate")

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?>

  /**
   * One adapter per value type is fetched once and reused for every field of that type; the name
   * passed is that of the first such field.
   */
  init {
    val emptySet = setOf<Annotation>()
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "alertDescriptionText")
    this.nullableOffsetDateTimeAdapter = moshi.adapter(OffsetDateTime::class.java, emptySet, "effectiveEndDate")
  }

  override fun toString(): String {
    return buildString(43) { append("GeneratedJsonAdapter(NetworkLocalizedAlert)") }
  }

  override fun fromJson(reader: JsonReader): NetworkLocalizedAlert {
    reader.beginObject()
    // Each local starts as null, so a key absent from the JSON leaves its property null, and a key
    // seen twice keeps its last value.
    var alertDescription: String? = null
    var alertHeader: String? = null
    var alertUrl: String? = null
    var effect: String? = null
    var effectiveEnd: OffsetDateTime? = null
    var effectiveStart: OffsetDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          alertDescription = this.nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          alertHeader = this.nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          alertUrl = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          effect = this.nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          effectiveEnd = this.nullableOffsetDateTimeAdapter.fromJson(reader)
        }
        5 -> {
          effectiveStart = this.nullableOffsetDateTimeAdapter.fromJson(reader)
        }
        -1 -> {
          // For a key outside the table, selectName returns -1 without consuming the name, so it
          // must be skipped before its value to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkLocalizedAlert(alertDescription, alertHeader, alertUrl, effect, effectiveEnd,
        effectiveStart)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkLocalizedAlert?) {
    // A null alert cannot be written here; callers needing null output must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertDescriptionText")
    this.nullableStringAdapter.toJson(writer, value_.alertDescriptionText)
    writer.name("alertHeaderText")
    this.nullableStringAdapter.toJson(writer, value_.alertHeaderText)
    writer.name("alertUrl")
    this.nullableStringAdapter.toJson(writer, value_.alertUrl)
    writer.name("effect")
    this.nullableStringAdapter.toJson(writer, value_.effect)
    writer.name("effectiveEndDate")
    this.nullableOffsetDateTimeAdapter.toJson(writer, value_.effectiveEndDate)
    writer.name("effectiveStartDate")
    this.nullableOffsetDateTimeAdapter.toJson(writer, value_.effectiveStartDate)
    writer.endObject()
  }
}
