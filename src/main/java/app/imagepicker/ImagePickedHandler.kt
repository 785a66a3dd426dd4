/*
 * Takes the cropped image URI, encodes it as a Base64 Image and starts the upload in the view
 * model's coroutine scope; a null URI does nothing.
 */
package app.imagepicker

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.image.Image
import app.util2.encodeImageBase64
import kotlinx.coroutines.launch

internal class ImagePickedHandler(
    private val context: Context,
    private val viewModel: ZoneStateStore,
    private val onImageSelected: () -> Unit,
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        if (uri != null) {
            // Encoding runs synchronously on the calling thread, before the upload coroutine
            // starts.
            val image: Image = uri.encodeImageBase64(
                context = context,
            )
            // viewModelScope ties the upload to the view model rather than the composable, so it
            // keeps running if the picker leaves composition.
            viewModel.viewModelScope.launch {
                viewModel.uploadImage(image = image)
            }
            // Runs right after the launch, without waiting for the upload to finish.
            onImageSelected()
        }
    }
}
