package app.model;

/** A language offered by the server; direction is "ltr" or "rtl", isDefault "1" or "0". */
public class Language {
    public String title, locale, direction, isDefault;
}
