/*
 * Loads rebate records through the same endpoint in two ways. getRebates sends only the type,
 * selection and page, while searchRebates adds optional date, source and destination filters. Both
 * map the reply data onto a single RebatesEntity and report to the listener given at construction,
 * so results from either call arrive at the same place.
 */
package com.welrarix.heartfeel.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.RebatesEntity;

import java.util.TreeMap;

public class RebateListRequest{

	private ApiClient client;
	private ResultCallback<RebatesEntity> listener;
	
	public RebateListRequest(BaseActivity context, ResultCallback<RebatesEntity> listener) {
		this.listener = listener;
		this.client = new ApiClient(context);
	}

	public void getRebates(int typeId, int selectType, int currentPage) {

		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("typeid", typeId);
		params.put("slctyp", selectType);
		params.put("currentPage", currentPage);

		client.sendPost("http://www.backend.example/index.php/home/Agen/myallbrokerage", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {

				RebatesEntity rebates = new Gson().fromJson(responseData.getData(), RebatesEntity.class);
				listener.onSuccess(rebates);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}
	
	public void searchRebates(int typeId, int selectType, int currentPage, 
			String begin, String end, String source, String destination) {

		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("typeid", typeId);
		params.put("slctyp", selectType);
		params.put("currentPage", currentPage);
		// TextUtils.isEmpty is true for both null and "", so a blank filter is left out of the
		// request rather than sent empty. For example, searchRebates(1, 0, 1, "", null, "a", "")
		// sends only typeid, slctyp, currentPage and chanchu.
		if (!TextUtils.isEmpty(begin)) {
			params.put("begin_time", begin);
		}
		if (!TextUtils.isEmpty(end)) {
			params.put("end_time", end);
		}
		if (!TextUtils.isEmpty(source)) {
			params.put("chanchu", source);
		}
		if (!TextUtils.isEmpty(destination)) {
			params.put("shoukuan", destination);
		}
		
		client.sendPost("http://www.backend.example/index.php/home/Agen/myallbrokerage", params, new ApiCallback() {
			@Override
			public void onSuccess(BaseBack responseData) {

				// The parsing matches getRebates, so both calls hand the listener the same shape
				// of result.
				RebatesEntity rebates = new Gson().fromJson(responseData.getData(), RebatesEntity.class);
				listener.onSuccess(rebates);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				listener.onError(code, errorMsg);
			}
		});
	}

}
