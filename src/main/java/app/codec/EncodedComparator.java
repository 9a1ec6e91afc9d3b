/*
 * Orders objects by comparing the forms a StringEncoder produces for them, using the natural
 * Comparable order of those encoded results.
 */
package app.codec;

import java.util.Comparator;

import org.apache.commons.codec.EncoderException;

public class EncodedComparator implements Comparator {

    private final StringEncoder encoder;

    public EncodedComparator() {
        this.encoder = null;
    }

    public EncodedComparator(final StringEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int result = 0;
        try {
            // If either encoding throws EncoderException, result stays 0, so the pair counts as
            // equal.
            result = ((Comparable) encoder.encode(o1)).compareTo((Comparable) encoder.encode(o2));
        } catch (EncoderException ignored) {
        }
        return result;
    }
}
