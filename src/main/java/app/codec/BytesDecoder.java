package app.codec;

import org.apache.commons.codec.DecoderException;

/**
 * Defines common decoding methods for byte array decoders.
 *
 */
public interface BytesDecoder extends Decoder {
    /**
     * Works on raw byte arrays, and failures surface as DecoderException.
     */
    byte[] decodeBytes(byte[] value) throws DecoderException;
}
