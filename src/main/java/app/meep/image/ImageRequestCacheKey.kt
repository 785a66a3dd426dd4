/*
 * A key holding the request options that matter for caching. It has a custom hash over five
 * nullable fields.
 */
package app.meep.image

import coil.size.SizeResolver
import coil.size.Precision
import coil.size.Scale
import coil.size.Size
import coil.request.CachePolicy

internal data class ImageRequestCacheKey(
    val size: Size?,
    val precision: Precision?,
    val sizeResolver: SizeResolver?,
    val scale: Scale?,
    val memoryCachePolicy: CachePolicy?,
) {
    // Hash layout leaves gaps for option entries that are always null.
    override fun hashCode(): Int {
        // Each null field adds 0, and the multipliers alternate between 31 and 28629151, with Int
        // overflow wrapping. When all fields are null the hash is 0. equals remains the data-class
        // comparison of all five fields.
        var result = (size?.hashCode() ?: 0) * 31
        result = (result + (precision?.hashCode() ?: 0)) * 28629151
        result = (result + (sizeResolver?.hashCode() ?: 0)) * 31
        result = (result + (scale?.hashCode() ?: 0)) * 28629151
        return (result + (memoryCachePolicy?.hashCode() ?: 0)) * 31
    }
}
