/*
 * Static string constants that other code reads as application credentials; as compile-time
 * constants they are copied into every class that uses them.
 */
package net.britevel.app;

/**
 * 百度语音合成的应用参数。这里只留空占位，真实的 appId/apiKey/secretKey 需在发布时填入。
 */
public class DevConfig {

    public static final String appId = "";

    public static final String apiKey = "";

    public static final String secretKey = "";
}
