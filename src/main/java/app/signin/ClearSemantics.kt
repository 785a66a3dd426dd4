/*
 * Empty semantics block; given to clearAndSetSemantics, it leaves an element with no semantics.
 */
package app.signin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal val ClearSemantics: SemanticsPropertyReceiver.() -> Unit = {}
