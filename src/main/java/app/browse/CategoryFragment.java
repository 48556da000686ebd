package app.browse;

/** The categories screen under the name MainActivity builds (and discards). */
public class CategoryFragment extends CategoriesFragment {
}
