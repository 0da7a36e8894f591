/*
 * Bottom-sheet form that collects a name, sex, birth year and student status, then posts them to
 * "resume/add". The choice buttons store their label in sexStr or workerStr and toggle their
 * selected state as a pair. The birthday field opens a year picker over dateArray, which is built
 * in onCreate. submitFunc checks the fields in order and stops at the first missing one with a
 * toast. On status 1 it hands success to the registered callback if there is one; otherwise it
 * toasts the server message and dismisses 2 s later.
 */
package com.selmenia.fangxinjob.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogResumeBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历弹窗
 */
public class ResumeDialog extends BaseDialog<DialogResumeBinding> {

    /**
     * Optional. When it is set, a successful submit is passed to it and the dialog is not
     * dismissed here, so the caller decides what happens next.
     */
    private OnCallBack onCallBack;
    private List<String> workList=new ArrayList<>();
    private List<String> eduList=new ArrayList<>();
    /**
     * Ascending year labels from 1950 through the current year. The last entry is both the
     * prefilled birthday and the picker's default.
     */
    private List<String> dateArray=new ArrayList<>();
    /**
     * Both stay empty until a button is tapped. submitFunc treats an empty value as "not chosen".
     */
    private String sexStr="",workerStr="";

    public ResumeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if(null != window){
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogAni);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setKeyCancel(true);
        setOutsideCancel(true);

        // With yearNow = N, the loop adds N-1950+1 labels. For example, 1950 plus index s up to
        // N-1950 ends at "N", so the last index always holds the current year.
        int yearNow = Integer.parseInt(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy"));
        for (int s=0;s<=(yearNow-1950);s++){ dateArray.add(String.valueOf(1950+s)); }
        // Prefilling means the birthday check in submitFunc passes even if the user never opens
        // the picker.
        binding.txtBirthday.setText(dateArray.get(dateArray.size()-1));

        initListeners();
    }

    protected void initListeners() {
        // The sex buttons act as a radio pair. Each tap stores its value and clears the other
        // button's selected state.
        binding.btnSexMan.setOnClickListener(view->{
            sexStr="男";
            binding.btnSexMan.setSelected(true);
            binding.btnSexWoman.setSelected(false);
        });

        binding.btnSexWoman.setOnClickListener(view->{
            sexStr="女";
            binding.btnSexMan.setSelected(false);
            binding.btnSexWoman.setSelected(true);
        });

        binding.txtBirthday.setOnClickListener(view->{
            // The picker needs an Activity, so this dialog must be constructed with an Activity
            // context, or the cast throws.
            OptionPicker picker = new OptionPicker((Activity) mContext);
            picker.setTitle("选择年份");
            picker.setData(dateArray);
            // Opens on the current year every time, not on the year already shown in the field.
            picker.setDefaultPosition(dateArray.size()-1);
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtBirthday.setText(item.toString());
                }
            });
            picker.show();
        });

        // Identity buttons work like the sex pair: each stores its label and deselects the other.
        binding.btnWorker1.setOnClickListener(view->{
            workerStr="学生";
            binding.btnWorker1.setSelected(true);
            binding.btnWorker2.setSelected(false);
        });

        binding.btnWorker2.setOnClickListener(view->{
            workerStr="非学生";
            binding.btnWorker1.setSelected(false);
            binding.btnWorker2.setSelected(true);
        });

        // The debounced listener ignores rapid repeat taps, so one press sends one "resume/add"
        // post.
        binding.btnNext.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                submitFunc();
            }
        });
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ResumeDialog setOnCallBack(OnCallBack onCallBack){ this.onCallBack = onCallBack; return this; }

    //提交
    private void submitFunc(){
        // The checks run name, sex, birthday, identity. Only the first missing field is reported,
        // with a 2000 ms centered toast.
        if(TextUtils.isEmpty(binding.txtName.getText())){
            ToastUtils.showCenter("请输入您的真实姓名",2000);
            return;
        }
        if(TextUtils.isEmpty(sexStr)){
            ToastUtils.showCenter("请选择您的性别",2000);
            return;
        }
        if(TextUtils.isEmpty(binding.txtBirthday.getText())){
            ToastUtils.showCenter("请选择您的生日",2000);
            return;
        }

        if(TextUtils.isEmpty(workerStr)){
            ToastUtils.showCenter("请选择您的身份",2000);
            return;
        }

        // The posted values are the typed name, the year text and the Chinese labels stored by the
        // choice buttons.
        RecordBean params = new RecordBean();
        params.set("name",binding.txtName.getText().toString());
        params.set("sex",sexStr);
        params.set("birthday",binding.txtBirthday.getText().toString());
        params.set("worker",workerStr);

        HttpUtils.post("resume/add", params, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                // Only status 1 counts as accepted. Any other status shows the server msg and
                // leaves the form open for correction.
                if(result.getInt("status")==1){
                    if(onCallBack!=null){
                        onCallBack.onSuccess();
                    }else{
                        ToastUtils.showCenter(result.getStr("msg"),2000);
                        // Waiting 2000 ms lets the success toast show in full before the dialog
                        // closes. mHandler is provided by the base dialog.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        },2000);
                    }
                }else{
                    ToastUtils.showCenter(result.getStr("msg"),2000);
                }
            }

            @Override
            public void onFailure(String message) {
                // A network failure is only logged under the tag "resume". The user sees nothing,
                // and the form stays open, so they can press next again.
                LogUtils.eTag("resume",message);
            }
        });
    }


    /**
     * 回调
     */
    public interface OnCallBack{
        /**
         * Invoked only after the server returns status 1.
         */
        void onSuccess();
    }
}
