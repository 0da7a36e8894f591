/*
 * Presents the privacy consent dialog: a text block of clickable policy links plus numbered
 * permission and SDK disclosures, with agree and decline buttons. onCreate builds the text with
 * getPrivacyContent and enables link clicks. It then wires both buttons to onCallback, which is
 * null-checked on each tap. getPrivacyContent assembles the text in a fixed order from the two
 * string arrays and three links made by createClickableLink. Each link formats its label with the
 * app name and opens its URL through ToolUtils.openWeb when tapped.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogPrivacyBinding;
import com.selmenia.fangxinjob.utils.ResUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class PrivacyDialog extends BaseDialog<DialogPrivacyBinding> {
    // 格式化字符串常量
    private static final String USER_AGREEMENT_FORMAT = "《%s用户协议》";
    /**
     * Each format has one %s that createClickableLink fills with the app_name string, producing
     * the bracketed title that becomes the visible link text.
     */
    private static final String PRIVACY_POLICY_FORMAT = "《%s隐私政策》";
    private static final String THIRD_PARTY_SHARE_FORMAT = "《%s第三方信息共享清单》";

    // 权限说明列表
    private static final String[] PERMISSION_DESCRIPTIONS = {
            "为了基于您所在的位置向您推荐岗位，我们可能会申请您的位置权限；",
            "为给您提供查看已报名岗位工作日期服务，我们可能会申请您的日历权限；",
            "为满足您报名成功与上架联系的需求，我们可能会申请您的电话/通话管理权限；",
            "为给您提供意见反馈等功能，我们可能会申请您的手机存储权限、摄像头权限、相册权限；",
            "为了信息推送和账号安全，我们会申请系统设备权限手机设备信息、日志信息；",
            "您可前往\"我的\"-\"设置\"-\"个性化推送\",关闭定向推送功能;",
            "您还可以访问、更正、删除您的个人信息，我们也将提供注销、投诉方式。"
    };

    // SDK说明列表
    private static final String[] SDK_DESCRIPTIONS = {
            "友盟SDK（内含友盟移动统计SDK、友盟社会化分享SDK、友盟推送SDK、友盟智能反作弊组件、友盟组件化基础库）会收集设备信息，网络信息用于统计分析、社会化分享、APP消息推送、性能检测功能；",
            "移动智能终端补充设备标识体系统一调用SDK会收集设备信息提供移动安全联盟广告标识符；",
            "腾讯云IMSDK会收集设备信息、录音信息用于您和商家在线沟通功能；",
            "腾讯云移动推送SDK/OPPO推送SDK/VIVO推送SDK/小米推送SDK/华为推送SDK会收集设备信息用于消息推送；",
            "穿山甲SDK/优量汇SDK会收集设备信息、网络信息、位置信息用于推荐更精准的广告投放、广告归因、反作弊功能；",
            "GromoreSDK会收集设备信息、网络信息、位置信息用于调整广告变现策略；",
            "支付宝SDK会收集设备信息帮助您在应用内使用支付功能；",
            "微信支付SDK会收集设备信息帮助您在应用内使用支付功能；",
            "腾讯云号码认证SDK/移动SDK/联通SDK/电信SDK会收集设备信息、运营商信息帮助您一键登录应用；",
            "图灵盾风险识别SDK会收集设备信息用于广告推荐、归因及反作弊场景统计；"
    };

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setListener();
    }

    private void setupView() {
        binding.txtContent.setText(getPrivacyContent(mContext));
        // LinkMovementMethod routes touches on txtContent to the ClickableSpans; without it the
        // links render but never respond.
        binding.txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setListener() {
        // The debouncing listener drops rapid repeat taps, so one press reaches onNegtive once.
        // Neither button dismisses here, so closing is left to the callback.
        binding.btnNegtive.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (onCallback != null) {
                    onCallback.onNegtive();
                }
            }
        });
        // Same debounced pattern for the agree button, forwarding to onPositive.
        binding.btnPositive.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (onCallback != null) {
                    onCallback.onPositive();
                }
            }
        });
    }

    /**
     * Returns a new builder on each call, in this order: intro, user agreement link, privacy
     * policy link, numbered permissions, a sharing statement, numbered SDK entries, then the
     * sharing list link and a closing line with the app name.
     */
    private static SpannableStringBuilder getPrivacyContent(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // 添加协议链接
        builder.append("为更好地保护您的权益，同时遵守相关监管要求，请您仔细阅读和理解");
        builder.append(createClickableLink(context,
                        "https://www.app.example/wap.php/fxjz/xieyi",
                        USER_AGREEMENT_FORMAT, "用户协议"))
                .append("、");
        builder.append(createClickableLink(context,
                        "https://www.app.example/wap.php/fxjz/yinsi",
                        PRIVACY_POLICY_FORMAT, "隐私政策"))
                .append(",当您点击\"同意\"即表示您已理解并同意相关条款：\n");

        // 添加权限说明
        for (int i = 0; i < PERMISSION_DESCRIPTIONS.length; i++) {
            // Numbering is the index plus one, so the seven permission lines read 1、 through 7、,
            // each ending with a newline.
            builder.append(String.valueOf(i + 1))
                    .append("、")
                    .append(PERMISSION_DESCRIPTIONS[i])
                    .append("\n");
        }

        // 添加安全措施说明
        builder.append("我们会采取各种安全技术保护您的个人信息，未经您同意，我们不会从第三方获取、共享或对外提供您的信息。以下是三方共享个人信息说明：\n");

        // 添加SDK说明
        for (int i = 0; i < SDK_DESCRIPTIONS.length; i++) {
            // The SDK list restarts at 1 instead of continuing from the permissions, running 1、 to
            // 10、 for its ten entries.
            builder.append(String.valueOf(i + 1))
                    .append("、")
                    .append(SDK_DESCRIPTIONS[i])
                    .append("\n");
        }

        // 添加第三方信息共享清单链接
        builder.append("详情请查看");
        // The third link uses the same helper, so it is labelled with the app name and opens
        // through ToolUtils.openWeb like the other two.
        builder.append(createClickableLink(context,
                        "https://www.app.example/wap.php/info/detail?id=56",
                        THIRD_PARTY_SHARE_FORMAT, "第三方信息共享清单"))
                .append("\n")
                .append(ResUtils.getString(R.string.app_name))
                .append("将一如既往的坚守使命，给用户提供优质的兼职服务！");

        return builder;
    }

    // 辅助方法：创建可点击链接
    private static SpannableString createClickableLink(Context context, String url,
                                                       String format, String linkText) {
        // For example, USER_AGREEMENT_FORMAT yields 《 + app name + 用户协议》. linkText is never
        // displayed; it is only passed on to openWeb.
        String fullText = String.format(format, ResUtils.getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(fullText);

        // The span captures context, url and linkText, so a tap calls ToolUtils.openWeb with
        // exactly these values.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToolUtils.openWeb(context, url, linkText);
            }
        };

        // The span runs from 0 to the full length, so every character, brackets included, is
        // tappable; INCLUSIVE_EXCLUSIVE only matters for text inserted at the span's edges.
        spannableString.setSpan(clickableSpan, 0, fullText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
