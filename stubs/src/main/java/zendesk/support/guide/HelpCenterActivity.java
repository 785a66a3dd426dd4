// Stand-in for Zendesk support (zendesk.core / zendesk.support), which no registry here serves: it keeps the settings and
// identity it is given; the help centre and request screens (served by Zendesk's servers) are not shown.
package zendesk.support.guide;

import android.content.Context;
import android.util.Log;
import java.util.Arrays;
import java.util.List;
import zendesk.configurations.Configuration;

/** The help centre screen (its content lives on Zendesk's servers, so it is not shown here). */
public class HelpCenterActivity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder implements Configuration {
        private List<Long> categoryIds;
        private List<Long> sectionIds;
        private boolean contactUsButtonVisible = true;
        private boolean showConversationsMenuButton = true;

        public Builder withArticlesForCategoryIds(Long... ids) {
            categoryIds = Arrays.asList(ids);
            return this;
        }

        public Builder withArticlesForSectionIds(Long... ids) {
            sectionIds = Arrays.asList(ids);
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            showConversationsMenuButton = show;
            return this;
        }

        /** Would open the help centre; the stand-in only logs what it was asked for. */
        public void show(Context context, Configuration... configs) {
            Log.i("HelpCenterActivity", "help centre not available: categories " + categoryIds + ", sections " + sectionIds);
        }
    }
}
