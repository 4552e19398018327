/**
 * Cipher parameters carrying an initialisation vector.
 */
public class IvParameters implements CipherParameters {
    private final byte[] iv;

    public IvParameters(byte[] iv) {
        this.iv = iv;
    }
}
