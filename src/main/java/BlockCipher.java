/**
 * A cipher that transforms one fixed-size block at a time.
 */
public interface BlockCipher {
    void init(boolean forEncryption, CipherParameters params);

    /** Returns the number of bytes written to out. */
    int processBlock(byte[] in, int inOff, byte[] out, int outOff);
}
