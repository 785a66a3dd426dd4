/*
 * Calls ResetStateAction once with the flag on and once with it off, each time with a fresh
 * selection state and a shared dismiss counter. Only the enabled call sets DateTimePicker and runs
 * dismiss. The counter therefore stays at 1 after the disabled call.
 */
package app.picker

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class ResetStateActionTest {
    @Test
    fun anEnabledPickerOpensTheDialogAndADisabledOneStaysClosed() {
        var dismissed = 0
        val enabled = mutableStateOf<PickerSelection>(PickerSelection.None)
        ResetStateAction(true, { dismissed++ }, enabled)()
        assertEquals(PickerSelection.DateTimePicker, enabled.value)
        assertEquals(1, dismissed)

        val disabled = mutableStateOf<PickerSelection>(PickerSelection.None)
        ResetStateAction(false, { dismissed++ }, disabled)()
        assertEquals(PickerSelection.None, disabled.value)
        assertEquals(1, dismissed)
    }
}
