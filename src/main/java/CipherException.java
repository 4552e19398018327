/**
 * Thrown when a cipher is used wrongly, for example with an output buffer that is too short.
 */
public class CipherException extends RuntimeException {
    public CipherException(String message) {
        super(message);
    }
}
