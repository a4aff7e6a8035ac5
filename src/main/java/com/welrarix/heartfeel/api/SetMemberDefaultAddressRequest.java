/*
 * Marks one address as the member's default by posting its id. It reports only the outcome to the
 * listener, with null on success.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class SetMemberDefaultAddressRequest {
	
	private ApiClient client;
	private ResultCallback<android.support.annotation.Nullable> listener;
	
	public SetMemberDefaultAddressRequest(BaseActivity context, ResultCallback<android.support.annotation.Nullable> listener) {
		this.listener = listener;
		// Each request object owns its own ApiClient built from the activity, and it keeps the
		// listener for the callbacks of every later call.
		this.client = new ApiClient(context);
	}
	
	public void setDefault(String id) {

		TreeMap<String, Object> params = new TreeMap<>();
		params.put("id", id);
		
		client.sendPost("http://www.backend.example/index.php/Home/Address/setDefault", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {
				listener.onSuccess(null);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}
}
