/*
 * Compresses and decompresses GZIP data entirely in memory. All the decompress overloads end in
 * decompress(InputStream, ProgressTickHandler), which reads 2048-byte chunks and reports a running
 * total to an optional handler. The charset overloads decode the resulting bytes into a String.
 */
package net.britevel.app.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.britevel.app.utils.ProgressTickHandler;

/**
 * GZip compression/decompression utilities.
 */
public class GZIP {
    /**
     * 压缩
     */
    public static final byte[] compress(byte[] data) throws IOException {
        // Null or empty input gives an empty array rather than a GZIP stream with no content.
        if (data == null || data.length == 0) return new byte[0];
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(byteOut);
        try {
            out.write(data);
            // Closing before toByteArray makes the GZIP stream write its trailer; reading the
            // bytes first would return incomplete output. The finally block closes again on error
            // paths.
            QuietlyCloseUtils.close(out);
            return byteOut.toByteArray();
        } finally {
            QuietlyCloseUtils.close(out);
            QuietlyCloseUtils.close(byteOut);
        }
    }

    /**
     * 解压
     */
    public static final byte[] decompress(byte[] data) throws IOException {
        return decompress(new ByteArrayInputStream(data));
    }

    public static final String decompress(byte[] data, String charset) throws IOException {
        return new String(decompress(data), charset);
    }

    /**
     * 解压
     */
    public static final byte[] decompress(InputStream in, ProgressTickHandler handler) throws IOException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        // The GZIPInputStream constructor reads the header, so non-GZIP input fails here with an
        // IOException, before the try block.
        GZIPInputStream gzIn = new GZIPInputStream(in);
        try {
            byte[] buffer = new byte[2048];
            int totleReaded = 0;
            while (true) {
                int readed = gzIn.read(buffer);
                if (readed < 0) break;
                byteOut.write(buffer, 0, readed);

                if (handler != null) {
                    // The total counts decompressed bytes, so it can grow past the length of the
                    // compressed input.
                    totleReaded += readed;
                    handler.setProgressValue(totleReaded);
                }
            }
            return byteOut.toByteArray();
        } finally {
            QuietlyCloseUtils.close(gzIn);
            QuietlyCloseUtils.close(byteOut);
        }
    }

    public static final byte[] decompress(InputStream in) throws IOException {
        return decompress(in, (ProgressTickHandler) null);
    }

    public static final String decompress(InputStream in, String charset) throws IOException {
        return new String(decompress(in), charset);
    }
}
