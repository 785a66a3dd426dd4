/*
 * Reads the image behind a content URI, re-encodes it as JPEG and wraps the resulting Base64 text
 * in an Image.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import app.meep.domain.models.image.Image
import java.io.ByteArrayOutputStream

fun Uri.encodeImageBase64(context: Context) : Image {
    val bitmap = if (Build.VERSION.SDK_INT < 28) {
        MediaStore.Images.Media.getBitmap(context.contentResolver, this)
    } else {
        val source = ImageDecoder.createSource(context.contentResolver, this)
        ImageDecoder.decodeBitmap(source)
    }
    val baos = ByteArrayOutputStream()
    // Quality 50 shortens the Base64 string, and only these compressed bytes are encoded, not the
    // source file.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
    val image = baos.toByteArray()
    val encodedImage = Base64.encodeToString(image, Base64.DEFAULT)

    return Image(encodedImage)
}
