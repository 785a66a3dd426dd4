/*
 * Reads and writes NetworkAddFavouriteWithId as a JSON object with one required string "id".
 * fromJson matches each key against a prebuilt options table, skips unknown keys, and builds the
 * value after the object closes. toJson writes the single field back.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkAddFavouriteWithIdJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkAddFavouriteWithId>() {
  /**
   * selectName returns 0 for "id" and -1 for any other key, which the when branches in fromJson
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(")
      append("NetworkAddFavouriteWithId")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): NetworkAddFavouriteWithId {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here at once, while an absent id fails only after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
    }
    reader.endObject()
    return NetworkAddFavouriteWithId(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkAddFavouriteWithId?) {
    // Null is rejected, so callers that need null output wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
