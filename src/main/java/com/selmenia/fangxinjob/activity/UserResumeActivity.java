/*
 * Lets a signed-in user view and edit a resume. On creation it builds the pick lists, then fetches
 * the saved resume from "resume/info" and fills the text views. The pickers and the submit button
 * then read and overwrite those views, so the views themselves hold the form state. Each picker
 * opens at the field's current text and writes the chosen item back into that field. Submitting
 * checks name, sex and birthday, posts every field to "resume/edit", and on status 1 broadcasts a
 * user reload event and closes the page two seconds later.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityUserResumeBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The four lists are filled once in setupView and only read by the pickers afterwards; every value
 * sent on submit comes from the bound text views, not from these fields.
 */
public class UserResumeActivity extends BaseActivity<ActivityUserResumeBinding> {

    private List<String> sexList = new ArrayList<>();      // 性别
    private List<String> workList = new ArrayList<>();     // 职业
    private List<String> eduList = new ArrayList<>();      // 学历
    /**
     * Holds year strings from "1950" up to the current year inclusive, oldest first, so a clock
     * year of N gives N - 1950 + 1 entries.
     */
    private List<String> dateArray = new ArrayList<>();    // 可选年份
    /**
     * Set from each successful "resume/info" reply with status 1 or 2; submitFunc does not read it
     * and builds its request from the views instead.
     */
    private RecordBean resumeInfo;  // 简历信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        setupListener();
    }

    private void setupView() {
        // 计算总的日期范围
        int nowYear = Integer.parseInt(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy"));
        // The loop bound is inclusive, so the last entry added is the current year itself, parsed
        // from the device clock formatted as "yyyy".
        int totalYear = nowYear - 1950;
        for (int i = 0; i <= totalYear; i++) {
            int currentYear = i + 1950;
            dateArray.add(String.valueOf(currentYear));
        }

        // 性别
        sexList.add("男");
        sexList.add("女");
        // 学历
        eduList.add("博士");
        eduList.add("硕士");
        eduList.add("本科");
        eduList.add("专科");
        eduList.add("高中/职高/技校");
        eduList.add("其他");
        // 职业
        workList.add("学生");
        workList.add("非学生");

        // The request is started only after the lists exist. Its reply fills the views
        // asynchronously, so it can replace a value the user picked before the reply arrived.
        initData();
    }

    private void setupListener() {
        // 返回
        binding.navBack.setOnClickListener(v -> finish());

        // 选择性别
        binding.lineSex.setOnClickListener(view -> {
            OptionPicker picker = new OptionPicker(this);
            picker.setTitle("选择性别");
            picker.setData(sexList);
            // Passing the view's text as the default makes a reopened picker start at the current
            // choice, whether it came from the load or from an earlier pick.
            picker.setDefaultValue(binding.txtSex.getText());
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtSex.setText(item.toString());
                }
            });
            picker.show();
        });

        // 选择出生日期
        binding.lineBirthday.setOnClickListener(view -> {
            OptionPicker picker = new OptionPicker(this);
            picker.setTitle("选择年份");
            picker.setData(dateArray);

            // 默认展示当前年份
            String year = binding.txtBirthday.getText().toString();
            if (year.isEmpty()) {
                year = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy");
            }

            picker.setDefaultValue(year);
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtBirthday.setText(item.toString());
                }
            });
            picker.show();
        });

        // 选择职业
        binding.lineWork.setOnClickListener(view -> {
            OptionPicker picker = new OptionPicker(this);
            picker.setTitle("选择职业");
            picker.setData(workList);
            picker.setDefaultValue(binding.txtWork.getText());
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtWork.setText(item.toString());
                }
            });
            picker.show();
        });

        // 选择地址
        binding.lineAddress.setOnClickListener(view -> {
            AddressPicker picker = new AddressPicker(this);
            // 省市两级
            picker.setAddressMode("china_address.json", 1);
            picker.setTitle("地址选择");
            picker.setDefaultValue(binding.txtProvince.getText(), binding.txtCity.getText(), binding.txtCounty.getText());
            picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                @Override
                public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                    // Only province and city are written back; txtCounty keeps whatever the resume
                    // load put there and is still sent on submit.
                    binding.txtProvince.setText(province.provideText());
                    binding.txtCity.setText(city.provideText());
                }
            });
            picker.show();
        });

        // 选择学历
        binding.lineEdu.setOnClickListener(view -> {
            OptionPicker picker = new OptionPicker(this);
            picker.setTitle("选择学历");
            picker.setData(eduList);
            picker.setDefaultValue(binding.txtEdu.getText());
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtEdu.setText(item.toString());
                }
            });
            picker.show();
        });

        /**
         * 下一步
         */
        binding.btnNext.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The debouncing listener ignores rapid repeat taps, so a double tap does not post
                // "resume/edit" twice.
                submitFunc();
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The request has no parameters. Status 1 fills every field, status 2 uses the record only
        // for the masked phone line, and any other status or a failure leaves the views unchanged.
        HttpUtils.post("resume/info", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean res) {
                if (res.getInt("status") == 1) {
                    // The data field arrives as a string and is parsed into a record; when parsing
                    // yields null, all filling is skipped.
                    resumeInfo = ToolUtils.getRecord(res.getStr("data"));
                    if (resumeInfo != null) {
                        ViewUtils.setText(binding.txtName, resumeInfo.getStr("name"));
                        ViewUtils.setText(binding.txtSex, resumeInfo.getStr("sex"));
                        ViewUtils.setText(binding.txtBirthday, resumeInfo.getStr("birthday"));
                        ViewUtils.setText(binding.txtWork, resumeInfo.getStr("worker"));
                        // 隐藏手机号中间四位
                        String tel = resumeInfo.getStr("tel").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        // The pattern keeps the first three and last four digits of an 11-digit
                        // run, so 12345678901 is shown as 123****8901; text without 11 consecutive
                        // digits is shown unchanged.
                        ViewUtils.setText(binding.txtTel, tel);
                        ViewUtils.setText(binding.txtEdu, resumeInfo.getStr("edu"));
                        ViewUtils.setText(binding.txtSchool, resumeInfo.getStr("school_name"));
                        ViewUtils.setText(binding.txtProvince, resumeInfo.getStr("province"));
                        ViewUtils.setText(binding.txtCity, resumeInfo.getStr("city"));
                        ViewUtils.setText(binding.txtCounty, resumeInfo.getStr("county"));
                        // 提示信息
                        String info = resumeInfo.getStr("dialog_info");
                        if (!info.isEmpty()) {
                            // When the reply carries notice text, it is shown centred for two
                            // seconds after the fields are filled.
                            ToastUtils.showCenter(resumeInfo.getStr("dialog_info"), 2000);
                        }
                    }
                } else if (res.getInt("status").equals(2)) {
                    resumeInfo = ToolUtils.getRecord(res.getStr("data"));
                    if (resumeInfo != null) {
                        String tel = resumeInfo.getStr("tel").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        ViewUtils.setText(binding.txtTel, tel);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 提交个人信息
     */
    private void submitFunc() {
        // Only name, sex and birthday are required, and they are checked in that order after
        // trimming; the first empty one shows its prompt and stops the submit.
        if (TextUtils.isEmpty(binding.txtName.getText().toString().trim())) {
            ToastUtils.showCenter("请输入您的真实姓名", 2000);
            return;
        }
        if (TextUtils.isEmpty(binding.txtSex.getText().toString().trim())) {
            ToastUtils.showCenter("请选择您的性别", 2000);
            return;
        }
        if (TextUtils.isEmpty(binding.txtBirthday.getText().toString().trim())) {
            ToastUtils.showCenter("请选择您的生日", 2000);
            return;
        }

        // Every field is sent, and empty optional fields go as empty strings, so the server
        // receives the full form each time.
        RecordBean map = new RecordBean();
        map.set("name", binding.txtName.getText().toString().trim());
        map.set("sex", binding.txtSex.getText().toString().trim());
        map.set("birthday", binding.txtBirthday.getText().toString().trim());
        map.set("worker", binding.txtWork.getText().toString().trim());
        map.set("edu", binding.txtEdu.getText().toString().trim());
        map.set("school_name", binding.txtSchool.getText().toString().trim());
        map.set("province", binding.txtProvince.getText().toString().trim());
        map.set("city", binding.txtCity.getText().toString().trim());
        map.set("county", binding.txtCounty.getText().toString().trim());
        HttpUtils.post("resume/edit", map, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean res) {
                if (res.getInt("status") == 1) {
                    ToastUtils.showCenter(res.getStr("msg"), 2000);
                    // The reload event lets other screens refresh their user data. The page then
                    // closes two seconds later through the inherited mHandler, matching the toast
                    // length.
                    EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", ""));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } else {
                    // On any other status the server message is shown and the page stays open so
                    // the user can correct the form.
                    ToastUtils.showCenter(res.getStr("msg"), 2000);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
