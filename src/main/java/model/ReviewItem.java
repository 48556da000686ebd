package model;

/** A file review; createdAt is already formatted for display, rating is a number such as "4" or "3.5". */
public class ReviewItem {
    public String firstName, lastName, profileImage, description, rating, createdAt;
}
