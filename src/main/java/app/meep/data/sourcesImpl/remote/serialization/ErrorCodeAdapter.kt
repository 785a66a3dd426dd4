/*
 * Moshi adapter that reads an ErrorCode from a bare JSON string and writes its value back
 * unchanged.
 */
package app.meep.data.sourcesImpl.remote.serialization

import app.meep.domain.common.state.ErrorCode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ErrorCodeAdapter {
    @FromJson
    fun fromJson(value: String) = ErrorCode(value)

    @ToJson
    fun toJson(errorCode: ErrorCode) = errorCode.value
}
