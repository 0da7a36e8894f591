/*
 * Turns one layout resource into a binding with typed access to its LinearLayout root and one
 * TextView. inflate produces the tree, optionally attaching it, and always finishes in bind. bind
 * finds the child and is the only caller of the private constructor.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityQrxrac2Binding implements ViewBinding {
    /**
     * Assigned once in the constructor, from the view bind found under R.id.tv_text_hmmoic, so it
     * is never null.
     */
    public final TextView tvTextHmmoic;
    private final LinearLayout rootView;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityQrxrac2Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextHmmoic = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent plus false yields a detached view whose root layout attributes are not
     * resolved against any parent.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityQrxrac2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityQrxrac2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_qrxrac2, viewGroup, false);
        // The inflater never attaches the view; this branch does, only when attachToParent is true, and it
        // needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityQrxrac2Binding bind(View view) {
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_hmmoic);
        if (textView != null) {
            // The cast runs only after the child is found. A root that is not a LinearLayout then
            // throws ClassCastException.
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityQrxrac2Binding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_hmmoic)));
    }
}
