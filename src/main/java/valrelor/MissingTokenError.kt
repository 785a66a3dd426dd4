/*
 * Payload-free domain error that ReserveWithPayment returns when no payment token is given.
 */
package valrelor

import app.meep.domain.common.state.DomainError

object MissingTokenError : DomainError
