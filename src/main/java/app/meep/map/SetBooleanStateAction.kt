package app.meep.map

import state.MutableState2

class SetBooleanStateAction(val state: MutableState2<Boolean>) : (Boolean) -> Unit {
    /**
     * Writes the value unconditionally, even if it is unchanged.
     */
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
