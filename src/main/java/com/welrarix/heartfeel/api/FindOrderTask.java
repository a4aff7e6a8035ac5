/*
 * Fetches the tracking details of one order by id. The reply data is read as a JSON object, and
 * its "order" member is taken out as text. Gson maps that text onto an Order, which is handed to
 * the listener.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Order;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FindOrderTask {

	private ApiClient client;
	private ResultCallback<Order> listener;
	
	public FindOrderTask(BaseActivity context, ResultCallback<Order> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}
	
	public void getTracing(String id) {
		
		TreeMap<String, Object> params = new TreeMap<>();
		params.put("id", id);
		
		client.sendPost("http://www.backend.example/index.php/home/AgentOnlineorder/seltracing", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {
				String orderStr;
				try {
					JSONObject json = new JSONObject(responseData.getData());
					// getString throws JSONException when the key is absent, so a reply without
					// "order" lands in the catch below.
					orderStr = json.getString("order");
					
					Order order = new Gson().fromJson(orderStr, Order.class);
					listener.onSuccess(order);
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse failure reaches the listener as code -1 with the exception's
					// message, and no result is delivered.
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
