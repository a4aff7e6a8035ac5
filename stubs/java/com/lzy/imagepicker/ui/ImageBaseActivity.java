// Stand-in for com.lzy.imagepicker.ui.ImageBaseActivity (ImagePicker library, not on Maven Central):
// base of the picker screens, with the permission check the grid adapter calls.
package com.lzy.imagepicker.ui;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class ImageBaseActivity extends AppCompatActivity {

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showToast(String toastText) {
        Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
    }
}
