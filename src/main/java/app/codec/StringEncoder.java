/*
 * Declares String-to-String encoding alongside the generic object Encoder contract.
 */
package app.codec;

import org.apache.commons.codec.EncoderException;

public interface StringEncoder extends Encoder {
    String encodeString(String value) throws EncoderException;
}
