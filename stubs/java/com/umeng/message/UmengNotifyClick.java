/*
 * Stand-in for the Umeng push SDK's UmengNotifyClick (the served push SDK lacks it): turns the
 * payload of a notification-click intent into a UMessage and calls onMessage at once. The payload
 * is the String extra "body" holding the whole message JSON (e.g. {"body":{"custom":"..."}}); when
 * the extra is missing or is no JSON object, onMessage gets a UMessage over an empty JSONObject.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
        handleIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    public abstract void onMessage(UMessage msg);

    private void handleIntent(Intent intent) {
        JSONObject raw = new JSONObject();
        String body = intent != null ? intent.getStringExtra("body") : null;
        if (body != null) {
            try {
                raw = new JSONObject(body);
            } catch (JSONException e) {
                raw = new JSONObject();
            }
        }
        onMessage(new UMessage(raw));
    }
}
