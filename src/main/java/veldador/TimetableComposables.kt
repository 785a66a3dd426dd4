/*
 * Holds a lazy-list item lambda that draws a 64-high loading placeholder, whatever day index it is
 * given.
 */
package veldador

import app.ui.animation.LoadingSurface

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private object TimetableComposables {
    val dayHeaderContent: @Composable LazyItemScope.(day: Int) -> Unit =
        {
            LoadingSurface(height = 64f)
        }
}
