package com.selmenia.fangxinjob.utils;

import java.util.UUID;

/**
 * The install's GUID: made once, then kept in MMKVUtils.
 */
public class UUIDUtils {

    private static final String KEY_GUID = "APP_GUID";

    public static String getGUID() {
        String guid = MMKVUtils.getString(KEY_GUID, "");
        if (guid.isEmpty()) {
            guid = UUID.randomUUID().toString();
            MMKVUtils.put(KEY_GUID, guid);
        }
        return guid;
    }
}
