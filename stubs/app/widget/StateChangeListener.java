// Stand-in in stubs/: a pager's state callback under the name MultiRoleHandler's library copy uses.
package app.widget;

public interface StateChangeListener {
    void onStateChanged(int state);
}
