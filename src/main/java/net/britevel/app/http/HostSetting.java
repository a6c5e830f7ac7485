/*
 * Rewrites outgoing request URLs onto a configurable base address. apply splits the URL after its
 * scheme and keeps the host without its port. It then joins host and remaining path onto the base.
 * The path goes through ascii, which percent-encodes each non-ASCII code point as UTF-8 bytes.
 */
package net.britevel.app.http;

import java.nio.charset.StandardCharsets;

/**
 * 服务器地址设置。系统属性 britevel.server 设为如 http://127.0.0.1:8080 的地址时，
 * 发往代码中写明的主机的请求都改发到该地址，原主机名作为路径的第一段保留；未设置时地址不变。
 */
public final class HostSetting {

    public static final String KEY = "britevel.server";

    private HostSetting() {
    }

    public static String apply(String url) {
        String base = System.getProperty(KEY);
        int start = url == null ? -1 : url.indexOf("://");
        // A URL that already starts with the base comes back untouched, so applying twice does not
        // nest prefixes; a null URL comes back as null.
        if (base == null || base.isEmpty() || start < 0 || url.startsWith(base)) {
            return url;
        }
        String rest = url.substring(start + 3);
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        int colon = host.indexOf(':');
        if (colon >= 0) {
            host = host.substring(0, colon);
        }
        return base + "/" + host + ascii(slash < 0 ? "/" : rest.substring(slash));
    }

    /** Percent-encodes what is not ASCII (Chinese search words), as Android's own HTTP stack does. */
    private static String ascii(String path) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < path.length(); i = path.offsetByCodePoints(i, 1)) {
            int c = path.codePointAt(i);
            if (c < 128) {
                out.append((char) c);
            } else {
                for (byte b : new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8)) {
                    // b & 0xff turns the signed byte into 0..255, so 中 becomes %E4%B8%AD rather
                    // than negative numbers; stepping by code point above keeps a surrogate pair
                    // as one four-byte sequence.
                    out.append(String.format("%%%02X", b & 0xff));
                }
            }
        }
        return out.toString();
    }
}
