/*
 * Unit tests for Resource.mapSuccess and combinedResource on plain values, with no Android
 * runtime. They fix which case wins. A null mapping result becomes the onNull failure, and an
 * existing Failure passes through unchanged. A Loading first input outranks a Failure second
 * input, and two successes combine into a pair.
 */
package app.meep.domain.common.state

import org.junit.Assert.assertEquals
import org.junit.Test

class ResourceTest {
    @Test
    fun mapSuccessTurnsANullResultIntoTheGivenFailure() {
        val text: Resource<Error, String> = Resource.Success("abc")
        val failed: Resource<Error, String> = Resource.Failure(Error.Timeout)

        assertEquals(Resource.Success(3), text.mapSuccess(onNull = { Error.NotFound }) { it.length })
        assertEquals(Resource.Failure(Error.NotFound), text.mapSuccess(onNull = { Error.NotFound }) { null })
        // NotFound from onNull is not used here: the existing Failure keeps its own Timeout, and
        // the mapping lambda is never applied.
        assertEquals(Resource.Failure(Error.Timeout), failed.mapSuccess(onNull = { Error.NotFound }) { it.length })
    }

    @Test
    fun combinedResourceIsLoadingWhenTheFirstIsLoadingEvenIfTheSecondFailed() {
        val first: Resource<Error, Int> = Resource.Loading
        val second: Resource<Error, String> = Resource.Failure(Error.Unauthorized)

        assertEquals(Resource.Loading, combinedResource(first, second))
        assertEquals(
            Resource.Success(1 to "a"),
            combinedResource(Resource.Success(1), Resource.Success("a"))
        )
    }
}
