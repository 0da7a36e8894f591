/*
 * Stand-in for the Tencent TUICore ITUINotification (event subscriber of the stand-in TUICore).
 */
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
