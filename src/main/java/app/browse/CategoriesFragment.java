package app.browse;

import java.util.ArrayList;

import adapter.CategoryAdapter;

/**
 * The categories screen as MultiRoleHandler's categories response (kind 16) and error (kind 15)
 * use it. No menu or tab opens it.
 */
public class CategoriesFragment extends BrowseFragment {
    public String title;
    public final ArrayList categories = new ArrayList();
    public CategoryAdapter adapter;
}
