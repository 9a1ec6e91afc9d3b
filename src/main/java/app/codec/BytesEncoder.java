/*
 * Declares byte-array encoding on top of the generic object Encoder contract.
 */
package app.codec;

import org.apache.commons.codec.EncoderException;

public interface BytesEncoder extends Encoder {
    byte[] encodeBytes(byte[] value) throws EncoderException;
}
