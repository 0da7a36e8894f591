/*
 * Stand-in for the Tencent TUICore TUICallback (result of the stand-in TUILogin calls).
 */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
