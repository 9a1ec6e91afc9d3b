/*
 * Declares String-to-String decoding alongside the generic object Decoder contract.
 */
package app.codec;

import org.apache.commons.codec.DecoderException;

public interface StringDecoder extends Decoder {
    String decodeString(String value) throws DecoderException;
}
