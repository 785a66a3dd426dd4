/*
 * Turns a Retrofit Response into a Resource. createResponse builds one Resource in LOADING state,
 * and each helper changes that same instance in place and returns it. Successful responses become
 * SUCCESS with the body. Other responses become ERROR with a message read from the error body. The
 * JSON, timeout and I/O catch branches become ERROR with the exception's message.
 */
package com.talvoria.inappprovisioning

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvoria.inappprovisioning.repository.domain.Resource
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

object UseCaseUtils {
    private fun<T> createResponseStatuSuccessful(
        resource: Resource<T>,
        response: Response<T>
    ): Resource<T> {
        resource.apply {
            status = Resource.Status.SUCCESS
            data = response.body()
            // SUCCESS is set even when the body is null; only the message changes, to the fixed
            // no-results text instead of the HTTP reason phrase.
            message = if (response.body() != null) response.message() else "Sin resultados obtenidos"
        }
        return resource
    }

    private fun<T : Any> createResponseStatusError(
        resource: Resource<T>,
        response: Response<T>
    ): Resource<T> =
        resource.apply {
            status = Resource.Status.ERROR
            data = null
            // Any exception while reading or parsing the error body is caught here and replaced by
            // a fixed mapper text, so it does not reach createResponse's catch blocks.
            message = try {
                getError(
                    response.errorBody()
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                "Error en mapper"
            }
        }

    /**
     * Reads the whole error body as a single JSON string value; a JSON object body makes Gson
     * throw, which lands in the catch above.
     */
    private fun getError(errorBody: ResponseBody?): String =
        Gson().fromJson<String>(
            errorBody?.charStream(),
            object : TypeToken<String>() {}.type
        ) as String


    private fun<T> getResourceIOException(resource: Resource<T>, ex: IOException): Resource<T> =
        resource.apply {
            message = ex.message
            status = Resource.Status.ERROR
            data = null
        }




    private fun<T> getResourceJSONException(resource: Resource<T>, ex: JSONException): Resource<T> =
        resource.apply {
            message = ex.message
            status = Resource.Status.ERROR
            data = null
        }
    private fun<T : Any> getResourceSocketTimeoutException(resource: Resource<T>, ex: SocketTimeoutException): Resource<T> =
        resource.apply {
            message = ex.message
            status = Resource.Status.ERROR
            data = null
        }

    fun <T : Any > createResponse(response: Response<T>): Resource<T> {
        val resource : Resource<T> = Resource(Resource.Status.LOADING,null,null)
        return try {
            if (response.isSuccessful){
                createResponseStatuSuccessful(resource, response)
            }else{
                createResponseStatusError(resource, response)
            }
        }catch (ex: JSONException){
            getResourceJSONException(resource,ex).apply {
                ex.printStackTrace()
            }

        }catch (ex: SocketTimeoutException){
            getResourceSocketTimeoutException(resource, ex).apply {
                ex.printStackTrace()
            }
        }catch (ex: IOException){
            getResourceIOException(resource, ex).apply {
                ex.printStackTrace()
            }
        }
    }

}
