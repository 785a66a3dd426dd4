/*
 * Handles edits to the text: it stores the new value and clears the selected station, so typing
 * undoes an earlier pick.
 */
package lordetra

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.BicycleSharing

internal class LockCodeChangeHandler(
    val lockCode: MutableState<String>,
    val selectedResource: MutableState<BicycleSharing?>
) : (String) -> Unit {
    override fun invoke(value: String) {
        lockCode.value = value
        selectedResource.value = null
    }

}
