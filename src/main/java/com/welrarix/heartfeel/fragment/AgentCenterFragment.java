/*
 * Shows the agent's name and account, a flipping strip of notice titles, and a menu of entries
 * that open other screens. When the view is created, it binds the views and starts two requests,
 * one for agent info and one for the notice list; both callbacks write into the bound views. The
 * loaded agent is kept for the level-upgrade dialog. A password change starts a chain of results:
 * after a successful change it starts login, and if login does not return OK, the fragment signals
 * its callback in the same way logout does. A broadcast with the agent-modified action reloads the
 * agent info.
 */
package com.welrarix.heartfeel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentFlowRecordActivity;
import com.welrarix.heartfeel.activity.AgentMySalesActivity;
import com.welrarix.heartfeel.activity.AgentsCheckActivity;
import com.welrarix.heartfeel.activity.BankCardsActivity;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.activity.Expand_AgentQRActivity;
import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.activity.LowerAgentActivity;
import com.welrarix.heartfeel.activity.MemberOrderActivity;
import com.welrarix.heartfeel.activity.ModifyPasswordActivity;
import com.welrarix.heartfeel.activity.MyAuthActivity;
import com.welrarix.heartfeel.activity.MyClientsActivity;
import com.welrarix.heartfeel.activity.NoticeActivity;
import com.welrarix.heartfeel.activity.NoticeDetaileActivity;
import com.welrarix.heartfeel.activity.Personage_AgentInfoActivity;
import com.welrarix.heartfeel.activity.RebateActivity;
import com.welrarix.heartfeel.activity.ReceiveAddressActivity;
import com.welrarix.heartfeel.activity.RegisterNextActivity;
import com.welrarix.heartfeel.activity.RepertoryActivity;
import com.welrarix.heartfeel.activity.TakeMoneyManagerActivity;
import com.welrarix.heartfeel.adapter.AgentLevelBottomAdapter;
import com.welrarix.heartfeel.api.AgentInfoApi;
import com.welrarix.heartfeel.api.NoticeListApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.Notice;
import com.welrarix.heartfeel.data.AgenStore;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StringArrayDoneCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.BottomSheetListDialog;

import java.util.List;

