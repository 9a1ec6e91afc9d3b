/*
 * Binds test-record beans into one row layout for a list through the base adapter's convert
 * callback, which runs on every bind, including when a recycled row is rebound. convert fills the
 * name, time, scene label and coloured type label, and it shows or hides the evaluation and
 * recommendation views by status. It then hands the status text to setRecordStatus and the score,
 * expiry and badge views to setRecordScore. Click handlers are reattached on every bind and pass
 * the bean or the row position to whichever listener the setters stored. updateRecordName edits
 * one bean in place and rebinds only that row.
 */
package com.torderio.xiaofu.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CreateCustomerActivity;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ClickUtils;
import com.torderio.xiaofu.util.StringUtil;

import java.util.List;

import app.callbacks.ItemClickListener;
import app.callbacks.TestRecordsListener;

public class TestRecordAdapter extends BaseMultiItemQuickAdapter<TestRecordsBeanV3, BaseViewHolder> {

    /**
     * Receives customer-detail and test-result taps; while it is null, those taps do nothing.
     */
    private TestRecordsListener listener;
    /**
     * Receives delete taps as a layout position plus the row view, not as the bean.
     */
    private ItemClickListener onItemDeleteListener;

    public TestRecordAdapter(List<TestRecordsBeanV3> testRecordsBeans) {
        super(testRecordsBeans);
        // Only view type 1 is registered, and convert fills a row only when its view type is 1, so
        // a bean reporting any other type gets no bindings here.
        addItemType(1, R.layout.item_test_record);
    }

