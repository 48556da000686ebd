package model;

/** A blog post in a list; createdAt is already formatted for display. */
public class PostItem {
    public String id, title, image, categoryTitle, createdAt, views;
}
