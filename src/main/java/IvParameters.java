/**
 * Cipher parameters carrying an initialisation vector and the key parameters they wrap.
 */
public class IvParameters implements CipherParameters {
    private final CipherParameters parameters;
    private final byte[] iv;

    public IvParameters(CipherParameters parameters, byte[] iv) {
        this.parameters = parameters;
        this.iv = iv;
    }

    public CipherParameters getParameters() {
        return parameters;
    }
}
