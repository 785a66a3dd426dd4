/*
 * Function reference whose invoke casts the bound receiver to ProfileViewModel and calls
 * deleteAccount; a receiver of any other type throws ClassCastException.
 */
package errors

import kotlin.jvm.internal.FunctionReferenceImpl

class DeleteAccountFunctionReference(
	arity: Int,
	receiver: Any,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int
) : FunctionReferenceImpl(
	arity,
	receiver,
	owner,
	name,
	signature,
	flags
),
	() -> Unit {
	override fun invoke() { (receiver as ProfileViewModel).deleteAccount() }
}
