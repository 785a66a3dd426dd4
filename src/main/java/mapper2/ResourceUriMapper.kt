/*
 * Rewrites an android.resource Uri naming a resource by type and name into one naming it by
 * numeric id in the owning package.
 */
package mapper2

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options as AddressText

/** Resolves [Uri]s using [ContentResolver.SCHEME_ANDROID_RESOURCE]. */
internal class ResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(input: Uri, addressText: AddressText): Uri? {
        if (input.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

        val authority = input.authority
        // Needs exactly type and name segments, as in //pkg/drawable/icon; the id form has one
        // segment and yields null.
        if (authority.isNullOrBlank() || input.pathSegments.size != 2) return null

        val packageManager = addressText.context.packageManager
        val resources = packageManager.getResourcesForApplication(authority)
        val resType = input.pathSegments[0]
        val resName = input.pathSegments[1]

        val id = resources.getIdentifier(resName, resType, authority)
        // A name that does not resolve gives id 0, which throws instead of returning null.
        check(id != 0) { "Invalid android.resource URI: $input" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }
}
