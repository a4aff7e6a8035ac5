/*
 * Sends an agent's edited profile as a POST and returns the server's reply as an Agen. The
 * response data is parsed as JSON and its "agen" entry is bound to Agen with Gson. That object is
 * then passed to the callback. Network failures and JSON errors both reach onError.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentUpdateTask {

    /**
     * Built once in the constructor from the activity and reused by every updateAgent call.
     */
    private ApiClient client;
    private ResultCallback<Agen> callback; // 接口回调

    public AgentUpdateTask(BaseActivity bottomBarActivity, ResultCallback<Agen> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(bottomBarActivity);
    }

    // 更新代理信息
    public void updateAgent(String name,String webchat,String phone,String agenurl,String xianaddress) {

        // All five fields go in every time, even when empty, unlike the optional fields in other
        // requests that are skipped.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name",name);
        params.put("webchat",webchat);
        params.put("phone",phone);
        params.put("agenurl",agenurl);
        params.put("xianaddress",xianaddress);
        client.sendPost("http://www.shop.example/index.php/home/Agen/updateAgen", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                String agent_str=null;
                try {
                    JSONObject jsonObject = new JSONObject(response.getData());
                    // getString throws JSONException when the data has no "agen" key, which sends
                    // the call to the catch block and onError.
                    agent_str= jsonObject.getString("agen");
                    Agen agent=new Gson().fromJson(agent_str, Agen.class);
                    callback.onSuccess(agent);	// 回调
                } catch (JSONException e) {
                    e.printStackTrace();
                    // -1 is the code used here for a local JSON parse failure, as opposed to a
                    // code passed on from onFailure.
                    callback.onError(-1, e.getMessage());
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg); // 回调
            }
        });
    }

}
