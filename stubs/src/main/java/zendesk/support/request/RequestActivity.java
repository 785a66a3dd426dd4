// Stand-in for Zendesk support (zendesk.core / zendesk.support), which no registry here serves: it keeps the settings and
// identity it is given; the help centre and request screens (served by Zendesk's servers) are not shown.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;
import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

/** The support request screen (not shown here); its builder keeps the ticket fields. */
public class RequestActivity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder implements Configuration {
        private final List<CustomField> customFields = new ArrayList<>();

        public Builder withCustomFields(List<CustomField> fields) {
            customFields.clear();
            customFields.addAll(fields);
            return this;
        }

        public List<CustomField> getCustomFields() {
            return customFields;
        }

        public Configuration config() {
            return this;
        }
    }
}
