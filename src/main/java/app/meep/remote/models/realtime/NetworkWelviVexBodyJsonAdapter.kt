/*
 * Converts NetworkWelviVexBody to and from JSON with Moshi. fromJson reads every key into a local,
 * rejects explicit nulls for the seven required fields, and records in a bit mask whether
 * eTagsByCompanyZoneId appeared. When it appeared, the primary constructor is called directly.
 * Otherwise the Kotlin synthetic default-argument constructor is looked up once by reflection and
 * cached in constructorRef, and it is given the mask so that it fills in the declared default.
 * toJson writes all eight keys in declaration order.
 */
package app.meep.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes NetworkWelviVexBody; the seven non-defaulted fields must be present and
 * non-null, while eTagsByCompanyZoneId may be absent or null.
 */
class NetworkWelviVexBodyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWelviVexBody>() {
    /**
     * Positions 0 to 7 map to the when branches in fromJson; position 7 also matches bit 7 of
     * mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("minX", "minY", "maxX", "maxY", "companyZoneIds", "stopIds", "routeIds",
        "eTagsByCompanyZoneId")
    /**
     * Shared by the four bounds minX, minY, maxX and maxY.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "minX")
    /**
     * One List<String> adapter is shared by companyZoneIds, stopIds and routeIds.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "companyZoneIds")
    private val nullableListOfNetworkETagsByCompanyZoneIdBodyAdapter:
        JsonAdapter<List<NetworkETagsByCompanyZoneIdBody>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkETagsByCompanyZoneIdBody::class.java),
        emptySet(), "eTagsByCompanyZoneId")

    @Volatile
    private var constructorRef: Constructor<NetworkWelviVexBody>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkWelviVexBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkWelviVexBody {
        var minX: Double? = null
        var minY: Double? = null
        var maxX: Double? = null
        var maxY: Double? = null
        var companyZoneIds: List<String>? = null
        var stopIds: List<String>? = null
        var routeIds: List<String>? = null
        var eTagsByCompanyZoneId: List<NetworkETagsByCompanyZoneIdBody>? = null
        // All 32 bits start set, and each set bit tells the default-argument constructor to use
        // the default for that parameter index; only bit 7 (0x80, eTagsByCompanyZoneId) is ever
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minX = doubleAdapter.fromJson(reader)
                    // An explicit JSON null fails here while the object is still being read; a key
                    // that never appears fails later, after endObject, with a missing-property
                    // error.
                    if (minX == null) {
                        throw Util.unexpectedNull("minX", "minX", reader)
                    }
                }
                1 -> {
                    minY = doubleAdapter.fromJson(reader)
                    if (minY == null) {
                        throw Util.unexpectedNull("minY", "minY", reader)
                    }
                }
                2 -> {
                    maxX = doubleAdapter.fromJson(reader)
                    if (maxX == null) {
                        throw Util.unexpectedNull("maxX", "maxX", reader)
                    }
                }
                3 -> {
                    maxY = doubleAdapter.fromJson(reader)
                    if (maxY == null) {
                        throw Util.unexpectedNull("maxY", "maxY", reader)
                    }
                }
                4 -> {
                    companyZoneIds = listOfStringAdapter.fromJson(reader)
                    if (companyZoneIds == null) {
                        throw Util.unexpectedNull("companyZoneIds", "companyZoneIds", reader)
                    }
                }
                5 -> {
                    stopIds = listOfStringAdapter.fromJson(reader)
                    if (stopIds == null) {
                        throw Util.unexpectedNull("stopIds", "stopIds", reader)
                    }
                }
                6 -> {
                    routeIds = listOfStringAdapter.fromJson(reader)
                    if (routeIds == null) {
                        throw Util.unexpectedNull("routeIds", "routeIds", reader)
                    }
                }
                // Unlike the required fields, null is accepted here and still counts as present.
                7 -> {
                    eTagsByCompanyZoneId =
                        nullableListOfNetworkETagsByCompanyZoneIdBodyAdapter.fromJson(reader)
                    // Mark eTagsByCompanyZoneId as present so its default is not applied
                    mask0 = mask0 and -0x81
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -129 is -1 with bit 7 cleared, meaning eTagsByCompanyZoneId was read, so every parameter
        // has a value and the plain constructor is enough.
        if (mask0 == -129) {
            return NetworkWelviVexBody(
                minX = minX ?: throw Util.missingProperty("minX", "minX", reader),
                minY = minY ?: throw Util.missingProperty("minY", "minY", reader),
                maxX = maxX ?: throw Util.missingProperty("maxX", "maxX", reader),
                maxY = maxY ?: throw Util.missingProperty("maxY", "maxY", reader),
                companyZoneIds = companyZoneIds ?: throw Util.missingProperty("companyZoneIds",
                    "companyZoneIds", reader),
                stopIds = stopIds ?: throw Util.missingProperty("stopIds", "stopIds", reader),
                routeIds = routeIds ?: throw Util.missingProperty("routeIds", "routeIds", reader),
                eTagsByCompanyZoneId = eTagsByCompanyZoneId
            )
        } else {
            // Reached only when eTagsByCompanyZoneId was absent; the constructor's parameter list
            // is the eight fields, then the Int mask, then the DefaultConstructorMarker type.
            val localConstructorRef = constructorRef
            val constructorRef = localConstructorRef ?:
                    NetworkWelviVexBody::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With bit 7 still set, the null passed for eTagsByCompanyZoneId is replaced by its
            // declared default; required fields get the same missing-property checks as in the
            // other branch.
            return constructorRef.newInstance(
                minX ?: throw Util.missingProperty("minX", "minX", reader),
                minY ?: throw Util.missingProperty("minY", "minY", reader),
                maxX ?: throw Util.missingProperty("maxX", "maxX", reader),
                maxY ?: throw Util.missingProperty("maxY", "maxY", reader),
                companyZoneIds ?: throw Util.missingProperty("companyZoneIds", "companyZoneIds",
                reader),
                stopIds ?: throw Util.missingProperty("stopIds", "stopIds", reader),
                routeIds ?: throw Util.missingProperty("routeIds", "routeIds", reader),
                eTagsByCompanyZoneId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkWelviVexBody?) {
        // Fields are written in declaration order regardless of the input order; no mask is used
        // here, so eTagsByCompanyZoneId is always handed to its adapter, null or not.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minX")
        doubleAdapter.toJson(writer, value_.minX)
        writer.name("minY")
        doubleAdapter.toJson(writer, value_.minY)
        writer.name("maxX")
        doubleAdapter.toJson(writer, value_.maxX)
        writer.name("maxY")
        doubleAdapter.toJson(writer, value_.maxY)
        writer.name("companyZoneIds")
        listOfStringAdapter.toJson(writer, value_.companyZoneIds)
        writer.name("stopIds")
        listOfStringAdapter.toJson(writer, value_.stopIds)
        writer.name("routeIds")
        listOfStringAdapter.toJson(writer, value_.routeIds)
        writer.name("eTagsByCompanyZoneId")
        nullableListOfNetworkETagsByCompanyZoneIdBodyAdapter.toJson(writer, value_.eTagsByCompanyZoneId)
        writer.endObject()
    }
}
