package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for NetworkAddCardUserInfo; every field is a required String.
 */
internal class NetworkAddCardUserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAddCardUserInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "street",
            "zip",
            "city",
            "province",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "street",
        )

    /**
     * 44 is the length of the adapter label string.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(NetworkAddCardUserInfo)") }

    override fun fromJson(reader: JsonReader): NetworkAddCardUserInfo {
        reader.h()

        var street: String? = null
        var zip: String? = null
        var city: String? = null
        var province: String? = null

        // Fields may arrive in any order; unknown keys and values are skipped.
        while (reader.s()) {
            when (reader.q0(options)) {
                -1 -> {
                    reader.t0()
                    reader.u0()
                }

                // A null value for any field throws at once instead of leaving it unset.
                0 -> street = stringAdapter.fromJson(reader) ?: throw Util.l("street", "street", reader)
                1 -> zip = stringAdapter.fromJson(reader) ?: throw Util.l("zip", "zip", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.l("city", "city", reader)
                3 -> province = stringAdapter.fromJson(reader) ?: throw Util.l("province", "province", reader)
            }
        }

        // Any absent field throws after the closing brace, naming that field.
        reader.k()
        return NetworkAddCardUserInfo(
            street = street ?: throw Util.f("street", "street", reader),
            zip = zip ?: throw Util.f("zip", "zip", reader),
            city = city ?: throw Util.f("city", "city", reader),
            province = province ?: throw Util.f("province", "province", reader),
        )
    }

    /**
     * Writes the fields in the fixed order street, zip, city, province.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkAddCardUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        writer.v("street")
        stringAdapter.toJson(writer, value_.street)
        writer.v("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.v("city")
        stringAdapter.toJson(writer, value_.city)
        writer.v("province")
        stringAdapter.toJson(writer, value_.province)
        writer.n()
    }
}
