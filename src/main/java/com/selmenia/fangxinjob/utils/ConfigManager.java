/*
 * Creates, on first use, one shared settings holder whose fields are public and mutable, so other
 * code reads and overwrites them directly.
 */
package com.selmenia.fangxinjob.utils;

import com.selmenia.fangxinjob.R;

/**
 * App-wide settings. API_SERVERS holds the primary and the backup backend address, both read from
 * the api_server setting. The info page addresses come from the index/config reply (set by the
 * splash) and stay null until then.
 */
public class ConfigManager {

    private static ConfigManager instance;

    public String[] API_SERVERS;

    public String infodetailzhizhao;
    public String infodetailhan;
    public String infodetailshandong;
    public String infodetailbak;

    private ConfigManager() {
        // Needs AppContext to be initialised first; before App.onCreate, getContext is null and
        // this line throws.
        String server = AppContext.getInstance().getContext().getString(R.string.api_server);
        API_SERVERS = new String[]{server, server};
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }
}
