package mapper2

import coil.request.Options as AddressText
import okhttp3.HttpUrl

/** Maps a [HttpUrl] into a [String]. */
internal class HttpUrlToStringMapper : Mapper<HttpUrl, String> {
    /**
     * Always returns the full URL text; the address text is not used.
     */
    override fun map(input: HttpUrl, addressText: AddressText): String {
        return input.toString()
    }
}
