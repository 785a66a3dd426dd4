/*
 * Declares only an exception whose message names the rejected deeplink format.
 */
package app.common.realtime.view.viewmodel

class AenaDeeplinkFormatter {

    class InvalidDeeplinkFormatException(format: String) : Exception("Deeplink format $format is not valid.")
}
