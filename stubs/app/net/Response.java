package app.net;

/** Volley Response's role. */
public class Response {
}
