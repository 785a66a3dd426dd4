/*
 * Throws an API error response as an exception whose message is the response's first error
 * message.
 */
package app.common.common.api

data class MeepApiException(val meepApiErrorResponse: MeepApiErrorResponse?) : Exception(meepApiErrorResponse?.message)
