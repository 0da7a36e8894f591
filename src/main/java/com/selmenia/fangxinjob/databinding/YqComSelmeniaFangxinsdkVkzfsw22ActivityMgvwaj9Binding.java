/*
 * Binds one layout resource to typed fields for its LinearLayout root and one TextView. Both
 * inflate methods end in bind, which finds the child, casts the root and calls the private
 * constructor. Every instance therefore holds two views from the same inflated tree.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityMgvwaj9Binding implements ViewBinding {
    /**
     * Set only by bind, after the lookup under R.id.tv_text_krbkdi succeeded, so it is never null
     * in a built instance.
     */
    public final TextView tvTextKrbkdi;
    private final LinearLayout rootView;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityMgvwaj9Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextKrbkdi = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the view stays detached and the inflater has no parent to
     * resolve the root's layout attributes against.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityMgvwaj9Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityMgvwaj9Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_mgvwaj9, viewGroup, false);
        // The layout is always inflated with attachToRoot false, so the view joins viewGroup
        // only here. A true attachToParent with a null viewGroup throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityMgvwaj9Binding bind(View view) {
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_krbkdi);
        if (textView != null) {
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityMgvwaj9Binding((LinearLayout) view, textView);
        }
        // Runs only when the lookup returned null. The message names the missing ID by its full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_krbkdi)));
    }
}
