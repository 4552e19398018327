/**
 * Buffers input into 8-byte blocks for a block cipher, padding the final block on encryption and
 * stripping the padding on decryption. processBytes writes only whole blocks and never writes the
 * block that completes its input; that last block, full or partial, stays in the buffer so doFinal
 * has a block to pad or unpad. getUpdateOutputSize and getOutputSize predict how many bytes those
 * two calls write.
 */
public final class PaddedBlockCipher extends BufferedCipher
{
    private Padding padding;
    
    public PaddedBlockCipher(BlockCipher blockCipher)
    {
        this(blockCipher, new Padding());
    }
    private PaddedBlockCipher(BlockCipher blockCipher, Padding padding)
    {
        cipher = blockCipher;
        this.padding = padding;
        // The buffer size fixes the block size at 8, and processBytes also uses 8, so the wrapped
        // cipher is expected to work on 8-byte blocks.
        buffer = new byte[8];
        bufferOffset = 0;
    }
    
    public final void init(boolean flag, CipherParameters params)
    {
        // IV parameters pass the key they wrap on
        forEncryption = flag;
        reset();
        if(params instanceof IvParameters)
        {
            IvParameters ivParams = (IvParameters)params;
            cipher.init(flag, ivParams.getParameters());
        } else
        {
            cipher.init(flag, params);
        }
    }
    
    public final int getOutputSize(int processLen)
    {
        int total = processLen + bufferOffset;
        int leftOver;
        // Example: a total of 13 bytes leaves 5 over and gives 16. A total of exactly 16 gives 24
        // when encrypting, because a whole padding block is added, and 16 when decrypting.
        if((leftOver = total % buffer.length) == 0)
        {
            if(forEncryption)
                return total + buffer.length;
            else
                return total;
        } else
        {
            return (total - leftOver) + buffer.length;
        }
    }
    public final int getUpdateOutputSize(int processLen)
    {
        int total = processLen + bufferOffset;
        int leftOver;
        // One full block is held back when the total is an exact multiple of the block size, e.g.
        // a total of 16 gives 8.
        if((leftOver = total % buffer.length) == 0)
            return total - buffer.length;
        else
            return total - leftOver;
    }
    
    public final int processBytes(byte input[], int length, int left, byte output[], int offset)
    {
        int resultLen = 0;
        if(left < 0)
            throw new IllegalArgumentException("Can't have a negative input length!");
        int blockSize = 8;
        int outLength = getUpdateOutputSize(left);
        if(outLength > 0 && offset + outLength > output.length)
            throw new CipherException("output buffer too short");
        int gapLen = buffer.length - bufferOffset;
        // Example with 3 bytes buffered and 20 arriving: 5 bytes fill the buffer and one block is
        // written, one more block follows, the last 7 bytes are buffered, and the call returns 16.
        if(left > gapLen)
        {
            // full blocks are read from the input offset and written from the output offset
            System.arraycopy(input, length, buffer, bufferOffset, gapLen);
            cipher.processBlock(buffer, 0, output, offset);
            resultLen = blockSize;
            bufferOffset = 0;
            left -= gapLen;
            for(length += gapLen; left > buffer.length; )
            {
                resultLen += cipher.processBlock(input, length, output, offset + resultLen);
                left -= blockSize;
                length += blockSize;
            }

        }
        System.arraycopy(input, length, buffer, bufferOffset, left);
        bufferOffset += left;
        
        return resultLen;
    }
    
    public final int doFinal(byte output[], int offset)
        throws InvalidCipherException
    {
        int len = 0;
        if(forEncryption)
        {
            // A full buffer needs two blocks of output: the data block now and a whole padding
            // block after it.
            if(bufferOffset == 8)
            {
                if(offset + 16 > output.length)
                {
                    reset();
                    throw new CipherException("output buffer too short");
                }
                len += cipher.processBlock(buffer, 0, output, offset);
                bufferOffset = 0;
            }
            padding.addPadding(buffer, bufferOffset);
            len += cipher.processBlock(buffer, 0, output, offset + len);
            reset();
        } else
        if(bufferOffset == 8)
        {
            // The held-back block is decrypted in place. The pad count then says how many trailing
            // bytes to drop, and the finally block resets the buffer even if unpadding throws.
            cipher.processBlock(buffer, 0, buffer, 0);
            bufferOffset = 0;
            try
            {
                int length = padding.padCount(buffer);
                len = 8 - length;
                System.arraycopy(buffer, 0, output, offset, len);
            }
            finally
            {
                reset();
            }
        } else
        {
            reset();
            throw new CipherException("last block incomplete in decryption");
        }
        
        return len;
    }
    
    
}
