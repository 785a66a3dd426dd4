/*
 * Hosts the Compose profile screen and turns a gallery pick or a camera capture into a cropped,
 * uploaded profile picture. A result with code 209 carries the picked image URI, and a result with
 * code 208 points to the file from imageUri(). Both go to startCrop, which launches UCrop for a
 * square crop. The crop output is decoded to a Bitmap, compressed to JPEG, Base64-encoded and
 * passed to ProfileViewModel.uploadProfileImage.
 */
package app.meep.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.navigation.compose.rememberNavController
import app.meep.domain.models.Image
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar.rememberSnackbarState
import app.theme.AppThemeContent
import viewmodels.ProfileViewModel
import java.io.ByteArrayOutputStream
import java.io.File

class ProfileActivity : ComponentActivity() {
    private val vm: ProfileViewModel by viewModel()

    /**
     * Returns a URI for the fixed file pickImageResult.jpeg. On API 29 and up, the file lives in
     * the app's external Pictures directory and is exposed through this package's cropper
     * FileProvider, with a plain file URI used if getUriForFile throws. Below 29, it is a file URI
     * in the external cache directory.
     */
    private fun imageUri(): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val directory =
                this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            try {
                FileProvider.getUriForFile(
                    this,
                    "${packageName}.cropper.fileprovider",
                    File(directory?.path, "pickImageResult.jpeg")
                )
            } catch (ex: Exception) {
                Uri.fromFile(File(directory?.path, "pickImageResult.jpeg"))
            }
        } else {
            val directory = externalCacheDir
            Uri.fromFile(File(directory?.path, "pickImageResult.jpeg"))
        }
    }

    /**
     * Does nothing for a null URI, such as a gallery result without data. Otherwise it crops to a
     * 1:1 ratio, with the grid and bottom controls hidden, into the same PNG path in cacheDir
     * every time.
     */
    private fun startCrop(imageUri: Uri?) {
        imageUri?.let {
            val options = UCrop.Options().apply {
                optionBundle.putBoolean(UCrop.Options.EXTRA_SHOW_CROP_GRID, false)
                optionBundle.putBoolean(UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, true)

            }
            val destinationUri = Uri.fromFile(File(cacheDir, "SampleCropImage.png"))
            val intent = UCrop.of(it, destinationUri)
                .withAspectRatio(1F,1F)
                .withOptions(options)
                .getIntent(this)
            @Suppress("DEPRECATION")
            startActivityForResult(intent, UCrop.REQUEST_CROP)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored for all
        // three request codes.
        if (resultCode == RESULT_OK) when (requestCode) {
            UCrop.REQUEST_CROP -> {
                data?.let {
                    UCrop.getOutput(it)?.let {
                        val bitmap: Bitmap
                        // ImageDecoder exists only from API 28, so older devices use the
                        // deprecated MediaStore getBitmap.
                        if (Build.VERSION.SDK_INT < 28) {
                            bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, it)
                        } else {
                            val source = ImageDecoder.createSource(this.contentResolver, it)
                            bitmap = ImageDecoder.decodeBitmap(source)
                        }

                        val stream = ByteArrayOutputStream()
                        // The JPEG quality is 50 out of 100. Base64.DEFAULT also wraps the encoded
                        // string with line breaks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                        val byteArray: ByteArray = stream.toByteArray()

                        val string = Base64.encodeToString(byteArray, Base64.DEFAULT)

                        vm.uploadProfileImage(Image(string))
                    }
                }
            }

            // Image picked from the gallery
            209 -> {
                val imageUri = data?.data
                startCrop(imageUri)
            }

            // Photo taken with the camera into imageUri()
            208 -> {
                // The camera result carries no URI, so the crop source is rebuilt from imageUri().
                // This relies on imageUri() resolving to the same file the capture wrote to.
                startCrop(imageUri())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val navState = rememberNavController()
            val snackbarState = rememberSnackbarState()
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            AppThemeContent {
                ProfileScaffold {
                    // ProfileContent receives the navigation controller, snackbar state and
                    // coroutine scope remembered here, together with the activity itself and the
                    // composition's context.
                    ProfileContent(
                        navState,
                        snackbarState,
                        this@ProfileActivity,
                        scope,
                        context
                    )
                }
            }
        }
    }
}
