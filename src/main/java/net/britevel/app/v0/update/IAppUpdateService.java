/*
 * Declares a Retrofit call that posts form-encoded fields to the relative path "check" and parses
 * the reply as UpdateInfo.
 */
package net.britevel.app.v0.update;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IAppUpdateService {

    @FormUrlEncoded
    @POST("check")
    Call<UpdateInfo> checkApp(@FieldMap Map<String, String> params);
}
