// Stand-in in stubs/: appcompat's ActionMode under the name AbstractWindowHost's library copy uses.
package actionmode;

public abstract class SupportActionMode extends androidx.appcompat.view.ActionMode {
}
