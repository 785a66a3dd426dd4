/*
 * View model that runs the post-open holder once on creation, emits ShowAppReview for each true
 * value from the session flow, and offers suspend actions to start the session, emit string
 * events, open login and save the current instant to the review scheduler's storage.
 */
package app.commands

import viewmodel.BaseViewModel
import app.meep.login.LoginModuleDeps
import app.meep.login.SessionUseCase
import app.meep.login.SignOutUseCase
import app.review.ReviewScheduler
import app.review.SessionFlowSource
import app.usecase.reserve.PostOpenAppHolder
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CommandViewModel(
  postOpenAppHolder: PostOpenAppHolder,
  private val source: SessionUseCase,
  private val useCases: SignOutUseCase,
  pw: SessionFlowSource,
  private val garb: LoginModuleDeps,
  private val reviewScheduler: ReviewScheduler,
) : BaseViewModel<Unit, Command>(Unit) {
  
  /**
   * A replay of one keeps the latest string for collectors that subscribe late.
   */
  private val commands = MutableSharedFlow<String>(replay = 1)

  init {
    ioCoroutineScope.launch {
      postOpenAppHolder.run()
    }

    pw.sRealRefCount.observe()
      .onEach { if (it) emitCommand(Command.ShowAppReview) }
      .launchIn(ioCoroutineScope)
  }

  suspend fun startCollect() {
    source.run()
  }

  // Emit a string event
  suspend fun emitString(event: String) {
    commands.emit(event)
  }

  // Open login modal
  suspend fun openLogin() {
    useCases.run()
    // This is emitted only after run returns, so if run throws, no OpenLogin is sent.
    emitCommand(Command.OpenLogin)
  }

  // Store the current time
  suspend fun save() {
    reviewScheduler.storage.save(Instant.now())
  }
}
