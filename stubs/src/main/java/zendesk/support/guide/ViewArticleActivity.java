// Stand-in for Zendesk support (zendesk.core / zendesk.support), which no registry here serves: it keeps the settings and
// identity it is given; the help centre and request screens (served by Zendesk's servers) are not shown.
package zendesk.support.guide;

import zendesk.configurations.Configuration;

/** The article screen (not shown here); its builder keeps whether it offers "contact us". */
public class ViewArticleActivity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder implements Configuration {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public boolean isContactUsButtonVisible() {
            return contactUsButtonVisible;
        }

        public Configuration config() {
            return this;
        }
    }
}
