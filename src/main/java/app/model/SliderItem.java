package app.model;

/** An ad of an ad strip. */
public class SliderItem {
    public String id, title, image;
}
