/*
 * Converts NetworkTransactionHistoryResponse to and from a JSON object with one "content" key. Its
 * value is an array of NetworkContent, read and written by a List adapter that hands each element
 * to Moshi's adapter for NetworkContent.
 */
package app.meep.remote.models.booking.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkTransactionHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkTransactionHistoryResponse>() {
    /**
     * An absent content key or a JSON null for it throws, while an empty array gives an empty
     * list. Any element that fails to parse, such as one without amountPrice, fails the whole
     * response.
     */
    public override fun fromJson(reader: JsonReader): NetworkTransactionHistoryResponse {
        var content: List<NetworkContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> content = this.listOfNetworkContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
            }
        }
        reader.endObject()
        return NetworkTransactionHistoryResponse(content = content ?: throw
            Util.missingProperty("content", "content", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTransactionHistoryResponse?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        listOfNetworkContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("NetworkTransactionHistoryResponse")
            append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("content")
    /**
     * Types.newParameterizedType builds List<NetworkContent>, so the lookup keeps the element
     * type, which the plain List class would lose.
     */
    private val listOfNetworkContentAdapter: JsonAdapter<List<NetworkContent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkContent::class.java), emptySet(), "content")
}
