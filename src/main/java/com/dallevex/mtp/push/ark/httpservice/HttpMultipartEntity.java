/*
 * Builds a multipart/form-data body in a byte buffer while parts are added, so each add call reads
 * its file or encodes its text at once. Every part is a header block from head, then the content,
 * then a CRLF. The first call to getContentLength, getContent or writeTo appends the closing
 * boundary, and each later call returns those same bytes, which keeps the entity repeatable.
 * mFiles keys each added disk file by its path, with its field name as value.
 */
package com.dallevex.mtp.push.ark.httpservice;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A multipart/form-data body built in memory: text fields, files (whole, a block of one, or
 * zipped) and text zipped as a file. getFiles names the files it took (field name to path), so
 * that the caller can delete them once sent.
 */
public class HttpMultipartEntity implements HttpEntity {

    private final Charset mCharset;
    /**
     * Four dashes plus a UUID without hyphens; the same value goes into the Content-Type header.
     */
    private final String mBoundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream mBody = new ByteArrayOutputStream();
    private final Map<String, String> mFiles = new LinkedHashMap<>();
    /**
     * Set once the closing boundary has been written; parts added after that would land behind it,
     * so all parts must be added before the body is first read.
     */
    private boolean mFinished;

    public HttpMultipartEntity(Charset charset) {
        mCharset = charset;
    }

    public Map<String, String> getFiles() {
        return mFiles;
    }

    /**
     * A null value is sent as an empty field; the part has no filename and no Content-Type line.
     */
    public void addStringPart(String name, String value) {
        head(name, null, null);
        write((value == null ? "" : value).getBytes(mCharset));
        write("\r\n".getBytes(mCharset));
    }

    public void addFileParts(String name, String path) {
        addFileData(name, path);
    }

    public void addFileData(String name, String path) {
        File file = new File(path);
        part(name, file.getName(), "application/octet-stream", readBytes(file, 0, (int) file.length()));
        mFiles.put(path, name);
    }

    public void addFileBlock(String name, String path, int startPos, int size, int index) {
        File file = new File(path);
        // The block goes out under the file name with its index appended, so app.log with index 2
        // becomes app.log.2.
        part(name, file.getName() + "." + index, "application/octet-stream", readBytes(file, startPos, size));
        mFiles.put(path, name);
    }

    public void addZipFile(String name, String path) {
        File file = new File(path);
        part(name, file.getName() + ".zip", "application/zip", zip(file.getName(), readBytes(file, 0, (int) file.length())));
        mFiles.put(path, name);
    }

    /**
     * Zips the text under an entry named after the field; nothing is recorded in mFiles because no
     * file on disk is involved.
     */
    public void addZipData(String name, String data) {
        part(name, name + ".zip", "application/zip", zip(name, (data == null ? "" : data).getBytes(mCharset)));
    }

    private void part(String name, String fileName, String type, byte[] content) {
        head(name, fileName, type);
        write(content);
        write("\r\n".getBytes(mCharset));
    }

    private void head(String name, String fileName, String type) {
        StringBuilder sb = new StringBuilder("--").append(mBoundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (fileName != null) {
            sb.append("; filename=\"").append(fileName).append('"');
        }
        sb.append("\r\n");
        if (type != null) {
            sb.append("Content-Type: ").append(type).append("\r\n");
        }
        sb.append("\r\n");
        write(sb.toString().getBytes(mCharset));
    }

    private void write(byte[] bytes) {
        mBody.write(bytes, 0, bytes.length);
    }

    private static byte[] readBytes(File file, long start, int size) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Clamps the read to what the file holds past start: a 1000-byte file read from 800
            // with size 500 gives 200 bytes, and a start past the end gives an empty array.
            int length = (int) Math.max(0, Math.min(size, file.length() - start));
            byte[] data = new byte[length];
            in.seek(start);
            in.readFully(data);
            return data;
        } catch (IOException e) {
            // Read errors surface as an unchecked exception before part runs, so a failing add
            // call throws and writes no part.
            throw new IllegalArgumentException("can't read " + file, e);
        }
    }

    private static byte[] zip(String entryName, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(entryName));
            zip.write(content);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Taken only after the try block, because closing the ZipOutputStream writes the zip's
        // trailing directory; reading earlier would give an incomplete archive.
        return out.toByteArray();
    }

    private synchronized byte[] body() {
        if (!mFinished) {
            mFinished = true;
            write(("--" + mBoundary + "--\r\n").getBytes(mCharset));
        }
        return mBody.toByteArray();
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public long getContentLength() {
        return body().length;
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + mBoundary);
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(body());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(body());
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void consumeContent() {
    }
}
