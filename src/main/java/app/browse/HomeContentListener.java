package app.browse;

/** GameFragment's ListingItemListener: kind 2 fills the categories grid, kind 0 the featured strip. */
public final class HomeContentListener extends ListingItemListener {
    public HomeContentListener(GameFragment fragment, int kind) {
        super(kind, kind == 2 ? fragment.categories : fragment.featuredFiles,
                kind == 2 ? fragment.categoryAdapter : fragment.featuredFilesAdapter, fragment.progressBar, fragment.contentFrame, () -> {
                    if (kind == 2) fragment.isCategoryLoaded = true;
                });
    }
}
