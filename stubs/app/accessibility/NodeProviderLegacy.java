package app.accessibility;

/** Core AccessibilityNodeProviderCompat's pre-26 provider role. */
public class NodeProviderLegacy {
    public final Object compat;

    public NodeProviderLegacy(Object compat) {
        this.compat = compat;
    }
}
