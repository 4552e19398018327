/**
 * Thrown when decrypted data is not valid, for example a corrupt pad block.
 */
public class InvalidCipherException extends Exception {
    public InvalidCipherException(String message) {
        super(message);
    }
}
