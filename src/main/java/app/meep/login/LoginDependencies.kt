/*
 * Implements the CancelTicketViewModel interface without adding or overriding any members.
 */
package app.meep.login

class LoginDependencies : CancelTicketViewModel
