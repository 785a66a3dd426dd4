/*
 * Builds the URI of a fixed file named pickImageResult.jpeg and picks where that file lives based
 * on the API level.
 */
package app.util2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

fun pickImageUri(context: Context): Uri {
    // From API 28 on, the file sits in app-specific Pictures and is shared through the package's
    // FileProvider, whose paths must cover it; older versions get a plain file URI in the external
    // cache.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val dcimDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        try {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                File(dcimDir?.path, "pickImageResult.jpeg"),
            )
        } catch (e: Exception) {
            // If the provider rejects the path, report it with the original cause.
            throw IllegalStateException("FileProvider could not share pickImageResult.jpeg", e)
        }
    } else {
        val cacheDir = context.externalCacheDir
        Uri.fromFile(File(cacheDir?.path, "pickImageResult.jpeg"))

    }
}
