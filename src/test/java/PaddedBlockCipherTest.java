/*
 * Tests PaddedBlockCipher over a stub 8-byte block cipher that XORs each byte with 0x5a and logs
 * every init. With that stub, expected output is just PKCS#7 padding to whole blocks followed by
 * the XOR. The tests cover output-size prediction, buffering of partial blocks across calls and a
 * full extra padding block. They also check refusal of negative lengths, short output buffers and
 * bad final offsets, reset by init, and decryption with parameters wrapped in IvParameters.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class PaddedBlockCipherTest {
    /**
     * Holds one "direction parameters" string per init reaching the stub, checked at the end of
     * the third test.
     */
    private final Vector inits = new Vector();

    // Over a block cipher that XORs each byte with 0x5a.
    private PaddedBlockCipher cipher(CipherParameters p) {
        PaddedBlockCipher c = new PaddedBlockCipher(new BlockCipher() {
            public void init(boolean enc, CipherParameters p) {
                inits.addElement(enc + " " + p);
            }

            public int processBlock(byte[] in, int i, byte[] out, int o) {
                for (int k = 0; k < 8; k++) {
                    out[o + k] = (byte) (in[i + k] ^ 0x5a);
                }
                return 8;
            }
        });
        c.init(true, p);
        return c;
    }

    // The input padded (PKCS#7) to len bytes and enciphered.
    private static byte[] expected(byte[] in, int len) {
        byte[] e = new byte[len];
        for (int i = 0; i < len; i++) {
            // For 11 input bytes and len 16, the last 5 bytes take the pad value 5, and every byte
            // is then XORed with 0x5a.
            e[i] = (byte) ((i < in.length ? in[i] : len - in.length) ^ 0x5a);
        }
        return e;
    }

    @Test
    public void padsAndEnciphersWithTheGivenCipher() throws Exception {
        PaddedBlockCipher c = cipher(null);
        byte[] in = "hello world".getBytes(), out = new byte[16];
        assertEquals(16, c.getOutputSize(in.length));
        // Only the first full block comes out; the other 3 bytes wait for doFinal, which pads them
        // to 8.
        assertEquals(8, c.processBytes(in, 0, in.length, out, 0));
        assertEquals(8, c.doFinal(out, 8));
        assertArrayEquals(expected(in, 16), out);
    }

    @Test
    public void sizesAcrossBlocksAndAFullLastBlock() throws Exception {
        PaddedBlockCipher c = cipher(null);
        // A block that exactly fills the buffer is held back, so 8 bytes give no update output.
        assertEquals(0, c.getUpdateOutputSize(8));
        byte[] in = "abcdefghijklmnopqrst".getBytes(), out = new byte[24];
        assertEquals(0, c.processBytes(in, 0, 3, out, 0));
        // With 3 bytes buffered, 13 more make 16, a whole number of blocks, so a full padding
        // block is added: 24. 10 more make 13, which pads to 16. An update of 13 releases 8,
        // keeping the last full block.
        assertEquals(24, c.getOutputSize(13));
        assertEquals(16, c.getOutputSize(10));
        assertEquals(8, c.getUpdateOutputSize(13));
        // 3 buffered plus 17 new is 20 bytes: two blocks come out and 4 stay for doFinal, which
        // pads them with four 4s.
        assertEquals(16, c.processBytes(Arrays.copyOfRange(in, 3, 20), 0, 17, out, 0));
        assertEquals(8, c.doFinal(out, 16));
        assertArrayEquals(expected(in, 24), out);
        in = Arrays.copyOf(in, 8);
        out = new byte[16];
        // doFinal left the cipher empty, so these 8 bytes are held back and then get a whole
        // padding block.
        assertEquals(0, c.processBytes(in, 0, 8, out, 0));
        assertEquals(16, c.doFinal(out, 0));
        assertArrayEquals(expected(in, 16), out);
    }

    @Test
    public void refusesBadInputAndDecryptsWithTheKeyAtTheOffsets() throws Exception {
        PaddedBlockCipher c = cipher(null);
        byte[] out = new byte[8];
        assertThrows(IllegalArgumentException.class, () -> c.processBytes(out, 0, -1, out, 0));
        assertThrows(CipherException.class, () -> c.processBytes(new byte[17], 0, 17, out, 0));
        c.processBytes(out, 0, 8, out, 0);
        // 8 held bytes plus 8 of padding need 16 bytes, but only 15 fit after offset 1.
        assertThrows(CipherException.class, () -> c.doFinal(new byte[16], 1));
        // After the failed doFinal an empty input needs one padding block, so nothing is left
        // buffered.
        assertEquals(8, c.getOutputSize(0));
        c.processBytes(out, 0, 3, out, 0);
        // init drops the 3 bytes just buffered: 5 bytes then pad to 8, and 8 bytes to 16.
        c.init(true, null);
        assertEquals(8, c.getOutputSize(5));
        assertEquals(16, c.getOutputSize(8));
        byte[] in = "xxabcdefghijklmnopqrst".getBytes(), sent = new byte[28], plain = new byte[24];
        // Input is read from offset 2 and output written from offset 4: 20 bytes give two blocks
        // now, and 4 stay buffered.
        assertEquals(16, c.processBytes(in, 2, 20, sent, 4));
        assertEquals(8, c.doFinal(sent, 20));
        assertArrayEquals(expected(Arrays.copyOfRange(in, 2, 22), 24), Arrays.copyOfRange(sent, 4, 28));
        CipherParameters key = new CipherParameters() {
        };
        // The log line for this init carries the inner key, so the IV wrapper is unwrapped before
        // the block cipher sees it.
        c.init(false, new IvParameters(key, new byte[8]));
        assertEquals(16, c.processBytes(sent, 4, 24, plain, 0));
        // Of the last 8 bytes, 4 are padding and are stripped, leaving 20 plaintext bytes in
        // total.
        assertEquals(4, c.doFinal(plain, 16));
        assertArrayEquals(Arrays.copyOfRange(in, 2, 22), Arrays.copyOf(plain, 20));
        assertEquals(Arrays.asList("true null", "true null", "false " + key), inits);
    }
}
