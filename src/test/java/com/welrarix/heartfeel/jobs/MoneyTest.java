/*
 * Covers an agent's money screens: bank cards, withdrawal to a card with an SMS code, the
 * withdrawal records, and sales totals filtered by a date range. Each test logs in as an agent
 * through centre and navigates from the agent home. Every result is checked both on screen and in
 * the backend's state, such as the card, cash and agent records.
 */
package com.welrarix.heartfeel.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Money: bank cards, withdrawal with its SMS code and its records, sales totals by dates. */
public class MoneyTest extends AppTest {

    /**
     * The second argument to login marks an agent account, and the agent home is opened right
     * after.
     */
    private AgentsMainActivity centre(String account) throws Exception {
        login(account, true);
        return open(AgentsMainActivity.class);
    }

    /**
     * The card list ends with an add row after the cards, so with one card row 1 is the add row,
     * and after an add row 1 is the new card.
     */
    @Test
    public void cardsAreAddedMadeDefaultAndEdited() throws Exception {
        AgentsMainActivity main = centre("13800000002");
        tap(main, R.id.layout_bankCard);
        BankCardsActivity cards = follow(main, BankCardsActivity.class);
        final View list = cards.getWindow().getDecorView();
        waitUntil(() -> "李经理".equals(label(row(list, R.id.refreshView, 0), R.id.tv_name))); // the cards came, before the add row
        // Pressing a card row opens the same add screen for editing, while pressing the add row
        // opens it empty.
        press(row(list, R.id.refreshView, 1));
        AddBankCardActivity add = follow(cards, AddBankCardActivity.class);
        // An empty form is refused with a single toast before any field is checked on its own.
        tap(add, R.id.btn_ok);
        assertEquals("请填写完整", shownToast());
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_bankName, "中国银行");
        type(add, R.id.et_bankId, "6217000011112222");
        type(add, R.id.et_branch, "北京西单支行");
        tap(add, R.id.btn_ok);
        assertEquals("保存成功", toast());
        // Going back to the list reloads it, which is why the new card is waited for instead of
        // read at once.
        back(cards, add);
        waitUntil(() -> "中国银行".equals(label(row(list, R.id.refreshView, 1), R.id.tv_bankName)));

        press(row(list, R.id.refreshView, 1).findViewById(R.id.tv_setToNormal));
        // The default badge shows on the card's row once the backend accepts the change.
        waitUntil(() -> row(list, R.id.refreshView, 1).findViewById(R.id.tv_normal).getVisibility() == View.VISIBLE);

