// Stand-in in stubs/: appcompat's ActionMode.Callback under the name AbstractWindowHost's library copy uses.
package app.compat;

public interface ActionModeCallbackWrapper extends androidx.appcompat.view.ActionMode.Callback {
}