    /**
     * The check uses the survey type but the text shown is the survey name, so a record with a
     * type and an empty name shows a visible, blank label.
     */
    private void caseType(TextView tvCaseType, TestRecordsBeanV3 model) {
        if (TextUtils.isEmpty(model.getSurveyType())) {
            tvCaseType.setVisibility(View.GONE);
        } else {
            tvCaseType.setVisibility(View.VISIBLE);
            tvCaseType.setText(model.getSurveyName());
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, TestRecordsBeanV3 model) {

        if (holder.getItemViewType() == 1) {
            setRecordStatus((TextView) holder.getView(R.id.tv_test_state), model);
            holder.setText(R.id.tv_record_name, model.getUserName())
                    .setText(R.id.tv_time_desc, model.formatCreateTime());


            // getTestScene must be non-null because equals is called on it; any value other than
            // FACE_TO_FACE, including an unknown one, gets the device-scan label.
            if (model.getTestScene().equals("FACE_TO_FACE"))
                holder.setText(R.id.tv_record_type, mContext.getString(R.string.offline_test));
            else
                holder.setText(R.id.tv_record_type, mContext.getString(R.string.device_scan));

            // getTestTypeScene must be non-null. APP_FACE and the fallback branch set the same
            // label and colour, so an unknown scene looks like APP_FACE.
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

            // The evaluation marker needs both a FINISH status and the evaluation flag; failed or
            // unfinished records always hide it.
            if ("FINISH".equals(model.getStatus()) && model.getHasEvaluation()) {
                holder.getView(R.id.tv_product_evaluation).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_product_evaluation).setVisibility(View.GONE);
            }

            // Shown only for finished records with a non-empty forward list. isGoBeyondRule picks
            // which format template receives the list string as its argument.
            if ("FINISH".equals(model.getStatus()) && !TextUtils.isEmpty(model.getForwardListStr())) {
                holder.getView(R.id.tv_product_recommendation).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(model.getForwardListStr())) {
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
            // Runs after setRecordStatus so it only toggles the visibility and colour of a status
            // view that already holds its text.
            setRecordScore(holder, model);
            holder.getView(R.id.tv_record_name).setOnClickListener(v -> clickCustomer(model));

            // ClickUtils.isRapidClick drops repeated taps, so a quick double tap opens the result
            // once; the recommendation text below uses the same guard and target.
            holder.getView(R.id.ll_test_result).setOnClickListener(v -> {
                if (!ClickUtils.isRapidClick()) {
                    clickTestResult(model);
                }
            });
            holder.getView(R.id.tv_product_recommendation).setOnClickListener(v -> {
                if (!ClickUtils.isRapidClick()) {
                    clickTestResult(model);
                }
            });

            // The holder is captured rather than a position, so getLayoutPosition is read at tap
            // time and reflects rows inserted or removed after this bind.
            holder.getView(R.id.action_delete).setOnClickListener(v -> clickDelete(holder));

            // Keeps the layout's name colour on the view so a recycled row starts from it.
            TextView tvRecordName = (TextView) holder.getView(R.id.tv_record_name);
            // The first bind of this view saves its layout colours under a tag keyed by the name
            // view's own id. Every later bind restores them, so a row recycled from a greyed
            // anonymous record does not carry the grey onto a named one.
            if (tvRecordName.getTag(R.id.tv_record_name) == null) {
                tvRecordName.setTag(R.id.tv_record_name, tvRecordName.getTextColors());
            }
            tvRecordName.setTextColor((ColorStateList) tvRecordName.getTag(R.id.tv_record_name));

            // An empty user id marks an unlinked record. Only a user name exactly equal to
            // "Anonymous user" is relabelled with the fixed literal and gets the improve-info
            // button; any other name is shown as given.
            if (TextUtils.isEmpty(model.getUserId())) {
                //anonymous
                if ("Anonymous user".equals(model.getUserName())) {
                    setTextViewColor((TextView) holder.getView(R.id.tv_record_name), R.color.gray_545454);
                    holder.setText(R.id.tv_record_name, "匿名测试");
                    holder.getView(R.id.imgImproveCustomer).setVisibility(View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_record_name, model.getUserName());
                    holder.getView(R.id.imgImproveCustomer).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.imgImproveCustomer).setVisibility(View.GONE);
            }

            // Attached on every row, but it can only be tapped when the button is visible, which
            // happens only in the anonymous branch above.
            holder.getView(R.id.imgImproveCustomer).setOnClickListener(v -> jumpImproveCustomer(model));
        }
    }

    /**
     * Logs a share-tracking event, then opens CreateCustomerActivity with the record's gender, age
     * and id as extras. Integer.parseInt throws NumberFormatException when gender or age is null
     * or not numeric, and that happens before the activity starts.
     */
    private void jumpImproveCustomer(TestRecordsBeanV3 model) {

        HttpUtil.anonymousShareTrack("CompleteInfoViaListPage");
        Intent intent = new Intent(mContext, CreateCustomerActivity.class);
        intent.putExtra("test_type", 103);
        intent.putExtra("improve_customer_information", true);
        intent.putExtra("anonymous_gender", Integer.parseInt(model.getTestUserGender()));
        intent.putExtra("anonymous_age", Integer.parseInt(model.getTestUserAge()));
        intent.putExtra("use_his_id", model.getId());
        intent.putExtra("from_customer_list", true);
        ActivityUtils.startActivity(intent);
    }

    private void clickCustomer(TestRecordsBeanV3 model) {
        if (listener != null) {
            listener.onCustomerDetail(model);
        }
    }

    private void clickTestResult(TestRecordsBeanV3 model) {
        if (listener != null) {
            listener.onTestResult(model);
        }
    }

    private void clickDelete(BaseViewHolder baseViewHolder) {

        if (onItemDeleteListener != null) {
            // Passes the row's current layout position and its root view; the listener must map
            // the position back to the data itself.
            onItemDeleteListener.onItemClick(baseViewHolder.getLayoutPosition(), baseViewHolder.getConvertView());
        }
    }

    private void clickSelect(TestRecordsBeanV3 model) {
        if (listener != null) {
            listener.onSelect(model);
        }
    }

    private void clickLocal(TestRecordsBeanV3 model) {
        if (listener != null) {
            listener.onLocal(model);
        }
    }

    /**
     * 设置测试结果的 状态
     */
    private void setRecordStatus(TextView tvRecordStatus, TestRecordsBeanV3 model) {
        // A null status returns at once. Statuses other than the four matched leave the view's
        // existing text, which on a recycled row may come from an earlier record.
        if (model.getStatus() == null) return;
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
        // A zero score becomes an empty string, so zero is shown as blank rather than "0"; for
        // example, 87 becomes "87".
        String scoreString = model.getScore() == 0 ? "" : String.valueOf(model.getScore());
        // Always hidden in this layout, whatever the status.
        holder.getView(R.id.tv_context).setVisibility(View.GONE);

        // An empty status returns here without touching the score, expiry or badge views, so they
        // keep whatever state the view had before.
        if (StringUtil.isEmpty(model.getStatus()))
            return;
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
                // Finished surveys show no score; the status view, which setRecordStatus already
                // set to the completed text, is shown in the survey colour instead.
                if (model.getTestTypeScene().equals("H5_SURVEY")) {
                    holder.getView(R.id.tv_Score).setVisibility(View.GONE);
                    holder.getView(R.id.tv_Score_Full).setVisibility(View.GONE);
                    holder.getView(R.id.tv_test_state).setVisibility(View.VISIBLE);
                    setTextViewColor((TextView) holder.getView(R.id.tv_test_state), R.color.caseTypeF75031);
                } else {
                    // getVersion must be non-null. For version "4", APP_DEVICE records hide the
                    // score like surveys do, while other scenes show it; any other version always
                    // shows the score.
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


                // The expiry and new-record badges are set only for FINISH; the failure branch
                // above hides both.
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
        // When hidden, the completed text overwrites the score just written by the caller and the
        // full-mark label is hidden; otherwise both views show, with the caller's score text.
        if (model.getHideScore()) {
            holder.getView(R.id.tv_Score_Full).setVisibility(View.GONE);
            holder.getView(R.id.tv_Score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_Score, mContext.getString(R.string.result_completed));
        } else {
            holder.getView(R.id.tv_Score_Full).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_Score).setVisibility(View.VISIBLE);
        }

    }


    public void clearData() {
        setNewData(null);
    }

    public void setDataSetChanged(List<TestRecordsBeanV3> testRecordsBeans){
        setNewData(testRecordsBeans);
    }
    
    public void setListener(TestRecordsListener listener) {
        this.listener = listener;
    }

    public void setOnItemDeleteListener(ItemClickListener listener) {
        this.onItemDeleteListener = listener;
    }

    public void setTextViewColor(TextView view, int colorId) {
        // colorId must be a colour resource id; the method resolves it through the context's
        // resources before applying it.
        view.setTextColor(mContext.getResources().getColor(colorId));
    }

    /**
     * Scans the data in order, updates only the first bean whose id equals recordId, and rebinds
     * that index. recordId must be non-null because equals is called on it, and no match leaves
     * everything unchanged.
     */
    public void updateRecordName(String recordId, String recordName, String recordUserId) {
        if (getData() == null) return;
        for (int i = 0; i < getData().size(); i++) {
            TestRecordsBeanV3 testRecordsBean = getData().get(i);
            if (recordId.equals(testRecordsBean.getId())) {
                testRecordsBean.setUserName(recordName);
                testRecordsBean.setUserId(recordUserId);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
