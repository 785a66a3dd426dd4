/*
 * Reads and writes the transaction history response as a JSON object. Its only known property,
 * content, is a required array decoded element by element through a NetworkContent adapter taken
 * from the Moshi instance.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkTransactionHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkTransactionHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * newParameterizedType builds the List<NetworkContent> type, so Moshi supplies a list adapter
   * that hands each element to the NetworkContent adapter.
   */
  private val listOfNetworkContentAdapter: JsonAdapter<List<NetworkContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkContent::class.java),
      emptySet(), "content")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkTransactionHistoryResponse)"

  public override fun fromJson(reader: JsonReader): NetworkTransactionHistoryResponse {
    var content: List<NetworkContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and a JSON null fails here. An error in any element,
        // such as a missing amountPrice, aborts the whole response.
        0 -> content = listOfNetworkContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without content, such as {}, fails here after the object is fully read.
    return NetworkTransactionHistoryResponse(
        content = content ?: throw Util.missingProperty("content", "content", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkTransactionHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    listOfNetworkContentAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
