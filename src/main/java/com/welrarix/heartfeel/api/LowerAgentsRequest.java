/*
 * Loads the list of agents under a given relation with a GET request and hands the parsed list to
 * the listener. The whole reply data field is treated as a JSON array, which Gson maps straight
 * onto Agen objects with no unwrapping step.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class LowerAgentsRequest {
	
	private ApiClient client;
	private ResultCallback<List<Agen>> listener;
	
	public LowerAgentsRequest(BaseActivity context, ResultCallback<List<Agen>> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}
	
	public void getAgents(String relation) {

		TreeMap<String, Object> params = new TreeMap<>();
		params.put("relation", relation);

		client.sendGet("http://www.backend.example/index.php/home/AgentOnlineorder/getallagent", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {
				// The anonymous TypeToken subclass keeps the generic element type at runtime, so
				// Gson builds Agen items rather than plain maps.
				List<Agen> list = new Gson().fromJson(responseData.getData(), new TypeToken<ArrayList<Agen>>() {}.getType());
				listener.onSuccess(list);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}

}
