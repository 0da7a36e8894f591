/*
 * Stand-in for the Tencent TUICore event bus: registerEvent keeps the subscriber per key/subKey,
 * unRegisterEvent drops it, notifyEvent calls the subscribers of that key/subKey in order of registration.
 */
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    private static final Map<String, List<ITUINotification>> eventMap = new HashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        String eventKey = key + "/" + subKey;
        List<ITUINotification> list = eventMap.get(eventKey);
        if (list == null) {
            list = new ArrayList<>();
            eventMap.put(eventKey, list);
        }
        list.add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = eventMap.get(key + "/" + subKey);
        if (list != null) {
            list.remove(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = eventMap.get(key + "/" + subKey);
        if (list == null) {
            return;
        }
        for (ITUINotification notification : new ArrayList<>(list)) {
            notification.onNotifyEvent(key, subKey, param);
        }
    }
}
