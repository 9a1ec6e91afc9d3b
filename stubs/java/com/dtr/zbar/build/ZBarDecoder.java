// Stand-in for the ZBar barcode decoder (com.dtr.zbar.build.ZBarDecoder), a native vendor library
// no registry serves. It hands the decoding on to the served ZXing: the crop of the camera's
// luminance (Y) plane is read for any one-dimensional or QR code.
package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class ZBarDecoder {
    /** The text of the code found in the crop rectangle of a width x height frame, or null. */
    public String decodeCrop(byte[] data, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top,
                    cropWidth, cropHeight, false);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
