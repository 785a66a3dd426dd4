/*
 * Encodes a string as a QR matrix with ZXing and turns it into a black-and-white bitmap that is
 * shown as an image.
 */
package app.ui.components

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** The QR code of [content] (a ticket's codified ticket, read at validation), drawn to fit [modifier]. */
@Composable
fun qrCode(modifier: Modifier, content: String) {
    // Remembered by content, so encoding reruns only when the content changes.
    val bitmap = remember(content) {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 512, 512)
        // Pixels are filled row by row: index i maps to column i % width and row i / width. For
        // example, with width 512, i 1030 is (6, 2).
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888).asImageBitmap()
    }
    Image(bitmap, contentDescription = null, modifier = modifier)
}
