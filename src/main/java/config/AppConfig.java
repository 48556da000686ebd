package config;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Patterns;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Every server address of the app, built from the one setting SERVER_URL by setServer. Several
 * names stand for one endpoint (the callers were written against four holder classes; ApiConfig and
 * ApiUrls are subclasses of this one, so their static names resolve here).
 */
public class AppConfig {
    public static String SERVER_URL = "http://127.0.0.1:8080/";

    public static String homeUrl, SLIDER_URL, sliderUrl, adsUrl, adListUrl, ADS_URL, AD_URL;
    public static String categoriesUrl, CATEGORY_URL, subCategoriesUrl;
    public static String specialFilesUrl, SPECIAL_FILES_URL, featuredFilesUrl, FEATURED_FILES_URL;
    public static String latestFilesUrl, allFilesUrl, LATEST_FILES_URL, searchUrl, filesByCategoryUrl;
    public static String fileDetailsUrl, fileReviewsUrl, REVIEWS_URL, ratingUrl;
    public static String postsUrl, POST_DETAILS_URL, commentsUrl, commentUrl, pagesUrl, languagesUrl;
    public static String registerUrl, loginUrl, updateProfileUrl, changePasswordUrl, updateProfileImageUrl, reportAbuseUrl;
    public static String fileImagesUrl, postImagesUrl, profileImageUrl, imageBaseUrl, IMAGE_BASE_URL, adImagesUrl, categoryImagesUrl;
    public static String fileShareUrl, SITE_URL;

    static {
        setServer(SERVER_URL);
    }

    /** Points every URL at baseUrl, e.g. "http://127.0.0.1:8080/" (with the trailing slash). */
    public static void setServer(String baseUrl) {
        SERVER_URL = baseUrl;
        String api = baseUrl + "api/", files = api + "files/", users = api + "users/", uploads = baseUrl + "uploads/";
        // The home, games and blog sliders are one endpoint; the body's category_type_id tells them apart.
        homeUrl = SLIDER_URL = sliderUrl = api + "sliders";
        adsUrl = adListUrl = ADS_URL = AD_URL = api + "ads";
        // Sub-categories are categories whose parent_id is the category's id.
        categoriesUrl = CATEGORY_URL = subCategoriesUrl = api + "categories";
        specialFilesUrl = SPECIAL_FILES_URL = files + "special";
        featuredFilesUrl = FEATURED_FILES_URL = files + "featured";
        latestFilesUrl = allFilesUrl = LATEST_FILES_URL = files + "latest";
        searchUrl = files + "search";
        filesByCategoryUrl = files + "by-category";
        fileDetailsUrl = files + "details";
        // Despite its name, FileDetailsActivity's fileReviewsUrl request counts a download.
        fileReviewsUrl = files + "download-plus";
        REVIEWS_URL = api + "reviews";
        ratingUrl = api + "reviews/add";
        postsUrl = api + "posts";
        POST_DETAILS_URL = api + "posts/details";
        commentsUrl = api + "comments";
        commentUrl = api + "comments/add";
        pagesUrl = api + "pages";
        languagesUrl = api + "languages";
        registerUrl = users + "register";
        loginUrl = users + "login";
        updateProfileUrl = users + "update-profile";
        changePasswordUrl = users + "change-password";
        updateProfileImageUrl = users + "update-profile-image";
        reportAbuseUrl = api + "report-abuse";
        fileImagesUrl = uploads + "files/";
        postImagesUrl = uploads + "posts/";
        profileImageUrl = uploads + "users/";
        imageBaseUrl = IMAGE_BASE_URL = uploads + "sliders/";
        adImagesUrl = uploads + "ads/";
        categoryImagesUrl = uploads + "categories/";
        // The share text appends "/" + id to fileShareUrl, and postId + "/" + slug to SITE_URL.
        fileShareUrl = baseUrl + "file";
        SITE_URL = baseUrl + "post/";
    }

    /** Applies locale to the activity's resources: strings read afterwards and the layout direction follow it. */
    public static void setLocale(Activity activity, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The server's "yyyy-MM-dd HH:mm:ss" date as a medium date in the context's locale; unparsable text is returned as it is. */
    public static String formatDate(Context context, String date) {
        Date parsed = parse(date);
        return parsed == null ? date : android.text.format.DateFormat.getMediumDateFormat(context).format(parsed);
    }

    public static String formatLocalizedDate(Context context, String date) {
        return formatDate(context, date);
    }

    /** As formatDate(Context, String), in the default locale (which setLocale sets). */
    public static String formatDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? date : DateFormat.getDateInstance(DateFormat.MEDIUM).format(parsed);
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
