/*
 * Receives an ApiClient outcome: a parsed BaseBack, or a failure code and message.
 */
package com.welrarix.heartfeel.api.http;

import com.welrarix.heartfeel.bean.BaseBack;

public abstract class ApiCallback {

    /**
     * 返回正常数据
     */
    public abstract void onSuccess(BaseBack data);

    /**
     * 请求过程出现服务端错误或者本地错误
     */
    public abstract void onFailure(int code, String msg);
}
