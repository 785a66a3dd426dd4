package mapper2

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.request.Options as AddressText

/** Maps a [Int] containing a resource id into a [Uri]. */
internal class ResourceIdToUriMapper : Mapper<Int, Uri> {
    override fun map(input: Int, addressText: AddressText): Uri? {
        val context = addressText.context
        val resources = context.resources
        // An unknown id makes getResourceEntryName throw, which is caught below and yields null.
        return try {
            // Ensure the resource exists.
            if (resources.getResourceEntryName(input) == null) return null

            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$input")

        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
