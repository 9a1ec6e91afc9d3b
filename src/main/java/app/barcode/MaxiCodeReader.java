/*
 * Decodes a MaxiCode symbol from a ZXing BinaryBitmap without locating finder patterns: it takes
 * the bounding box of all black pixels, samples a fixed 30 by 33 module grid inside it and passes
 * that grid to the ZXing MaxiCode Decoder. The result carries the decoded text and raw bytes, no
 * result points, and the error correction level as metadata when one is reported.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

    /**
     * Every image is sampled into this fixed grid of 33 rows of 30 modules.
     */
    private static final int rows = 33;
    private static final int columns = 30;
    /**
     * Shared empty array, since no symbol points are reported.
     */
    private static final ResultPoint[] noPoints = new ResultPoint[0];

    private final Decoder decoder = new Decoder();

    /**
     * Sample the grid to get the binary matrix.
     */
    private static BitMatrix sampleBits(BitMatrix image) throws NotFoundException {
        // Box of all set pixels as left, top, width, height; null when the image has no black
        // pixel, ending the decode.
        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        // BitMatrix takes width first, so this is 30 wide and 33 tall.
        BitMatrix bits = new BitMatrix(columns, rows);
        for (int y = 0; y < rows; y++) {
            // Row centre: with height 330, y=0 maps to top+5 and y=1 to top+15; the largest,
            // (32h+h/2)/33, stays below height, so no clamp is needed.
            int iy = top + (y * height + height / 2) / rows;
            // Column centre: with width 300, x=0 samples 5 on even rows and 10 on odd rows,
            // because (y&1)*width/2 adds 150 before dividing by 30; min clamps odd-row x=29,
            // (8700+150+150)/30=300, to 299.
            for (int x = 0; x < columns; x++) {
                // odd rows are shifted by half a module
                int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / columns, width - 1);
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException {
        // Exceptions from binarizing, sampling or decoding propagate unchanged to the caller.
        DecoderResult decoderResult = decoder.decode(sampleBits(image.getBlackMatrix()), hints);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                noPoints, BarcodeFormat.MAXICODE);
        // Metadata is added only when the decoder reports a level.
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Passes null hints straight through to the decoder.
        return decode(image, null);
    }

    /**
     * Nothing is cleared between calls.
     */
    @Override
    public void reset() {
    }
}
