/*
 * Adapts uCrop to the Activity Result API: the input pair is the source URI then the destination
 * URI, the crop screen is locked to a 1:1 ratio with grid and bottom controls hidden, and the
 * result is the cropped URI.
 */
package app.imagecrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop

class ImageCropContract : ActivityResultContract<Pair<Uri, Uri>, Uri?>() {
    override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent {
        val uCrop = UCrop.of(input.first, input.second)
            .withAspectRatio(1f, 1f)
        val options = UCrop.Options()
        options.setShowCropGrid(false)
        options.setHideBottomControls(true)
        return uCrop.withOptions(options).getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any non-OK result code, or a missing intent, yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            UCrop.getOutput(intent)
        } else null
    }
}
