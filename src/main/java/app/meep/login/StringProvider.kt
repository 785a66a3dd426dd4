/*
 * Declares a zero-argument call that returns a String, as implemented by ProfileNameProvider.
 */
package app.meep.login

interface StringProvider {
    operator fun invoke(): String
}
