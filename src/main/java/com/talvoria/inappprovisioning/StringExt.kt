package com.talvoria.inappprovisioning

import android.util.Base64

/**
 * Base64.NO_WRAP keeps long output on one line without newlines.
 */
internal fun String.toBase64(): String = Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP).trim()

/**
 * Gives an Authorization header value, e.g. "a:b" becomes "Basic YTpi".
 */
internal fun String.toBasicBase64(): String = this.toBase64().toBasic()

internal fun String.toBasic(): String = "Basic $this"

internal fun String.toBearer(): String = "Bearer $this"
