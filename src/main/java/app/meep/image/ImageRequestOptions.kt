/*
 * Holds the default settings for an image request: which dispatchers run the work, how the image
 * is sized and decoded, which drawables stand in, and whether memory, disk and network caching are
 * used.
 */
package app.meep.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import coil.size.SizeResolver
import coil.size.Scale
import util.BitmapDefaults

/**
 * Every field has a default, so ImageRequestOptions() gives the full default set and copy()
 * changes single values. The main dispatcher is Main.immediate and the other three use IO.
 */
internal data class ImageRequestOptions(
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val workDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val sizeResolver: SizeResolver = SizeResolver.DEFAULT,
    val scale: Scale = Scale.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = BitmapDefaults.DEFAULT_BITMAP_CONFIG,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
    val fallback: Drawable? = null,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
)
