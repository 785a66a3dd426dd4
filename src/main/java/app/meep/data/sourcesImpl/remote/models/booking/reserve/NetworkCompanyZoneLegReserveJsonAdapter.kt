/*
 * Converts NetworkCompanyZoneLegReserve to and from a JSON object with Moshi. Each property goes
 * through a per-type adapter that is fetched once from the Moshi instance in the constructor.
 * fromJson walks the object's keys and matches each one against the options table by index. It
 * keeps the last value seen for a key, skips unknown keys, and then calls the constructor. Only
 * farePrice and cancelledOperator must be present and non-null; every other property may be absent
 * or null. toJson writes all 21 keys in one fixed order, the same order as the options table.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NetworkCompanyZoneLegReserveJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCompanyZoneLegReserve>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. For example, "farePrice" is at index 12, which is why
     * branch 12 reads the fare. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companyZoneId", "companyZoneReserveDataMap", "companyZoneReserveId", "createdDate", "expirationDate", "id", "passengerId", "productId", "token", "type", "activationActionLimitDate", "noRefundCancellationLimitDate", "farePrice", "priceControlCode", "ticketNumber", "travelTicket", "paymentStatus", "cancelable", "cancelledOperator", "hasInternalInvoice", "hasExternalInvoice")
    /**
     * One adapter serves all seven string keys, even though it is labelled with companyZoneId:
     * companyZoneId, companyZoneReserveId, passengerId, token, type, priceControlCode and
     * paymentStatus.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "companyZoneId")
    private val nullableNetworkCompanyZoneReserveDataMapAdapter: JsonAdapter<NetworkCompanyZoneReserveDataMap?> =
        moshi.adapter(NetworkCompanyZoneReserveDataMap::class.java, emptySet(), "companyZoneReserveDataMap")
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdDate")
    /**
     * javaObjectType asks for the boxed Long, so a JSON null can come back as null. This adapter
     * is shared by id, productId and ticketNumber.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Declared with a non-null type. Whether the fare is null is checked in branch 12 and again
     * after the loop.
     */
    private val networkFarePriceAdapter: JsonAdapter<NetworkFarePrice> =
        moshi.adapter(NetworkFarePrice::class.java, emptySet(), "farePrice")
    private val nullableNetworkTravelTicketAdapter: JsonAdapter<NetworkTravelTicket?> =
        moshi.adapter(NetworkTravelTicket::class.java, emptySet(), "travelTicket")
    /**
     * Boxed Boolean, shared by cancelable, hasInternalInvoice and hasExternalInvoice, all of which
     * may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cancelable")
    /**
     * Uses the primitive boolean type because cancelledOperator is a required property. Its result
     * is still checked for null in branch 18.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "cancelledOperator")

    /**
     * The capacity of 50 is exactly the length of the label, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(NetworkCompanyZoneLegReserve)") }

    override fun fromJson(reader: JsonReader): NetworkCompanyZoneLegReserve {
        reader.beginObject()
        // Every local starts as null, so a key that never appears stays null. The constructor
        // accepts that for every property except farePrice and cancelledOperator.
        var companyZoneId: String? = null
        var companyZoneReserveDataMap: NetworkCompanyZoneReserveDataMap? = null
        var companyZoneReserveId: String? = null
        var createdDate: OffsetDateTime? = null
        var expirationDate: OffsetDateTime? = null
        var id: Long? = null
        var passengerId: String? = null
        var productId: Long? = null
        var token: String? = null
        var type: String? = null
        var activationActionLimitDate: OffsetDateTime? = null
        var noRefundCancellationLimitDate: OffsetDateTime? = null
        var farePrice: NetworkFarePrice? = null
        var priceControlCode: String? = null
        var ticketNumber: Long? = null
        var travelTicket: NetworkTravelTicket? = null
        var paymentStatus: String? = null
        var cancelable: Boolean? = null
        var cancelledOperator: Boolean? = null
        var hasInternalInvoice: Boolean? = null
        var hasExternalInvoice: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed. A
            // key that appears twice is assigned twice, so the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed for an unknown key. Skipping only the name would leave
                    // its value to be read as the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> companyZoneId = this.nullableStringAdapter.fromJson(reader)
                1 -> companyZoneReserveDataMap = this.nullableNetworkCompanyZoneReserveDataMapAdapter.fromJson(reader)
                2 -> companyZoneReserveId = this.nullableStringAdapter.fromJson(reader)
                3 -> createdDate = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                4 -> expirationDate = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                5 -> id = this.nullableLongAdapter.fromJson(reader)
                6 -> passengerId = this.nullableStringAdapter.fromJson(reader)
                7 -> productId = this.nullableLongAdapter.fromJson(reader)
                8 -> token = this.nullableStringAdapter.fromJson(reader)
                9 -> type = this.nullableStringAdapter.fromJson(reader)
                10 -> activationActionLimitDate = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                11 -> noRefundCancellationLimitDate = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                12 -> {
                    farePrice = this.networkFarePriceAdapter.fromJson(reader)
                    // An explicit JSON null for farePrice fails here with unexpectedNull, naming
                    // the key and the reader's path. This is a different error from the
                    // missing-key case after the loop.
                    if (farePrice == null) {
                        throw Util.unexpectedNull("farePrice", "farePrice", reader)
                    }
                }
                13 -> priceControlCode = this.nullableStringAdapter.fromJson(reader)
                14 -> ticketNumber = this.nullableLongAdapter.fromJson(reader)
                15 -> travelTicket = this.nullableNetworkTravelTicketAdapter.fromJson(reader)
                16 -> paymentStatus = this.nullableStringAdapter.fromJson(reader)
                17 -> cancelable = this.nullableBooleanAdapter.fromJson(reader)
                18 -> {
                    cancelledOperator = this.booleanAdapter.fromJson(reader)
                    if (cancelledOperator == null) {
                        throw Util.unexpectedNull("cancelledOperator", "cancelledOperator", reader)
                    }
                }
                19 -> hasInternalInvoice = this.nullableBooleanAdapter.fromJson(reader)
                20 -> hasExternalInvoice = this.nullableBooleanAdapter.fromJson(reader)
            }
        }

        // The object is closed first, so the checks below run only after every key has been
        // consumed.
        reader.endObject()

        // Reached when the key never appeared at all. For example, {"cancelledOperator":true}
        // fails here because farePrice is absent.
        if (farePrice == null) {
            throw Util.missingProperty("farePrice", "farePrice", reader)
        }
        if (cancelledOperator == null) {
            throw Util.missingProperty("cancelledOperator", "cancelledOperator", reader)
        }

        // The arguments are positional, so their order must match the parameter order of the
        // NetworkCompanyZoneLegReserve constructor.
        return NetworkCompanyZoneLegReserve(
            companyZoneId, companyZoneReserveDataMap, companyZoneReserveId, createdDate, expirationDate,
            id, passengerId, productId, token, type, activationActionLimitDate,
            noRefundCancellationLimitDate, farePrice, priceControlCode, ticketNumber, travelTicket,
            paymentStatus, cancelable, cancelledOperator, hasInternalInvoice, hasExternalInvoice
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCompanyZoneLegReserve?) {
        // The adapter itself rejects a null value. As the message says, null values are handled by
        // wrapping it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table. Reading does not depend on
        // that order, because fromJson matches keys by name.
        writer.beginObject()
        writer.name("companyZoneId")
        this.nullableStringAdapter.toJson(writer, value_.companyZoneId)
        writer.name("companyZoneReserveDataMap")
        this.nullableNetworkCompanyZoneReserveDataMapAdapter.toJson(writer, value_.companyZoneReserveDataMap)
        writer.name("companyZoneReserveId")
        this.nullableStringAdapter.toJson(writer, value_.companyZoneReserveId)
        writer.name("createdDate")
        this.nullableOffsetDateTimeAdapter.toJson(writer, value_.createdDate)
        writer.name("expirationDate")
        this.nullableOffsetDateTimeAdapter.toJson(writer, value_.expirationDate)
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)
        writer.name("passengerId")
        this.nullableStringAdapter.toJson(writer, value_.passengerId)
        writer.name("productId")
        this.nullableLongAdapter.toJson(writer, value_.productId)
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, value_.token)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("activationActionLimitDate")
        this.nullableOffsetDateTimeAdapter.toJson(writer, value_.activationActionLimitDate)
        writer.name("noRefundCancellationLimitDate")
        this.nullableOffsetDateTimeAdapter.toJson(writer, value_.noRefundCancellationLimitDate)
        writer.name("farePrice")
        // farePrice is non-null on the model, so the non-null adapter is used here.
        this.networkFarePriceAdapter.toJson(writer, value_.farePrice)
        writer.name("priceControlCode")
        this.nullableStringAdapter.toJson(writer, value_.priceControlCode)
        writer.name("ticketNumber")
        this.nullableLongAdapter.toJson(writer, value_.ticketNumber)
        writer.name("travelTicket")
        this.nullableNetworkTravelTicketAdapter.toJson(writer, value_.travelTicket)
        writer.name("paymentStatus")
        this.nullableStringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("cancelable")
        this.nullableBooleanAdapter.toJson(writer, value_.cancelable)
        writer.name("cancelledOperator")
        // Always written as a boolean, which keeps the output readable by fromJson, where this key
        // is required.
        this.booleanAdapter.toJson(writer, value_.cancelledOperator)
        writer.name("hasInternalInvoice")
        this.nullableBooleanAdapter.toJson(writer, value_.hasInternalInvoice)
        writer.name("hasExternalInvoice")
        this.nullableBooleanAdapter.toJson(writer, value_.hasExternalInvoice)
        writer.endObject()
    }
}
