package app.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

/**
 * The image picker's pieces that its screen and actions name (written from ImagePickerScreen, PickImageOnClick and the
 * granted-permission coroutines; no source held them): the options card over AppCardContent, the cancel card over
 * AppCardLabel, the view model's results collected while shown, and the crop step over uCrop.
 */
typealias LazyValue = Lazy<Any?>

typealias ChooseImageOnClick = () -> Unit

@Composable
fun ColumnScope.PickerOptions(onTakePhoto: PickImageOnClick, onPickImage: () -> Unit) =
    AppCardContent(onTakePhoto, onPickImage)(this)

@Composable
fun ColumnScope.CancelOption(onCancel: OnDismissClick) = AppCardLabel(onCancel)(this)

@Composable
fun <C> CollectResults(viewModel: BaseViewModel<*, C>, onResult: suspend CoroutineScope.(C) -> Unit) {
    LaunchedEffect(viewModel) { viewModel.command.collect { onResult(it) } }
}

/** Crops the picked image (first) into the output (second); the cropped image's Uri, or null when cancelled. */
class CropImageContract : ActivityResultContract<Pair<Uri, Uri>, Uri?>() {
    override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent =
        UCrop.of(input.first, input.second).withAspectRatio(1f, 1f).getIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == android.app.Activity.RESULT_OK && intent != null) UCrop.getOutput(intent) else null
}
