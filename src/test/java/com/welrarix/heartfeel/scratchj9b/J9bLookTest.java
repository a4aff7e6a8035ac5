package com.welrarix.heartfeel.scratchj9b;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.*;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J9bLookTest extends AppTest {
    private void png(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/hf/j9b-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void look() throws Exception {
        login("13800000002", true);
        AgentsMainActivity main = open(AgentsMainActivity.class);
        tap(main, R.id.rb_order);
        waitUntil(() -> main.findViewById(R.id.layout_toOrder) != null);
        Thread.sleep(300);
        waitUntil(() -> true);
        png(main, "ordertab");
        tap(main, R.id.layout_noSend);
        OrderManagerActivity m = follow(main, OrderManagerActivity.class);
        waitUntil(() -> m.findViewById(R.id.tv_send) != null);
        png(m, "manager");
        tap(m, R.id.tv_send);
        ScanTraceActivity t = follow(m, ScanTraceActivity.class);
        waitUntil(() -> true);
        png(t, "scantrace");
        tap(main, R.id.rb_center);
        waitUntil(() -> main.findViewById(R.id.layout_memberOrder) != null && main.findViewById(R.id.layout_memberOrder).isShown());
        tap(main, R.id.layout_memberOrder);
        MemberOrderActivity mo = follow(main, MemberOrderActivity.class);
        waitUntil(() -> mo.findViewById(R.id.tv_send) != null);
        png(mo, "memberorder");
        tap(mo, R.id.tv_send);
        SendGoodsActivity sg = follow(mo, SendGoodsActivity.class);
        waitUntil(() -> true);
        png(sg, "sendgoods");
        tap(main, R.id.layout_repertory);
        RepertoryActivity r = follow(main, RepertoryActivity.class);
        waitUntil(() -> r.findViewById(R.id.tv_commodityNum) != null);
        png(r, "repertory");
    }
}
