/*
 * Rebuilds the saved Member by reading a JSON string from preferences and parsing it with Gson.
 * loadMember never returns null: when the string yields null or any exception is thrown, it
 * returns an empty Member instead.
 */
package com.welrarix.heartfeel.data;

import android.content.Context;

import com.google.gson.Gson;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.bean.Member;

public class MemberStore {


    public static Member loadMember(Context context) {
        Member member = null;
        try {
            // Reads preference file appinfos, key appinfos_memberkey. A missing key gives the
            // default, and a null parse is replaced by the check below.
            String json = PrefsUtils.getString(context, "appinfos", "appinfos_memberkey", "");
            member = new Gson().fromJson(json, Member.class);
            if(member == null){
                member = new Member();
            }
        } catch (Exception e) {
            // Malformed JSON or any other exception is logged and turned into an empty Member, so
            // callers get blank fields instead of an exception.
            e.printStackTrace();
            member = new Member();
        }
        return member;
    }

}
