/*
 * Fetches one page of online order-flow records with a GET request and passes the parsed list to
 * the listener. The reply data is parsed directly as a JSON array of OrderFlow entries. Each call
 * issues one request for exactly the page it is given.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.OrderFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrderFlowLoader {
	private ApiClient client;
	private ResultCallback<List<OrderFlow>> listener;

	public OrderFlowLoader(BaseActivity context, ResultCallback<List<OrderFlow>> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}

	public void getOnlineFlow(int page) {

		TreeMap<String, Object> params = new TreeMap<>();
		// The page number goes into the map as an Integer; turning it into request text is left to
		// ApiClient.
		params.put("page", page);

		client.sendGet("http://www.backend.example/index.php/home/Agen/onlineflow", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {

				List<OrderFlow> list = new Gson().fromJson(responseData.getData(),
						new TypeToken<ArrayList<OrderFlow>>() {

						}.getType());
				listener.onSuccess(list);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}
}
