/*
 * Runs updateNotificationChannel for the email and channel already stored in the view model's
 * forgotPasswordData, and mirrors each step into emailState. A flow built from
 * EmailNotificationUpdateFlow emits Loading and then the request's outcome. That flow runs on
 * Dispatchers.IO, has thrown exceptions turned into an Unknown failure, and is collected by
 * writing every value to emailState. The email and channel are read from whatever
 * forgotPasswordData holds when invoke runs; NotificationChannelUpdate fills them in on success.
 */
package app.forgotpassword

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class EmailNotificationUpdate(private val viewModel: ForgotPasswordViewModel) {
    suspend operator fun invoke() {
        val emailNotificationUpdateFlow = EmailNotificationUpdateFlow(viewModel)
        val safeFlow = flow<Resource<List<SignUpError>, Unit>>(emailNotificationUpdateFlow)
        // Only the upstream request runs on IO; the collector below still writes emailState in the
        // caller's coroutine context.
        val flowOnIo = safeFlow.flowOn(Dispatchers.IO)
        val emailNotificationUpdateErrorHandler = EmailNotificationUpdateErrorHandler()
        // Exceptions are logged and reported as a Failure, so emailState leaves Loading when one
        // is thrown.
        val catchFlow = flowOnIo.catch(emailNotificationUpdateErrorHandler)
        val emailNotificationUpdateCollector = EmailNotificationUpdateCollector(viewModel)
        catchFlow.collect(emailNotificationUpdateCollector)
    }

    private class EmailNotificationUpdateFlow(private val viewModel: ForgotPasswordViewModel) : suspend (FlowCollector<Resource<List<SignUpError>, Unit>>) -> Unit {
        override suspend fun invoke(flowCollector: FlowCollector<Resource<List<SignUpError>, Unit>>) {
            flowCollector.emit(Resource.Loading)

            val email = viewModel.forgotPasswordData.email
            val channelType = viewModel.forgotPasswordData.notificationChannel
            val apiResult = viewModel.notificationRepository.api.updateNotificationChannel(email, channelType)
            // A Success is reported as Success(Unit). A result that is neither Success nor Failure
            // adds nothing after Loading, so emailState stays at Loading.
            if (apiResult is Resource.Success) {
                val phoneValidationToken = apiResult.data
                flowCollector.emit(Resource.Success(data = Unit))
            }

            if (apiResult is Resource.Failure) {
                flowCollector.emit(Resource.Failure(error = apiResult.error))
            }
        }
    }

    private class EmailNotificationUpdateErrorHandler : suspend (FlowCollector<Resource<List<SignUpError>, Unit>>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Resource<List<SignUpError>, Unit>>, throwable: Throwable) {
            Timber.d(throwable)
            collector.emit(Resource.Failure(error = listOf(SignUpError.Unknown)))
        }
    }

    private class EmailNotificationUpdateCollector(private val viewModel: ForgotPasswordViewModel) : FlowCollector<Resource<List<SignUpError>, Unit>> {
        override suspend fun emit(value: Resource<List<SignUpError>, Unit>) {
            // Every emitted value, Loading included, replaces the previous emailState value.
            viewModel.emailState.value = value
        }
    }
}
