// Stand-in in stubs/: a pager's page-selected callback under the name MultiRoleHandler's library copy uses.
package app.widget;

public interface PageSelectionListener {
    void onPageSelected(int position);
}
