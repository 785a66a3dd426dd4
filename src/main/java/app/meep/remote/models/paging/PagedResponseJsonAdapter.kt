/*
 * Reads and writes PagedResponse JSON for one element type T, which is fixed when Moshi builds the
 * adapter with a single type argument. The constructor resolves a List<T> adapter and shared Int
 * and Boolean adapters, and both fromJson and toJson send every field through them. fromJson
 * matches names against a fixed option table, so field order in the input does not matter. It
 * rejects a null or absent size, last or number, but lets content be null or missing.
 */
package app.meep.remote.models.paging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PagedResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<PagedResponse<T>>() {
  /**
   * Each name's position is the branch index in fromJson's when; reordering this list changes
   * which field each branch fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "size", "last",
      "number")

  private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?>

  private val intAdapter: JsonAdapter<Int>

  private val booleanAdapter: JsonAdapter<Boolean>

  init {
    // Exactly one type argument, for T, is accepted; any other count fails here with
    // IllegalArgumentException.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }

    val T = types[0]

    // The content adapter is built for List<T> from the runtime type argument, so elements decode
    // with whatever adapter Moshi resolves for T.
    nullableListOfTNullableAnyAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, T),
        emptySet(), "content")

    // Shared by size and number.
    intAdapter = moshi.adapter(Int::class.java, emptySet(), "size")

    booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "last")
  }

  override fun fromJson(reader: JsonReader): PagedResponse<T> {
    reader.beginObject()
    var content: List<T>? = null
    var size: Int? = null
    var last: Boolean? = null
    var number: Int? = null
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> content = nullableListOfTNullableAnyAdapter.fromJson(reader)
        // A JSON null for size fails at once, unlike content, which may stay null.
        1 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        2 -> last = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last",
            reader)
        3 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
      }
    }
    reader.endObject()
    // Required fields still null here were absent from the object and raise a missing-property
    // error, while absent content just stays null.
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

  /**
   * Capacity 35 is exactly the length of GeneratedJsonAdapter(PagedResponse).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append("(").append("PagedResponse").append(")")
  }
}