public class AgentCenterFragment extends BaseFragment {
    /**
     * Holds the notice strip; it is hidden when no notices qualify, when the request fails, or
     * when the user closes it.
     */
    @Bind(R.id.layout_tip)
    RelativeLayout layout_tip;
    @Bind(R.id.noticeView)
    ViewFlipper noticeView;
    @Bind(R.id.tv_name)
    BaseTextView tvName;
    @Bind(R.id.tv_phone)
    BaseTextView tvPhone;
    /**
     * These are constant variables, because both are final with constant initializers, and that is
     * what lets onActivityResult use them as switch case labels.
     */
    private final int modifyPasswordRequestCode = 102;
    private final int loginRequestCode = 1000;
    /**
     * This stays null until the agent-info request succeeds; showApplyUpDialog falls back to the
     * stored copy.
     */
    private Agen agent;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.agents_center_fragment, container, false);
        // Binding must come before the two loads, since their callbacks use the bound fields.
        ButterKnife.bind(this, v);
        // Both requests start before the view is returned, and their results arrive later through
        // callbacks.
        loadAgentInfo();
        loadNotices();
        return v;
    }

    private void loadNotices() {
        // Casting context to BaseActivity throws ClassCastException if the fragment is hosted by
        // any other kind of activity.
        NoticeListApi api = new NoticeListApi((BaseActivity) context, new ResultCallback<List<Notice>>() {
            @Override
            public void onSuccess(List<Notice> data) {
                if (data != null) {
                    // Each notice becomes one page of the flipper only if its type is "1"; notices
                    // of other types are skipped.
                    for (int i = 0; i < data.size(); i++) {
                        // The variable is final so that the click listener below can capture this
                        // particular notice.
                        final Notice notice = data.get(i);
                        if ("1".equals(notice.getType())) {//类型1为公告
                            // The page is inflated with no parent, because it is added to the
                            // flipper further down.
                            View view = LayoutInflater.from(context).inflate(R.layout.notice_item, null);
                            BaseTextView tv_noticeTip = (BaseTextView) view.findViewById(R.id.tv_noticeTip);
                            tv_noticeTip.setText(notice.getTitle());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, NoticeDetaileActivity.class);
                                    // The detail screen receives the notice id under the key
                                    // "noticeOrProblem" and a localized title.
                                    intent.putExtra("noticeOrProblem", notice.getId());
                                    intent.putExtra("title", getString(R.string.noticeDetaile));
                                    startActivity(intent);
                                }
                            });
                            noticeView.addView(view);
                        }
                    }
                    // For example, three notices that are all of type "2" add no pages, so the
                    // child count is 0 and the strip is hidden.
                    layout_tip.setVisibility(noticeView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    layout_tip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int statusCode, String errorString) {
                // A notice error hides the strip without a message, unlike an agent-info error,
                // which shows a toast.
                layout_tip.setVisibility(View.GONE);
            }
        });
        api.fetchNotices();
    }

    /**
     * This needs agent to be non-null; it is called only right after a successful load has
     * assigned it.
     */
    private void showAgentInfo() {
        tvName.setText(agent.getName());
        tvPhone.setText(agent.getAccount());
    }

    private void loadAgentInfo() {
        AgentInfoApi infoApi = new AgentInfoApi((BaseActivity) context, new ResultCallback<Agen>() {
            @Override
            public void onSuccess(Agen data) {
                // The result is kept so the apply-up dialog can read the current level.
                agent = data;
                showAgentInfo();
            }

            @Override
            public void onError(int statusCode, String errorString) {
                // On failure, agent keeps its earlier value, which is null after a failed first
                // load.
                ToastUtil.show(context, errorString);
            }
        });
        infoApi.loadAgentInfo();
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // The action is compared as a literal string; reloading refreshes the name and phone after
        // the agent is edited elsewhere.
        if ("RECEIVER_AGENT_MODIFY_FINISH".equals(action)) {
            loadAgentInfo();
            Logger.d("Constans.RECEIVER_AGENT_MODIFY_FINISH");
        }
    }

    @OnClick({R.id.linearLayout_center, R.id.iv_close, R.id.layout_agentCheck,
            R.id.layout_agentFlowRecord, R.id.layout_repertory, R.id.layout_lowerAgent,
            R.id.layout_myClients, R.id.layout_applyUp, R.id.layout_tixian,
            R.id.layout_memberOrder, R.id.layout_bankCard, R.id.layout_backMoney,
            R.id.layout_myAuth, R.id.layout_qr, R.id.layout_sales,
            R.id.layout_goodsAddress, R.id.layout_modifyPassword, R.id.layout_notice, R.id.layout_logout})
    public void onViewClicked(View view) {
        // One intent is shared by all cases, and each case sets its own target class before
        // starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.linearLayout_center://代理等级_信息
                intent.setClass(context, Personage_AgentInfoActivity.class);
                startActivity(intent);
                break;
            // Closing only hides the strip; loadNotices runs again the next time the view is
            // created.
            case R.id.iv_close://关闭公告
                layout_tip.setVisibility(View.GONE);
                break;

            case R.id.layout_agentCheck://代理审核
                intent.setClass(context, AgentsCheckActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_agentFlowRecord://代理货款流记录
                intent.setClass(context, AgentFlowRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_repertory://我的库存
                intent.setClass(context, RepertoryActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_lowerAgent://下级代理
                intent.setClass(context, LowerAgentActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_myClients://我的客户
                intent.setClass(context, MyClientsActivity.class);
                startActivity(intent);
                break;
            // Applying for an upgrade opens a level picker instead of a screen.
            case R.id.layout_applyUp://申请升级
                showApplyUpDialog();
                break;
            case R.id.layout_tixian://提现管理
                intent.setClass(context, TakeMoneyManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_memberOrder://会员订单
                intent.setClass(context, MemberOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_bankCard://绑定银行卡
                intent.setClass(context, BankCardsActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_backMoney://返利
                intent.setClass(context, RebateActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_myAuth://我的认证
                intent.setClass(context, MyAuthActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_qr://拓展二维码
                intent.setClass(context, Expand_AgentQRActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_sales://我的销售

                intent.setClass(context, AgentMySalesActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_goodsAddress://收货地址
                intent.setClass(context, ReceiveAddressActivity.class);
                startActivity(intent);
                break;
            // The request code lets onActivityResult recognise a finished password change.
            case R.id.layout_modifyPassword://修改密码
                intent.setClass(context, ModifyPasswordActivity.class);
                startActivityForResult(intent, modifyPasswordRequestCode);
                break;
            case R.id.layout_notice://消息
                intent.setClass(context, NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_logout://退出登录，清除本地数据
                // Logout clears two preference stores, then casts callback to
                // StringArrayDoneCallback and calls onDone; the cast fails if the callback is of
                // another type.
                PrefsUtils.clear(context, "appinfos");
                PrefsUtils.clear(context, "search_record");
                ((StringArrayDoneCallback) callback).onDone();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps result delivery working for anything the base fragment
        // handles.
        super.onActivityResult(requestCode, resultCode, data);
        // A successful password change sends the user to log in again. When the login result is
        // anything but OK, for example when the user backs out, the else branch calls onDone just
        // as logout does; an OK login does nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case modifyPasswordRequestCode:
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, loginRequestCode);
                    break;
            }
        } else if (requestCode == loginRequestCode) {
            ((StringArrayDoneCallback) callback).onDone();
        }
    }

    private void showApplyUpDialog() {
        // agent may still be null if the info request has not finished or has failed, so the
        // stored copy is loaded instead.
        if (agent == null) {
            agent = AgenStore.loadAgen(context);
        }

        // The bottom sheet lists levels from AgentLevelBottomAdapter and reports the chosen text
        // together with its zero-based index.
        BottomSheetListDialog dialog = new BottomSheetListDialog(context);
        dialog.setAdapter(new AgentLevelBottomAdapter(context));
        dialog.show(new IndexedCallback<String>() {
            @Override
            public void onResult(String res, int index) {
                // The chosen level number is index + 1, and the request goes ahead only if it is
                // below the current level. For example, with a current level of "3", index 0 or 1
                // (levels 1 or 2) proceeds, while index 2 gives 3 <= 3 and shows levelError.
                int parseLevel = AppUtils.toInt(agent.getLevel());
                if (parseLevel <= index + 1) {
                    ToastUtil.show(context, getString(R.string.levelError));
                } else {
                    Intent intent = new Intent(context, RegisterNextActivity.class);
                    // The chosen row's text, not its index, is passed on as agentLevel.
                    intent.putExtra("agentLevel", res);
                    intent.putExtra("title", getString(R.string.applyUp));
                    startActivity(intent);
                }
            }
        });

    }
}
