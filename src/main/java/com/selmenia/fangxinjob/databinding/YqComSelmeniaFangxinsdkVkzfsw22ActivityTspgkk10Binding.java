/*
 * Wraps one inflated layout, exposing its LinearLayout root and a single TextView. Both inflate
 * methods feed bind. bind finds the child, casts the root and calls the private constructor, so a
 * binding never holds a null view.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityTspgkk10Binding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Set once from the lookup result for R.id.tv_text_peqalw, and read directly by callers.
     */
    public final TextView tvTextPeqalw;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityTspgkk10Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextPeqalw = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflation. It equals the three-argument form with null and false, so adding the
     * view is left to the caller.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTspgkk10Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches. When attachToParent is true the view is added to viewGroup afterwards, and a
     * null viewGroup then throws NullPointerException.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTspgkk10Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup as the inflater's root lets the root's layout attributes resolve
        // against it, even when the view is not attached.
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_tspgkk10, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTspgkk10Binding bind(View view) {
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_peqalw);
        if (textView != null) {
            // Reached only with a non-null child. A root of a type other than LinearLayout throws
            // ClassCastException here.
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityTspgkk10Binding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_peqalw)));
    }
}