        press(row(list, R.id.refreshView, 1));
        AddBankCardActivity edit = follow(cards, AddBankCardActivity.class);
        assertEquals("李四", label(edit.getWindow().getDecorView(), R.id.et_name));
        type(edit, R.id.et_bankName, "中国工商银行");
        tap(edit, R.id.btn_ok);
        assertEquals("保存成功", toast());
        back(cards, edit);
        waitUntil(() -> "中国工商银行".equals(label(row(list, R.id.refreshView, 1), R.id.tv_bankName)));
        assertEquals("李四", label(row(list, R.id.refreshView, 1), R.id.tv_name));
        // The edit form sends the untouched branch again, so the stored branch must keep its
        // value.
        assertEquals("北京西单支行", stored("bankcards", "name", "李四").get("branch").getAsString()); // kept by the edit
    }

    /**
     * The available amount is 800.00, so 900 is refused; 300 passes and leaves 800.00 − 300.00 =
     * 500.00, the balance checked at the end.
     */
    @Test
    public void withdrawalGoesToTheChosenCardWithTheSmsCode() throws Exception {
        AgentsMainActivity main = centre("13800000003");
        tap(main, R.id.layout_tixian);
        TakeMoneyManagerActivity records = follow(main, TakeMoneyManagerActivity.class);
        tap(records, R.id.tv_nav_action);
        TakeMoneyActivity take = follow(records, TakeMoneyActivity.class);
        waitUntil(shows(take, R.id.tv_goldAmount, "800.00"));
        // no card yet: the row leads to adding one, which then is the default
        tap(take, R.id.layout_chooseBank);
        AddBankCardActivity add = follow(take, AddBankCardActivity.class);
        type(add, R.id.et_name, "王小店");
        type(add, R.id.et_bankName, "中国农业银行");
        type(add, R.id.et_bankId, "6228480011112222");
        tap(add, R.id.btn_ok);
        assertEquals("保存成功", toast());
        back(take, add);
        waitUntil(shows(take, R.id.tv_bankName, "中国农业银行"));
        tap(take, R.id.layout_chooseBank);
        // The bottom sheet's first child is the card list, and its first holder may not be bound
        // yet, hence the wait.
        final RecyclerView sheet = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        waitUntil(() -> sheet.findViewHolderForAdapterPosition(0) != null);
        press(sheet.findViewHolderForAdapterPosition(0).itemView);

        type(take, R.id.et_takeAmount, "900");
        tap(take, R.id.btn_confirm);
        assertEquals("提现金额不能大于可提现金额", shownToast());
        type(take, R.id.et_takeAmount, "300");
        tap(take, R.id.btn_confirm);
        // The missing code is checked only after the amount passes.
        assertEquals("请输入验证码", shownToast());
        tap(take, R.id.tv_verifyCode);
        // The SMS code is read from the backend's last login code for the account, once the code
        // request has reached it.
        waitUntil(() -> server.lastLoginCode("13800000003") != null);
        type(take, R.id.et_verify, "x");
        tap(take, R.id.btn_confirm);
        // A wrong code is refused by the backend with a toast, and the screen stays open for a
        // retry.
        assertEquals("验证码错误", toast());
        type(take, R.id.et_verify, server.lastLoginCode("13800000003"));
        tap(take, R.id.btn_confirm);
        waitUntil(take::isFinishing);
        back(records, take);
        // The records list reloads after going back, and the new withdrawal comes first.
        waitUntil(() -> "￥300.00".equals(label(row(records.getWindow().getDecorView(), R.id.refresh_view, 0), R.id.tv_amount)));
        View paid = row(records.getWindow().getDecorView(), R.id.refresh_view, 0);
        // The account field's caption and value are joined to compare the whole line at once.
        assertEquals("账号：13800000003", caption(paid, R.id.tv_account) + label(paid, R.id.tv_account));
        // The new record is the second in the backend's cash list and must carry the chosen card's
        // number.
        JsonElement cash = server.state().getAsJsonArray("cashes").get(1);
        assertEquals("6228480011112222", cash.getAsJsonObject().get("number").getAsString());
        assertEquals("500.00", server.state().getAsJsonArray("agents").get(2).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void salesTotalsFollowTheDateRange() throws Exception {
        AgentsMainActivity main = centre("13800000002");
        tap(main, R.id.layout_sales);
        AgentMySalesActivity sales = follow(main, AgentMySalesActivity.class);
        waitUntil(shows(sales, R.id.tv_memberOrderAmount, "396.00"));
        date(sales.findViewById(R.id.tv_chooseStart), 2026, 12, 2);
        date(sales.findViewById(R.id.tv_chooseEnd), 2026, 12, 2);
        // The title action applies the range; picking the dates alone does not reload.
        tap(sales, R.id.tv_nav_action);
        waitUntil(shows(sales, R.id.tv_memberOrderAmount, "0.00"));
        assertEquals("2200.00", label(sales.getWindow().getDecorView(), R.id.tv_orderAmount));
        // the picker's cancel clears the date
        tap(sales, R.id.tv_chooseEnd);
        // The cancel button is found by its text in the latest dialog, because the picker gives it
        // no id here.
        java.util.ArrayList<View> cancel = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(cancel, "取消", View.FIND_VIEWS_WITH_TEXT);
        press(cancel.get(0));
        assertEquals("", label(sales.getWindow().getDecorView(), R.id.tv_chooseEnd));
    }
}
