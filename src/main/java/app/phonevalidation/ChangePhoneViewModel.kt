/*
 * Holds phone-change state, seeding ValidateNewPhoneState with the given phone and three false
 * flags; it adds no behaviour.
 */
package app.phonevalidation

import viewmodel.BaseViewModel
import changephone.ChangePhoneData
import usecases.AccountHolder
import usecases.LogoutHolder

class ChangePhoneViewModel(var changePhoneData: ChangePhoneData, val changePhoneUseCase: AccountHolder, val verifyCodeUseCase: LogoutHolder) : BaseViewModel<ValidateNewPhoneState, PhoneValidationCommand>(ValidateNewPhoneState(changePhoneData.phone, false, false, false)) {

}
