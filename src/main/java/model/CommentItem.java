package model;

/** A post comment; createdAt is already formatted for display. */
public class CommentItem {
    public String authorName, comment, createdAt;
}
