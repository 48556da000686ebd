package app.browse;

/** The message screen under the name MultiRoleHandler uses. */
public class MessageFragment extends EmptyStateFragment {
}
