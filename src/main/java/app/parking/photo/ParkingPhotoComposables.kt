/*
 * Holds one shared lambda that renders a string with StringText.
 */
package app.parking.photo

import androidx.compose.runtime.Composable
import app.ui.StringText

object ParkingPhotoComposables {
    val contentLambda: (@Composable (String) -> Unit) = { StringText(it) }
}
