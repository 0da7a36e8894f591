/*
 * Gives typed access to the ConstraintLayout root of the dialog_resume layout and eight child
 * views: five LinearLayout views, a Button, a TextView and an EditText. inflate builds the tree
 * and passes it to bind, which can also wrap a view inflated elsewhere. bind finds every child in
 * a fixed order before the private constructor runs. Either all eight fields are set, or an
 * exception is thrown and no binding exists.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class DialogResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBirthday, btnSexMan, btnSexWoman, btnWorker1 and btnWorker2 are typed LinearLayout, not
   * Button, so only View and LinearLayout methods are available on them.
   */
  @NonNull
  public final LinearLayout btnBirthday;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout btnSexMan;

  @NonNull
  public final LinearLayout btnSexWoman;

  @NonNull
  public final LinearLayout btnWorker1;

  @NonNull
  public final LinearLayout btnWorker2;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final EditText txtName;

  private DialogResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBirthday, @NonNull Button btnNext,
      @NonNull LinearLayout btnSexMan, @NonNull LinearLayout btnSexWoman,
      @NonNull LinearLayout btnWorker1, @NonNull LinearLayout btnWorker2,
      @NonNull TextView txtBirthday, @NonNull EditText txtName) {
    this.rootView = rootView;
    this.btnBirthday = btnBirthday;
    this.btnNext = btnNext;
    this.btnSexMan = btnSexMan;
    this.btnSexWoman = btnSexWoman;
    this.btnWorker1 = btnWorker1;
    this.btnWorker2 = btnWorker2;
    this.txtBirthday = txtBirthday;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params here; attaching is left to the check
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in field order; a break leaves id on the first view not found, e.g. if
    // btn_worker_2 is missing the message names btn_worker_2, and txt_birthday and txt_name are
    // never searched.
    missingId: {
      id = R.id.btn_birthday;
      LinearLayout btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_sex_man;
      LinearLayout btnSexMan = ViewBindings.findChildViewById(rootView, id);
      if (btnSexMan == null) {
        break missingId;
      }

      id = R.id.btn_sex_woman;
      LinearLayout btnSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (btnSexWoman == null) {
        break missingId;
      }

      id = R.id.btn_worker_1;
      LinearLayout btnWorker1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWorker1 == null) {
        break missingId;
      }

      id = R.id.btn_worker_2;
      LinearLayout btnWorker2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWorker2 == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_name;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new DialogResumeBinding((ConstraintLayout) rootView, btnBirthday, btnNext, btnSexMan,
          btnSexWoman, btnWorker1, btnWorker2, txtBirthday, txtName);
    }
    // Reached only through a break, so id always names a view for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
