package helpers

import android.content.Context
import android.widget.Toast

/** Shows a short toast of the message (ui.card2.TitledCard's tapped annotation). */
object ToastHelper {
    fun show(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
