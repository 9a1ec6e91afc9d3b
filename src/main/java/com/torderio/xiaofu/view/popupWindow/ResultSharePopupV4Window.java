/*
 * Shows a popup listing share and invite actions for a test result, and reports the chosen type
 * string plus the score-hiding toggle through CallbackData. Tapping a row either marks it selected
 * through selectShared and stores its type in selectType for the confirm button, or reports a
 * fixed type at once and dismisses. Which of these happens depends on the quickOrder and
 * havaComment flags. Both flags start false, so the affected rows take the immediate path until
 * setShowOrHideNursingProgram(true) or setShowOrHideCustomComment(true) is called. showAtLocation
 * dims the activity window, and the dismiss listener undims it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.SpUtils;

import app.account.CountryConfig;

import java.util.ArrayList;

/**
 * Description：分享选择窗口
 */

public class ResultSharePopupV4Window extends PopupWindow
{
    /**
     * Root of the inflated layout; initView looks up every child view from it, so it must be set
     * before initView runs.
     */
    private View view;
    public CallbackData callbackData;
    /**
     * Type string that the confirm button reports. Because it starts as the test-result type,
     * confirming without tapping any row shares the test result.
     */
    private String selectType = "share_test_result";

    private TextView tvShareTestResult, tvShareNursingProgram, tvQuickOrder, tvInvitionCustomComment, tvInvitionCustomForward, tvSurveyCard, tvCancel, tvNowForWord, tvLookSurvey;
    private LinearLayout llGoneScore;
    private ImageView ivGoneScore;
    private TextView tvGoneScore;

    /**
     * rlList and tvList are parallel. Index 0 to 5 is test result, nursing program, quick order,
     * custom comment, custom forward and survey card, and selectShared relies on that index order.
     */
    private ArrayList<RelativeLayout> rlList = new ArrayList<>();
    private ArrayList<TextView> tvList = new ArrayList<>();
    private RelativeLayout rlShareTestResult, rlShareNursingProgram, rlQuickOrder, rlInvitionCustomComment, rlInvitionCustomForward, rlSurveyCard;
    private TextView tvLookComment, tvQuickOrderDes, tvInvitionCustomCommentDes, tvSurveyCardDes, tvShareNursingProgramDes;
    private ImageView ivShareNursingProgram, ivQuickOrder, ivInvitionCustomComment, ivSurveyCard;

    /**
     * Written only by setShowOrHideNursingProgram. When true, the nursing-program and quick-order
     * rows can be selected; when false, tapping either one reports "share_quick_order_ed" and
     * dismisses.
     */
    private boolean quickOrder;

    private final Activity activity;

    /**
     * Loaded from the "HideScore" preference and flipped by the toggle row. The toggle changes
     * only this in-memory value, which clickItem passes to the callback.
     */
    private Boolean hideScore = false;
    /**
     * Written only by setShowOrHideCustomComment. When true, the custom-comment row can be
     * selected; when false, tapping it reports "invition_custom_comment_ed" and dismisses.
     */
    private boolean havaComment;
    /**
     * Last index passed to selectShared; setIvScoreBg shows the large score icon only while it is
     * 0.
     */
    private int clickPos = 0;

    private TestResultBeanV4 testResultV4;

