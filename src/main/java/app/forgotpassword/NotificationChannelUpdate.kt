/*
 * Calls requestOtp for an email and updateNotificationChannel for that email and a channel,
 * reporting progress through channelState. NotificationChannelUpdateFlow emits Loading. When both
 * calls succeed, it stores the email, phone digits, validation token and channel in
 * forgotPasswordData, sends UserEmailFinished and emits Success with that data. The flow runs on
 * Dispatchers.IO, exceptions become an Unknown failure, and every value is written to
 * channelState. The stored token is what PasswordResetRequest later reads.
 */
package app.forgotpassword

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.Phone
import app.meep.domain.models.auth.ForgotPasswordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class NotificationChannelUpdate(private val viewModel: ForgotPasswordViewModel,
                                private val email: String,
                                private val channelType: Phone.NotificationsChannelType) {
    suspend operator fun invoke() {
        val notificationChannelUpdateFlow = NotificationChannelUpdateFlow(viewModel, email, channelType)
        val safeFlow = flow<Resource<List<SignUpError>, ForgotPasswordData>>(notificationChannelUpdateFlow)
        val flowOnIo = safeFlow.flowOn(Dispatchers.IO)
        val notificationChannelUpdateErrorHandler = NotificationChannelUpdateErrorHandler()
        // Exceptions thrown upstream are logged and reported as a Failure, so channelState leaves
        // Loading after a thrown error.
        val catchFlow = flowOnIo.catch(notificationChannelUpdateErrorHandler)
        val notificationChannelUpdateCollector = NotificationChannelUpdateCollector(viewModel)
        // collect returns once the upstream finishes or the error handler has emitted its failure.
        catchFlow.collect(notificationChannelUpdateCollector)
    }

    private class NotificationChannelUpdateFlow(private val viewModel: ForgotPasswordViewModel,
                                                private val email: String,
                                                private val channelType: Phone.NotificationsChannelType) : suspend (FlowCollector<Resource<List<SignUpError>, ForgotPasswordData>>) -> Unit {
        override suspend fun invoke(flowCollector: FlowCollector<Resource<List<SignUpError>, ForgotPasswordData>>) {
            flowCollector.emit(Resource.Loading)
            // Both requests run before either result is checked.
            val emailResource = viewModel.forgotPasswordRepository.api.requestOtp(this.email)
            val notificationResource = viewModel.notificationRepository.api.updateNotificationChannel(this.email, this.channelType)
            // The email result is checked first, so its failure is reported even if the channel
            // update succeeded; a channel failure is reported only when the email request
            // succeeded. Example: email Success and channel Failure(errs) gives Loading then
            // Failure(errs).
            if (emailResource is Resource.Success) {
                val phoneLastNumbers = emailResource.data

                if (notificationResource is Resource.Success) {
                    val phoneValidationToken = notificationResource.data
                    // copy keeps any other fields of forgotPasswordData and overwrites these four;
                    // the assignment happens on the IO dispatcher before the event or the Success
                    // is sent.
                    viewModel.forgotPasswordData = viewModel.forgotPasswordData.copy(email = this.email,
                                                                                     phoneLastNumbers = phoneLastNumbers,
                                                                                     phoneValidationToken = phoneValidationToken,
                                                                                     notificationChannel = this.channelType)
                    // Sent before the Success state, and emit can suspend here until subscribers
                    // of eventChannel receive it.
                    viewModel.eventChannel.emit(ForgotPasswordEvent.UserEmailFinished)
                    flowCollector.emit(Resource.Success(data = viewModel.forgotPasswordData))
                } else {
                    if (notificationResource is Resource.Failure) {
                        flowCollector.emit(Resource.Failure(error = notificationResource.error))
                    }
                }
            } else {
                // A result that is neither Success nor Failure emits nothing more, leaving
                // channelState at Loading; the same applies to the channel result inside the
                // success branch.
                if (emailResource is Resource.Failure) {
                    flowCollector.emit(Resource.Failure(error = emailResource.error))
                }
            }
        }
    }

    /**
     * Catches exceptions from the request flow, logs them at debug level and emits an Unknown
     * Failure.
     */
    private class NotificationChannelUpdateErrorHandler : suspend (FlowCollector<Resource<List<SignUpError>, ForgotPasswordData>>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Resource<List<SignUpError>, ForgotPasswordData>>, throwable: Throwable) {
            Timber.d(throwable)
            collector.emit(Resource.Failure(error = listOf(SignUpError.Unknown)))
        }
    }

    private class NotificationChannelUpdateCollector(private val viewModel: ForgotPasswordViewModel) : FlowCollector<Resource<List<SignUpError>, ForgotPasswordData>> {
        override suspend fun emit(value: Resource<List<SignUpError>, ForgotPasswordData>) {
            viewModel.channelState.value = value
        }
    }
}
