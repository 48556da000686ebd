package app.model;

/** A file or post category. */
public class Category {
    public String id, parentId, typeId, title, image;
}
