/**
 * PKCS#7 padding: each pad byte holds the number of pad bytes.
 */
public class Padding {

    /** Fills block from offset to its end with the pad count and returns that count. */
    public int addPadding(byte[] block, int offset) {
        int count = block.length - offset;
        for (int i = offset; i < block.length; i++) {
            block[i] = (byte) count;
        }
        return count;
    }

    /** Returns the number of pad bytes at the end of block. */
    public int padCount(byte[] block) throws InvalidCipherException {
        int count = block[block.length - 1] & 0xff;
        if (count == 0 || count > block.length) {
            throw new InvalidCipherException("pad block corrupted");
        }
        for (int i = block.length - count; i < block.length; i++) {
            if ((block[i] & 0xff) != count) {
                throw new InvalidCipherException("pad block corrupted");
            }
        }
        return count;
    }
}
