/*
 * Reads and writes NetworkFarePrice JSON by handing each field to a per-type Moshi adapter built
 * once in the constructor. fromJson matches keys against a fixed name table and records in a bit
 * mask which of the four defaulted fields were present. It then calls the primary constructor if
 * all four arrived, or else the Kotlin synthetic defaults constructor, found by reflection and
 * cached, so that absent fields take their declared defaults. toJson writes every field back in a
 * fixed order.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.meep.remote.models.promotion.NetworkPromotion
import app.meep.remote.models.tripplan.NetworkCurrency
import java.lang.reflect.Constructor

internal class NetworkFarePriceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkFarePrice>() {
  /**
   * Key order fixes the index that selectName returns and that the when branches below match, so
   * reordering names breaks the field mapping unless the branches change too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "value", "farePriceType",
      "originalPrice", "basePrice", "promotion", "farePriceInfo", "farePriceInfoAbbreviated",
      "providerPaymentMethods", "discountTrace")

  private val networkCurrencyAdapter: JsonAdapter<NetworkCurrency> = moshi.adapter(NetworkCurrency::class.java, emptySet(), "currency")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  /**
   * Shared by farePriceType and the three other nullable string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "farePriceType")

  /**
   * Shared by originalPrice and basePrice.
   */
  private val nullableNetworkPriceAdapter: JsonAdapter<NetworkPrice?> =
      moshi.adapter(NetworkPrice::class.java, emptySet(), "originalPrice")

  private val nullableNetworkPromotionAdapter: JsonAdapter<NetworkPromotion?> =
      moshi.adapter(NetworkPromotion::class.java, emptySet(), "promotion")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "providerPaymentMethods")

  /**
   * Filled on the first read that needs default values; volatile so a value set by one thread is
   * seen by others, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkFarePrice>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkFarePrice").append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkFarePrice {
    // Starts with all bits set; bits 6 to 9 stand for farePriceInfo, farePriceInfoAbbreviated,
    // providerPaymentMethods and discountTrace, and reading a key clears its bit, even when its
    // JSON value is null.
    var mask0 = -1
    reader.beginObject()
    var currency: NetworkCurrency? = null
    var value_: Int? = null
    var farePriceType: String? = null
    var originalPrice: NetworkPrice? = null
    var basePrice: NetworkPrice? = null
    var promotion: NetworkPromotion? = null
    var farePriceInfo: String? = null
    var farePriceInfoAbbreviated: String? = null
    var providerPaymentMethods: List<String>? = null
    var discountTrace: String? = null
    while (reader.hasNext()) {
      // selectName gives the position of the key in options, or -1 when it is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for currency fails here; an absent key fails later through
          // missingProperty.
          currency = networkCurrencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        1 -> {
          value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        2 -> {
          // Nullable fields without a default simply stay null when their key is absent.
          farePriceType = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          originalPrice = nullableNetworkPriceAdapter.fromJson(reader)
        }
        4 -> {
          basePrice = nullableNetworkPriceAdapter.fromJson(reader)
        }
        5 -> {
          promotion = nullableNetworkPromotionAdapter.fromJson(reader)
        }
        6 -> {
          farePriceInfo = nullableStringAdapter.fromJson(reader)
          // Clears bit 6 (0x40) to mark farePriceInfo as supplied.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          farePriceInfoAbbreviated = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          providerPaymentMethods = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          discountTrace = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc3f is -1 with bits 6 to 9 (0x3c0) cleared, so this holds only when all four
    // defaulted keys appeared; with only farePriceInfo and discountTrace present the mask is
    // 0xfffffdbf and the reflective branch runs.
    if (mask0 == 0xfffffc3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkFarePrice(
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          value = value_ ?: throw Util.missingProperty("value__", "value", reader),
          farePriceType = farePriceType,
          originalPrice = originalPrice,
          basePrice = basePrice,
          promotion = promotion,
          farePriceInfo = farePriceInfo,
          farePriceInfoAbbreviated = farePriceInfoAbbreviated,
          providerPaymentMethods = providerPaymentMethods,
          discountTrace = discountTrace
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          (NetworkFarePrice::class.java.getDeclaredConstructor(NetworkCurrency::class.java,
          Integer.TYPE, String::class.java, NetworkPrice::class.java, NetworkPrice::class.java,
          NetworkPromotion::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER) as
          Constructor<NetworkFarePrice>).also {
        // Caches the constructor that takes the ten fields, the int mask and the marker, so later
        // reads skip the reflective lookup.
        this.constructorRef = it
      }
      // The synthetic constructor substitutes the declared default for each parameter whose mask
      // bit is still set, so the nulls held for absent keys are ignored; the trailing null fills
      // the marker slot.
      return localConstructor.newInstance(
          /* currency = */ currency ?: throw Util.missingProperty("currency", "currency", reader),
          /* value_ = */ value_ ?: throw Util.missingProperty("value__", "value", reader),
          /* farePriceType = */ farePriceType,
          /* originalPrice = */ originalPrice,
          /* basePrice = */ basePrice,
          /* promotion = */ promotion,
          /* farePriceInfo = */ farePriceInfo,
          /* farePriceInfoAbbreviated = */ farePriceInfoAbbreviated,
          /* providerPaymentMethods = */ providerPaymentMethods,
          /* discountTrace = */ discountTrace,
          /* mask0 = */ mask0,
          /* constructorMarker = */ null
      )
    }
  }

  /**
   * Writes all ten names every time in a fixed order and hands null fields to the nullable
   * adapters, so whether nulls appear in the output depends on the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkFarePrice?) {
    if (value_ == null) {
      // A null root value is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    networkCurrencyAdapter.toJson(writer, value_.currency)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("farePriceType")
    nullableStringAdapter.toJson(writer, value_.farePriceType)
    writer.name("originalPrice")
    nullableNetworkPriceAdapter.toJson(writer, value_.originalPrice)
    writer.name("basePrice")
    nullableNetworkPriceAdapter.toJson(writer, value_.basePrice)
    writer.name("promotion")
    nullableNetworkPromotionAdapter.toJson(writer, value_.promotion)
    writer.name("farePriceInfo")
    nullableStringAdapter.toJson(writer, value_.farePriceInfo)
    writer.name("farePriceInfoAbbreviated")
    nullableStringAdapter.toJson(writer, value_.farePriceInfoAbbreviated)
    writer.name("providerPaymentMethods")
    nullableListOfStringAdapter.toJson(writer, value_.providerPaymentMethods)
    writer.name("discountTrace")
    nullableStringAdapter.toJson(writer, value_.discountTrace)
    writer.endObject()
  }
}
