/*
 * Reads and writes IntermediatePlaceWithStorageDate as a JSON object through Moshi, using one
 * delegate adapter per field type. fromJson stores each known key's value in a local and records
 * in mask0 which optional constructor arguments arrived. The final mask picks either a direct
 * constructor call or a reflective call to the Kotlin defaults constructor, whose lookup is cached
 * in constructorRef. toJson writes the seven keys back in a fixed order.
 */
package app.meep.data.sourcesImpl.local.serialization.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IntermediatePlaceWithStorageDateJsonAdapter(moshi: Moshi) : JsonAdapter<IntermediatePlaceWithStorageDate>() {
  /**
   * Key order here fixes the indexes selectName returns below, 0 for id through 6 for storageDay,
   * so reordering this list means reordering the when branches too.
   */
  private val options: Options = Options.of("id", "address", "primaryAddress",
      "secondaryAddress", "coordinate", "busStopCompanyZoneId", "storageDay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableIntermediateCoordinateAdapter: JsonAdapter<IntermediateCoordinate?> =
      moshi.adapter(IntermediateCoordinate::class.java, emptySet(), "coordinate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "storageDay")

  /**
   * Filled by the first read that needs defaults. Concurrent first reads may each look it up, and
   * whichever stores last leaves the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<IntermediatePlaceWithStorageDate>? = null

  override fun fromJson(reader: JsonReader): IntermediatePlaceWithStorageDate {
    reader.beginObject()
    // Starts with all 32 bits set, and a set bit tells the defaults constructor to use that
    // argument's default. Reading address, primaryAddress, secondaryAddress or
    // busStopCompanyZoneId clears bit 1, 2, 3 or 5.
    var mask0 = -1
    var id: String? = null
    var address: String? = null
    var primaryAddress: String? = null
    var secondaryAddress: String? = null
    var coordinate: IntermediateCoordinate? = null
    var busStopCompanyZoneId: String? = null
    var storageDay: Long? = null
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values. A repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id fails here, while an absent id fails only after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          primaryAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryAddress",
              "primaryAddress", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          secondaryAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryAddress",
              "secondaryAddress", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // coordinate has no mask bit, so an absent key just leaves it null.
        4 -> coordinate = nullableIntermediateCoordinateAdapter.fromJson(reader)
        5 -> {
          busStopCompanyZoneId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> storageDay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storageDay", "storageDay", reader)
      }
    }
    reader.endObject()
    // 0xffffffd1 has every bit set except 1, 2, 3 and 5, so equality means all four optional keys
    // were present. The casts below hold because bits 2 and 3 clear only after a non-null string
    // was read. Example: JSON without address leaves bit 1 set, which gives 0xffffffd3 and the
    // reflective branch.
    return if (mask0 == 0xffffffd1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IntermediatePlaceWithStorageDate(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          address = address,
          primaryAddress = primaryAddress as String,
          secondaryAddress = secondaryAddress as String,
          coordinate = coordinate,
          busStopCompanyZoneId = busStopCompanyZoneId,
          storageDay = storageDay ?: throw Util.missingProperty("storageDay", "storageDay", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: IntermediatePlaceWithStorageDate::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, IntermediateCoordinate::class.java,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // Arguments follow the looked-up parameter list: the seven values, then the mask naming
      // which to default, then null for the marker parameter.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          address,
          primaryAddress,
          secondaryAddress,
          coordinate,
          busStopCompanyZoneId,
          storageDay ?: throw Util.missingProperty("storageDay", "storageDay", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; callers with nullable values must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: IntermediatePlaceWithStorageDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("primaryAddress")
    stringAdapter.toJson(writer, value_.primaryAddress)
    writer.name("secondaryAddress")
    stringAdapter.toJson(writer, value_.secondaryAddress)
    writer.name("coordinate")
    nullableIntermediateCoordinateAdapter.toJson(writer, value_.coordinate)
    writer.name("busStopCompanyZoneId")
    nullableStringAdapter.toJson(writer, value_.busStopCompanyZoneId)
    writer.name("storageDay")
    longAdapter.toJson(writer, value_.storageDay)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("IntermediatePlaceWithStorageDate").append(')')
    }
}
