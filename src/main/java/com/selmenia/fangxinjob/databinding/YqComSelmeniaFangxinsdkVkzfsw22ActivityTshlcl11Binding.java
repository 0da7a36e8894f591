/*
 * Connects a layout resource to typed fields for its LinearLayout root and one TextView. The
 * inflate methods create the tree and hand it to bind. bind checks the child and then builds the
 * instance through the private constructor, its only caller.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityTshlcl11Binding implements ViewBinding {
    /**
     * Same object as the view passed to bind, kept as a LinearLayout so getRoot needs no cast.
     */
    private final LinearLayout rootView;
    public final TextView tvTextNrmftg;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityTshlcl11Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextNrmftg = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means the root's layout attributes are not resolved against any parent, and
     * the view is returned unattached.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTshlcl11Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTshlcl11Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_tshlcl11, viewGroup, false);
        // The view is added to viewGroup only here, since inflation passes false. A true attachToParent
        // requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTshlcl11Binding bind(View view) {
        // bind also works on views from elsewhere, provided R.id.tv_text_nrmftg sits below the
        // given LinearLayout.
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_nrmftg);
        if (textView != null) {
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityTshlcl11Binding((LinearLayout) view, textView);
        }
        // A layout without that child fails here with NullPointerException, naming the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_nrmftg)));
    }
}
