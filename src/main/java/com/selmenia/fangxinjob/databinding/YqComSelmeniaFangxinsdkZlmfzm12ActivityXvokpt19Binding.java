package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

/**
 * A view binding class for the {@code R.layout.yq_com_selmenia_fangxinsdk_zlmfzm12_activity_xvokpt19} layout.
 *
 * <p>This class contains references to the views with IDs in the layout.
 */
public final class YqComSelmeniaFangxinsdkZlmfzm12ActivityXvokpt19Binding implements ViewBinding {
  /**
   * This view is the root of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID {@code tv_text_qbulnk} in the layout.
   */
  @NonNull
  public final TextView tvTextQbulnk;

  private YqComSelmeniaFangxinsdkZlmfzm12ActivityXvokpt19Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextQbulnk) {
    this.rootView = rootView;
    this.tvTextQbulnk = tvTextQbulnk;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   * @param inflater The inflater used to inflate the new view (non-null).
   * @return A new view that contains a hierarchy of views described by the resource.
   */
  @NonNull
  public static YqComSelmeniaFangxinsdkZlmfzm12ActivityXvokpt19Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are built for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw {@link NullPointerException}
   * if parent is {@code null} and {@code attachToParent} is {@code true}.
   * @param inflater The inflater used to inflate the new view (non-null).
   * @param parent The parent that the resource will be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to parent.
   * @return A new view that contains a hierarchy of views described by the resource.
   */
  @NonNull
  public static YqComSelmeniaFangxinsdkZlmfzm12ActivityXvokpt19Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the inflated root, not parent. Here parent
    // only supplies the layout params.
    View root = inflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_zlmfzm12_activity_xvokpt19, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the bound view the layout root. Parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} with a new instance of the view binding class. Throw
   * {@link NullPointerException} if a required view is missing.
   * @param rootView The root view of the layout.
   * @return A new view binding class instance.
   */
  @NonNull
  public static YqComSelmeniaFangxinsdkZlmfzm12ActivityXvokpt19Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path below can name the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_text_qbulnk;
      TextView tvTextQbulnk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQbulnk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new YqComSelmeniaFangxinsdkZlmfzm12ActivityXvokpt19Binding((LinearLayout) rootView,
          tvTextQbulnk);
    }
    // Reached only when the required child is missing. Turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
