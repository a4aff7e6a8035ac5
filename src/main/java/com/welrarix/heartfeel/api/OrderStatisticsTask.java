/*
 * Asks the server for counts of agent orders by status and maps the reply data onto a
 * StatisticsEntity for the listener. The request carries no parameters.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.StatisticsEntity;

public class OrderStatisticsTask {

	private ApiClient client;
	private ResultCallback<StatisticsEntity> listener;

	public OrderStatisticsTask(BaseActivity context, ResultCallback<StatisticsEntity> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}

	public void countOrderStatus() {

		// null is passed in place of a parameter map, so no filter values are sent.
		client.sendPost("http://www.backend.example/index.php/home/AgentOnlineorder/countAgenorderStatus", null, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {

				// The whole data field is parsed as one JSON object, not unwrapped from an inner
				// key.
				StatisticsEntity statistics = new Gson().fromJson(responseData.getData(), StatisticsEntity.class);
				listener.onSuccess(statistics);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}
}
