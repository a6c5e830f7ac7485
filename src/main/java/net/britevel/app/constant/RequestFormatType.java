/*
 * Format names a request body can take: JSON or XML.
 */
package net.britevel.app.constant;

public interface RequestFormatType {

    /**
     * JSON格式
     */
    String JSON = "json";

    /**
     * XML格式
     */
    String XML = "xml";
}
