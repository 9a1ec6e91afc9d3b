/*
 * Builds a full-width, non-cancellable prompt dialog whose title, body, close button, "remind me"
 * checkbox and buttons stay hidden until a chained setter shows and fills them. Each setter
 * returns this, so callers configure the dialog in one chain and then call show(). The body is
 * either the plain text view or the embedded web view. setHintH5 loads a URL, and setHintContent
 * switches long text to HTML. The right double button is shared by showScrollTip, which disables
 * it, and the web view's scroll and page-finished callbacks, which enable it again once the page
 * bottom is reached.
 */
package com.torderio.xiaofu.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.LanguageUtil;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.SpUtils;

import java.io.PrintStream;

/**
 * 全局弹窗显示
 */
public class HintDialog extends Dialog {

    // Android上下文
    Context mContext;
    // 标题
    TextView tvTitle;
    /**
     * Shown by setHintH5 before loading, shown again at each page start and hidden when a page
     * finishes.
     */
    ProgressBar progressView;
    // 记住按钮选择之后进行操作的复选框以及其文字
    View layRemind;
    /**
     * Its selected state is the checkbox state. Only the listeners set in setHintRemind toggle it
     * and write it to shared preferences.
     */
    ImageView imgRemindCheck;
    TextView tvRemind;
    // 关闭按钮
    ImageView btnClose;
    // 内容文字
    TextView tvContent;
    //网页内容
    MkWebView webView;
    // 单个按钮样式1
    TextView tvButtonSingle;
    // 单个按钮样式2
    TextView tvButtonSingleStyl2;
    // 双个按钮
    LinearLayout llDouble;     // 双按钮根布局
    TextView tvButtonDoubleLeft;  // 双按钮左侧按钮
    /**
     * The right button is also the gated button. showScrollTip disables it, and only the two
     * callbacks registered in setHintH5 enable it again.
     */
    TextView tvButtonDoubleRight; // 双按钮右侧按钮

