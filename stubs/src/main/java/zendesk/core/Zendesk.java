// Stand-in for Zendesk support (zendesk.core / zendesk.support), which no registry here serves: it keeps the settings and
// identity it is given; the help centre and request screens (served by Zendesk's servers) are not shown.
package zendesk.core;

import android.content.Context;

/** The Zendesk account settings and the current user's identity. */
public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return zendeskUrl != null && applicationId != null && oauthClientId != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
