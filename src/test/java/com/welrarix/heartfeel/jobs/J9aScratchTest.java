package com.welrarix.heartfeel.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.DoReportActivity;
import com.welrarix.heartfeel.activity.MyReportActivity;
import com.welrarix.heartfeel.activity.RegisterActivity;
import com.welrarix.heartfeel.activity.RegisterNextActivity;
import com.welrarix.heartfeel.activity.ReportDetaileActivity;
import com.welrarix.heartfeel.activity.UploadIdentityActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J9aScratchTest extends AppTest {
    private void png(Activity a, String name) throws Exception {
        Thread.sleep(1500);
        waitUntil(() -> true);
        for (int i = 0; i < 20; i++) { waitUntil(() -> true); Thread.sleep(50); }
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/hf/j9a-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void shots() throws Exception {
        token();
        png(open(RegisterActivity.class), "register");
        png(open(UploadIdentityActivity.class), "upload");
        png(open(RegisterNextActivity.class, new Intent().putExtra("agentLevel", "六级代理")), "regnext");
        login("13800000003", true);
        AgentsMainActivity home = open(AgentsMainActivity.class);
        tap(home, R.id.rb_report);
        png(home, "home-report");
        png(open(DoReportActivity.class), "doreport");
        png(open(MyReportActivity.class), "myreport");
        png(open(ReportDetaileActivity.class, new Intent().putExtra("order_id", "61").putExtra("className", MyReportActivity.class.getName())), "detail");
    }
}
