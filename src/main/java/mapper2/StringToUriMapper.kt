package mapper2

import android.net.Uri
import coil.request.Options as AddressText

/** Maps a [String] into a [Uri]. */
internal class StringToUriMapper : Mapper<String, Uri> {
    /**
     * Never returns null; Uri.parse does not validate, so malformed strings still yield a Uri.
     */
    override fun map(input: String, addressText: AddressText): Uri? {
        return Uri.parse(input)
    }
}
