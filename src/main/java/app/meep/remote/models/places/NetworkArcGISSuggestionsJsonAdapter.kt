/*
 * Converts NetworkArcGISSuggestions to and from JSON with Moshi. It handles the single key
 * suggestions and passes the list elements to the List of NetworkArcGISPlace adapter that Moshi
 * supplies. Reading fills a nullable local and builds the data class only after the object ends,
 * so a missing or null list fails rather than producing an empty one.
 */
package app.meep.remote.models.places

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

internal class NetworkArcGISSuggestionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkArcGISSuggestions>() {
  /**
   * selectName returns index 0 for the suggestions key and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

  private val listOfNetworkArcGISPlaceAdapter:
      JsonAdapter<List<NetworkArcGISPlace>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkArcGISPlace::class.java), emptySet(), "suggestions")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkArcGISSuggestions").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkArcGISSuggestions {
      var suggestions: List<NetworkArcGISPlace>? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> suggestions = listOfNetworkArcGISPlaceAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("suggestions", "suggestions", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // An object without the key, such as {}, reaches this point with a null local and fails as a
      // missing property; if the key repeats, its last value wins.
      return NetworkArcGISSuggestions(
          suggestions = suggestions ?: throw Util.missingProperty("suggestions", "suggestions", reader)
      )
      }

  public override fun toJson(writer: JsonWriter, value_: NetworkArcGISSuggestions?): Unit {
    // Writing a null value is refused here; callers that want a JSON null need the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestions")
    listOfNetworkArcGISPlaceAdapter.toJson(writer, value_.suggestions)
    writer.endObject()
  }
}
