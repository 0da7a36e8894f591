/*
 * Gives typed access to a layout whose root is a LinearLayout holding a required TextView. The
 * inflate methods build the tree and hand it to bind. bind checks that the child exists, then
 * creates the instance through the private constructor.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityOkmfyy24Binding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Filled by bind with the view found under R.id.tv_text_mdkauq. The field is final, so it
     * keeps that view for the life of the binding.
     */
    public final TextView tvTextMdkauq;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityOkmfyy24Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextMdkauq = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for a detached view: it is equal to calling the three-argument form with a null
     * parent and false.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityOkmfyy24Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityOkmfyy24Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_okmfyy24, viewGroup, false);
        // Attachment happens after inflation rather than inside it. A true attachToParent with a null viewGroup
        // throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityOkmfyy24Binding bind(View view) {
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_mdkauq);
        if (textView != null) {
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityOkmfyy24Binding((LinearLayout) view, textView);
        }
        // A missing child ends with NullPointerException rather than a binding with a null field.
        // The message carries the resource name of the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_mdkauq)));
    }
}
