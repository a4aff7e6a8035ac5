/*
 * Rebuilds the saved Agen by reading a JSON string from preferences and parsing it with Gson.
 * loadAgen never returns null: when the string yields null or any exception is thrown, it returns
 * an empty Agen instead.
 */
package com.welrarix.heartfeel.data;

import android.content.Context;

import com.google.gson.Gson;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.bean.Agen;

public class AgenStore {


    public static Agen loadAgen(Context context) {
        Agen agen;
        try {
            // Reads preference file appinfos, key appinfos_agentkey. A missing key gives the
            // default, and the null check below covers a parse that yields no object.
            String json = PrefsUtils.getString(context, "appinfos", "appinfos_agentkey", "");
            agen = new Gson().fromJson(json, Agen.class);
            if(agen == null){
                agen = new Agen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            agen = new Agen();
        }
        return agen;
    }


}
