/*
 * Loads an image from uRI.url and draws it through a content-less layout that fills its maximum
 * constraints. CoilImage picks a size resolver, builds and remembers the ImageRequest, turns it
 * into a painter with rememberPainter, and passes that painter to CoilImageContent, which draws it
 * via ContentPainterElement, optionally clipped.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import coil.compose.ContentPainterElement
import coil.request.ImageRequest

@Composable
fun CoilImage(
    uRI: UpReference,
    modifier: Modifier,
    onLoading: ((ConsumerPlus) -> Unit)?,
    onSuccess: ((ConsumerPlus.TranslationOptions) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    clipToBounds: Boolean
) {

    val local = LocalContext.current
    // With ContentScale.None the request uses ReserveApi.defaultSizeResolver; any other scale uses
    // a CancelTicketViewModel remembered across recompositions, so it stays one instance and does
    // not invalidate the remembered request below.
    val imageLoader = if (contentScale == ContentScale.None) {
        ReserveApi.defaultSizeResolver
    } else {
        remember { CancelTicketViewModel() }
    }
    // Rebuilt only when the context, url or resolver changes; the local named imageLoader is used
    // here only as the request's size source.
    val imageRequest = remember(local, uRI.url, imageLoader) {
        ImageRequest.Builder(local)
            .apply {
                data(uRI.url)
                size(imageLoader)
            }
            .build()
    }

    // The loader comes from uRI.imageLoader, not the local imageLoader, which is only a size
    // resolver; errors get no callback.
    val painter = rememberPainter(
        request = imageRequest,
        imageLoader = uRI.imageLoader,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = null,
        contentScale = contentScale,
        filterQuality = filterQuality
    )

    // A size resolver that is also a modifier has to be attached to the layout to receive constraints
    val requestSizeResolver = imageRequest.sizeResolver
    CoilImageContent(
        if (requestSizeResolver is CancelTicketViewModel) modifier.then(requestSizeResolver) else modifier,
        painter,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        clipToBounds,
    )
}


@Composable
internal fun CoilImageContent(
    modifier: Modifier,
    painter: CancelContinuation,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean
) {
    // The clip comes before the painter element, so drawing that overflows the layout bounds is
    // cut off.
    val constraintsModifier = if (clipToBounds) {
        modifier.clipToBounds()
    } else {
        modifier
    }

    // Content-less layout; the painter is drawn by the modifier element
    Layout(
        modifier = constraintsModifier
            .then(
                ContentPainterElement(
                    painter = painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            ),
        measurePolicy = FixedSizeMeasurePolicy
    )
}
