/*
 * Shows one invitation poster as a card with a thumbnail, a name, a formatted send count and a
 * "new" badge. Every constructor funnels into init, which inflates the layout and looks up the
 * child views, so init always runs before setInvitationData or setInvitationWidth touch them.
 * setInvitationData binds a poster bean and reads a per-user preference flag to decide whether the
 * badge shows. Tapping the thumbnail clears that flag, hides the badge and opens the share
 * activity with the bean and its list position. setInvitationWidth resizes the thumbnail at a
 * fixed 105:146 aspect ratio.
 */
package com.torderio.xiaofu.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.SendPictureInvitationShareActivity;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.SendInvitationPosterBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.SpUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import androidx.annotation.RequiresApi;

public class SendInvitationLayout extends RelativeLayout {

    Context mContext;
    RoundedImageView riv;
    RoundedImageView rivNew;
    TextView tvName;
    TextView tvNum;

    public SendInvitationLayout(Context context) {
        super(context);
        init(context);
    }

    public SendInvitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendInvitationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SendInvitationLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this card and
     * findViewById on this finds them; the badge starts hidden until data is bound.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_send_invitation_layout, this, true);
        riv = findViewById(R.id.send_invitation_layout_riv);
        rivNew = findViewById(R.id.send_invitation_layout_new_riv);
        tvName = findViewById(R.id.send_invitation_layout_name_tv);
        tvNum = findViewById(R.id.send_invitation_layout_num_tv);
        rivNew.setVisibility(View.GONE);
    }

    public void setInvitationData(final SendInvitationPosterBean bean, final int position) {
        tvName.setText(bean.name);
        // The send-count string resource is a format pattern that receives bean.num.
        String num = String.format(mContext.getString(R.string.send_invitation_已发送n次), bean.num);
        tvNum.setText(num);
        // The preference store is named after the logged-in user's contact_id plus "si", and the
        // key is "si" plus the poster id, so each user tracks each poster separately; the default
        // of true shows the badge for any poster not yet tapped.
        boolean isShowNew = SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").getBoolean("si" + bean.id, true);
        if (isShowNew) {
            rivNew.setVisibility(VISIBLE);
        } else {
            rivNew.setVisibility(GONE);
        }
        ImageLoader.displayImage(mContext, riv, bean.image);

        riv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Writing false here means every later bind of this poster for the same user hides
                // the badge.
                SpUtils.getSp(LoginUserInfoBean.get().contact_id + "si").putBoolean("si" + bean.id, false);
                rivNew.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serialmodel", bean);
                bundle.putInt("position", position);
                // The cast requires the view's context to be an Activity; the bundle carries the
                // bean under "serialmodel" and the position under "position".
                ActivityUtil.startActivity((Activity) mContext, SendPictureInvitationShareActivity.class, bundle);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setInvitationWidth(int width) {
        // The cast assumes the thumbnail's parent in the inflated layout is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) riv.getLayoutParams();
        layoutParams.width = width;
        // Height is 146/105 of the width; for example, a width of 210 gives 146 × 210 / 105 = 292.
        layoutParams.height = (int) (146f * width / 105f);
        riv.setLayoutParams(layoutParams);
    }
}
