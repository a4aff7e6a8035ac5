/*
 * Wraps OkGo requests so that each call checks connectivity, attaches the stored app token, and
 * reports through ApiCallback or DownloadCallback. sendPost, sendGet and uploadFiles share one
 * flow: record the URL in the activity's pending list, show the loading dialog, parse the code,
 * msg and data envelope into a BaseBack, and route it through dispatchResult. They then drop the
 * URL and hide the dialog once the list is empty. POST parameters are signed by appendSignedParams
 * and GET queries by buildQuery and computeSign, both through SignUtils. downloadFile skips the
 * pending list and dialog and reports progress instead.
 */
package com.welrarix.heartfeel.api.http;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.LogUtils;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.SignUtils;
import com.welrarix.heartfeel.bean.BaseBack;

import java.io.File;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Api 请求接口封装
 *
 */
public class ApiClient {

    /**
     * The activity constructor sets both fields, and the context constructor sets only context.
     * downloadFile uses context, and every other request uses activity.
     */
    private BaseActivity activity;
    private Context context;

    public ApiClient(BaseActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Only downloadFile works on a client built this way, since every other request method reads
     * activity, which stays null here.
     */
    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * 下载文件
     */
    public void downloadFile(final String url, String prefix, String suffix, final DownloadCallback callback) {
        // With no connectivity the failure is reported at once with code -2 and no request is
        // created; the other request methods start the same way.
        if (!AppUtils.isNetworkAvailable(context)) {
            callback.onFailure(-2, context.getString(R.string.netError));
        } else {
            GetRequest request = OkGo.get(url).tag(context);
            // FileCallback receives prefix and suffix unchanged, writes the response body to a
            // file and passes that File to onSuccess as an Object, hence the cast below.
            request.execute(new FileCallback(prefix, suffix) {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleFile((File) o, call, response);
                }

                public void handleFile(File file, Call call, Response response) {
                    callback.onFileDownloaded(file);
                }

                @Override
                public void onError(Call call, Response response, Exception exception) {
                    super.onError(call, response, exception);
                    // An error that comes with no HTTP response is reported as a network error.
                    if (response != null) {
                        Logger.d("" + exception.getCause() + " = " + response.code() + " : " + response.message());
                        // The HTTP status code and reason phrase become the failure code and
                        // message.
                        callback.onFailure(response.code(), response.message());
                    } else {
                        callback.onFailure(-2, context.getString(R.string.netError));
                    }
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    // Calling super first keeps FileCallback's own handling before each progress
                    // value is forwarded as is.
                    callback.onProgress(progress);
                }
            });
        }
    }

