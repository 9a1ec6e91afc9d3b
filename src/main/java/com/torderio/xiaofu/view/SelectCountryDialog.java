/*
 * Shows a non-cancelable country picker with five country views that all share one click handler,
 * which maps the tapped view's id to a CountryEnum and records it through setState. setState
 * stores the choice and marks only the matching view as selected. The confirm button does nothing
 * until setOnNextClickListener attaches a handler, and that handler then passes the stored country
 * on, ignoring taps while none is chosen. show and dismiss act only while ActivityUtil reports the
 * context as valid.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.databinding.CountryInfoBinding;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ActivityUtil;

public class SelectCountryDialog extends Dialog {
    /**
     * Bound to the dialog layout in the constructor; its fields are the five country views and the
     * confirm button.
     */
    CountryInfoBinding binding;

    /**
     * Receives the chosen country; the confirm handler calls it only when a country has been
     * stored, so the argument is not null.
     */
    public interface OnNextClickListener{
        void onNext(CountryEnum countryEnum);
    }

    Context mContext;
    public SelectCountryDialog(Context context) {
        super(context, AppResources.Style.dialog);
        mContext = context;
        // This is a static, process-wide WebView switch: remote debugging is turned on only when
        // the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Neither the back key nor a touch outside closes the dialog, so it must be closed through
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View v = getLayoutInflater().inflate(AppResources.LayoutRes.dialog_select_country, null);
        // Binding the already inflated view, rather than inflating through the binding, lets the
        // same view go to setContentView.
        binding = DataBindingUtil.bind(v);
        setContentView(v);
        // Every country view routes to OnSelectClick, which tells them apart by view id.
        binding.argentina.setOnClickListener(this::OnSelectClick);
        binding.brazil.setOnClickListener(this::OnSelectClick);
        binding.colombia.setOnClickListener(this::OnSelectClick);
        binding.mexico.setOnClickListener(this::OnSelectClick);
        binding.colombia.setOnClickListener(this::OnSelectClick);
        binding.peru.setOnClickListener(this::OnSelectClick);


        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
    }

    /**
     * Stays null until a country is tapped or setState is called; the confirm button checks this.
     */
    CountryEnum selectedCountry;

    /**
     * Ids that match none of the five branches leave the current choice unchanged.
     */
    public void OnSelectClick(View view){
        int id = view.getId();
        if (id == AppResources.IdRes.brazil) {
            setState(CountryEnum.BR);
        } else if (id == AppResources.IdRes.mexico) {
            setState(CountryEnum.MX);
        } else if (id == AppResources.IdRes.colombia) {
            setState(CountryEnum.CO);
        } else if (id == AppResources.IdRes.argentina) {
            setState(CountryEnum.AR);
        } else if (id == AppResources.IdRes.peru) {
            setState(CountryEnum.PE);
        }
    }

    @Override
    public final void dismiss() {
        // Skips the dismiss when the context fails the validity check, so the dialog stays
        // attached.
        if (ActivityUtil.isValidContext(mContext)) {
            super.dismiss();
        }
    }

    OnNextClickListener onNextClickListener;
    /**
     * Must be called after construction because it uses the binding; each call replaces the
     * confirm button's click handler.
     */
    public void setOnNextClickListener(OnNextClickListener  onNextClickListener){
        binding.goToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any country is chosen is ignored, so the listener never gets null.
                if(selectedCountry==null){
                    return;
                }else {
                    onNextClickListener.onNext(selectedCountry);
                }
            }
        });
    }

    /**
     * Each branch sets all five selected flags so that exactly one country view is highlighted.
     * For example, MX leaves only the Mexico view selected.
     */
    public void setState(CountryEnum state) {
        selectedCountry = state;
        switch (selectedCountry){
            case AR:
                binding.argentina.setSelected(true);
                binding.brazil.setSelected(false);
                binding.colombia.setSelected(false);
                binding.mexico.setSelected(false);
                binding.peru.setSelected(false);
                break;
            case BR:
                binding.argentina.setSelected(false);
                binding.brazil.setSelected(true);
                binding.colombia.setSelected(false);
                binding.mexico.setSelected(false);
                binding.peru.setSelected(false);
                break;
            case CO:
                binding.argentina.setSelected(false);
                binding.brazil.setSelected(false);
                binding.colombia.setSelected(true);
                binding.mexico.setSelected(false);
                binding.peru.setSelected(false);
                break;
            case MX:
                binding.argentina.setSelected(false);
                binding.brazil.setSelected(false);
                binding.colombia.setSelected(false);
                binding.mexico.setSelected(true);
                binding.peru.setSelected(false);
                break;
            case PE:
                binding.argentina.setSelected(false);
                binding.brazil.setSelected(false);
                binding.colombia.setSelected(false);
                binding.mexico.setSelected(false);
                binding.peru.setSelected(true);
                break;
            default:
                // Any other enum value clears the stored choice, so confirm does nothing, but the
                // views keep their previous flags.
                selectedCountry=null;
                break;
        }
    }

    @Override
    public final void show() {
        // Shows only for a valid context; otherwise the call is silently dropped.
        if (ActivityUtil.isValidContext(mContext)) {
            super.show();
        }
    }
}
