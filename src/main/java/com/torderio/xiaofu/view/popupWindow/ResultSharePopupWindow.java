/*
 * Shows a menu of share options: tapping a row highlights it with selectShared and records its
 * type string in selectType, and the forward button passes that string to CallbackData and closes
 * the window. Some taps skip the highlight step. When the quickOrder or havaComment flag is false,
 * or on the survey row, a fixed type is reported at once and the window is dismissed. Both the
 * click handlers and selectShared read these flags, so callers set them through
 * setShowOrHideNursingProgram and setShowOrHideCustomComment before the user taps. showAtLocation
 * dims the activity window, and the dismiss listener set in the constructor restores it.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.util.AppUtil;

import app.account.CountryConfig;

import java.util.ArrayList;

public class ResultSharePopupWindow extends PopupWindow {
    /**
     * This is the type the forward button reports. It starts as the test-result type, so pressing
     * forward before choosing any row reports that type.
     */
    private String selectType = "share_test_result";
    /**
     * Six option rows. Their order in rlList decides the index each one has in selectShared.
     */
    private RelativeLayout rlShareTestResult, rlShareNursingProgram, rlQuickOrder, rlInvitionCustomComment,rlInvitionCustomForward,rlSurveyCard;
    private ArrayList<RelativeLayout> rlList = new ArrayList<>();
    private ArrayList<TextView> tvList = new ArrayList<>();
    private TextView tvShareTestResult, tvShareNursingProgram, tvQuickOrder, tvInvitionCustomComment, tvInvitionCustomForward,tvSurveyCard;
    private TextView tvLookComment, tvLookSurvey;
    private TextView tvQuickOrderDes;
    private TextView tvInvitionCustomCommentDes;
    private TextView tvShareNursingProgramDes;
    private TextView tvSurveyCardDes;
    private ImageView ivShareNursingProgram;
    private ImageView ivQuickOrder;
    private ImageView ivInvitionCustomComment;
    private ImageView ivSurveyCard;

    private TextView tvCancel;
    private final Activity activity;

    private View view;
    /**
     * This is optional, since clickItem checks it for null. It can be assigned directly or through
     * setCallbackData.
     */
    public CallbackData callbackData;
    /**
     * Set only by setShowOrHideNursingProgram. While false, taps on the nursing-program and
     * quick-order rows report "share_quick_order_ed" and close instead of selecting.
     */
    private boolean quickOrder;
    /**
     * Set only by setShowOrHideCustomComment. While false, a tap on the comment row reports
     * "invition_custom_comment_ed" and closes instead of selecting.
     */
    private boolean havaComment;
    private TextView tvNowForWord;

    /**
     * Receives the chosen type string once, just before the popup dismisses itself.
     */
    public interface CallbackData {
        void selectStrWindow(String selectType);
    }

    /**
     * The popup spans the screen width, sizes its height to the inflated layout, and takes focus
     * so it receives key and touch events first.
     */
    public ResultSharePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_result_share, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        // A non-null background drawable lets the PopupWindow handle back presses and outside
        // touches.
        setBackgroundDrawable(new ColorDrawable());
        // Undoes the 0.3 dimming applied in showAtLocation. This covers every dismissal path:
        // cancel, clickItem, or an outside touch.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1.0f);
            }
        });
        initView();
    }

    /**
     * 回调所选类型后关闭Popwindow
     */
    private void clickItem(String selectStr) {
        // The callback runs before dismiss, so the receiver gets the type while the window is
        // still showing.
        if (null != callbackData)
            callbackData.selectStrWindow(selectStr);
        ResultSharePopupWindow.this.dismiss();
    }

    private void initView() {
        tvShareTestResult = (TextView) view.findViewById(R.id.tv_share_test_result);
        tvShareNursingProgram = (TextView) view.findViewById(R.id.tv_share_nursing_program);
        tvQuickOrder = (TextView) view.findViewById(R.id.tv_quick_order);
        tvInvitionCustomComment = (TextView) view.findViewById(R.id.tv_invition_custom_comment);
        tvInvitionCustomForward = (TextView) view.findViewById(R.id.tv_invition_custom_forward);
        tvSurveyCard = view.findViewById(R.id.tv_survey_card);
        tvLookSurvey = (TextView) view.findViewById(R.id.tv_look_survey);
        // The order here must match rlList below, because selectShared uses the same index to pair
        // a row's background with its title colour.
        tvList.add(tvShareTestResult);
        tvList.add(tvShareNursingProgram);
        tvList.add(tvQuickOrder);
        tvList.add(tvInvitionCustomComment);
        tvList.add(tvInvitionCustomForward);
        tvList.add(tvSurveyCard);
        rlShareTestResult = (RelativeLayout) view.findViewById(R.id.rl_share_test_result);
        rlShareNursingProgram = (RelativeLayout) view.findViewById(R.id.rl_share_nursing_program);
        rlQuickOrder = (RelativeLayout) view.findViewById(R.id.rl_quick_order);
        rlInvitionCustomComment = (RelativeLayout) view.findViewById(R.id.rl_invition_custom_comment);
        rlInvitionCustomForward = (RelativeLayout) view.findViewById(R.id.rl_invition_custom_forward);
        rlSurveyCard = view.findViewById(R.id.rl_survey_card);
        // Index map used by selectShared: 0 test result, 1 nursing program, 2 quick order, 3
        // invite comment, 4 invite forward, 5 survey card.
        rlList.add(rlShareTestResult);
        rlList.add(rlShareNursingProgram);
        rlList.add(rlQuickOrder);
        rlList.add(rlInvitionCustomComment);
        rlList.add(rlInvitionCustomForward);
        rlList.add(rlSurveyCard);
        // The survey row starts hidden. setShowOrHideSurveyCard only changes its contents, not
        // this visibility.
        rlSurveyCard.setVisibility(View.GONE);
        tvLookComment = (TextView) view.findViewById(R.id.tv_look_comment);
        tvQuickOrderDes = (TextView) view.findViewById(R.id.tv_quick_order_des);
        tvInvitionCustomCommentDes = (TextView) view.findViewById(R.id.tv_invition_custom_comment_des);
        tvSurveyCardDes = view.findViewById(R.id.tv_survey_card_des);
        ivShareNursingProgram = (ImageView) view.findViewById(R.id.iv_share_nursing_program);
        tvShareNursingProgramDes = (TextView) view.findViewById(R.id.tv_share_nursing_program_des);
        ivQuickOrder = (ImageView) view.findViewById(R.id.iv_quick_order);
        ivInvitionCustomComment = (ImageView) view.findViewById(R.id.iv_invition_custom_comment);
        ivSurveyCard = view.findViewById(R.id.iv_survey_card);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvNowForWord = view.findViewById(R.id.tv_now_forward);
        // The forward row is offered only when the overseas configuration is active.
        if (CountryConfig.Config.isOverseas()){
            rlInvitionCustomForward.setVisibility(View.VISIBLE);
        }else{
            rlInvitionCustomForward.setVisibility(View.GONE);
        }
        FunctionConfigBean functionConfigBean = AppUtil.getFunctionConfig();
        // The quick-order row needs both the China configuration and offline sale enabled in the
        // function config.
        if (CountryConfig.Config.isChina() && functionConfigBean.isOfflineSale()) {
            rlQuickOrder.setVisibility(View.VISIBLE);
        }else{
            rlQuickOrder.setVisibility(View.GONE);
        }
        // Each selectable row highlights its own index and stores its type. Nothing is reported
        // until tvNowForWord is pressed.
        rlShareTestResult.setOnClickListener(v -> {
                    selectShared(0);
                    selectType = "share_test_result";
                }
        );
        rlShareNursingProgram.setOnClickListener(v -> {
            if (quickOrder) {
                selectShared(1);
                selectType = "share_nursing_program";
            } else {
                clickItem("share_quick_order_ed");
            }
        });
        rlQuickOrder.setOnClickListener(v -> {
            if (quickOrder) {
                selectShared(2);
                selectType = "share_quick_order";
            } else {

                clickItem("share_quick_order_ed");
            }
        });
        rlInvitionCustomComment.setOnClickListener(v -> {
            if (havaComment) {
                selectShared(3);
                selectType = "invition_custom_comment";
            } else {
                clickItem("invition_custom_comment_ed");
            }
        });

        rlInvitionCustomForward.setOnClickListener(v -> {
            selectShared(4);
            selectType = "invition_custom_forward";
        });
        // The survey row never takes part in selection. It always reports its type immediately.
        rlSurveyCard.setOnClickListener(v -> clickItem("invition_custom_survey"));
        // Cancel closes the popup without calling the callback.
        tvCancel.setOnClickListener(v -> ResultSharePopupWindow.this.dismiss());
        // Reports whatever type the last row tap or initSelectItem stored.
        tvNowForWord.setOnClickListener(v -> clickItem(selectType));

    }

    /**
     * Gives row `net` the checked background with a primary-coloured title, and resets every other
     * row. Afterwards the flag-dependent rows are repainted. With quickOrder false, the
     * nursing-program and quick-order texts are forced back to high_text, which overrides the
     * loop's colours. With quickOrder true, those rows also colour their description lines. For
     * example, net = 2 makes the quick-order title and description primary and leaves the
     * nursing-program texts at font_middle.
     */
    private void selectShared(int net) {
        for (int i = 0; i < rlList.size(); i++) {
            if (i == net) {

                rlList.get(i).setBackgroundResource(R.drawable.selector_radio_blue_checked);

                tvList.get(i).setTextColor(activity.getResources().getColor(R.color.primary));
            } else {

                rlList.get(i).setBackgroundResource(R.drawable.selector_radio_blue_unchecked);
                tvList.get(i).setTextColor(activity.getResources().getColor(R.color.font_middle));
            }

        }
        if (!quickOrder) {
            setShowOrHideNursingProgram(quickOrder);
        } else {
            if (net == 2) {
                tvQuickOrderDes.setTextColor(activity.getResources().getColor(R.color.primary));
                tvQuickOrder.setTextColor(activity.getResources().getColor(R.color.primary));
            } else {
                tvQuickOrderDes.setTextColor(activity.getResources().getColor(R.color.font_middle));
                tvQuickOrder.setTextColor(activity.getResources().getColor(R.color.font_middle));
            }
            if (net == 1) {
                tvShareNursingProgram.setTextColor(activity.getResources().getColor(R.color.primary));
                tvShareNursingProgramDes.setTextColor(activity.getResources().getColor(R.color.primary));
            } else {
                tvShareNursingProgram.setTextColor(activity.getResources().getColor(R.color.font_middle));
                tvShareNursingProgramDes.setTextColor(activity.getResources().getColor(R.color.font_middle));
            }
        }

        // Re-applies the no-comment state so the comment row's description and arrow stay visible
        // after every selection.
        if (!havaComment) {
            setShowOrHideCustomComment(false);
        }

    }

    /**
     * Shows or hides the arrows and description lines of the nursing-program and quick-order rows
     * together.
     */
    private void setArrowVisibilty(boolean visible) {
        if (visible) {
            ivShareNursingProgram.setVisibility(View.VISIBLE);
            ivQuickOrder.setVisibility(View.VISIBLE);
            tvQuickOrderDes.setVisibility(View.VISIBLE);
            tvShareNursingProgramDes.setVisibility(View.VISIBLE);
        } else {
            ivShareNursingProgram.setVisibility(View.GONE);
            ivQuickOrder.setVisibility(View.GONE);
            tvQuickOrderDes.setVisibility(View.GONE);
            tvShareNursingProgramDes.setVisibility(View.GONE);
        }
    }

    //位置为1时选中护理方案，否则选中测试结果
    public void initSelectItem(int item) {
        // selectType is set before highlighting so a later forward press reports this item. For
        // item 1, row index 1 (nursing program) is highlighted.
        if (item == 1) {
            selectType = "share_nursing_program";
        } else {
            selectType = "share_test_result";
        }
        selectShared(item);
    }


    /**
     * 设置背景遮罩层灰色
     */
    public void setBackgroundAlpha(Activity context, float ato) {
        // These attributes belong to the activity's own window, so the alpha applies to the whole
        // screen behind the popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = ato;
        // Only an exact 1 clears the dim flag. Any other value, such as 0.3, sets it.
        if (ato == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the screen before the popup appears. onDismiss reverses this.
        setBackgroundAlpha(activity, 0.3f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setCallbackData(CallbackData callbackData) {
        this.callbackData = callbackData;
    }

    /**
     * Stores the flag in quickOrder. True greys both rows' texts and hides their arrows and
     * descriptions, marking them as selectable. False paints them high_text and shows the arrows.
     */
    public void setShowOrHideNursingProgram(boolean isHidden) {
        this.quickOrder = isHidden;
        if (isHidden) {
            tvQuickOrder.setTextColor(activity.getResources().getColor(R.color.font_middle));
            tvQuickOrderDes.setTextColor(activity.getResources().getColor(R.color.font_middle));
            tvShareNursingProgram.setTextColor(activity.getResources().getColor(R.color.font_middle));
            tvShareNursingProgramDes.setTextColor(activity.getResources().getColor(R.color.font_middle));
            setArrowVisibilty(false);
        } else {
            tvQuickOrder.setTextColor(activity.getResources().getColor(R.color.high_text));
            tvQuickOrderDes.setTextColor(activity.getResources().getColor(R.color.high_text));
            tvShareNursingProgram.setTextColor(activity.getResources().getColor(R.color.high_text));
            tvShareNursingProgramDes.setTextColor(activity.getResources().getColor(R.color.high_text));
            setArrowVisibilty(true);
        }
    }

    /**
     * Stores the flag in havaComment. True hides the description, and sets the arrow to INVISIBLE
     * so it keeps its space. False shows both. The look-comment text stays gone either way.
     */
    public void setShowOrHideCustomComment(boolean yes) {
        this.havaComment = yes;
        if (yes) {
            tvInvitionCustomCommentDes.setTextColor(activity.getResources().getColor(R.color.font_middle));
            tvInvitionCustomCommentDes.setVisibility(View.GONE);
            ivInvitionCustomComment.setVisibility(View.INVISIBLE);
            tvLookComment.setVisibility(View.GONE);
        } else {
            tvInvitionCustomCommentDes.setTextColor(activity.getResources().getColor(R.color.font_middle));
            tvInvitionCustomCommentDes.setVisibility(View.VISIBLE);
            ivInvitionCustomComment.setVisibility(View.VISIBLE);
            tvLookComment.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the survey row's title, description and arrow. No flag is stored, so the row's
     * tap behaviour stays the same.
     */
    public void setShowOrHideSurveyCard(boolean isSurvey){
        if (isSurvey){
            tvSurveyCard.setText(activity.getResources().getString(R.string.look_survey));
            tvSurveyCardDes.setTextColor(activity.getResources().getColor(R.color.font_middle));
            tvSurveyCardDes.setVisibility(View.GONE);
            ivSurveyCard.setVisibility(View.INVISIBLE);
            tvLookSurvey.setVisibility(View.GONE);
        }else {
            tvSurveyCard.setText(activity.getResources().getString(R.string.invite_make_survey));
            tvSurveyCardDes.setTextColor(activity.getResources().getColor(R.color.font_middle));
            tvSurveyCardDes.setVisibility(View.VISIBLE);
            ivSurveyCard.setVisibility(View.VISIBLE);
            tvLookSurvey.setVisibility(View.GONE);
        }

    }
}
