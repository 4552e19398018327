/**
 * Base of a cipher that buffers its input into blocks for the block cipher it wraps.
 */
public abstract class BufferedCipher {
    protected BlockCipher cipher;
    protected byte[] buffer;
    protected int bufferOffset;
    protected boolean forEncryption;

    /** Clears the buffered bytes. */
    public void reset() {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
        bufferOffset = 0;
    }
}