    /**
     * 初始化弹窗
     * 默认隐藏标题、内容以及所有按钮
     * @param context Dialog上下文
     */
    public HintDialog(Context context) {
        // Uses the CommonDialog theme. The dialog stays bound to this context, which show and
        // dismiss later check.
        super(context, R.style.CommonDialog);
        this.mContext = context;
        // This switch is static, so it applies to every WebView in the process. It is on only when
        // the app's manifest marks it debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // 不允许返回键取消窗口
        setCancelable(false);
        // 不允许点击窗口以外的区域取消窗口
        setCanceledOnTouchOutside(false);

        // 从布局中获取组件
        setContentView(R.layout.dialog_hint);
        // These casts require dialog_hint to contain a MkWebView and views of the cast types under
        // these ids, or construction throws.
        this.webView = (MkWebView) findViewById(R.id.web_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        progressView = (ProgressBar) findViewById(R.id.progress_view);
        layRemind = findViewById(R.id.lay_remind);
        imgRemindCheck = (ImageView) findViewById(R.id.img_remind_check);
        tvRemind = (TextView) findViewById(R.id.tv_remind);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvButtonSingle = (TextView) findViewById(R.id.tv_button_single);
        tvButtonSingleStyl2 = (TextView) findViewById(R.id.tv_button_single_style2);
        llDouble = (LinearLayout) findViewById(R.id.ll_double);
        tvButtonDoubleLeft = (TextView) findViewById(R.id.tv_button_double_left);
        tvButtonDoubleRight = (TextView) findViewById(R.id.tv_button_double_right);

        // 初始化默认样式
        tvTitle.setVisibility(View.GONE);
        // Title, body and both button styles start hidden. The close button, remind row and web
        // view keep whatever visibility the layout gives them.
        tvContent.setVisibility(View.GONE);
        tvButtonSingle.setVisibility(View.GONE);
        tvButtonSingleStyl2.setVisibility(View.GONE);
        llDouble.setVisibility(View.GONE);

        // 对界面大小进行处理，窗口宽度占满屏幕
        Window window = getWindow();
        // This runs after setContentView so the window exists. MATCH_PARENT on the width lets the
        // dialog span the screen instead of wrapping its content.
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(param);
        // The scroll tip's colour is set here, but it stays as the layout leaves it until
        // showScrollTip makes it visible.
        TextView t = (TextView) findViewById(R.id.tv_scroll_tip);
        t.setTextColor(context.getResources().getColor(R.color.scroll_tip_text));
        LanguageUtil.updateLocale(context);
    }


    @Override
    public final void show() {
        // When ActivityUtil.isActivityAlive rejects the context, the call is silently ignored and
        // nothing is shown. These methods are final so subclasses cannot drop the check.
        if (ActivityUtil.isActivityAlive(mContext))
            super.show();
    }

    @Override
    public final void dismiss() {
        // Like show(), a dismiss on a context that fails the alive check does nothing, so the
        // dialog is left as it is.
        if (ActivityUtil.isActivityAlive(mContext))
            super.dismiss();
    }

    /**
     * 设置内容TextView内容对齐方式
     * @param gravity 对齐方式
     */
    public HintDialog setContentGravity(int gravity) {
         // This only aligns tvContent. Text sent to the web view by setHintContent or setHintH5 is
         // not affected.
         tvContent.setGravity(gravity);
         return this;
    }

    /**
     * 显示关闭按钮，设置关闭按钮点击事件
     * @param onClickListener 点击事件
     * @return this
     */
    public HintDialog setHintButtonClose(View.OnClickListener onClickListener) {
        // Visibility and listener are set together. Calling again replaces the listener, and the
        // button never closes the dialog by itself.
        btnClose.setVisibility(View.VISIBLE);
        btnClose.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 隐藏单按钮
     * 显示双按钮布局
     * 设置左侧按钮文字以及点击事件
     * @param stringRes            显示名
     * @param onClickListenerLeft  点击事件左
     * @return this
     */
    public HintDialog setHintButtonDoubleLeft(@StringRes int stringRes, View.OnClickListener onClickListenerLeft) {
        // The double-button setters hide only tvButtonSingle. tvButtonSingleStyl2 keeps whatever
        // visibility an earlier setter gave it.
        tvButtonSingle.setVisibility(View.GONE);
        llDouble.setVisibility(View.VISIBLE);
        tvButtonDoubleLeft.setText(stringRes);
        tvButtonDoubleLeft.setOnClickListener(onClickListenerLeft);
        return this;
    }

    /**
     * 设置左侧按钮文字颜色
     * @param color            颜色资源
     * @return this
     */
    public HintDialog setHintButtonDoubleLeftTextColor(int color){
        // color is a colour resource id, resolved through the dialog's context, not an ARGB value.
        tvButtonDoubleLeft.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    /**
     * 隐藏单按钮
     * 显示双按钮布局
     * 设置右侧按钮文字以及点击事件
     * @param stringRes             显示名
     * @param onClickListenerRight  点击事件右
     * @return this
     */
    public HintDialog setHintButtonDoubleRight(@StringRes int stringRes, View.OnClickListener onClickListenerRight) {
        tvButtonSingle.setVisibility(View.GONE);
        llDouble.setVisibility(View.VISIBLE);
        tvButtonDoubleRight.setText(stringRes);
        tvButtonDoubleRight.setOnClickListener(onClickListenerRight);
        return this;
    }

    /**
     * 设置右侧按钮文字颜色
     * @param color             颜色资源
     * @return this
     */
    public HintDialog setHintButtonDoubleRightTextColor(int color){
        tvButtonDoubleRight.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    /**
     * 显示单按钮
     * 隐藏双按钮布局
     * 设置按钮文字
     * 点击事件为空
     * @param hintButtonSingle 按钮文字
     * @return this
     */
    public HintDialog setHintButtonSingle(String hintButtonSingle) {
        tvButtonSingle.setVisibility(View.VISIBLE);
        llDouble.setVisibility(View.GONE);
        tvButtonSingle.setText(hintButtonSingle);
        // Clearing the listener means a later call drops any click handler an earlier setter
        // attached.
        tvButtonSingle.setOnClickListener(null);
        return this;
    }

    /**
     * 显示单按钮（样式2）
     * 隐藏双按钮布局
     * 设置按钮文字
     * 点击事件为空
     * @param hintButtonSingle 按钮文字
     * @return this
     */
    public HintDialog setHintButtonSingleStyle2(String hintButtonSingle) {
        tvButtonSingleStyl2.setVisibility(View.VISIBLE);
        llDouble.setVisibility(View.GONE);
        tvButtonSingleStyl2.setText(hintButtonSingle);
        tvButtonSingleStyl2.setOnClickListener(null);
        return this;
    }

    /**
     * 显示标题，设置标题内容
     * @param hint 标题内容
     * @return this
     */
    public HintDialog setHintTitle(@StringRes int hint) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(hint);
        return this;
    }

    /**
     * 显示标题，设置标题内容
     * @param hintTitle 标题内容
     * @return this
     */
    public HintDialog setHintTitle(String hintTitle) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(hintTitle);
        return this;
    }

    /**
     * 设置内容TextView的内容以及大小
     * @param hint 显示内容
     * @param size 大小
     * @return this
     */
    public HintDialog setHintContent(String hint, int size) {
        // The size must be set before delegating, because setHintContent(String) measures
        // characters with this paint. A larger size lowers the length at which the text moves to
        // the web view.
        tvContent.setTextSize(size);
        return setHintContent(hint);
    }

    /**
     * 设置内容TextView的内容
     * @param hintContent 显示内容
     * @return this
     */
    public HintDialog setHintContent(@StringRes int hintContent) {
        // A resource body always goes to tvContent. Unlike the String overload, it never switches
        // to the web view.
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(hintContent);
        return this;
    }

    /**
     * 在弹窗内的网页中加载地址，页内跳转的链接在WebViewActivity中打开
     * @param hint 网页地址
     * @return this
     */
    @SuppressLint("SetJavaScriptEnabled")
    public HintDialog setHintH5(String hint) {
        // Text and web body are exclusive: the text view is hidden and the web view shown before
        // loading starts.
        tvContent.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        WebSettings webSetting = webView.getSettings();
        String userAgent = webSetting.getUserAgentString();
        // The current string is read and extended, so each extra call to setHintH5 appends
        // AppUtil.getUserAgent() once more.
        userAgent += AppUtil.getUserAgent();
        webSetting.setUserAgentString(userAgent);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        // 适配手机屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setDatabaseEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        progressView.setVisibility(View.VISIBLE);
        webView.loadUrl(hint);
        webView.setOnCustomScrollChangeListener(new MkWebView.ScrollInterface() {

            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // getContentHeight is in CSS pixels, so it is scaled before comparing with the
                // visible bottom. For example, content 2000 with scale 1 against height 600 plus
                // scrollY 1395 leaves 5, which is within 10, so the button is enabled.
                float webViewContentHeight = webView.getContentHeight() * webView.getScale();// 网页内容的高度
                float webViewCurrentHeight = (float) (webView.getHeight() + webView.getScrollY());// 当前webview的高度
                PrintStream out = System.out;
                out.println("webViewContentHeight=" + webViewContentHeight);
                out.println("webViewCurrentHeight=" + webViewCurrentHeight);
                // 滑动到底部后启用右侧按钮
                if ((webViewContentHeight - webViewCurrentHeight) <= 10) {
                    out.println("WebView滑动到了底端");
                    tvButtonDoubleRight.setEnabled(true);
                    tvButtonDoubleRight.setClickable(true);
                    tvButtonDoubleRight.setTextColor(getContext().getResources().getColor(R.color.button_enabled_text));
                }
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressView.setVisibility(View.GONE);
                // A page that fits without scrolling sends no scroll event: it is read to its bottom.
                if (webView.getContentHeight() > 0 && webView.getContentHeight() * webView.getScale() - webView.getHeight() <= 10) {
                    // The height must be positive so that a page still reporting zero content
                    // height does not count as fully visible. A page whose scaled height exceeds
                    // the view by 10 or less counts as read, for example 605 against 600.
                    tvButtonDoubleRight.setEnabled(true);
                    tvButtonDoubleRight.setClickable(true);
                    tvButtonDoubleRight.setTextColor(getContext().getResources().getColor(R.color.button_enabled_text));
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation the page starts inside the dialog is sent to WebViewActivity
                // under the "url" extra, using the dialog's context.
                String url = request.getUrl().toString();
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);

                // Returning true stops the dialog's own web view from loading the link, so it
                // stays on the first page.
                return true;
            }
        });

        return this;
    }

    /**
     * 禁用右侧按钮并显示滑动提示，滑动到网页底部后才启用
     */
    public void  showScrollTip(){
        // The button is greyed and made inert here. It stays so until the bottom-of-page check in
        // the web view callbacks passes, so this is meant to go with setHintH5.
        tvButtonDoubleRight.setEnabled(false);
        tvButtonDoubleRight.setClickable(false);
        tvButtonDoubleRight.setTextColor(getContext().getResources().getColor(R.color.button_disabled_text));
        // This looks the tip view up again rather than keeping a field, so the constructor's
        // colour setting and this call act on the same view.
        findViewById(R.id.tv_scroll_tip).setVisibility(View.VISIBLE);
    }

    /**
     * 显示checkbox以及其文字内容，添加点击事件
     * @param hint   内容
     * @param spKey  sp保存key值
     * @return this
     */
    public HintDialog setHintRemind(String hint, final String spKey){
        layRemind.setVisibility(View.VISIBLE);
        tvRemind.setText(hint);
        imgRemindCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgRemindCheck.setSelected(!imgRemindCheck.isSelected());
                // The inverse of the new state is stored: checking the box writes false under
                // spKey and unchecking writes true. Each click writes, so the stored value always
                // matches the last toggle.
                SpUtils.getDefaultSp().putBoolean(spKey,!imgRemindCheck.isSelected());
            }
        });
        return this;
    }

    /**
     * 显示checkbox以及其文字内容，添加点击事件
     * @param stringRes  内容
     * @param spKey      sp保存key值
     * @return this
     */
    public HintDialog setHintRemind(@StringRes int stringRes, final String spKey){
        layRemind.setVisibility(View.VISIBLE);
        tvRemind.setText(stringRes);
        imgRemindCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same toggle and inverse write as the String overload, so both
                // overloads store under spKey the same way.
                imgRemindCheck.setSelected(!imgRemindCheck.isSelected());
                SpUtils.getDefaultSp().putBoolean(spKey,!imgRemindCheck.isSelected());
            }
        });
        return this;
    }

    /**
     * 显示双按钮
     * 隐藏单按钮
     * 设置左侧按钮文字内容
     * 添加点击事件
     * @param hintButtonDoubleLeft   左边按钮内容
     * @param onClickListenerLeft    左边按钮点击事件
     * @return this
     */
    public HintDialog setHintButtonDoubleLeft(String hintButtonDoubleLeft, View.OnClickListener onClickListenerLeft) {
        // This is the String form of the left button setter. It has the same visibility effects as
        // the resource overload, and the listener replaces any earlier one.
        tvButtonSingle.setVisibility(View.GONE);
        llDouble.setVisibility(View.VISIBLE);
        tvButtonDoubleLeft.setText(hintButtonDoubleLeft);
        tvButtonDoubleLeft.setOnClickListener(onClickListenerLeft);
        return this;
    }

    /**
     * 显示双按钮
     * 隐藏单按钮
     * 设置右侧按钮文字内容
     * 添加按钮点击事件
     * @param hintButtonDoubleRight   右按钮内容
     * @param onClickListenerRight    右按钮点击事件
     * @return this
     */
    public HintDialog setHintButtonDoubleRight(String hintButtonDoubleRight, View.OnClickListener onClickListenerRight) {
        tvButtonSingle.setVisibility(View.GONE);
        llDouble.setVisibility(View.VISIBLE);
        tvButtonDoubleRight.setText(hintButtonDoubleRight);
        tvButtonDoubleRight.setOnClickListener(onClickListenerRight);
        return this;
    }

    /**
     * 显示单按钮
     * 隐藏双按钮
     * 设置显示文字
     * 点击事件为空
     * @param hint 文字内容
     * @return this
     */
    public HintDialog setHintButtonSingle(@StringRes int hint) {
        tvButtonSingle.setVisibility(View.VISIBLE);
        llDouble.setVisibility(View.GONE);
        tvButtonSingle.setText(hint);
        // Any click listener set earlier is removed, so the button shows text but does nothing
        // until a listener overload is called.
        tvButtonSingle.setOnClickListener(null);
        return this;
    }

    public HintDialog setHintButtonSingleStyle2(@StringRes int hint) {
        // This is the style-2 form of setHintButtonSingle(int). It hides the double layout and
        // clears the listener, but does not hide tvButtonSingle.
        tvButtonSingleStyl2.setVisibility(View.VISIBLE);
        llDouble.setVisibility(View.GONE);
        tvButtonSingleStyl2.setText(hint);
        tvButtonSingleStyl2.setOnClickListener(null);
        return this;
    }

    /**
     * 显示单按钮
     * 隐藏双按钮
     * 设置显示文字
     * 添加点击事件
     * @param hint 按钮内容
     * @param onClickListener 点击事件
     * @return this
     */
    public HintDialog setHintButtonSingle(@StringRes int hint, View.OnClickListener onClickListener) {
        // This form shows the single button and attaches the caller's listener in one step,
        // replacing any listener set before.
        tvButtonSingle.setVisibility(View.VISIBLE);
        llDouble.setVisibility(View.GONE);
        tvButtonSingle.setText(hint);
        tvButtonSingle.setOnClickListener(onClickListener);
        return this;
    }

    public HintDialog setHintButtonSingleStyle2(@StringRes int hint, View.OnClickListener onClickListener) {
        tvButtonSingleStyl2.setVisibility(View.VISIBLE);
        llDouble.setVisibility(View.GONE);
        tvButtonSingleStyl2.setText(hint);
        tvButtonSingleStyl2.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 显示单按钮
     * 隐藏双按钮
     * 设置按钮内容
     * 添加点击事件
     * @param hint            按钮内容
     * @param onClickListener 按钮事件
     * @return this
     */
    public HintDialog setHintButtonSingle(String hint, View.OnClickListener onClickListener) {
        tvButtonSingle.setVisibility(View.VISIBLE);
        llDouble.setVisibility(View.GONE);
        tvButtonSingle.setText(hint);
        tvButtonSingle.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 显示单按钮
     * 隐藏双按钮
     * 设置按钮内容
     * 添加点击事件
     * @param hint            按钮内容
     * @param onClickListener 按钮事件
     * @return this
     */
    public HintDialog setHintButtonSingleStyle2(String hint, View.OnClickListener onClickListener) {
        tvButtonSingleStyl2.setVisibility(View.VISIBLE);
        llDouble.setVisibility(View.GONE);
        tvButtonSingleStyl2.setText(hint);
        tvButtonSingleStyl2.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置内容文字，内容超过约15行时改用网页显示
     * @param hintContent 显示内容
     * @return this
     */
    public HintDialog setHintContent(String hintContent) {
        // The threshold is estimated from the width of "a" in the current paint, so it depends on
        // the text size set before this call.
        TextPaint tp = tvContent.getPaint();
        float charSizePx = tp.measureText("a");
        // The width left after 110dp of margins is divided by the char width to estimate
        // characters per line. For example, 1080px minus 330px at density 3, over 20px, gives 37.
        int count = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(BaseApplication.getInstance(), 55 + 55)) / charSizePx);
        // Text longer than about fifteen estimated lines goes to the web view, for example more
        // than 37 × 15 = 555 characters. A null argument throws here.
        if (hintContent.length() > count * 15) {
            float textSize = DensityUtil.sp2px(BaseApplication.getInstance(), 16);
            float girdTop = DensityUtil.dp2px(BaseApplication.getInstance(), 12);
            // Encoding first makes markup in the text show literally. Newlines then become <br>,
            // because HTML would otherwise collapse them.
            String content = TextUtils.htmlEncode(hintContent).replaceAll("\\n", "<br>");
            tvContent.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // A null base URL and inline style render the text as a local page with fixed 13px
            // grey type.
            webView.loadDataWithBaseURL(null, "<style>" +
                    "ul,li,dl,dt,dd,h1,h2,h3,h4,h5,h6,form,p,img,input,body" +
                    " { margin:12; padding:10;}" +
                    " * {font-size:13px;color: #333333;line-height:26px;}"
                    + "</style>" + content, "text/html", "utf-8", null);
            webView.setVerticalScrollBarEnabled(false);
        } else {
            // Short text stays in tvContent. The web view's visibility is not changed on this
            // path.
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(hintContent);
        }
        return this;
    }
}
