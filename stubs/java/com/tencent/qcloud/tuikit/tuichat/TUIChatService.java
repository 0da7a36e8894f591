/*
 * Stand-in for the Tencent TUIChat TUIChatService (the app only asks it for the app context).
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIChatService {

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
