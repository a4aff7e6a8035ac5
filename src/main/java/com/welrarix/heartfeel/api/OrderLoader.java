/*
 * Loads a page of member orders with one POST and passes the parsed list to the listener. The
 * reply data is read directly as a JSON array of Order. Client failures reach the listener with
 * their code and message unchanged.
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

/**
 * 查询会员订单
 * 
 */
public class OrderLoader {

	private ApiClient client;
	private ResultCallback<List<Order>> listener;

	public OrderLoader(BaseActivity context, ResultCallback<List<Order>> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}

	public void getMemberOrders(int selectType, int status) {

		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("page", selectType);
		// The parameter order differs from the other order lists: the first argument goes out as
		// "page" and the second as "status". So getMemberOrders(2, 1) sends page=2 and status=1.
		params.put("status", status);

		client.sendPost("http://www.backend.example/index.php/home/AgentOnlineorder/memOrder", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {

				List<Order> OrderList = new Gson().fromJson(responseData.getData(),
						new TypeToken<ArrayList<Order>>() {
							
						}.getType());

				listener.onSuccess(OrderList);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}

}
