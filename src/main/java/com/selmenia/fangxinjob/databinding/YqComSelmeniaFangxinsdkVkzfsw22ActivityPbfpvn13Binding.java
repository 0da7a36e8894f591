/*
 * Maps a layout resource to typed references for its LinearLayout root and a single TextView.
 * inflate creates the views and attaches them if asked. bind then finds the child and builds the
 * instance. Nothing else can reach the private constructor.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityPbfpvn13Binding implements ViewBinding {
    /**
     * Never null once built, because bind only calls the constructor after the lookup for
     * R.id.tv_text_tlqlgs returned a view.
     */
    public final TextView tvTextTlqlgs;
    private final LinearLayout rootView;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityPbfpvn13Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextTlqlgs = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent, so the root's layout attributes have nothing to resolve against, and the
     * caller must attach the view.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityPbfpvn13Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false. The view is added to viewGroup here only when attachToParent
     * is true, and viewGroup must then be non-null.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityPbfpvn13Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_pbfpvn13, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityPbfpvn13Binding bind(View view) {
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_tlqlgs);
        if (textView != null) {
            // The given view itself becomes the root, and no copy is made. It must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityPbfpvn13Binding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_tlqlgs)));
    }
}
