package model;

/** A page of the pages list (title and its HTML-escaped contents). */
public class ListingItemListener {
    public String title, pageContents;
}
