/*
 * A full-width popup that lets the user filter test records and shows a live count of matching
 * records. Test types are multi-select toggles kept in testTypeList, and the day range is a single
 * choice kept in daySelect; tapping the active range again clears it. Every filter change calls
 * getRecordsTotals, which sends daySelect and the comma-joined types and writes the returned total
 * onto the record button. Showing the popup resets both filters and dims the activity, and
 * dismissing restores full opacity. Tapping the record button hands the current filters to the
 * CallbackListener and closes the popup.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.torderio.xiaofu.AppResources.ColorRes;
import com.torderio.xiaofu.AppResources.DrawableRes;
import com.torderio.xiaofu.AppResources.Id;
import com.torderio.xiaofu.AppResources.Layout2;
import com.torderio.xiaofu.AppResources.StringRes;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.RecordsTotals;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.util.LanguageUtil;
import com.torderio.xiaofu.util.ShortToast;

import java.util.ArrayList;

public class TestRecordsPopu extends PopupWindow implements View.OnClickListener {


    /**
     * Selected test-type codes in the order they were tapped. The click handler adds or removes
     * them, and reset and showAtLocation clear the list.
     */
    public ArrayList<String> testTypeList = new ArrayList<>();
    /**
     * Day buttons in the order 7, 30, 60. The index here is the position that setTvDayBg receives,
     * so the add order in initView must match the 0, 1 and 2 used in onClick.
     */
    public ArrayList<TextView> tvList = new ArrayList<>();
    private Activity activity;
    private View view;
    private TextView tvRemotePhotoTest, tvFaceToFaceTest, tvFaceToFaceDevice, tvSurveyTest,
            tvDay7, tvDay30, tvDay60, tvTestRecord;
    private ImageView ivGif;
    private LinearLayout llTestRecord;
    /**
     * Empty when no range is chosen; otherwise it holds one of DAY7, DAY30 or DAY60.
     */
    public String daySelect = "";
    public CallbackListener callbackListener;
    private int total = 0;
    /**
     * Incremented on each count request. A callback acts only if the number it captured still
     * equals this value, so only the newest request can update the label.
     */
    private int requestSeq = 0;
    private String DAY7 = "7";
    private String DAY30 = "30";
    private String DAY60 = "60";

    /**
     * Inflates the layout at full width and wrap-content height and makes the popup focusable. The
     * dismiss listener undoes the 0.7 dimming applied in showAtLocation.
     */
    public TestRecordsPopu(final Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inInflater.inflate(Layout2.popup_test_records, null);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1.0f);
            }
        });
        LanguageUtil.updateLocale(activity);

        initData();
    }

    /**
     * Joins the types with commas and then cuts the trailing comma, e.g. ["H5","APP_FACE"] builds
     * "H5,APP_FACE," and returns "H5,APP_FACE". The early return for an empty list is needed
     * because substring(0, -1) would throw.
     */
    private String getMemo() {
        if (testTypeList.size() == 0) {
            return "";
        }
        String memo = "";
        for (String type : testTypeList) {
            memo = memo + type + ",";
        }
        return memo.substring(0, memo.length() - 1);
    }

    private void initData() {

        initView();
    }

    /**
     * Binds every control and routes its taps to onClick. Only the close button gets its own
     * listener, which just dismisses.
     */
    private void initView() {
        tvRemotePhotoTest = view.findViewById(Id.tv_remote_photo_test);
        tvRemotePhotoTest.setOnClickListener(this);
        tvFaceToFaceTest = view.findViewById(Id.tv_face_to_face_test);
        tvFaceToFaceTest.setOnClickListener(this);
        tvFaceToFaceDevice = view.findViewById(Id.tv_face_to_face_device);
        tvFaceToFaceDevice.setOnClickListener(this);
        tvSurveyTest = view.findViewById(Id.tv_survey_test);
        tvSurveyTest.setOnClickListener(this);

        tvDay7 = view.findViewById(Id.tv_day7);
        tvDay7.setOnClickListener(this);
        tvDay30 = view.findViewById(Id.tv_day30);
        tvDay30.setOnClickListener(this);
        tvDay60 = view.findViewById(Id.tv_day60);
        tvDay60.setOnClickListener(this);
        tvList.add(tvDay7);
        tvList.add(tvDay30);
        tvList.add(tvDay60);

        view.findViewById(Id.reset).setOnClickListener(this);

        tvTestRecord = view.findViewById(Id.tv_test_record);


        llTestRecord = view.findViewById(Id.ll_test_record);
        llTestRecord.setOnClickListener(this);

        ivGif = view.findViewById(Id.iv_gif);
        // The loading gif is loaded once here and kept hidden until a count request shows it.
        Glide.with(activity).load(DrawableRes.gif_loading).into(ivGif);
        ivGif.setVisibility(View.GONE);

        tvTestRecord.setOnClickListener(this);

        view.findViewById(Id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Changes only the colors of the button; it never touches testTypeList or daySelect.
     */
    private void isSelect(TextView tv, boolean isSelect) {
        if (isSelect) {
            tv.setBackgroundColor(activity.getResources().getColor(ColorRes.selected_bg));
            tv.setTextColor(activity.getResources().getColor(ColorRes.selected_text));
        } else {
            tv.setBackgroundColor(activity.getResources().getColor(ColorRes.unselected_bg));
            tv.setTextColor(activity.getResources().getColor(ColorRes.unselected_text));
        }
    }

    /**
     * Highlights the button at position and clears the others. Passing -1, or any index outside 0
     * to 2, clears all three.
     */
    private void setTvDayBg(int position) {
        for (int i = 0; i < tvList.size(); i++) {
            if (i == position) {
                isSelect(tvList.get(i), true);
            } else {
                isSelect(tvList.get(i), false);
            }
        }
    }

    /**
     * Shows the default label with the spinner, then captures a new sequence number before
     * sending. For example, tapping 7 and then 30 quickly gives seq 1 and seq 2; if the reply to 1
     * arrives last, 1 != 2 and that reply is ignored.
     */
    public void getRecordsTotals() {
        setErrorBtn();
        final int seq = ++requestSeq;
        HttpRequests.getRecordsTotals(daySelect, getMemo(), new HttpCallback<RecordsTotals>() {
            @Override
            public void onSuccess(@NonNull RecordsTotals bean, int statusCode, String msg) {
                // A success with any status other than 0 or 200 changes nothing, so the spinner
                // stays visible.
                if (seq == requestSeq && (statusCode == 0 || statusCode == 200)) {
                    setTotal(bean.getTotal());
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpError) {
                if (seq != requestSeq) {
                    return;
                }
                // Keeps the default label and spinner visible and shows the server error message
                // in a long toast.
                setErrorBtn();
                ShortToast.showLong(httpError.ErrorMessage);
            }

            @Override
            public void onLogOut() {

            }
        });
    }

    /**
     * Each type button toggles its code in testTypeList together with its highlight. Each day
     * button selects its range or, if it is already active, clears it. Every branch except the
     * record button then requests a fresh count.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == Id.tv_remote_photo_test) {//远程方式
            if (testTypeList.contains("H5")) {
                testTypeList.remove("H5");
                isSelect(tvRemotePhotoTest, false);
            } else {
                isSelect(tvRemotePhotoTest, true);
                testTypeList.add("H5");
            }
            getRecordsTotals();
        } else if (v.getId() == Id.tv_face_to_face_test) {//面对面APP
            if (testTypeList.contains("APP_FACE")) {
                isSelect(tvFaceToFaceTest, false);
                testTypeList.remove("APP_FACE");
            } else {
                isSelect(tvFaceToFaceTest, true);
                testTypeList.add("APP_FACE");
            }
            getRecordsTotals();
        } else if (v.getId() == Id.tv_face_to_face_device) {//面对面设备
            if (testTypeList.contains("APP_DEVICE")) {
                isSelect(tvFaceToFaceDevice, false);
                testTypeList.remove("APP_DEVICE");
            } else {
                isSelect(tvFaceToFaceDevice, true);
                testTypeList.add("APP_DEVICE");
            }
            getRecordsTotals();
        } else if (v.getId() == Id.tv_survey_test) {//量表测试
            if (testTypeList.contains("H5_SURVEY")) {
                isSelect(tvSurveyTest, false);
                testTypeList.remove("H5_SURVEY");
            } else {
                isSelect(tvSurveyTest, true);
                testTypeList.add("H5_SURVEY");
            }
            getRecordsTotals();
        } else if (v.getId() == Id.tv_day7) {//7天
            // Example: with daySelect equal to "7", tapping 7 clears all day highlights and
            // empties daySelect; with daySelect equal to "30", tapping 7 highlights index 0 and
            // sets "7".
            if (daySelect.equals(DAY7)) {
                setTvDayBg(-1);
                daySelect = "";
            } else {
                setTvDayBg(0);
                daySelect = DAY7;
            }
            getRecordsTotals();
        } else if (v.getId() == Id.tv_day30) {//30天
            if (daySelect.equals(DAY30)) {
                setTvDayBg(-1);
                daySelect = "";
            } else {
                setTvDayBg(1);
                daySelect = DAY30;
            }
            getRecordsTotals();
        } else if (v.getId() == Id.tv_day60) {//60天
            if (daySelect.equals(DAY60)) {
                setTvDayBg(-1);
                daySelect = "";
            } else {
                setTvDayBg(2);
                daySelect = DAY60;
            }
            getRecordsTotals();
        } else if (v.getId() == Id.reset) {//重置
            // Reset clears both the highlights and the filter state, then re-queries with no
            // filters.
            setTvDayBg(-1);
            isSelect(tvRemotePhotoTest, false);
            isSelect(tvFaceToFaceTest, false);
            isSelect(tvFaceToFaceDevice, false);
            isSelect(tvSurveyTest, false);
            testTypeList.clear();
            daySelect = "";

            getRecordsTotals();
        } else if (v.getId() == Id.tv_test_record || v.getId() == Id.ll_test_record) {//查看测试记录
            // The record text and its container behave the same way: the listener, if one is set,
            // gets the joined types and the day value, and either may be empty. The popup closes
            // whether or not a listener is set.
            if (callbackListener != null) {
                callbackListener.callBackData(getMemo(), daySelect);
            }
            dismiss();
        }
    }

    //设置背景透明度(1为不透明，0为全透明)
    public void setBackgroundAlpha(Activity act, float alpha) {
        // Writes alpha into the activity window's attributes. A value of exactly 1 clears
        // FLAG_DIM_BEHIND and any other value sets it; setAttributes runs last so both changes
        // take effect.
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = alpha;//0.0-1.0
        if (alpha == 1) {
            act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        act.getWindow().setAttributes(lp);
    }

    public void setCallbackData(CallbackListener listener) {
        callbackListener = listener;
    }

    /**
     * Puts the button into its waiting state with the default label and a visible spinner. It is
     * used when a request starts and again on error.
     */
    public void setErrorBtn() {
        tvTestRecord.setText(activity.getResources().getString(StringRes.test_record_default));
        ivGif.setVisibility(View.VISIBLE);
    }

    public void setTotal(int total) {
        // Formats the count into the total string resource as text and hides the spinner.
        tvTestRecord.setText(String.format(activity.getResources().getString(StringRes.test_record_total), total + ""));
        ivGif.setVisibility(View.GONE);
    }

    /**
     * Every showing starts with empty filters and no highlights, then dims the activity to 0.7
     * before the window appears. This method does not request a count.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        testTypeList.clear();
        daySelect = "";
        setTvDayBg(-1);
        isSelect(tvRemotePhotoTest, false);
        isSelect(tvFaceToFaceTest, false);
        isSelect(tvFaceToFaceDevice, false);
        isSelect(tvSurveyTest, false);

        setBackgroundAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * testType is the comma-joined code list and date is the daySelect value; either can be empty.
     */
    public interface CallbackListener {
        void callBackData(String testType, String date);
    }
}
