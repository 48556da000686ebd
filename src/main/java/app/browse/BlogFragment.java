package app.browse;

/** The Blog tab as MainActivity builds it: the blog screen, PostListFragment. */
public class BlogFragment extends PostListFragment {
}
