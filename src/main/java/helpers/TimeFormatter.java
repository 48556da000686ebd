package helpers;

/** Date formatting under the name PolymorphicHandler uses: formatDate(Context, String) is config.AppConfig's. */
public class TimeFormatter extends config.AppConfig {
}
