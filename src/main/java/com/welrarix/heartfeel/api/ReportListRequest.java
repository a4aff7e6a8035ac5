/*
 * Loads a page of the agent online-order list: it posts a filter and a page number, then unwraps
 * the "agenorder" member of the reply data. Gson maps that member onto a list of Order. Client
 * failures pass through unchanged, while a reply without that member becomes an error with code
 * -1.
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

public class ReportListRequest {

	private ApiClient client;
	private ResultCallback<List<Order>> listener;

	public ReportListRequest(BaseActivity context, ResultCallback<List<Order>> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}

	public void getAgentOrders(int selectType, int status) {

		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("status", selectType);
		// selectType is sent as "status" and the status argument as "currentPage". So
		// getAgentOrders(0, 1) sends status=0 and currentPage=1.
		params.put("currentPage", status);

		client.sendPost("http://www.backend.example/index.php/home/AgentOnlineorder/myagenonlineorderlist", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {

				List<Order> OrderList = null;
				try {
					JSONObject json = new JSONObject(responseData.getData());
					String data = json.getString("agenorder");
					OrderList = new Gson().fromJson(data, new TypeToken<ArrayList<Order>>() {
						
					}.getType());

					// The success call sits inside the try, so it is reached only once both JSON
					// steps have worked.
					listener.onSuccess(OrderList);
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
