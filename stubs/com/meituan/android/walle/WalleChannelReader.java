// Stand-in for Walle (com.meituan.android.walle.WalleChannelReader), which no registry serves: reads
// the "channel" value that the packaging step writes as JSON into the APK Signing Block under id
// 0x71777777; null when the APK has none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context) {
        try {
            String json = readBlock(new File(context.getApplicationInfo().sourceDir), CHANNEL_BLOCK_ID);
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value stored under id in the APK Signing Block, as text, or null. */
    static String readBlock(File apk, int id) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // End of central directory: signature 0x06054b50, searched from the end (comment <= 64 KiB).
            long eocd = -1;
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) { eocd = pos; break; }
            }
            if (eocd < 0) return null;
            file.seek(eocd + 16);
            long centralDir = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
            if (centralDir < 24) return null;
            byte[] footer = new byte[24];
            file.seek(centralDir - 24);
            file.readFully(footer);
            ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            long blockSize = f.getLong(0);
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) return null;
            long start = centralDir - blockSize - 8;
            if (start < 0 || blockSize > Integer.MAX_VALUE) return null;
            byte[] block = new byte[(int) blockSize - 24];
            file.seek(start + 8);
            file.readFully(block);
            ByteBuffer b = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
            while (b.remaining() >= 12) {
                long pairLength = b.getLong();
                int pairId = b.getInt();
                int valueLength = (int) pairLength - 4;
                if (valueLength < 0 || valueLength > b.remaining()) return null;
                if (pairId == id) {
                    byte[] value = new byte[valueLength];
                    b.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                b.position(b.position() + valueLength);
            }
            return null;
        }
    }
}
