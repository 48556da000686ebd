package api;

/** The URL holder under the name some callers use; every member is config.AppConfig's. */
public class ApiUrls extends config.AppConfig {
}
