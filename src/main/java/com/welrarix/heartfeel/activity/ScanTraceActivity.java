/*
 * Collects scanned box trace codes for one order before it is sent. onCreate takes the Order from
 * the "order" extra, fills the header and calls findOrder, whose failure message is kept in
 * errorMessage and then blocks both scanning and moving on. A scan first gets camera permission,
 * then runs CaptureActivity, then passes the scanned text to loadTraces. loadTraces replaces the
 * list with the returned traces and hides the scan button once their number equals the whole-box
 * count. Next opens ConfirmSendActivity only when at least that many traces are listed, and a
 * RECEIVER_SCANTRACE_FINISH broadcast closes the screen.
 */
package com.welrarix.heartfeel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.ScantraceAdapter;
import com.welrarix.heartfeel.api.FindOrderTask;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.TraceListTask;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Trace;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;
import com.welrarix.heartfeel.zxing.activity.CaptureActivity;

import java.util.List;

public class ScanTraceActivity extends BaseActivity {


    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_scan)
    ImageView ivNavScan;
    @Bind(R.id.tv_count)
    BaseTextView tvCount;
    @Bind(R.id.tv_next)
    BaseTextView tvNext;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;

    private ScantraceAdapter traceAdapter;
    private Order order;
    /**
     * Set only by a failed findOrder; while it is non-empty, the scan and next buttons just show
     * it again.
     */
    private String errorMessage;
    private final int REQUEST_CAMERA_PERMISSION = 100;
    private final int REQUEST_SCAN = 101;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_trace);
        ButterKnife.bind(this);
        // The extra must hold an Order, because setupHeader and findOrder read it right away.
        order= (Order) getIntent().getSerializableExtra("order");
        // setupHeader creates traceAdapter, which the next button and loadTraces both use.
        setupHeader();
        findOrder(order.getId());
    }


    private void findOrder(String orderId) {
        new FindOrderTask(this,new ResultCallback<Order>() {
            @Override
            public void onSuccess(Order result) {

            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.show(ScanTraceActivity.this,msg);
                errorMessage=msg;
            }
        }).getTracing(orderId);
    }

    @OnClick({R.id.iv_nav_back, R.id.iv_nav_scan,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_nav_scan:
                // Camera access is requested first; the scanner itself opens from
                // onPermissionGranted.
                if(TextUtils.isEmpty(errorMessage)){
                    checkAndRequestPermissions(new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA_PERMISSION);
                }else {
                    ToastUtil.show(ScanTraceActivity.this,errorMessage);
                }

                break;
            case R.id.tv_next:
                if(TextUtils.isEmpty(errorMessage)){
                    // Compares the listed traces with whole boxes. With num 25 and boxnum 10, 2
                    // traces are needed, so 1 shows the scan error and 2 continues; loose units
                    // need no trace.
                    if(traceAdapter.getDataList().size()<getBoxCount(order))
                        ToastUtil.show(this,getString(R.string.scanError));
                    else{
                        Intent intent=new Intent(ScanTraceActivity.this,ConfirmSendActivity.class);
                        intent.putExtra("order",order);
                        startActivity(intent);
                    }
                }else {
                    ToastUtil.show(ScanTraceActivity.this,errorMessage);
                }

                break;
        }
    }

    private void setupHeader() {
        traceAdapter=new ScantraceAdapter(this);
        View header= LayoutInflater.from(this).inflate(R.layout.scan_trace_header,null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        BaseTextView tvTime=(BaseTextView)header.findViewById(R.id.tv_time);
        tvTime.setText(order.getCreatetime());
        BaseTextView tvAmount=(BaseTextView)header.findViewById(R.id.tv_amount);
        tvAmount.setText("¥"+order.getTotal());
        BaseTextView tvId=(BaseTextView)header.findViewById(R.id.tv_id);
        tvId.setText(order.getSn());
        BaseTextView tvStatus=(BaseTextView)header.findViewById(R.id.tv_status);
        tvStatus.setText(getString(R.string.noSend));
        BaseTextView tvCommodityName=(BaseTextView)header.findViewById(R.id.tv_commodityName);
        tvCommodityName.setText(order.getName());
        BaseTextView tvCommodityNum=(BaseTextView)header.findViewById(R.id.tv_commodityNum);
        StringBuilder sb=new StringBuilder();
        // Builds the quantity as whole boxes, then the remainder. For example, num 25 with boxnum
        // 10 gives 2箱5盒, num 20 gives 2箱, and boxnum 0 leaves the text empty.
        if(getBoxCount(order)!=0){
            sb.append(getBoxCount(order));
            sb.append("箱");
        }
        if(getLooseCount(order)!=0){
            sb.append(getLooseCount(order));
            sb.append("盒");
        }
        tvCommodityNum.setText(sb.toString());
        traceAdapter.addHeader(header);
        // Refresh and load-more are turned off, so rows change only through loadTraces.
        refreshView.setRefreshAble(false);
        refreshView.setLoadMoreAble(false);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(traceAdapter);

    }



    private void loadTraces(String traceId){
        new TraceListTask(this,new ResultCallback<List<Trace>>() {
            @Override
            public void onSuccess(List<Trace> result) {
                // The returned list replaces the current rows, and tvCount shows its size with the
                // box suffix.
                traceAdapter.clear();
                traceAdapter.addAll(result);
                tvCount.setText(result.size()+"箱");
                // Scanning stops being offered once the list holds exactly the whole-box count.
                if(result.size()==getBoxCount(order))
                    ivNavScan.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.show(ScanTraceActivity.this,msg);
            }
        }).addTracing(traceId);
    }


    /*================基 本 ====================*/

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        if("RECEIVER_SCANTRACE_FINISH".equals(action)){
            finish();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if(requestCode==REQUEST_CAMERA_PERMISSION){
            startActivityForResult(new Intent(ScanTraceActivity.this, CaptureActivity.class),REQUEST_SCAN);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        if(requestCode==REQUEST_CAMERA_PERMISSION){
            // onBegin asks for the camera permission again; onEnd closes the screen, which cannot
            // scan without the camera.
            Dialog_Warning warning = new Dialog_Warning(this, new StartStopCallback() {
                @Override
                public void onBegin() {
                    checkAndRequestPermissions(new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA_PERMISSION);
                }

                @Override
                public void onEnd() {
                    finish();
                }
            });
            warning.setCancelText("退出");
            warning.setOkText("再次获取");
            warning.showMessage("无法打开相机！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner returns its text under the "result" extra, which is sent as the trace id to
        // add.
        if(resultCode==RESULT_OK&&requestCode==REQUEST_SCAN){
            loadTraces(data.getExtras().getString("result"));
        }
    }

    @Override
    public void initTitle() {
        // Shows both the back and scan icons; loadTraces may later hide the scan icon.
        ivNavBack.setVisibility(View.VISIBLE);
        ivNavScan.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.scanTrace));
    }


    /*================其 他 =====================*/

    private int getBoxCount(Order order) {
        // A box size of 0 returns 0 before the division runs. Otherwise integer division drops the
        // remainder, e.g. 25 / 10 = 2.
        if (AppUtils.toInt(order.getBoxnum()) == 0)
            return 0;
        return AppUtils.toInt(order.getNum())
                / AppUtils.toInt(order.getBoxnum());
    }

    private int getLooseCount(Order order) {
        // Gives the units left after whole boxes, e.g. 25 % 10 = 5, and 0 when the box size is 0.
        if (AppUtils.toInt(order.getBoxnum()) == 0)
            return 0;
        return AppUtils.toInt(order.getNum())
                % AppUtils.toInt(order.getBoxnum());
    }


}
