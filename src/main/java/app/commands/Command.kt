/*
 * Closed set of singleton commands a view model emits for the UI.
 */
package app.commands

sealed interface Command {

  data object OpenLogin : Command

  data object ShowAppReview : Command
}
