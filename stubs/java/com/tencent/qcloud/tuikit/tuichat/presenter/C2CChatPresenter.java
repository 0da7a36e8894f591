/*
 * Stand-in for the Tencent TUIChat C2CChatPresenter: declared only (the app keeps an unused field
 * of this type).
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

public class C2CChatPresenter {
}
