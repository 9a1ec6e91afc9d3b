package com.google.zxing.common;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;

/**
 * Block binarizer: divides the image into 8x8 blocks, computes a per-block
 * black point (the mean, or half the minimum for low-contrast blocks, smoothed
 * with neighbours), then thresholds each block with a 5x5 average of black points.
 * Falls back to GlobalHistogramBinarizer for tiny images (< 40px).
 */
public final class i_2 extends GlobalHistogramBinarizer {

    /**
     * Below this width or height there would be fewer than five 8x8 blocks per side, too few for
     * the 5x5 black-point window, so such images take the histogram path.
     */
    private static final int MIN_DIMENSION = 40;
    private static final int BLOCK_SIZE = 8;
    private static final int BLOCK_SHIFT = 3;  // log2(BLOCK_SIZE)
    private static final int BLOCK_MASK = 7;   // 8 - 1, for modulo via bitwise AND
    /**
     * A block whose max minus min is at most this counts as low contrast and gets no mean-based
     * black point.
     */
    private static final int MIN_DYNAMIC_RANGE = 24;

    /**
     * Built on the first getBlackMatrix call and returned on every later one; it is never cleared.
     */
    private BitMatrix cachedMatrix;

    public i_2(LuminanceSource source) {
        super(source);
    }

    // -----------------------------------------------------------------------
    // Internal helpers — each doing one concern
    // -----------------------------------------------------------------------

    /**
     * Computes a black point for each 8×8 block by sampling all pixels
     * in the block, finding min/max, and using the mean (or a smoothed
     * neighbourhood value when the block has low contrast).
     */
    private static int[][] computeBlackPoints(byte[] data,
                                               int subWidth,
                                               int subHeight,
                                               int width,
                                               int height) {
        // Edge blocks are pulled back inward so every block is a full 8x8 inside the image. With
        // width 100 there are 13 columns, and the last starts at 92 rather than 96, overlapping
        // its neighbour by four pixels.
        final int maxYOffset = height - BLOCK_SIZE;
        final int maxXOffset = width  - BLOCK_SIZE;
        int[][] blackPoints = new int[subHeight][subWidth];

        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SHIFT;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SHIFT;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }

                // Sample every pixel in the 8×8 block — one pass computing
                // the sum together with min and max.
                int sum = 0;
                int min = 0xFF;
                int max = 0;
                int start = yoffset * width + xoffset;
                for (int yy = 0; yy < BLOCK_SIZE; yy++) {
                    for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                        int pixel = data[start + xx] & 0xFF;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // Once the block is known to be high-contrast, only the
                    // sum of the remaining rows is still needed.
                    if (max - min > MIN_DYNAMIC_RANGE) {
                        // Step past the row just scanned before summing the rest, so no row is
                        // counted twice.
                        for (yy++, start += width; yy < BLOCK_SIZE; yy++, start += width) {
                            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                                sum += data[start + xx] & 0xFF;
                            }
                        }
                        break;
                    }
                    start += width;
                }

                // There are always 64 samples, since the clamped offsets keep the block inside the
                // image. The largest sum is 64*255 = 16320.
                int average = sum >> 6; // mean of the 64 pixels
                if (max - min <= MIN_DYNAMIC_RANGE) {
                    // Low contrast: use half the minimum.
                    average = min / 2;
                    // This relies on row-major order, because the upper and left neighbours are
                    // already filled. The weights are 1, 2, 1 over 4: upper 40, left 50 and
                    // upper-left 30 give 42, so a block with min 30 takes 42 instead of 15.
                    // First-row and first-column blocks keep min/2.
                    if (y > 0 && x > 0) {
                        // Weighted average of the upper, left and upper-left
                        // neighbours' black points.
                        int averageNeighborBlackPoint =
                                (blackPoints[y - 1][x]
                                + (2 * blackPoints[y][x - 1])
                                + blackPoints[y - 1][x - 1]) >> 2;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    /**
     * Smooths the black-point grid with a 5×5 box kernel and converts
     * the block result into bits in the supplied BitMatrix.
     */
    private static void thresholdBlocks(byte[] data,
                                          int subWidth,
                                          int subHeight,
                                          int width,
                                          int height,
                                          int[][] blackPoints,
                                          BitMatrix matrix) {
        final int maxYOffset = height - BLOCK_SIZE;
        final int maxXOffset = width  - BLOCK_SIZE;
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SHIFT;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            // The centre of the 5x5 window stays at least 2 from each edge, so top-2 to top+2
            // remains inside the grid.
            int top = clampBlockIndex(y, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SHIFT;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int left = clampBlockIndex(x, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2]
                            + blackRow[left - 1]
                            + blackRow[left]
                            + blackRow[left + 1]
                            + blackRow[left + 2];
                }
                // Integer mean of the 25 black points, truncated toward zero.
                int average = sum / 25;
                fillBlockBits(data, xoffset, yoffset, average, width, matrix);
            }
        }
    }

    /**
     * The result lies in [2, maxBlockIndex], which needs at least five blocks; MIN_DIMENSION
     * guarantees that. With 13 columns, x = 12 gives 10, so the window spans columns 8 to 12.
     */
    private static int clampBlockIndex(int value, int maxBlockIndex) {
        if (value < 2) {
            return 2;
        }
        return Math.min(value, maxBlockIndex);
    }

    private static void fillBlockBits(byte[] data,
                                        int xoffset,
                                        int yoffset,
                                        int threshold,
                                        int width,
                                        BitMatrix matrix) {
        int start = yoffset * width + xoffset;
        for (int yy = 0; yy < BLOCK_SIZE; yy++) {
            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                // A pixel equal to the threshold is included, as is every pixel below it.
                if ((data[start + xx] & 0xff) <= threshold) {
                    matrix.set(xoffset + xx, yoffset + yy);
                }
            }
            start += width;
        }
    }

    // -----------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        // Each new source gets its own instance, so no cached matrix carries over.
        return new i_2(source);
    }

    /**
     * Calculates the final BitMatrix once and caches it for later requests.
     */
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // Later changes to the source are not seen, because one instance yields one matrix.
        if (cachedMatrix != null) {
            return cachedMatrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        // Both sides must reach 40; otherwise the parent's histogram result is cached instead.
        if (width >= MIN_DIMENSION && height >= MIN_DIMENSION) {
            byte[] data = source.getMatrix();
            // Number of blocks per row / column, rounded up
            int subWidth = width >> BLOCK_SHIFT;
            // Round up: 100 px gives 12 full blocks plus one partial block, so 13.
            if ((width & BLOCK_MASK) != 0) {
                subWidth++;
            }
            int subHeight = height >> BLOCK_SHIFT;
            if ((height & BLOCK_MASK) != 0) {
                subHeight++;
            }

            // Compute black point matrix (min/max/average per block)
            // then smooth & threshold into BitMatrix — two passes, two helpers.
            int[][] blackPoints = computeBlackPoints(data, subWidth, subHeight, width, height);
            // Bits are written only for pixels at or below their block's threshold; the rest are
            // left as created.
            BitMatrix newMatrix = new BitMatrix(width, height);
            thresholdBlocks(data, subWidth, subHeight, width, height,
                    blackPoints, newMatrix);
            cachedMatrix = newMatrix;
        } else {
            // If the image is too small, fall back to the global histogram approach.
            cachedMatrix = super.getBlackMatrix();
        }
        return cachedMatrix;
    }
}
