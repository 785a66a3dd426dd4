package com.talvoria.inappprovisioning

import android.util.Base64

/**
 * Base64.DEFAULT wraps long output with newlines; trim only drops the trailing one.
 */
internal fun String.toBase64(): String = Base64.encodeToString(this.toByteArray(), Base64.DEFAULT).trim()

/**
 * Gives an Authorization header value, e.g. "a:b" becomes "Basic YTpi".
 */
internal fun String.toBasicBase64(): String = this.toBase64().toBasic()

internal fun String.toBasic(): String = "Basic $this"

internal fun String.toBearer(): String = "Bearer $this"
