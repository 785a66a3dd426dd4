package app.phonevalidation

import viewmodel.BaseViewModel
import changephone.ChangePhoneData
import usecases.AccountHolder
import usecases.LogoutHolder

/**
 * Starts with the phone from changePhoneData and all three state flags false.
 */
class ChangePhoneViewModel(var changePhoneData: ChangePhoneData, private val changePhoneUseCase: AccountHolder, private val verifyCodeUseCase: LogoutHolder) : BaseViewModel<ValidatePhoneState, ValidatePhoneCommand>(ValidatePhoneState(changePhoneData.phone, false, false, false)) {

}
