package app.meep.image

import android.graphics.drawable.Drawable

/**
 * The result of an [HttpRequest] completing with an error.
 *
 * @see HttpResult
 */
data class HttpFailure(
    override val drawable: Drawable?,
    override val request: HttpRequest,
    val throwable: Throwable
) : HttpResult()
