// Stand-in for the WUP packet (com.duowan.jce.wup.UniPacket), which no registry serves: a request
// or reply for one servant's function, its values kept by name in tars-core's UniAttribute
// (version 3). On the wire: a 4-byte big-endian length that counts itself, then the packet head
// as a tagged struct (version 1, packet type 2, message type 3, request id 4, servant 5, function 6,
// the values' bytes 7, timeout 8, context 9, status 10).
package com.duowan.jce.wup;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.qq.tars.rpc.protocol.tup.ObjectCreateException;
import com.qq.tars.rpc.protocol.tup.UniAttribute;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class UniPacket {

    private static final short VERSION = 3;

    private final UniAttribute attributes = new UniAttribute();
    private int requestId;
    private String servantName = "";
    private String funcName = "";
    private Map<String, String> context = new HashMap<>();
    private Map<String, String> status = new HashMap<>();

    public UniPacket() {
        // The version is fixed at 3 here and decode refuses any other. The library's UniPacket
        // starts at version 2, switches to 3 on useVersion3, and decodes either version.
        attributes.useVersion3();
        attributes.setEncodeName("UTF-8");
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getServantName() {
        return servantName;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public boolean containsKey(String name) {
        return attributes.containsKey(name);
    }

    public <T> void put(String name, T value) {
        attributes.put(name, value);
    }

    /** The value under name decoded after the prototype's type, or null when there is none. */
    public <T> T getByClass(String name, T prototype) {
        if (!attributes.containsKey(name)) {
            return null;
        }
        try {
            return attributes.getByClass(name, prototype);
        } catch (ObjectCreateException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    public <T> T get(String name, T defaultValue) {
        T value = getByClass(name, defaultValue);
        return value == null ? defaultValue : value;
    }

    public byte[] encode() {
        if (servantName == null || funcName == null) {
            throw new IllegalArgumentException("servantName and funcName must be set");
        }
        JceOutputStream os = new JceOutputStream(0);
        os.write(VERSION, 1);
        os.write((byte) 0, 2);
        os.write(0, 3);
        os.write(requestId, 4);
        os.write(servantName, 5);
        os.write(funcName, 6);
        os.write(attributes.encode(), 7);
        os.write(0, 8);
        os.write(context, 9);
        os.write(status, 10);
        byte[] head = os.toByteArray();
        return ByteBuffer.allocate(head.length + 4).putInt(head.length + 4).put(head).array();
    }

    public void decode(byte[] bytes) {
        if (bytes == null || bytes.length < 4) {
            throw new IllegalArgumentException("packet too short");
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int length = buffer.getInt();
        if (length != bytes.length) {
            throw new IllegalArgumentException("packet length " + length + " but " + bytes.length + " bytes");
        }
        JceInputStream is = new JceInputStream(bytes, 4);
        short version = is.read((short) 0, 1, true);
        if (version != VERSION) {
            throw new IllegalArgumentException("unsupported packet version " + version);
        }
        requestId = is.read(0, 4, true);
        servantName = is.readString(5, true);
        funcName = is.readString(6, true);
        byte[] buffered = is.read(new byte[0], 7, true);
        Map<String, String> proto = new HashMap<>();
        proto.put("", "");
        context = is.readMap(proto, 9, false);
        status = is.readMap(proto, 10, false);
        attributes.decode(buffered);
    }
}
