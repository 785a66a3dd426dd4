/*
 * Holds the phone number for the OTP dialog. It starts as Idle and switches to PhoneNumber once
 * the stored profile loads successfully and has a phone.
 */
package app.payment.ui

import app.session.PreferencesHolder
import app.meep.domain.models.Phone
import app.meep.domain.common.state.Resource
import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TalvoriaOTPViewModel(
    private val preferences: PreferencesHolder,
) : BaseViewModel<TalvoriaOTPViewModel.TalvoriaOTPState, Unit>(
    TalvoriaOTPState.Idle,
) {
    sealed class TalvoriaOTPState {
        data object Idle : TalvoriaOTPState()
        data class PhoneNumber(val phone: Phone) : TalvoriaOTPState()
    }

    init {
        viewModelScope.launch {
            preferences
                .preferences
                .getProfile()
                .let { resource ->
                    if (resource is Resource.Success) {
                        // A non-success resource, or a profile without a phone, leaves the state
                        // as Idle.
                        resource.data.phone?.let {
                            _state.value = TalvoriaOTPState.PhoneNumber(it)
                        }
                    }
                }
        }
    }
}
