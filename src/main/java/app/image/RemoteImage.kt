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
    l1: String?,
    cD: String?,
    modifier: Modifier,
    i1: Boolean,
    i2: Int? = null,
    i3: Int? = null,
    i4: Int? = null,
    i5: Int? = null,
    i6: Int? = null,
    placeholder: ColorFilter? = null,
    contentAlignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 0f,
    apply_blur: Boolean = false,
    extraApplyTint: List<Transformation> = listOf()
) {
    val inspectionMode = LocalInspectionMode.current
    val context = LocalContext.current
    val userAgent = koinInject<StringProvider>().invoke()
    val imageRequest = ImageRequest.Builder(context).apply {
        data(l1)
        addHeader("User-Agent", userAgent)
        crossfade(100)
        val downloadTint = ArrayList<Transformation>()
        // Zero means no rounding; any other value rounds all four corners by that amount.
        if (alpha != 0f) {
            downloadTint.add(RoundedCornersTransformation(alpha, alpha, alpha, alpha))
        }
        if (apply_blur) {
            downloadTint.add(CircleCropTransformation())
        }
        // Built-in rounding and circle crop run before the caller's transformations, in that
        // order.
        transformations(downloadTint + extraApplyTint)
        // In the preview the plain resource is used instead of a tinted drawable
        if (inspectionMode && i4 != null) {
            this.placeholder(i4)
        } else if (i2 != null) {
            // Tint i3 is applied only when i2 resolves to a drawable; a missing resource leaves a
            // null placeholder.
            this.placeholder(ContextCompat.getDrawable(context, i2).also { it?.apply { if (i3 != null) setTint(i3) } })
        }
        if (i5 != null) {
            // Error and fallback each get their own drawable from i5, so tinting one never affects
            // the other.
            val errorDrawable = ContextCompat.getDrawable(context, i5)
            errorDrawable?.apply {
                if (i6 != null) setTint(i6)
            }
            this.error(errorDrawable)
            val fallbackDrawable = ContextCompat.getDrawable(context, i5)
            fallbackDrawable?.apply {
                if (i6 != null) setTint(i6)
            }
            this.fallback(fallbackDrawable)
        }
    }
    val painter = rememberAsyncImagePainter(imageRequest.build())
    Image(
        painter = painter,
        contentDescription = cD,
        modifier = modifier,
        alignment = contentAlignment,
        contentScale = contentScale,
        colorFilter = placeholder,
    )
}
