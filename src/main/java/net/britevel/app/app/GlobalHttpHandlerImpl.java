/*
 * Rewrites every outgoing request before it is sent. It appends common query parameters (format,
 * token, shop id, server time and a signature), lets a urlname header choose another host, and
 * rebuilds the URL while keeping the original path and query. Parameters the URL already carries
 * are not added twice, and if rebuilding throws, the untouched request is sent. Responses pass
 * through unchanged.
 */
package net.britevel.app.app;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.http.HostSetting;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.arms.http.GlobalHttpHandler;
import net.britevel.arms.utils.PrefUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局HTTP请求统一管理类
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Needed to read the stored access token and to compute the signature.
     */
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request original) {
        String method = original.method();
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        HttpUrl httpUrl = original.url();

        //取出请求头中的urlname
        List<String> urlname = request.headers("urlname");

        // Built from the original URL, so its path and existing query survive; only the scheme,
        // host and port are later taken from the host chosen below.
        HttpUrl.Builder authorizedUrlBuilder = httpUrl.newBuilder();

        //公用的请求参数
        HashMap<String, Object> newParams = new HashMap<>();

        newParams.put("format", "json");
        newParams.put("token", PrefUtils.getString(context, "accessToken", ""));
        newParams.put("shopId", UserInfoManager.getInstance().getShopId());
        newParams.put("sdTime", TimeUtil.getServerTime());
        newParams.put("sdSig", TimeUtil.getSdSig(context));


        // The check runs on the whole URL text, so a URL ending in ?shopId=12 keeps its own value
        // and no second shopId is appended.
        if (TextUtils.valueOfNoNull(httpUrl).contains("shopId=")) {
            newParams.remove("shopId");
        }

        if (TextUtils.valueOfNoNull(httpUrl).contains("token=")) {
            newParams.remove("token");
        }

        //判断是否有设置urlname
        if (urlname != null && urlname.size() > 0) {
            requestBuilder.removeHeader("urlname");

            String urlnames = urlname.get(0);
            if ("urlname:baichuan".contains(urlnames)) {
                httpUrl = HttpUrl.parse("https://bc.shop-backend.example/");
            } else if ("urlname:shouwang".contains(urlnames)) {
                httpUrl = HttpUrl.parse("https://b.shop-backend.example/");
            } else if ("urlname:zishi".contains(urlnames)) {
                httpUrl = HttpUrl.parse("https://m.shop-backend.example/");
            } else if ("urlname:pgyer".contains(urlnames)) {
                httpUrl = HttpUrl.parse("https://www.pgyer.com/apiv2/app/");
                // For this host only sdTime and sdSig are appended.
                newParams.remove("shopId");
                newParams.remove("token");
                newParams.remove("format");
            }
        }

        // HashMap iteration order is not fixed, so the order of the appended parameters may vary.
        for (Map.Entry<String, Object> stringOstringOEntry : newParams.entrySet()) {
            authorizedUrlBuilder.addQueryParameter(stringOstringOEntry.getKey().toString(), stringOstringOEntry.getValue().toString());
        }

        if (httpUrl.url().toString().contains("https://")) {
            authorizedUrlBuilder.scheme("https");
        } else {
            authorizedUrlBuilder.scheme("http");
        }

        //重建新的HttpUrl，需要重新设置的url部分

        HttpUrl newFullUrl = authorizedUrlBuilder
                .host(httpUrl.host())
                .port(httpUrl.port())
                .build();

        try {
            return original.newBuilder()
                    .method(method, original.body())
                    .removeHeader("urlname")
                    .url(HostSetting.apply(newFullUrl.toString()))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the new request threw; the request then goes out without the
        // added parameters.
        return original;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }


}
