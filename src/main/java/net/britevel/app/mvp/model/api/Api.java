/*
 * Holds shared API constants: a base domain and the success code.
 */
package net.britevel.app.mvp.model.api;

public interface Api {
    String  APP_DOMAIN = "";
    //成功返回码
    String RequestSuccess = "0";
}
