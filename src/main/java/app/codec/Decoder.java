/*
 * Declares the generic decode contract that the string and byte decoders extend.
 */
package app.codec;

import org.apache.commons.codec.DecoderException;

public interface Decoder {
    Object decode(Object pObject) throws DecoderException;
}
