/*
 * Collects a code typed into a text field and hands it back to the activity that started this one
 * for a result, refusing blank input.
 */
package com.welrarix.heartfeel.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.util.ToastUtil;

/**
 * 扫码页。此处不接相机，改为手动输入（或粘贴）码，确认后把码放在 "result" 中以 RESULT_OK 返回。
 */
public class CaptureActivity extends BaseActivity {

    private EditText etCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it gets the prompt
                // instead of being returned, and a returned code has no surrounding whitespace.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(CaptureActivity.this, "请输入编码");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", code);
                // If the user leaves with back instead, no result is set and the caller receives
                // RESULT_CANCELED with no data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
