package config;

/** The URL holder under the name some callers use; every member is config.AppConfig's. */
public class ApiConfig extends AppConfig {
}
