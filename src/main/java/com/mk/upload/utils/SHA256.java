/*
 * Computes the SHA-256 of a file by streaming it through MessageDigest in 8 KB blocks, and formats
 * a digest as lowercase hex.
 */
package com.mk.upload.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-256 of a file's content, sent with each object so the upload service can check it. */
public final class SHA256 {
    public static byte[] hashV2(String path) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops at end of stream, when read returns -1.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        // Always 32 bytes; an empty file gives the digest of empty input.
        return digest.digest();
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // %02x prints a byte in its own width, so a negative byte such as -1 becomes "ff".
            // Every byte gives two digits, so 32 bytes give 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
