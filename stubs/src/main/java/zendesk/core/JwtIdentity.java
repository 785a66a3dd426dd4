// Stand-in for Zendesk support (zendesk.core / zendesk.support), which no registry here serves: it keeps the settings and
// identity it is given; the help centre and request screens (served by Zendesk's servers) are not shown.
package zendesk.core;

/** An identified user, by a JWT. */
public class JwtIdentity implements Identity {
    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }

    public String getJwtUserIdentifier() {
        return jwtUserIdentifier;
    }
}
