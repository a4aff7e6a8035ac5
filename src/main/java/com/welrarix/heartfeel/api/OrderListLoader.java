/*
 * Loads a page of agent orders: it posts a filter and a page number, then unwraps the "agenorder"
 * member from the reply data. Gson maps that member onto a list of Order. The listener gets either
 * that list or a single error, never both.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListLoader {

	private ApiClient client;
	private ResultCallback<List<Order>> listener;

	public OrderListLoader(BaseActivity context, ResultCallback<List<Order>> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}

	public void getAllAgentOrders(int selectType, int status) {

		TreeMap<String, Object> params = new TreeMap<String, Object>();
		// The first argument goes out as "status" and the second as "currentPage". For example,
		// getAllAgentOrders(1, 3) sends status=1 and currentPage=3.
		params.put("status", selectType);
		params.put("currentPage", status);

		client.sendPost("http://www.backend.example/index.php/home/AgentOnlineorder/getalltoagenorder", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {

				List<Order> OrderList = null;
				try {
					JSONObject json = new JSONObject(responseData.getData());
					String data = json.getString("agenorder");
					
					OrderList = new Gson().fromJson(data, new TypeToken<ArrayList<Order>>() {
						
					}.getType());
				} catch (JSONException e) {
					e.printStackTrace();
					OrderList = null;
					listener.onError(-1, e.getMessage());
					// Returning here keeps the success call below from also firing with a null
					// list after the error was reported.
					return;
				}

				listener.onSuccess(OrderList);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}

}