    public ResultSharePopupV4Window(final Activity activity, TestResultBeanV4 testResultBeanV4)
    {
        super(activity);
        this.activity = activity;

        if (null != testResultBeanV4 && testResultBeanV4.getHideScore() == true)
            this.testResultV4 = testResultBeanV4;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(AppResources.LayoutRes.layoutResultSharePopupV4, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        // Gives the popup a background drawable; on older platform versions a PopupWindow without
        // one does not close on an outside touch or the back key.
        setBackgroundDrawable(new ColorDrawable());
        // Runs on every dismissal, whether from cancel, clickItem or an outside touch, and undoes
        // the 0.3 dimming applied in showAtLocation.
        setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                setBackgroundAlpha(activity, 1);
            }
        });

        initView();
    }

    /**
     * Shared exit path for all actions that report a result. A null callback is allowed: the popup
     * still closes, it just reports nothing.
     */
    private void clickItem(final String clickType)
    {
        if (callbackData != null)
            callbackData.selectStrWindow(clickType, hideScore);
        dismiss();
    }

    private void initView()
    {
        tvShareTestResult = (TextView) view.findViewById(AppResources.IdRes.tvShareTestResult);
        tvShareNursingProgram = (TextView) view.findViewById(AppResources.IdRes.tvShareNursingProgram);
        tvQuickOrder = (TextView) view.findViewById(AppResources.IdRes.tvQuickOrder);
        tvInvitionCustomComment = (TextView) view.findViewById(AppResources.IdRes.tvInvitionCustomComment);
        tvInvitionCustomForward = (TextView) view.findViewById(AppResources.IdRes.tvInvitionCustomForward);
        tvSurveyCard = (TextView) view.findViewById(AppResources.IdRes.tvSurveyCard);
        tvLookSurvey = (TextView) view.findViewById(AppResources.IdRes.tvLookSurvey);
        llGoneScore = (LinearLayout) view.findViewById(AppResources.IdRes.llGoneScore);
        ivGoneScore = (ImageView) view.findViewById(AppResources.IdRes.ivGoneScore);
        tvGoneScore = (TextView) view.findViewById(AppResources.IdRes.tvGoneScore);

        // Added in the same order as rlList below, so both lists have six entries and matching
        // indices.
        tvList.add(tvShareTestResult);
        tvList.add(tvShareNursingProgram);
        tvList.add(tvQuickOrder);
        tvList.add(tvInvitionCustomComment);
        tvList.add(tvInvitionCustomForward);
        tvList.add(tvSurveyCard);

        rlShareTestResult = (RelativeLayout) view.findViewById(AppResources.IdRes.rlShareTestResult);
        rlShareNursingProgram = (RelativeLayout) view.findViewById(AppResources.IdRes.rlShareNursingProgram);
        rlQuickOrder = (RelativeLayout) view.findViewById(AppResources.IdRes.rlQuickOrder);
        rlInvitionCustomComment = (RelativeLayout) view.findViewById(AppResources.IdRes.rlInvitionCustomComment);
        rlInvitionCustomForward = (RelativeLayout) view.findViewById(AppResources.IdRes.rlInvitionCustomForward);
        rlSurveyCard = (RelativeLayout) view.findViewById(AppResources.IdRes.rlSurveyCard);
        rlList.add(rlShareTestResult);
        rlList.add(rlShareNursingProgram);
        rlList.add(rlQuickOrder);
        rlList.add(rlInvitionCustomComment);
        rlList.add(rlInvitionCustomForward);
        rlList.add(rlSurveyCard);
        // Survey row starts hidden; setShowOrHideSurveyCard changes only the row's contents, never
        // this visibility.
        rlSurveyCard.setVisibility(View.GONE);


        tvLookComment = (TextView) view.findViewById(AppResources.IdRes.tvLookComment);
        tvQuickOrderDes = (TextView) view.findViewById(AppResources.IdRes.tvQuickOrderDes);
        tvInvitionCustomCommentDes = (TextView) view.findViewById(AppResources.IdRes.tvInvitionCustomCommentDes);
        tvSurveyCardDes = (TextView) view.findViewById(AppResources.IdRes.tvSurveyCardDes);
        ivShareNursingProgram = (ImageView) view.findViewById(AppResources.IdRes.ivShareNursingProgram);
        tvShareNursingProgramDes = (TextView) view.findViewById(AppResources.IdRes.tvShareNursingProgramDes);
        ivQuickOrder = (ImageView) view.findViewById(AppResources.IdRes.ivQuickOrder);
        ivInvitionCustomComment = (ImageView) view.findViewById(AppResources.IdRes.ivInvitionCustomComment);
        ivSurveyCard = (ImageView) view.findViewById(AppResources.IdRes.ivSurveyCard);

        tvCancel = (TextView) view.findViewById(AppResources.IdRes.tvCancel);
        tvNowForWord = (TextView) view.findViewById(AppResources.IdRes.tvNowForWord);

        // Read before setIvScoreBg so the first icon matches the saved preference; clickPos is
        // still 0 here, so the large icon is used.
        hideScore = SpUtils.getDefaultSp().getBoolean("HideScore", false);
        setIvScoreBg();


        // The custom-forward row appears only for overseas configurations.
        if (CountryConfig.Config.isOverseas())
            rlInvitionCustomForward.setVisibility(View.VISIBLE);
        else
            rlInvitionCustomForward.setVisibility(View.GONE);

        FunctionConfigBean functionConfig = AppUtil.getFunctionConfig();
        // The quick-order row appears only in China and only when the function config enables
        // offline sale.
        if (CountryConfig.Config.isChina()
                && functionConfig.isOfflineSale())
        {
            rlQuickOrder.setVisibility(View.VISIBLE);
        }
        else
        {
            rlQuickOrder.setVisibility(View.GONE);
        }

        rlShareTestResult.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectShared(0);
                selectType = "share_test_result";
            }
        });

        rlShareNursingProgram.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Selectable only when quickOrder is true; otherwise the tap reports immediately
                // and closes the popup.
                if (quickOrder)
                {
                    selectShared(1);
                    selectType = "share_nursing_program";
                }
                else
                    clickItem("share_quick_order_ed");
            }
        });

        // Uses the same fallback type as the nursing-program row when quickOrder is false.
        rlQuickOrder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (quickOrder)
                {
                    selectShared(2);
                    selectType = "share_quick_order";
                }
                else
                    clickItem("share_quick_order_ed");
            }
        });

        rlInvitionCustomComment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new StringBuilder().append("-------").append(havaComment);
                // Selectable only when havaComment is true; otherwise the tap reports immediately
                // and closes the popup.
                if (havaComment)
                {
                    selectShared(3);
                    selectType = "invition_custom_comment";
                }
                else
                    clickItem("invition_custom_comment_ed");
            }
        });

        rlInvitionCustomForward.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectShared(4);
                selectType = "invition_custom_forward";
            }
        });

        rlSurveyCard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reports immediately without any selection step, unlike most rows.
                clickItem("invition_custom_survey");
            }
        });

        // Closes without calling the callback, so no type is reported.
        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        tvNowForWord.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reports whichever type the last selectable row tap, or initSelectItem, stored.
                clickItem(selectType);
            }
        });

        llGoneScore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Flips the flag and refreshes the icon; the preference itself is not written
                // here.
                hideScore = !hideScore;
                setIvScoreBg();
            }
        });
    }

    /**
     * Highlights the row at pos and greys the rest, then recolours the score label and reapplies
     * the quickOrder and havaComment styles. A pos outside 0 to 5 leaves every row unselected. For
     * example, pos 2 with quickOrder true gives row 2 the selected background, puts both
     * quick-order texts in the selected colour and turns the nursing texts to hint. Changing
     * clickPos first makes setIvScoreBg switch to the small icon.
     */
    private void selectShared(final int pos)
    {
        clickPos = pos;
        setIvScoreBg();
        for (int i = 0; i < rlList.size(); i++)
        {
            if (i == pos)
            {
                rlList.get(i).setBackgroundResource(AppResources.DrawableRes.bgSelected);
                tvList.get(i).setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorSelected));
            }
            else
            {
                rlList.get(i).setBackgroundResource(AppResources.DrawableRes.bgUnselected);
                tvList.get(i).setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            }
        }
        // The score toggle belongs to the test-result option, so its label is highlighted only for
        // index 0.
        if (pos == 0)
        {
            tvGoneScore.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorSelected));
        }
        else
            tvGoneScore.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));

        // With quickOrder false, this overrides the colours the loop just gave indices 1 and 2,
        // restoring the plain text colour and showing their arrows.
        if (!quickOrder)
        {
            setShowOrHideNursingProgram(quickOrder);
        }
        else
        {
            if (pos == 2)
            {
                tvQuickOrderDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorSelected));
                tvQuickOrder.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorSelected));

            }
            else
            {
                tvQuickOrderDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
                tvQuickOrder.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));

            }
            if (pos == 1)
            {
                tvShareNursingProgram.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorSelected));
                tvShareNursingProgramDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorSelected));


            }
            else
            {
                tvShareNursingProgram.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
                tvShareNursingProgramDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            }
        }

        // With havaComment false, this reshows the comment row's description and arrow.
        if (!havaComment)
            setShowOrHideCustomComment(havaComment);

    }

    /**
     * Shows or hides the arrows and descriptions of the nursing-program and quick-order rows
     * together.
     */
    private void setArrowVisibilty(final boolean flag)
    {
        if (flag)
        {
            ivShareNursingProgram.setVisibility(View.VISIBLE);
            ivQuickOrder.setVisibility(View.VISIBLE);
            tvQuickOrderDes.setVisibility(View.VISIBLE);
            tvShareNursingProgramDes.setVisibility(View.VISIBLE);
        }
        else
        {
            ivShareNursingProgram.setVisibility(View.GONE);
            ivQuickOrder.setVisibility(View.GONE);
            tvQuickOrderDes.setVisibility(View.GONE);
            tvShareNursingProgramDes.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one of four icons: large when the test-result row is selected and small otherwise,
     * each in a hidden or visible variant following hideScore.
     */
    private void setIvScoreBg()
    {
        if (clickPos == 0)
        {
            if (hideScore)
                ivGoneScore.setImageResource(AppResources.DrawableRes.iconScoreHidden);
            else
                ivGoneScore.setImageResource(AppResources.DrawableRes.iconScoreVisible);
        }
        else if (hideScore)
            ivGoneScore.setImageResource(AppResources.DrawableRes.iconScoreHiddenSmall);
        else
            ivGoneScore.setImageResource(AppResources.DrawableRes.iconScoreVisibleSmall);
    }


    /**
     * Preselects a row before showing. Only position 1 maps to the nursing-program type; every
     * other position sets the test-result type as what confirm reports, even though selectShared
     * highlights the row at that position.
     */
    public void initSelectItem(final int position)
    {
        if (position == 1)
        {
            selectType = "share_nursing_program";
        }
        else
        {
            selectType = "share_test_result";
        }
        selectShared(position);
    }

    /**
     * An alpha of 1 clears FLAG_DIM_BEHIND and any other value sets it. The attributes must be
     * written back with setAttributes for the change to take effect.
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1)
        {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else
        {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void setCallbackData(CallbackData callbackData)
    {
        this.callbackData = callbackData;
    }

    /**
     * true stores havaComment, which makes the row selectable, and hides its description, arrow
     * and look-comment label. The arrow becomes INVISIBLE, so it keeps its space. false shows the
     * description and arrow. tvLookComment ends GONE in both cases.
     */
    public void setShowOrHideCustomComment(final boolean hideCustomComment)
    {
        havaComment = hideCustomComment;
        if (hideCustomComment)
        {
            tvInvitionCustomCommentDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            tvInvitionCustomCommentDes.setVisibility(View.GONE);
            ivInvitionCustomComment.setVisibility(View.INVISIBLE);
            tvLookComment.setVisibility(View.GONE);
        }
        else
        {
            tvInvitionCustomCommentDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            tvInvitionCustomCommentDes.setVisibility(View.VISIBLE);
            ivInvitionCustomComment.setVisibility(View.VISIBLE);
            tvLookComment.setVisibility(View.GONE);
        }
    }

    /**
     * true makes both rows selectable, greys their texts and hides arrows and descriptions. false
     * shows them in the plain text colour with arrows. selectShared calls this with false to keep
     * that look.
     */
    public void setShowOrHideNursingProgram(final boolean hideNursingProgram)
    {
        quickOrder = hideNursingProgram;
        if (hideNursingProgram)
        {
            tvQuickOrder.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            tvQuickOrderDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            tvShareNursingProgram.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            tvShareNursingProgramDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            setArrowVisibilty(false);
        }
        else
        {
            tvQuickOrder.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorText));
            tvQuickOrderDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorText));
            tvShareNursingProgram.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorText));
            tvShareNursingProgramDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorText));
            setArrowVisibilty(true);
        }
    }

    /**
     * Switches the survey row's title between two strings and hides or shows its description and
     * arrow. The arrow becomes INVISIBLE rather than GONE, and tvLookSurvey stays GONE either way.
     */
    public void setShowOrHideSurveyCard(final boolean hideSurveyCard)
    {
        if (hideSurveyCard)
        {
            tvSurveyCard.setText(activity.getResources().getString(AppResources.StringRes.stringSurveyCardHidden));
            tvSurveyCardDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            tvSurveyCardDes.setVisibility(View.GONE);
            ivSurveyCard.setVisibility(View.INVISIBLE);
            tvLookSurvey.setVisibility(View.GONE);
        }
        else
        {
            tvSurveyCard.setText(activity.getResources().getString(AppResources.StringRes.stringSurveyCardShown));
            tvSurveyCardDes.setTextColor(activity.getResources().getColor(AppResources.ColorRes.colorTextHint));
            tvSurveyCardDes.setVisibility(View.VISIBLE);
            ivSurveyCard.setVisibility(View.VISIBLE);
            tvLookSurvey.setVisibility(View.GONE);
        }
    }

    /**
     * Rereads the saved preference and removes the toggle row, so the user can no longer change
     * hideScore. The value sent to the callback is then always the saved one; the icon is not
     * refreshed here.
     */
    public void setVisibilityScore()
    {
        hideScore = SpUtils.getDefaultSp().getBoolean("HideScore", false);
        llGoneScore.setVisibility(View.GONE);

    }

    /**
     * Receiver for the popup's single result, set through setCallbackData. Each call comes just
     * before the popup dismisses.
     */
    public interface CallbackData
    {
        /**
         * shareType is one of the type strings used in this class; hideScore is the toggle's state
         * at the time of the click.
         */
        void selectStrWindow(final String shareType, final boolean hideScore);
    }

    /**
     * Only this show method dims the activity; the window is dimmed before the popup appears, and
     * the dismiss listener restores it.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y)
    {
        setBackgroundAlpha(activity, 0.3f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
