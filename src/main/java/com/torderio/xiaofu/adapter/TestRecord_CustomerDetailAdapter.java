/*
 * Binds test-record beans into the row layout used in a customer's detail list, with the same
 * status, score, expiry and badge logic as the test-record list adapter. The row title here shows
 * the test scene label, not the customer name. caseType turns survey-type codes into fixed string
 * resources instead of showing a survey name. Taps on the row content and on delete pass the bean
 * to the OnTestRecordClickListener declared at the end of the class. Nothing happens on a tap
 * until setListener has been called.
 */
package com.torderio.xiaofu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.util.StringUtil;

import java.util.List;

public class TestRecord_CustomerDetailAdapter extends BaseMultiItemQuickAdapter<TestRecordsBeanV3, BaseViewHolder> {
    /**
     * Single receiver for both row taps and delete taps; while it is null, both are ignored.
     */
    private OnTestRecordClickListener listener;

    public TestRecord_CustomerDetailAdapter(List<TestRecordsBeanV3> data) {
        super(data);
        // Only rows whose view type is 1 get bindings in convert.
        addItemType(1, R.layout.item_customer_detail_test_record);
    }


    @Override
    protected void convert(BaseViewHolder holder, TestRecordsBeanV3 model) {
        if (holder.getItemViewType() == 1) {
            setRecordStatus((TextView) holder.getView(R.id.tv_test_state), model);
            holder.setText(R.id.tv_time_desc, model.formatCreateTime());

            // The name view holds the scene label here. getTestScene must be non-null, and any
            // value other than FACE_TO_FACE gets the device-scan label.
            if (model.getTestScene().equals("FACE_TO_FACE"))
                holder.setText(R.id.tv_record_name, mContext.getString(R.string.offline_test));
            else
                holder.setText(R.id.tv_record_name, mContext.getString(R.string.device_scan));

            // getTestTypeScene must be non-null; APP_FACE and unknown scenes share one label and
            // colour.
            if (model.getTestTypeScene().equals("APP_DEVICE")) {
                holder.setText(R.id.tv_scan_type, mContext.getString(R.string.health_report));
                setTextViewColor((TextView) holder.getView(R.id.tv_scan_type), R.color.hr_red);
            } else if (model.getTestTypeScene().equals("APP_FACE")) {
                holder.setText(R.id.tv_scan_type, mContext.getString(R.string.available_device_test_name));
                setTextViewColor((TextView) holder.getView(R.id.tv_scan_type), R.color.dw_bg_blue);
            } else if (model.getTestTypeScene().equals("H5_SURVEY")) {
                holder.setText(R.id.tv_scan_type, mContext.getString(R.string.skin_survey));
                setTextViewColor((TextView) holder.getView(R.id.tv_scan_type), R.color.hr_orange);
            } else {
                holder.setText(R.id.tv_scan_type, mContext.getString(R.string.available_device_test_name));
                setTextViewColor((TextView) holder.getView(R.id.tv_scan_type), R.color.dw_bg_blue);
            }

            // The evaluation marker appears only for a FINISH status combined with the evaluation
            // flag.
            if ("FINISH".equals(model.getStatus()) && model.getHasEvaluation()) {
                holder.getView(R.id.tv_product_evaluation).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_product_evaluation).setVisibility(View.GONE);
            }

            // Requires FINISH and a non-empty forward list; isGoBeyondRule chooses the format
            // template that receives the list string.
            if ("FINISH".equals(model.getStatus()) && !TextUtils.isEmpty(model.getForwardListStr())) {
                holder.getView(R.id.tv_product_recommendation).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(model.getForwardListStr())) {
                    //此时这里显示空白
                    holder.setText(R.id.tv_product_recommendation, "");
                } else {
                    if (model.isGoBeyondRule()) {
                        holder.setText(R.id.tv_product_recommendation, String.format(mContext.getResources().getString(R.string.forwardlist_go_beyond_rule_proudcts2), model.getForwardListStr()));
                    } else {
                        holder.setText(R.id.tv_product_recommendation, String.format(mContext.getResources().getString(R.string.forwardlist_in_rule_products), model.getForwardListStr()));
                    }
                }
            } else {
                holder.getView(R.id.tv_product_recommendation).setVisibility(View.GONE);
            }

