/*
 * Shows the message returned for a submitted feedback and routes the user onward. onCreate reads
 * the bean stored under "serialmodel", casting it to the _cn or _ap result class according to
 * isCn(), and initView puts that bean's message into the tips view. The "look" button and the back
 * action follow the same routing: the cn path opens FeedbackListActivity, and the other path posts
 * an ErrorEvent of type 1 and finishes.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_ap;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.util.ActivityUtil;

import app.analytics.ErrorEvent;

public class FeedbackAddSuccessActivity extends BaseActivity {
    private PostFeedbackResultBean_ap feedbackResultBean_ap;
    private PostFeedbackResultBean_cn feedbackResultBean_cn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.feedback_add_success);
        Bundle extras = getIntent().getExtras();
        // isCn() must match the class the sender stored, or the cast fails. The intent must carry
        // extras.
        if (isCn()) {
            feedbackResultBean_cn = (PostFeedbackResultBean_cn) extras.getSerializable("serialmodel");
        } else {
            feedbackResultBean_ap = (PostFeedbackResultBean_ap) extras.getSerializable("serialmodel");
        }
        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitle();
        TextView tips=findViewById(AppResources.IdRes.feedback_add_success_tips);
        if(isCn()){
            tips.setText(feedbackResultBean_cn.getFeedbackMsg());
        }else{
            tips.setText(feedbackResultBean_ap.getMessage());
        }
        findViewById(AppResources.IdRes.feedback_add_success_look).setOnClickListener(v -> {
            if (isCn()) {
                ActivityUtil.startActivity(FeedbackAddSuccessActivity.this, FeedbackListActivity.class);
            }else{
                new ErrorEvent().withType(1).post();
                FeedbackAddSuccessActivity.this.finish();
            }
        });
    }

    private void initTitle() {
        setBaseTitleBarLayoutTitle(AppResources.StringRes.feedback_add_success_title);
        // The title bar's back goes through this class's onBackPressed, so it routes the same way
        // as the system back.
        setBaseTitleBarLayoutBack(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        if(isCn()){
            // The cn path opens the list screen and never calls super.onBackPressed or finish
            // here.
            ActivityUtil.startActivity(FeedbackAddSuccessActivity.this, FeedbackListActivity.class);
        }else{
            new ErrorEvent().withType(1).post();
            FeedbackAddSuccessActivity.this.finish();
        }
    }
}
