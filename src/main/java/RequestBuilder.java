/**
 * Builds the text of a request SMS. Requests are sent as they are, unencrypted.
 */
public final class RequestBuilder {
    public static String build(String request) {
        return request;
    }
}
