/*
 * Inflates the generated binding of the filter list layout under a material theme. It checks that
 * each of its three bound views is the very view the root finds by the same id.
 */
package app.common.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.meep.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentFilterResourcesListBindingTest {
    @Test
    fun inflatesTheFilterListLayoutAndFindsItsViews() {
        // The material views of the layout need a material theme.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Context>(),
            R.style.Theme_MaterialComponents_DayNight_NoActionBar,
        )
        val binding = FragmentFilterResourcesListBinding.inflate(LayoutInflater.from(context))
        val root: View = binding.root
        // assertSame compares identity, so a field bound to a different view of the same type
        // still fails.
        assertSame(binding.toolbar, root.findViewById(R.id.toolbar))
        assertSame(binding.list, root.findViewById(R.id.list))
        assertSame(binding.applyButton, root.findViewById(R.id.applyButton))
    }
}
