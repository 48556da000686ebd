package app.accessibility;

/** Core AccessibilityNodeInfoCompat's role. */
public class NodeInfo {
}
