/*
 * Receives the boolean result of the image launcher. When an image was saved, it shows the loading
 * state, encodes the file at imageUri as base64 and submits it as the photo. A false result leaves
 * the state unchanged.
 */
package app.parking.photo

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.images.encodeImageBase64
import app.util.LazyValue

internal class ImagePickedHandler(
    private val viewModel: ParkingPhotoViewModel,
    private val context: Context,
    private val stateHolder: MutableState<ParkingPhotoState>,
    private val imageUri: LazyValue<Uri>,
) : (Boolean) -> Unit {
    override fun invoke(imageSaved: Boolean) {
        if (imageSaved) {
            stateHolder.value = ParkingPhotoState.Loading
            val imageBase64 = encodeImageBase64(context, imageUri.value)
            viewModel.submitPhotoOrSkipReason(optionalImage = imageBase64)
        }
    }
}
