package session;

/** Built by FileDetailsActivity's constructor and discarded at once; nothing of it is used. */
public class BrowseSession {
}
