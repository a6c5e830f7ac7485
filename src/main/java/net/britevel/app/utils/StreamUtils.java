package net.britevel.app.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import net.britevel.app.http.QuietlyCloseUtils;

public final class StreamUtils {

    /**
     * Null is a no-op, and any Exception thrown by close() is swallowed, so this never throws.
     */
    public static void closeQuietly(Closeable closeable) {

        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * Reads the input stream contents to a byte array.
     *
     * @param is the input stream handler.
     * @return the read byte array.
     */
    public static byte[] readAllBytes(InputStream is) throws IOException {
        // Always closes the stream after reading.
        return readAllBytes(is, true, null);
    }

    /**
     * Reads the input stream contents to a byte array.
     *
     * @param is      the input stream handler.
     * @param isClose if true, close the stream after reading.
     * @return the read byte array.
     */
    public static byte[] readAllBytes(InputStream is, boolean isClose) throws IOException {
        return readAllBytes(is, isClose, null);
    }

    /**
     * Reads the input stream contents to a byte array.
     *
     * @param is      the input stream handler.
     * @param isClose if true, close the stream after reading.
     * @return the read byte array.
     */
    public static byte[] readAllBytes(InputStream is, boolean isClose, ProgressTickHandler progress) throws IOException {
        ByteArrayOutputStream baos = null;
        byte[] buffer = null;
        try {
            // For a ByteArrayInputStream, available() is the exact count still unread, so one read
            // fills the buffer and progress is reported once with the count read.
            if (is instanceof ByteArrayInputStream) {
                int size = is.available();
                buffer = new byte[size];
                int realSize = is.read(buffer, 0, size);
                if (progress != null) {
                    progress.setProgressValue(realSize);
                }
            } else {
                // Other streams are copied in 1024-byte chunks, and progress gets the running
                // total: chunks of 1024, 1024 and 300 report 1024, 2048, 2348.
                baos = new ByteArrayOutputStream(1024);
                byte[] bytes = new byte[1024];
                int readbyte = 0;
                int process = 0;
                while ((readbyte = is.read(bytes, 0, bytes.length)) != -1) {
                    baos.write(bytes, 0, readbyte);
                    if (progress != null) {
                        process += readbyte;
                        progress.setProgressValue(process);
                    }
                }
                buffer = baos.toByteArray();
            }
        } finally {
            // In finally, so the buffer and, when isClose is true, the input stream are closed
            // even if a read throws.
            QuietlyCloseUtils.close(baos);
            if (isClose) {
                QuietlyCloseUtils.close(is);
            }
        }
        return buffer;
    }

    /**
     * Reads the input stream contents to String.
     *
     * @param is      the input stream handler.
     * @param charset the charset name.
     * @return the read string.
     */
    public static String readAllBytesAsString(InputStream is, String charset) throws IOException {
        // Always closes the stream; charset is a charset name, not a Charset object.
        return new String(readAllBytes(is), charset);
    }
}
