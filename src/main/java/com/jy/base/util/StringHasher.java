/*
 * Hashes the UTF-8 bytes of a text with MD5 and writes each of the 16 digest bytes as two hex
 * digits. It holds no state, so one instance can be shared.
 */
package com.jy.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 of a text as 32 lower-case hex digits (for file names).
 */
public class StringHasher {

    public String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The formatter treats a negative byte as unsigned, so -1 becomes "ff" and 10
                // becomes "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
