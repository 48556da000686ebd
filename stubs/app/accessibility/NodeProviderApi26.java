package app.accessibility;

/** Core AccessibilityNodeProviderCompat's API 26 provider role. */
public class NodeProviderApi26 {
    public final Object compat;

    public NodeProviderApi26(Object compat) {
        this.compat = compat;
    }
}
