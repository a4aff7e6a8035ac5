/*
 * Ships an agent order by posting its id together with a tracking code and a logistics company
 * name. It then reports the bare outcome to the listener, with null on success.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

/**
 * 发货
 * 
 */
public class OrderSender {
	private ApiClient client;
	private ResultCallback<android.support.annotation.Nullable> listener;

	public OrderSender(BaseActivity context, ResultCallback<android.support.annotation.Nullable> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}

	/**
	 * 编辑代理商订单
	 */
	public void editAgentOrder(String id, String code, String companyName) {

		TreeMap<String, Object> params = new TreeMap<>();
		params.put("id", id);
		params.put("code", code);
		// The company name is sent under the key "logistics", while the code parameter goes out as
		// "code".
		params.put("logistics", companyName);

		client.sendPost("http://www.backend.example/index.php/home/AgentOnlineorder/editagenorder", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {
				listener.onSuccess(null);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				// Inside onFailure the name code means the error code passed to this callback, not
				// the tracking code parameter of editAgentOrder.
				listener.onError(code, errorMsg);
			}
		});
	}
}