    /**
     * 准备上传文件
     */
    public void uploadFiles(final String url, TreeMap<String, Object> params, final ApiCallback callback) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            callback.onFailure(-2, activity.getString(R.string.netError));
        } else {
            // The URL is recorded before the dialog shows, and handlers hide the dialog only when
            // the pending list is empty; with two requests in flight, the first to finish leaves
            // one entry and the dialog stays up until the second ends.
            activity.addPendingRequest(url);
            // Checking isShowing lets overlapping requests share one dialog instead of opening it
            // again.
            if (!activity.getLoadingDialog().isShowing()) {
                activity.showLoading();
            }
            Logger.i("activity -----> " + activity.getClass().getName() + " upload : ----> " + url);
            PostRequest request = OkGo.post(url);
            request.tag(activity);
            if (params != null && !params.isEmpty()) {
                // The token is written into the caller's own map, so the map still holds it after
                // the call; it defaults to an empty string when none is stored.
                params.put("token", PrefsUtils.getString(activity, "apptoken", "apptoken_key", ""));
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    Object obj = entry.getValue();
                    // File values go out as file parts, and anything else is sent as
                    // String.valueOf, so a null value becomes the text null. Unlike sendPost, no
                    // sign parameter is added here.
                    if (obj instanceof File) {
                        request.params(entry.getKey(), (File) obj);
                    } else {
                        request.params(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            } else {
                String appToken = PrefsUtils.getString(activity, "apptoken", "apptoken_key", "");
                request.params("token", appToken);
            }

            request.execute(new StringCallback() {

                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleResponse((String) o, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    Logger.d(LogUtils.formatJson(s));
                    // If parsing fails partway, the fields set before the failing getter keep
                    // their values and the rest keep BaseBack's defaults; for example, a body
                    // without data still carries code and msg.
                    BaseBack result = new BaseBack();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(s);
                        result.setCode(json.getInt("code"));
                        result.setMsg(json.getString("msg"));
                        result.setData(json.getString("data"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    // dispatchResult runs before the URL is removed, so the callback executes
                    // while the dialog is still showing.
                    dispatchResult(result, callback);
                    activity.removePendingRequest(url);
                    if (isStackEmpty()) {
                        activity.hideLoading();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception exception) {
                    super.onError(call, response, exception);
                    if (response != null) {
                        Logger.d("" + exception.getCause() + " = " + response.code() + " : " + response.message());
                        callback.onFailure(response.code(), response.message());
                    } else {
                        callback.onFailure(-2, activity.getString(R.string.netError));
                    }
                    // Like success, the dialog hides only once nothing is pending.
                    activity.removePendingRequest(url);
                    if (isStackEmpty()) {
                        activity.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * request post
     */
    public void sendPost(final String url, TreeMap<String, Object> params, final ApiCallback callback) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            callback.onFailure(-2, activity.getString(R.string.netError));
        } else {
            activity.addPendingRequest(url);
            if (!activity.getLoadingDialog().isShowing()) {
                activity.showLoading();
            }
            Logger.i("activity -----> " + activity.getClass().getSimpleName() + " ,sendPost : ----> " + url);
            PostRequest request = OkGo.post(url);
            request.tag(activity);
            // Adds token and sign to the request body, and also puts token into the caller's
            // params map when it is non-empty.
            appendSignedParams(request, params);
            request.execute(new StringCallback() {

                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleResponse((String) o, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    Logger.d(LogUtils.formatJson(s));
                    if (isSignEmpty(s)) {
                    }
                    BaseBack result = new BaseBack();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(s);
                        result.setCode(json.getInt("code"));
                        result.setMsg(json.getString("msg"));
                        result.setData(json.getString("data"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    dispatchResult(result, callback);
                    activity.removePendingRequest(url);
                    if (isStackEmpty()) {
                        activity.hideLoading();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception exception) {
                    super.onError(call, response, exception);
                    if (response != null) {
                        Logger.d("" + exception.getCause() + " = " + response.code() + " : " + response.message());
                        callback.onFailure(response.code(), response.message());
                    } else {
                        callback.onFailure(-2, activity.getString(R.string.netError));
                    }
                    activity.removePendingRequest(url);
                    if (isStackEmpty()) {
                        activity.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 添加验签的参数
     */
    private void appendSignedParams(PostRequest request, TreeMap<String, Object> params) {
        // TreeMap iterates keys in sorted order, so the same parameters always give the same
        // signed string. For {page=2, id=7} with token abc it is id7page2tokenabc, followed by key
        // and the fixed key text, and that string goes to SignUtils.sign. The sign parameter is
        // never part of its own input.
        if (params != null && !params.isEmpty()) {
            String appToken = PrefsUtils.getString(activity, "apptoken", "apptoken_key", "");
            params.put("token", appToken);
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                request.params(entry.getKey(), String.valueOf(entry.getValue()));
                builder.append(entry.getKey()).append(entry.getValue());
            }
            builder.append("key").append(" The secret key");
            String sign = SignUtils.sign(builder.toString());
            request.params("sign", sign);

            Logger.i("参数 -----> " + params.keySet() + "  sign: " + sign);
        } else {
            // With no parameters the signed string has the same shape with token alone, such as
            // tokenabc, then key and the fixed key text.
            String appToken = PrefsUtils.getString(activity, "apptoken", "apptoken_key", "");
            request.params("token", appToken);
            StringBuilder builder = new StringBuilder();
            builder.append("token").append(appToken)
                    .append("key").append(" The secret key");
            String sign = SignUtils.sign(builder.toString());
            request.params("sign", sign);

            Logger.i("参数 -----> token  sign: " + sign);
        }

    }

    /**
     * 发送get请求
     */
    public void sendGet(final String url, TreeMap<String, Object> params, final ApiCallback callback) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            callback.onFailure(-2, activity.getString(R.string.netError));
        } else {
            activity.addPendingRequest(url);
            if (!activity.getLoadingDialog().isShowing()) {
                activity.showLoading();
            }
            // buildQuery always returns text starting with ?, so it is appended straight to url;
            // the log line below shows url without the query.
            String query = buildQuery(params);
            String GetUrl = url + query;
            Logger.i("activity -----> " + activity.getClass().getName() + " sendGet : ----> " + url);
            GetRequest request = OkGo.get(GetUrl);
            request.tag(activity);

            request.execute(new StringCallback() {

                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleResponse((String) o, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    Logger.d(LogUtils.formatJson(s));
                    BaseBack result = new BaseBack();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(s);
                        result.setCode(json.getInt("code"));
                        result.setMsg(json.getString("msg"));
                        result.setData(json.getString("data"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    dispatchResult(result, callback);
                    activity.removePendingRequest(url);
                    if (isStackEmpty()) {
                        activity.hideLoading();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception exception) {
                    super.onError(call, response, exception);
                    if (response != null) {
                        Logger.d("" + exception.getCause() + " = " + response.code() + " : " + response.message());
                        callback.onFailure(response.code(), response.message());
                    } else {
                        callback.onFailure(-2, activity.getString(R.string.netError));
                    }
                    // Like success, the dialog hides only once nothing is pending.
                    activity.removePendingRequest(url);
                    if (isStackEmpty()) {
                        activity.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Signs the query text with the same key suffix that POST signing appends.
     */
    private String computeSign(String query) {
        StringBuilder builder = new StringBuilder();
        builder.append(query).append("key").append(" The secret key");
        return SignUtils.sign(builder.toString());
    }

    /**
     * Null params are replaced with a new map; otherwise the token is added to the caller's map.
     */
    private String buildQuery(TreeMap<String, Object> params) {
        if (null == params) {
            params = new TreeMap<>();
        }
        String token = PrefsUtils.getString(activity, "apptoken", "apptoken_key", "");
        params.put("token", token);
        Iterator<String> iterator = params.keySet().iterator();
        StringBuilder builder = new StringBuilder();
        String key;
        Object value;
        while (iterator.hasNext()) {
            key = iterator.next();
            value = params.get(key);
            // Null values and empty strings are left out of both the query and its signature, so
            // an empty stored token means no token parameter at all; the empty check only matches
            // String values.
            if (null == value || "".equals(value)) {
                continue;
            }
            // Values are URL-encoded but keys are not, and the signature covers the encoded text.
            // {page=2, q=a b} with token t gives page=2&q=a+b&token=t, and the method returns
            // ?page=2&q=a+b&token=t&sign= followed by the sign of that text plus the key suffix.
            builder.append("&" + key + "=" + URLEncoder.encode("" + value));
        }
        // substring(1) drops the leading "&". If every entry was skipped, the query is empty.
        String queryStr = builder.length() == 0 ? "" : builder.toString().substring(1);
        return "?" + queryStr + "&sign=" + computeSign(queryStr);
    }

    private boolean isSignEmpty(String result) {
        return "".equals(SignUtils.sign(result));
    }

    /**
     * 本地封装请求成功返回code
     */
    private void dispatchResult(BaseBack result, ApiCallback callback) {
        // Code 0 is the only success. -1 fails with msg alone, while 1 and any other code fail
        // with msg and data joined into one string.
        switch (result.getCode()) {
            case 0:
                callback.onSuccess(result);
                break;
            case -1:
                callback.onFailure(result.getCode(), result.getMsg());
                break;
            case 1:
                //服务器端返回的错误代码
                PrefsUtils.clear(activity, "appinfos");
                callback.onFailure(result.getCode(), result.getMsg() + result.getData());
                break;
            default:
                callback.onFailure(result.getCode(), result.getMsg() + result.getData());
        }
    }

    /**
     * Reads the activity's own pending list, so requests from every client built on the same
     * activity must finish before the dialog hides.
     */
    private boolean isStackEmpty() {
        return activity.getPendingRequests().size() == 0;
    }


}
