/*
 * Withdraws money from the agent balance to a chosen bank card. onCreate fires two independent
 * requests: one loads the balance and builds the tappable tip, and the other loads the card list
 * and preselects the card flagged as default. Their callbacks fill agen, bankCards and
 * selectedCard, which the confirm handler later checks. The code button asks the server to send a
 * code and, only on success, starts a 60-second countdown that blocks resending. A successful
 * withdrawal returns RESULT_OK to the caller, and coming back from the add-card screen with
 * RESULT_OK reloads the cards.
 */
package com.welrarix.heartfeel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.TakeMoneyBottomAdapter;
import com.welrarix.heartfeel.api.AccountNumApi;
import com.welrarix.heartfeel.api.AgentInfoApi;
import com.welrarix.heartfeel.api.CashBankListApi;
import com.welrarix.heartfeel.api.CashWithdrawApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.BankCard;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.BottomSheetListDialog;

import java.util.List;

public class TakeMoneyActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.tv_goldAmount)
    BaseTextView tvGoldAmount;
    @Bind(R.id.tv_bankName)
    BaseTextView tvBankName;
    @Bind(R.id.tv_bankId)
    BaseTextView tvBankId;
    @Bind(R.id.et_takeAmount)
    BaseEditText etTakeAmount;
    @Bind(R.id.tv_tip)
    BaseTextView tvTip;
    @Bind(R.id.tv_normal)
    BaseTextView tvNormal;
    @Bind(R.id.et_verify)
    BaseEditText etVerify;
    @Bind(R.id.tv_verifyCode)
    BaseTextView tvVerifyCode;

    /**
     * Null until the card request succeeds; the bank row treats null or empty as "no cards" and
     * sends the user to add one instead of opening the picker.
     */
    private List<BankCard> bankCards;
    /**
     * Request code for the add-card screen; onActivityResult compares against this.requestCode
     * because its own parameter shadows this name.
     */
    private final int requestCode = 1000;
    /**
     * Card the withdrawal goes to, set by the default-card search or by the picker; while it is
     * null, confirming is refused.
     */
    private BankCard selectedCard;
    /**
     * Balance holder set by loadBalance; updateTip and the confirm checks read it, so updateTip
     * must only run after it is assigned.
     */
    private Agen agen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takemoney);
        ButterKnife.bind(this);
        // The two loads run concurrently and may complete in either order; neither callback
        // depends on the other.
        loadBalance();
        loadBankCards();
    }

    private void loadBalance() {
        new AgentInfoApi(this, new ResultCallback<Agen>() {
            @Override
            public void onSuccess(Agen result) {
                agen = result;
                tvGoldAmount.setText(result.getBalance());
                // Called only after agen is assigned, because updateTip and its click span read
                // agen.getBalance().
                updateTip();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(TakeMoneyActivity.this, msg);
            }
        }).loadAgentInfo();
    }

    private void loadBankCards() {
        new CashBankListApi(this, new ResultCallback<List<BankCard>>() {
            @Override
            public void onSuccess(List<BankCard> result) {
                bankCards = result;
                // An empty or missing list returns early and leaves the card views and tvNormal as
                // they were.
                if (bankCards == null || bankCards.size() == 0) {
                    return;
                }
                // Takes the first card whose isdefault is "1" and stops; if none matches,
                // selectedCard is not changed by this loop.
                for (int i = 0; i < bankCards.size(); i++) {
                    BankCard card = bankCards.get(i);
                    if ("1".equals(card.getIsdefault())) {
                        selectedCard = card;
                        break;
                    }
                }
                if (selectedCard != null) {
                    tvBankName.setText(selectedCard.getBankname());
                    tvBankId.setText(AppUtils.formatCardNumber(selectedCard.getNumber()));
                    tvNormal.setVisibility(View.VISIBLE);
                } else
                    tvNormal.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(TakeMoneyActivity.this, msg);
            }
        }).loadCashBankList();
    }

    private void updateTip() {
        // Formats the balance into the tip text, then colours everything after the first
        // full-width comma and makes it clickable. With a tip of "X，Y", index is 1 and the spans
        // cover "Y"; if the comma is missing, indexOf returns -1 and the spans cover the whole
        // text.
        String tip = String.format(getString(R.string.takeMoneyTip), agen.getBalance());
        SpannableString span = new SpannableString(tip);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.toolbarColor));
        int index = tip.indexOf("，");
        span.setSpan(colorSpan, index + 1, tip.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the span fills the amount field with the full balance and moves the cursor to
        // its end; the underline a ClickableSpan normally draws is turned off.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                etTakeAmount.setText(agen.getBalance());
                etTakeAmount.setSelection(etTakeAmount.getText().toString().length());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index + 1, tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setHighlightColor(ContextCompat.getColor(this, R.color.gray));
        tvTip.setText(span);
    }

    @OnClick({R.id.iv_nav_back, R.id.layout_chooseBank, R.id.btn_confirm, R.id.tv_verifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.layout_chooseBank:
                // With no cards loaded, the user is sent to add one, and onActivityResult reloads
                // the list when that screen returns RESULT_OK.
                if (bankCards == null || bankCards.size() == 0) {
                    startActivityForResult(new Intent(this, AddBankCardActivity.class), requestCode);
                    return;
                }
                showBankDialog();
                break;
            case R.id.btn_confirm:
                // Checks run in this order: balance, card, amount above zero and not above balance,
                // code present.
                // The first one that fails is the only one reported.
                if (agen == null || AppUtils.toDouble(agen.getBalance()) <= 0) {
                    ToastUtil.show(this, getString(R.string.cannotTakeMoney));
                    return;
                }

                if (selectedCard == null) {
                    ToastUtil.show(this, getString(R.string.choose) + getString(R.string.bankCard));
                    return;
                }
                String amount = etTakeAmount.getText().toString();
                if (AppUtils.toDouble(amount) <= 0
                        || AppUtils.toDouble(amount) > AppUtils.toDouble(agen.getBalance())) {
                    ToastUtil.show(this, getString(R.string.takeMoneyError));
                    return;
                }
                String verifyCode = etVerify.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.verifyCode));
                    return;
                }
                // Sends the amount text as typed, the selected card number and the code. On
                // success, RESULT_OK tells the caller to refresh; on error the screen stays open
                // and shows a toast.
                new CashWithdrawApi(this, new ResultCallback<Nullable>() {
                    @Override
                    public void onSuccess(Nullable result) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(TakeMoneyActivity.this, msg);
                    }
                }).withdraw(amount, selectedCard.getNumber(), verifyCode);
                break;
            case R.id.tv_verifyCode:
                sendVerifyCode();
                break;
        }
    }

    /**
     * The countdown starts only when the request succeeds, so a failed send leaves the button
     * enabled for a retry.
     */
    private void sendVerifyCode() {
        new AccountNumApi(this, new ResultCallback<Nullable>() {
            @Override
            public void onSuccess(Nullable result) {
                countDownTimer.start();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(TakeMoneyActivity.this, msg);
            }
        }).fetchAccountNum();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled add-card screen, or a result for another request
        // code, does not trigger a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            loadBankCards();
        }
    }

    /**
     * Opens a bottom sheet listing bankCards. The chosen card replaces selectedCard and updates
     * the card views, and tvNormal shows only if that card is the default.
     */
    private void showBankDialog() {
        BottomSheetListDialog bottomSheetListDialog = new BottomSheetListDialog(this);
        bottomSheetListDialog.setAdapter(new TakeMoneyBottomAdapter(this, bankCards));
        bottomSheetListDialog.show(new IndexedCallback<BankCard>() {
            @Override
            public void onResult(BankCard data, int position) {
                selectedCard = data;
                tvBankName.setText(data.getBankname());
                tvBankId.setText(AppUtils.formatCardNumber(selectedCard.getNumber()));
                if ("1".equals(data.getIsdefault())) {
                    tvNormal.setVisibility(View.VISIBLE);
                } else
                    tvNormal.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.takeMoney));
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick disables the code button and shows the
     * whole seconds left; for example, 59000 ms remaining gives "59s". onFinish restores the
     * colour, the label and the enabled state.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millis) {
            tvVerifyCode.setEnabled(false);
            tvVerifyCode.setTextColor(ContextCompat.getColor(TakeMoneyActivity.this, R.color.gray));
            tvVerifyCode.setText((millis / 1000) + "s");
        }

        @Override
        public void onFinish() {
            tvVerifyCode.setTextColor(ContextCompat.getColor(TakeMoneyActivity.this, R.color.toolbarColor));
            tvVerifyCode.setText("获取验证码");
            tvVerifyCode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // cancel stops further ticks from touching the views after destroy. cancel alone does not
        // run onFinish, so onFinish is called directly to put the button back into its idle state.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }

        super.onDestroy();
    }
}
