/*
 * Wraps the inflated tree of one layout and exposes its LinearLayout root and a TextView child.
 * Control runs from either inflate method into bind, which alone reaches the private constructor.
 * Both fields are fixed there and are never reassigned.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityNmyrta0Binding implements ViewBinding {
    /**
     * Holds the same view object that bind received. getRoot returns it, so callers can pass it to
     * setContentView or to addView.
     */
    private final LinearLayout rootView;
    public final TextView tvTextWrdcrp;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityNmyrta0Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextWrdcrp = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityNmyrta0Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent decides whether the view is attached. Inflation passes false, so the root is added to
     * viewGroup only here, and attachToParent true needs a non-null viewGroup.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityNmyrta0Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_nmyrta0, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Accepts a view that was inflated elsewhere, as well as one from inflate. The view must be a
     * LinearLayout that has R.id.tv_text_wrdcrp among its descendants.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityNmyrta0Binding bind(View view) {
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_wrdcrp);
        if (textView != null) {
            // The cast comes after the lookup. A root of another type therefore fails with
            // ClassCastException only when the child exists.
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityNmyrta0Binding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_wrdcrp)));
    }
}
