/*
 * Provides typed references to a layout's LinearLayout root and its one TextView. inflate builds
 * the tree, attaching it on request, and always returns through bind. bind validates the child and
 * is the sole caller of the private constructor.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityTyummd3Binding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Never null in a built instance, because bind throws before construction if
     * R.id.tv_text_ukpzej is missing.
     */
    public final TextView tvTextUkpzej;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityTyummd3Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextUkpzej = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns a detached view. With a null parent, the root's layout attributes are not resolved
     * against any parent.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTyummd3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTyummd3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_tyummd3, viewGroup, false);
        // Attachment follows inflation with attachToRoot false and happens only when attachToParent is true.
        // viewGroup must then be non-null.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityTyummd3Binding bind(View view) {
        // Searches the views under the given view for the child. A null result leads to the throw
        // below.
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_ukpzej);
        if (textView != null) {
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityTyummd3Binding((LinearLayout) view, textView);
        }
        // Ends the call with NullPointerException, using the ID's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_ukpzej)));
    }
}
