/*
 * Typed wrapper over one inflated layout, made of a LinearLayout root with a required TextView
 * inside. The flow is inflate, then bind, then the private constructor. bind guards the
 * constructor, so each field holds a view from the same tree.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityRbcuuh7Binding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Holds the TextView that bind found under R.id.tv_text_dpvzmf. The field is public and final.
     */
    public final TextView tvTextDpvzmf;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityRbcuuh7Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextDpvzmf = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Calls the full form with no parent and no attachment, so the caller must add the returned
     * root itself.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityRbcuuh7Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityRbcuuh7Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_rbcuuh7, viewGroup, false);
        // Attachment is done manually after inflation with false. attachToParent true with a null viewGroup
        // throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityRbcuuh7Binding bind(View view) {
        // The search covers the views under the given view, so the root cannot stand in for the
        // child.
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_dpvzmf);
        if (textView != null) {
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityRbcuuh7Binding((LinearLayout) view, textView);
        }
        // Thrown instead of returning a partial binding. The resource name in the message
        // identifies which ID was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_dpvzmf)));
    }
}
