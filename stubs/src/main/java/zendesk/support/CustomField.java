// Stand-in for Zendesk support (zendesk.core / zendesk.support), which no registry here serves: it keeps the settings and
// identity it is given; the help centre and request screens (served by Zendesk's servers) are not shown.
package zendesk.support;

/** A ticket field value by field id. */
public class CustomField {
    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }
}
