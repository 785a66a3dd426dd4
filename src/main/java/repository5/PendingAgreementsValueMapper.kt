/*
 * Exposes the wrapped value of pending legal agreements as an untyped function.
 */
package repository5

import app.meep.domain.models.user.UserPendingLegalAgreements

object PendingAgreementsValueMapper : (UserPendingLegalAgreements) -> Any? {
    override fun invoke(value: UserPendingLegalAgreements): Any? = value.value
}
