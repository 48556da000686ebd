package app.browse;

/** The blog screen under the name SliderResponseListener and PostsResponseListener read. */
public class SliderFragment extends PostListFragment {
}
