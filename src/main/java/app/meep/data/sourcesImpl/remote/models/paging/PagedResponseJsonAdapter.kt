/*
 * Reads and writes PagedResponse<T> as JSON with Moshi for one concrete element type T, supplied
 * in the types array. The content list adapter is resolved in init from that type, while size and
 * number share one Int adapter and last uses a Boolean adapter. fromJson accepts keys in any order
 * and ignores unknown ones. Content may be null or absent, but size, last and number are required
 * and non-null.
 */
package app.meep.data.sourcesImpl.remote.models.paging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class PagedResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<PagedResponse<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "size", "last", "number"
    )

    /**
     * Assigned in init rather than inline because it depends on the types argument.
     */
    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>>
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
                                                             "size")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "last")

    init {
        // types holds the actual type argument for T, for example [NetworkCode] for
        // PagedResponse<NetworkCode>; any other count throws IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        this.nullableListOfTNullableAnyAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
                                            "content")
    }

    override fun toString(): String = "GeneratedJsonAdapter(PagedResponse)"

    override fun fromJson(reader: JsonReader): PagedResponse<T> {
        var content: List<T>? = null
        var size: Int? = null
        var last: Boolean? = null
        var number: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null leaves content null, the same as
                    // a missing key.
                    content = nullableListOfTNullableAnyAdapter.fromJson(reader)
                }
                1 -> {
                    // A null size throws at once, while an absent one throws only after the object
                    // ends.
                    size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                                                                                    reader)
                }
                2 -> {
                    last = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last",
                                                                                        reader)
                }
                3 -> {
                    number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                                                                                      "number", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"content":[],"size":20,"last":true} throws because number is missing;
        // adding "number":0 builds the object with an empty content list.
        return PagedResponse(
            content = content,
            size = size ?: throw Util.missingProperty("size", "size", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PagedResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four keys in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("content")
        nullableListOfTNullableAnyAdapter.toJson(writer, value_.content)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("last")
        booleanAdapter.toJson(writer, value_.last)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
