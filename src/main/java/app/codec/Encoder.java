/*
 * Declares the generic encode contract that the string and byte encoders extend.
 */
package app.codec;

import org.apache.commons.codec.EncoderException;

public interface Encoder {
    Object encode(Object pObject) throws EncoderException;
}
