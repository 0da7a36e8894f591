/*
 * Binds a layout's LinearLayout root and its one TextView child to final fields. Either inflate
 * method inflates the tree and passes it to bind, which validates the child before calling the
 * private constructor. Callers reach the views through getRoot and the public field.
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

public final class YqComSelmeniaFangxinsdkVkzfsw22ActivityPuswyf5Binding implements ViewBinding {
    /**
     * The view passed to bind, kept as is. getRoot returns this field, narrowed to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvTextUjwotq;

    private YqComSelmeniaFangxinsdkVkzfsw22ActivityPuswyf5Binding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvTextUjwotq = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Leaves the view unattached by delegating with a null parent and false.
     */
    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityPuswyf5Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityPuswyf5Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_vkzfsw22_activity_puswyf5, viewGroup, false);
        // The view is attached here, after inflation with attachToRoot false, only when attachToParent is
        // true. A null viewGroup with attachToParent true throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static YqComSelmeniaFangxinsdkVkzfsw22ActivityPuswyf5Binding bind(View view) {
        // Looks among the views under the given view for R.id.tv_text_ujwotq. A null result means
        // the layout lacks that child.
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_ujwotq);
        if (textView != null) {
            return new YqComSelmeniaFangxinsdkVkzfsw22ActivityPuswyf5Binding((LinearLayout) view, textView);
        }
        // Fails fast with the resource name of the missing ID, so no binding ever holds a null
        // TextView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text_ujwotq)));
    }
}