            // Called after setRecordStatus so the status view already holds its text when its
            // visibility and colour are set.
            setRecordScore(holder, model);
            // There is no rapid-click filter here, so each tap reaches onRecordClick.
            holder.getView(R.id.ll_record_content).setOnClickListener(v -> {
                onRecordClick(model);
            });

            // Delete passes the bean itself rather than a position, so the listener has to find
            // and remove it from the data.
            holder.getView(R.id.action_delete).setOnClickListener(v -> {
                clickDelete(model);
            });


        }
    }

    private void clickDelete(TestRecordsBeanV3 model) {
        if (listener != null) {
            listener.onRecordDelete(model);
        }
    }

    private void onRecordClick(TestRecordsBeanV3 model) {
        if (listener != null) {
            listener.onRecordClick(model);
        }
    }

    /**
     * 设置测试结果的 状态
     */
    private void setRecordStatus(TextView tvRecordStatus, TestRecordsBeanV3 model) {
        // A null status returns at once; unmatched statuses keep the previous text of a recycled
        // view.
        if(model.getStatus() == null) return;
        switch (model.getStatus()) {
            case "FAILED":
            case "DEVICE_FAIL":
            case "FACE_TO_FACE_FAIL":
                tvRecordStatus.setText(mContext.getString(R.string.more_faild));
                break;
            case "FINISH":
                tvRecordStatus.setText(mContext.getString(R.string.result_completed));
                break;
        }
    }

    /**
     * 设置测试结果的 评分
     */
    private void setRecordScore(BaseViewHolder holder, TestRecordsBeanV3 model) {
        // A zero score is shown as blank, and any other value is shown as its decimal text.
        String scoreString = model.getScore() == 0 ? "" : String.valueOf(model.getScore());
        // Always hidden, whatever the status.
        holder.getView(R.id.tv_context).setVisibility(View.GONE);

        // An empty status leaves the score, expiry and badge views as they were from the last
        // bind.
        if (StringUtil.isEmpty(model.getStatus()))
            return;
        // The three failure statuses hide the score and every badge and show the status text in
        // red.
        switch (model.getStatus()) {
            case "FAILED":
            case "DEVICE_FAIL":
            case "FACE_TO_FACE_FAIL":
                holder.getView(R.id.tv_Score).setVisibility(View.GONE);
                holder.getView(R.id.tv_Score_Full).setVisibility(View.GONE);
                holder.getView(R.id.tv_test_state).setVisibility(View.VISIBLE);
                setTextViewColor((TextView) holder.getView(R.id.tv_test_state), R.color.score_red);
                holder.getView(R.id.rl_expire).setVisibility(View.GONE);
                holder.getView(R.id.tv_case_type).setVisibility(View.GONE);
                holder.getView(R.id.img_new_record).setVisibility(View.GONE);
                break;
            case "FINISH":
                // Finished surveys show the completed status text instead of a score.
                if (model.getTestTypeScene().equals("H5_SURVEY")) {
                    holder.getView(R.id.tv_Score).setVisibility(View.GONE);
                    holder.getView(R.id.tv_Score_Full).setVisibility(View.GONE);
                    holder.getView(R.id.tv_test_state).setVisibility(View.VISIBLE);
                    setTextViewColor((TextView) holder.getView(R.id.tv_test_state), R.color.caseTypeF75031);
                } else {
                    // getVersion must be non-null. Only a version "4" record with the APP_DEVICE
                    // scene hides the score among non-survey records.
                    if (model.getVersion().equals("4")) {
                        if (model.getTestTypeScene().equals("APP_DEVICE")) {
                            holder.getView(R.id.tv_Score).setVisibility(View.GONE);
                            holder.getView(R.id.tv_Score_Full).setVisibility(View.GONE);
                            holder.getView(R.id.tv_test_state).setVisibility(View.VISIBLE);
                            setTextViewColor((TextView) holder.getView(R.id.tv_test_state), R.color.caseTypeF75031);
                        } else {
                            holder.setText(R.id.tv_Score, scoreString);
                            setScoreHide(holder, model);
                            holder.getView(R.id.tv_test_state).setVisibility(View.GONE);
                            setTextViewColor((TextView) holder.getView(R.id.tv_test_state), R.color.score_red);
                        }
                    } else {
                        holder.setText(R.id.tv_Score, scoreString);
                        setScoreHide(holder, model);
                        holder.getView(R.id.tv_test_state).setVisibility(View.GONE);
                    }
                }
                // The expiry, case-type and new-record views are updated only in the FINISH case.
                if (model.getExpire()) {
                    holder.getView(R.id.rl_expire).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.rl_expire).setVisibility(View.GONE);
                }
                TextView tvCaseType = holder.getView(R.id.tv_case_type);
                caseType(tvCaseType, model);

                if (model.getNewRecord()) {
                    holder.getView(R.id.img_new_record).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_new_record).setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * 设置总分是否隐藏
     */
    private void setScoreHide(BaseViewHolder holder, TestRecordsBeanV3 model) {
        // Hiding replaces the score text with the completed string and drops the full-mark label;
        // otherwise the caller's score text stays and both views show.
        if (model.getHideScore()) {
            holder.getView(R.id.tv_Score_Full).setVisibility(View.GONE);
            holder.setText(R.id.tv_Score, mContext.getString(R.string.result_completed));
            holder.getView(R.id.tv_Score).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_Score_Full).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_Score).setVisibility(View.VISIBLE);
        }

    }

    /**
     * An empty survey type hides the label. Codes "1000" to "1008" and "1010" each select one
     * fixed string, and any other code, such as "1009", also hides the label.
     */
    private void caseType(TextView tvCaseType, TestRecordsBeanV3 model) {
        if (TextUtils.isEmpty(model.getSurveyType())) {
            tvCaseType.setVisibility(View.GONE);
        } else {
            switch (model.getSurveyType()) {
                case "1000":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.facial_test_result_3));
                    break;
                case "1001":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.compact_facial_test));
                    break;
                case "1002":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.customer_list_test_type_name_skinType));
                    break;
                case "1003":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.skin_type_sub_dry));
                    break;
                case "1004":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.customer_list_test_type_name_microcirculation));
                    break;
                case "1005":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.customer_list_test_type_name_pigmentDetection));
                    break;
                case "1006":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.customer_list_test_type_name_sunBurn));
                    break;
                case "1007":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.customer_list_test_type_name_moisture));
                    break;
                case "1008":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.customer_list_test_type_name_oil));
                    break;
                case "1010":
                    tvCaseType.setVisibility(View.VISIBLE);
                    tvCaseType.setText(mContext.getResources().getString(R.string.customer_list_test_type_name_skinAge));
                    break;
                default:
                    tvCaseType.setVisibility(View.GONE);
                    break;
            }
        }

    }

    public void setListener(OnTestRecordClickListener listener) {
        this.listener = listener;
    }

    public void setTextViewColor(TextView view, int colorId) {
        // colorId must be a colour resource id; it is resolved through the context before it is
        // applied.
        view.setTextColor(mContext.getResources().getColor(colorId));
    }


    /**
     * Implemented by the screen hosting this list: onRecordClick fires for a tap on the row
     * content and onRecordDelete for a tap on delete, each with the bound bean.
     */
    public interface OnTestRecordClickListener {
        void onRecordClick(TestRecordsBeanV3 model);

        void onRecordDelete(TestRecordsBeanV3 model);
    }
}
