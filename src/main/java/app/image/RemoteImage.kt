/*
 * Loads an image from a URL through Coil and draws it with a Compose Image, sending a User-Agent
 * header whose value comes from a Koin-injected StringProvider. The request puts the built-in
 * corner and circle transformations ahead of the caller's list, picks a placeholder, and tints
 * separate copies of the error resource for the error and fallback slots. Alignment, scaling,
 * color filter and description go straight to Image.
 */
package app.image

import app.meep.login.StringProvider
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import org.koin.compose.koinInject

@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    i1: Boolean = false,
    placeholder: Int? = null,
    placeholderTint: Int? = null,
    i4: Int? = null,
    error: Int? = null,
    errorTint: Int? = null,
    colorFilter: ColorFilter? = null,
    contentAlignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 0f,
    circleCrop: Boolean = false,
    transformations: List<Transformation> = listOf()
) {
    val inspectionMode = LocalInspectionMode.current
    val context = LocalContext.current
    // The provider is resolved and invoked on every composition, so the header carries whatever
    // value it returns at that moment.
    val userAgent = koinInject<StringProvider>().invoke()
    val imageRequest = ImageRequest.Builder(context).apply {
        data(url)
        addHeader("User-Agent", userAgent)
        // The crossfade between placeholder and loaded image lasts 100 milliseconds.
        crossfade(100)
        val downloadTint = ArrayList<Transformation>()
        // alpha serves as the radius for all four corners, so the default 0f adds no rounding.
        if (alpha != 0f) {
            downloadTint.add(RoundedCornersTransformation(alpha, alpha, alpha, alpha))
        }
        if (circleCrop) {
            downloadTint.add(CircleCropTransformation())
        }
        // Built-in transformations run before the caller's: for example, alpha 8f with circleCrop
        // gives rounded corners, then the circle crop, then each entry of transformations in
        // order.
        this.transformations(downloadTint + transformations)
        // In the preview the plain resource is used instead of a tinted drawable
        if (inspectionMode && i4 != null) {
            this.placeholder(i4)
        } else if (placeholder != null) {
            // Tint placeholderTint is applied only when placeholder resolves to a drawable; a missing resource leaves a
            // null placeholder.
            this.placeholder(ContextCompat.getDrawable(context, placeholder).also { it?.apply { if (placeholderTint != null) setTint(placeholderTint) } })
        }
        if (error != null) {
            // Error and fallback each get their own drawable from error, so tinting one never affects
            // the other.
            val errorDrawable = ContextCompat.getDrawable(context, error)
            errorDrawable?.apply {
                if (errorTint != null) setTint(errorTint)
            }
            this.error(errorDrawable)
            val fallbackDrawable = ContextCompat.getDrawable(context, error)
            fallbackDrawable?.apply {
                if (errorTint != null) setTint(errorTint)
            }
            // Coil shows this fallback when url is null, while the error drawable covers a failed
            // load.
            this.fallback(fallbackDrawable)
        }
    }
    // The painter loads asynchronously and redraws the Image when the request completes.
    val painter = rememberAsyncImagePainter(imageRequest.build())
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = contentAlignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
