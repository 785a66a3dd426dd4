/*
 * Supplies the crop output URI: a file URI for one fixed PNG name in the app cache directory, so
 * each crop writes to the same path.
 */
package app.imagepicker

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import java.io.File

internal class CacheImageUriProvider(
    private val context: Context,
) : () -> Uri {

    override fun invoke(): Uri =
        File(
            context.cacheDir,
            "SampleCropImage" + ".png"
        ).toUri()
}
