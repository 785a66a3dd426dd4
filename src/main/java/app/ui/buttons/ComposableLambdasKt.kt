/*
 * Defines three composable lambda instances, each built with its own fixed integer key and
 * wrapping an empty function object.
 */
package app.ui.buttons

import androidx.compose.runtime.internal.composableLambdaInstance as KeyedComposable

val placeholderA = KeyedComposable(1003118056, false, EmptyContentA)

val placeholderB = KeyedComposable(1488098381, false, EmptyContentB)

val placeholderC = KeyedComposable(1110733418, false, EmptyContentC)
