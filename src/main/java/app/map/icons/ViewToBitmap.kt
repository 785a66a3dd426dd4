package app.map.icons

import android.graphics.Bitmap
import android.view.View

/** Draws this view, measured at its own size, into a new bitmap. */
fun View.viewToBitmap(): Bitmap = BitmapRenderer.viewToBitmap(this)
