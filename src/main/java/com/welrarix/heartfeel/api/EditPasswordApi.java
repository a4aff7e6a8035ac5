/*
 * Sends the old password and the new password twice in one POST to change the account password. It
 * then reports success, or the server's error code and message, to the listener. Nothing from the
 * reply body reaches the caller.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class EditPasswordApi {
	private ApiClient client;
	private ResultCallback<android.support.annotation.Nullable> listener;

	public EditPasswordApi(BaseActivity context, ResultCallback<android.support.annotation.Nullable> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}

	/**
	 * 修改密码
	 */
	public void editPassword(String oldPwd, String newPwd1, String newPwd2) {

		TreeMap<String, Object> params = new TreeMap<>();
		params.put("oldpwd", oldPwd);
		params.put("newpwd1", newPwd1);
		// Both new entries are sent exactly as given; no comparison of the two happens on this
		// side.
		params.put("newpwd2", newPwd2);

		client.sendPost("https://www.backend.example/index.php/home/Agen/editpwd", params, new ApiCallback() {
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
