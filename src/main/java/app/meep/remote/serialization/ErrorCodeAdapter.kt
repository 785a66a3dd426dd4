/*
 * Moshi adapter that wraps a JSON string in ErrorCode when reading and writes its value back
 * unchanged.
 */
package app.meep.remote.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import app.meep.domain.common.state.ErrorCode

class ErrorCodeAdapter {
    @FromJson
    fun fromJson(value: String): ErrorCode {
        return ErrorCode(value)
    }

    @ToJson
    fun toJson(errorCode: ErrorCode): String {
        return errorCode.value
    }
}
