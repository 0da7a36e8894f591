/*
 * Binds a single layout resource to typed fields for its LinearLayout root and one TextView.
 * Control runs from inflate into bind, which checks the child and builds the instance through the
 * private constructor. The fields never change after that.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityUkcgcg6Binding implements ViewBinding {
    /**
     * Keeps the view given to bind unchanged. getRoot hands back this same object.
     */
    private final LinearLayout rootView;
    public final TextView tvTextEtldun;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityUkcgcg6Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextEtldun = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent and no attachment, so the returned root must still be added to a container by the
     * caller.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityUkcgcg6Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot false the inflater leaves the view detached. attachToParent true adds it to
     * viewGroup, which must then be non-null.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityUkcgcg6Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_ukcgcg6, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityUkcgcg6Binding bind(View view) {
        // Works on any LinearLayout that holds R.id.tv_text_etldun below it, not only on one this
        // class inflated.
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_etldun);
        if (textView != null) {
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityUkcgcg6Binding((LinearLayout) view, textView);
        }
        // Raised instead of constructing a binding with a missing child. The message names the
        // ID's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_etldun)));
    }
}
