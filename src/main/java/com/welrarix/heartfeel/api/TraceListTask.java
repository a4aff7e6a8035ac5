/*
 * Submits a tracking number and returns the tracking events for it. The reply data is read as a
 * JSON object, and its "tracinfo" member is taken as text. Gson maps that text onto a list of
 * Trace. Client errors pass through with their code; a reply that cannot be read this way is
 * reported with code -1.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TraceListTask {
	
	private ApiClient client;
	private ResultCallback<List<Trace>> listener;
	
	public TraceListTask(BaseActivity context, ResultCallback<List<Trace>> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
		
	}
	
	public void addTracing (String traceSn) {

		TreeMap<String, Object> params = new TreeMap<>();
		params.put("tracingsn", traceSn);
		
		client.sendPost("http://www.backend.example/index.php/home/AgentOnlineorder/addtracing", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {
				List<Trace> list;
				try {
					JSONObject json = new JSONObject(responseData.getData());
					String data = json.getString("tracinfo");
					
					// The TypeToken keeps Trace as the element type, so Gson does not fall back to
					// generic maps.
					list = new Gson().fromJson(data, new TypeToken<ArrayList<Trace>>() {}.getType());
					listener.onSuccess(list);
					
				} catch (JSONException e) {
					e.printStackTrace();
					listener.onError(-1, e.getMessage());
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}
}
