/*
 * Reads and writes a little-endian binary message through one shared ByteBuffer. To build a
 * message, call marshallInit, then the push methods in field order, then marshall(), which writes
 * mType into the first 4 bytes and returns the bytes written. To read one, unmarshall(byte[])
 * takes mType from those 4 bytes, and the pop methods must then run in the same order and with the
 * same length widths as the pushes. Strings and byte arrays carry a 2- or 4-byte length prefix,
 * and collections and maps carry a 4-byte count. Nested Marshallable values use
 * marshall(ByteBuffer) and unmarshall(ByteBuffer) to share this object's buffer.
 */
package com.dallevex.mtp.pushsvc;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Marshallable {
    public static final String TAG = "Marshallable";

    /**
     * Null until marshallInit, unmarshall or marshall(ByteBuffer) sets it. Every push and pop
     * works at its current position, so a pop only gives the right value when the bytes were
     * pushed in the same order.
     */
    public ByteBuffer mBuffer = null;

    /**
     * Message type, which marshall() writes at byte offset 0 and unmarshall(byte[]) reads back
     * from there.
     */
    public int mType = 0;

    /**
     * Fixed capacity of the buffer from marshallInit, header included. A put past it raises
     * BufferOverflowException, except in pushString16 and pushBytes, which check the room first.
     */
    public static final int PROTO_PACKET_SIZE = 8192;

    /**
     * Width of the length prefix for strings and byte arrays: E_SHORT is 2 bytes and E_INT is 4.
     * For strings and byte arrays, popKey, pushElem and popElem only log E_NONE and move no bytes,
     * while pushKey writes it like E_SHORT.
     */
    public enum ELenType {
        E_SHORT,
        E_INT,
        E_NONE,
    }

    /**
     * Picks the encoding from the key's runtime class, while popKey picks it from the class it is
     * given, so both sides must agree on key type and lenType. A key of any class other than
     * Short, Integer, Long, String or byte[] throws IllegalStateException.
     */
    private <K> void pushKey(K key, ELenType lenType) {
        if (key instanceof Short) {
            pushShort((Short)key);
        } else if (key instanceof Integer) {
            pushInt((Integer)key);
        } else if (key instanceof Long) {
            pushInt64((Long)key);
        } else if (key instanceof String) {
            if (lenType == ELenType.E_INT) {
                pushString32((String)key);
            } else {
                pushString16((String)key);
            }
        } else if (key instanceof byte[]) {
            if (lenType == ELenType.E_INT) {
                pushBytes32((byte[])key);
            } else {
                pushBytes((byte[])key);
            }
        } else {
            throw new IllegalStateException("marshall Map but unknown key type: " + key.getClass().getName());
        }
    }

    /**
     * For byte[] and String keys, E_NONE logs a warning and returns null without reading. For
     * example, popKey(String.class, E_SHORT, "utf-8") on the bytes 02 00 68 69 returns "hi" and
     * advances 4 bytes.
     */
    private <K> K popKey(Class<K> keyType, ELenType lenType, String charset) {
        K key = null;

        if (keyType == Short.class) {
            key = (K)(Short) popShort();
        } else if (keyType == Integer.class) {
            key = (K)(Integer) popInt();
        } else if (keyType == Long.class) {
            key = (K)(Long) popInt64();
        } else if (keyType == byte[].class) {
            if (lenType == ELenType.E_SHORT) {
                return (K)popBytes();
            } else if (lenType == ELenType.E_INT) {
                return (K)popBytes32();
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for popBytes");
            }
        } else if (keyType == String.class) {
            if (lenType == ELenType.E_SHORT) {
                return (K)popString16(charset);
            } else if (lenType == ELenType.E_INT) {
                return (K)popString32(charset);
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for popString");
            }
        } else {
            throw new IllegalStateException("unMarshall Map but unknown key type: " + keyType.getName());
        }

        return key;
    }

    /**
     * Byte is accepted for elements but not for keys. A Marshallable value writes itself into this
     * buffer through marshall(ByteBuffer), and a class that matches no case throws
     * RuntimeException. With E_NONE a string or byte array writes nothing, although the count
     * written earlier still includes it.
     */
    private <T> void pushElem(T v, Class<T> clz, ELenType lenType) {
        if (clz == Integer.class) {
            pushInt((Integer)v);
        } else if (clz == Short.class) {
            pushShort((Short)v);
        } else if (clz == Long.class) {
            pushInt64((Long)v);
        } else if (clz == Byte.class) {
            pushByte((Byte)v);
        } else if (clz == String.class) {
            if (lenType == ELenType.E_SHORT) {
                pushString16((String)v);
            } else if (lenType == ELenType.E_INT) {
                pushString32((String)v);
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for pushString");
            }
        } else if (clz == byte[].class) {
            if (lenType == ELenType.E_SHORT) {
                pushBytes((byte[])v);
            } else if (lenType == ELenType.E_INT) {
                pushBytes32((byte[])v);
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for pushBytes");
            }
        } else if (v instanceof Marshallable) {
            ((Marshallable) v).marshall(mBuffer);
        } else {
            throw new RuntimeException("unable to marshal element of class "
                    + clz.getName());
        }
    }

    /**
     * A class not handled above is built with its no-argument constructor and filled from this
     * buffer through unmarshall(ByteBuffer). If construction fails, null is returned; if the
     * object is not a Marshallable, it is logged and returned without reading any bytes.
     */
    @SuppressWarnings("unchecked")
    private <T> T popElem(Class<T> clz, ELenType lenType, String charset) {
        T ret = null;

        if (clz == Integer.class) {
            ret = (T) (Integer) popInt();
        } else if (clz == Short.class) {
            ret = (T) (Short) popShort();
        } else if (clz == Long.class) {
            ret = (T) (Long) popInt64();
        } else if (clz == Byte.class) {
            ret = (T) (Byte) popByte();
        } else if (clz == String.class) {
            if (lenType == ELenType.E_SHORT) {
                ret = (T) popString16(charset);
            } else if (lenType == ELenType.E_INT) {
                ret = (T) popString32(charset);
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for popString");
            }
        } else if (clz == byte[].class) {
            if (lenType == ELenType.E_SHORT) {
                ret = (T) popBytes();
            } else if (lenType == ELenType.E_INT) {
                ret = (T) popBytes32();
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for popBytes");
            }
        } else {
            try {
                ret = clz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (ret instanceof Marshallable) {
                ((Marshallable) ret).unmarshall(mBuffer);
            } else {
                Log.e("TAG", "unmarshall invalid elemClass type=" + clz.getName());
            }
        }

        return ret;
    }

    public Marshallable() {
        mBuffer = null;
    }

    /**
     * The 32-bit length readers call this so that a length larger than the bytes left fails with
     * BufferUnderflowException before an array of that size is allocated. byteCount is a long so
     * callers can pass count times element size without int overflow.
     */
    private void checkRemaining(long byteCount) {
        if (byteCount > mBuffer.remaining()) {
            throw new BufferUnderflowException();
        }
    }

    public int getType() {
        return mType;
    }

    public boolean hasRemainingBuffer() {
        return mBuffer.hasRemaining();
    }

    /**
     * Starts a new outgoing message. The position is set to 4 to leave room for the type that
     * marshall() writes later, so the first push lands at offset 4.
     */
    public void marshallInit() {
        mBuffer = ByteBuffer.allocate(PROTO_PACKET_SIZE);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) mBuffer).position(4);
    }

    /**
     * Returns a copy of bytes 0 up to the current position. For example, after marshallInit and
     * pushInt(7) the position is 8, so 8 bytes come back: mType, then 7. putInt(0, ...) is
     * absolute and does not move the position.
     */
    public byte[] marshall() {
        int size = mBuffer.position();

        mBuffer.putInt(0, mType);

        byte[] info = new byte[size];
        ((Buffer) mBuffer).position(0);
        mBuffer.get(info);
        return info;
    }

    public byte popByte() {
        return mBuffer.get();
    }

    public void pushByte(byte b) {
        mBuffer.put(b);
    }

    /**
     * Only a byte equal to 1 reads as true; any other value reads as false.
     */
    public Boolean popBool() {
        return Byte.valueOf(popByte()) == 1;
    }

    /**
     * b is unboxed, so null throws NullPointerException.
     */
    public void pushBool(Boolean b) {
        int i = 0;
        if (b) {
            i = 1;
        }

        mBuffer.put((byte)i);
    }

    public short popShort() {
        return mBuffer.getShort();
    }

    public void pushShort(short s) {
        mBuffer.putShort(s);
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public void pushInt(int n) {
        mBuffer.putInt(n);
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public void pushInt64(long n) {
        mBuffer.putLong(n);
    }

    /**
     * Reads a signed 2-byte length and decodes that many bytes as ISO-8859-1. A zero or negative
     * length yields "" and consumes only the prefix. For example, 03 00 61 62 63 gives "abc".
     */
    public String popString16() {
        String s = "";
        short nLen = mBuffer.getShort();
        if (nLen > 0) {
            byte[] b = new byte[nLen];
            mBuffer.get(b);
            try {
                s = new String(b, "ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /**
     * If the charset name is unsupported, the stack trace is printed and "" is returned after the
     * bytes have been consumed.
     */
    public String popString16(String charsetName) {
        String s = "";
        short nLen = mBuffer.getShort();
        if (nLen >= 0) {
            byte[] b = new byte[nLen];
            mBuffer.get(b);
            try {
                s = new String(b, charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    public String popString16UTF8() {
        String s = "";
        short nLen = mBuffer.getShort();
        if (nLen > 0) {
            byte[] b = new byte[nLen];
            mBuffer.get(b);
            try {
                s = new String(b, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /**
     * Encodes s with the platform default charset. Null, or a string whose bytes plus the 2-byte
     * prefix exceed the remaining room, is written as a bare zero length, which the readers return
     * as "".
     */
    public void pushString16(String s) {
        if (s == null || mBuffer.remaining() < s.getBytes().length + 2) {
            mBuffer.putShort((short)0);
            return;
        }

        mBuffer.putShort((short) s.getBytes().length);
        if (s.getBytes().length > 0)
            mBuffer.put(s.getBytes());
    }

    /**
     * The length is checked against the remaining bytes before the array is allocated. A negative
     * length returns "" and consumes only the prefix.
     */
    public String popString32(String charsetName) {
        String s = "";
        int nLen = mBuffer.getInt();
        if (nLen >= 0) {
            checkRemaining(nLen);
            byte[] b = new byte[nLen];
            mBuffer.get(b);
            try {
                s = new String(b, charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /**
     * The prefix counts encoded bytes, not characters; for example, "é" is 2 bytes in UTF-8.
     */
    public void pushString32(String s, String charsetName) {
        if (s == null) {
            mBuffer.putInt(0);
            return;
        }

        try {
            mBuffer.putInt(s.getBytes(charsetName).length);
            if (s.getBytes().length > 0)
                mBuffer.put(s.getBytes(charsetName));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void pushString32(String s) {
        if (s == null) {
            mBuffer.putInt(0);
            return;
        }

        mBuffer.putInt(s.getBytes().length);
        if (s.getBytes().length > 0)
            mBuffer.put(s.getBytes());
    }

    /**
     * A zero or negative length returns null, so both null and an empty array written by pushBytes
     * read back as null.
     */
    public byte[] popBytes() {
        int nLen = mBuffer.getShort();
        byte[] b = null;
        if (nLen > 0) {
            b = new byte[nLen];
            mBuffer.get(b);
        }
        return b;
    }

    /**
     * Null writes a zero length, and so does an array that does not fit with its 2-byte prefix.
     * Any exception raised while writing is printed and not passed on.
     */
    public void pushBytes(byte[] b) {
        try {
            if(b == null){
                mBuffer.putShort((short) 0);
            }else{
                if(mBuffer.remaining() < b.length + 2){
                    mBuffer.putShort((short) 0);
                }else{
                    mBuffer.putShort((short) b.length);
                    mBuffer.put(b);
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A zero or negative length returns null, and a length above the remaining bytes throws
     * BufferUnderflowException.
     */
    public byte[] popBytes32() {
        int nLen = mBuffer.getInt();
        byte[] b = null;
        if (nLen > 0) {
            checkRemaining(nLen);
            b = new byte[nLen];
            mBuffer.get(b);
        }
        return b;
    }

    public void pushBytes32(byte[] b) {
        if(b == null){
            mBuffer.putInt(0);
        }else{
            mBuffer.putInt(b.length);
            mBuffer.put(b);
        }
    }

    /**
     * n values take 4 + 4n bytes. Null and an empty array both write only a 0 count.
     */
    public void pushIntArray(int[] item) {
        if (item == null) {
            pushInt(0);
            return;
        }
        int nLen = item.length;
        pushInt(nLen);
        for (int i = 0; i < nLen; i++) {
            pushInt(item[i]);
        }
    }

    /**
     * Each element is unboxed, so a null element throws NullPointerException.
     */
    public void pushIntArray(Integer[] item) {
        if (item == null) {
            pushInt(0);
            return;
        }
        int nLen = item.length;
        pushInt(nLen);
        for (int i = 0; i < nLen; i++) {
            pushInt(item[i]);
        }
    }

    /**
     * Checks count times 4 against the remaining bytes before allocating; for example, a count of
     * 3 needs 12 more bytes.
     */
    public int[] popIntArray() {
        int nSize = popInt();
        checkRemaining((long) nSize * 4);
        int[] item = new int[nSize];
        for (int i = 0; i < nSize; i++) {
            item[i] = popInt();
        }
        return item;
    }

    /**
     * Same layout as pushIntArray with 2 bytes per value, matching popShortArray.
     */
    public void pushShortArray(short[] item) {
        if (item == null) {
            pushInt(0);
            return;
        }
        int nLen = item.length;
        pushInt(nLen);
        for (int i = 0; i < nLen; i++) {
            pushShort(item[i]);
        }
    }

    public short[] popShortArray() {
        int nSize = popInt();
        checkRemaining((long) nSize * 2);
        short[] item = new short[nSize];
        for (int i = 0; i < nSize; i++) {
            item[i] = popShort();
        }
        return item;
    }

    /**
     * Writes the 4-byte count, then each element through pushElem in iteration order. Null and an
     * empty collection both write only 0.
     */
    public <T> void pushCollection(Collection<T> items, Class<T> clz, ELenType lenType) {
        if (items == null || items.size() == 0) {
            pushInt(0);
            return;
        }

        pushInt(items.size());
        for(T item : items) {
            pushElem(item, clz, lenType);
        }
    }

    public <T> void pushCollection(Collection<T> items, Class<T> clz) {
        pushCollection(items, clz, ELenType.E_SHORT);
    }

    /**
     * Each entry is written as its key, through pushKey with keyLenType, followed by its value,
     * through pushElem with elemLenType, in the map's iteration order.
     */
    public <K, T> void pushMap(Map<K, T> items, Class<T> clz, ELenType keyLenType, ELenType elemLenType) {
        if (items == null || items.size() == 0) {
            pushInt(0);
            return;
        }

        pushInt(items.size());
        Set<Map.Entry<K, T>> set = items.entrySet();
        for (Map.Entry<K, T> entry : set) {
            pushKey(entry.getKey(), keyLenType);
            pushElem(entry.getValue(), clz, elemLenType);
        }
    }

    /**
     * Uses 2-byte prefixes for both keys and values, the same widths that popMap(keyType, clz)
     * reads.
     */
    public <K, T> void pushMap(Map<K, T> items, Class<T> clz) {
        pushMap(items, clz, ELenType.E_SHORT, ELenType.E_SHORT);
    }

    public <K, T> Map<K, T> popMap(Class<K> keyType, Class<T> clz) {
        return popMap(keyType, ELenType.E_SHORT, "utf-8", clz, ELenType.E_SHORT, "utf-8");
    }

    /**
     * byte[] keys go into a HashMap because arrays are not Comparable, and a TreeMap would throw
     * ClassCastException on them. Other keys go into a TreeMap, so the result is sorted by key,
     * and a repeated key keeps the last value read.
     */
    public <K, T> Map<K, T> popMap(Class<K> keyType, ELenType keyLenType,
            String keyCharset, Class<T> clz, ELenType elemLenType, String elemCharset) {
        int len = popInt();
        Map<K, T> items = keyType == byte[].class ? new HashMap<K, T>() : new TreeMap<K, T>();

        for (int i = 0; i < len; i++) {
            K key = popKey(keyType, keyLenType, keyCharset);
            T value = popElem(clz, elemLenType, elemCharset);

            items.put(key, value);
        }

        return items;
    }

    /**
     * Null writes nothing, so the reader must already know whether the value is present.
     */
    public void pushMarshallable(Marshallable x) {
        if (x != null) {
            x.marshall(mBuffer);
        }
    }

    /**
     * Builds c with its no-argument constructor and lets it read its fields from this buffer,
     * starting at the current position.
     */
    public Marshallable popMarshallable(Class<? extends Marshallable> c) {
        Marshallable m = null;
        try {
            m = c.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        m.unmarshall(mBuffer);
        return m;
    }

    public void setType(int iType) {
        mType = iType;
    }

    /**
     * ByteBuffer.wrap does not copy, so b backs the buffer while popping. Reading the type here
     * makes the next pop start at offset 4.
     */
    public void unmarshall(byte[] b) {
        mBuffer = ByteBuffer.wrap(b);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        mType = popInt();
    }

    /**
     * Only adopts the caller's buffer, so later pushes on this object continue at the caller's
     * position.
     */
    public void marshall(ByteBuffer buffer) {
        this.mBuffer = buffer;
    }

    /**
     * Only adopts the caller's buffer, so later pops on this object continue from the caller's
     * position.
     */
    public void unmarshall(ByteBuffer buffer) {
        this.mBuffer = buffer;
    }
}
