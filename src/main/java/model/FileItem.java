package model;

/** A file in a list. */
public class FileItem {
    public String id, title, image;
}
