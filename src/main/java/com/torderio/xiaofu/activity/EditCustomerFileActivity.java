/*
 * Lets a user edit an existing customer's details and then either save them or go on to an
 * analysis step. onCreate reads the customer from the intent and clones it into a working copy.
 * initView fills the form from that copy and attaches listeners that write each edit back into it.
 * After every edit, isSaveEnable compares the copy with the original and turns the save and start
 * buttons on or off. A save validates the copy, sends it through HttpUtil.updateCustomer, stores
 * the server's record and posts events to other screens; deleting goes through a confirm dialog
 * and a server check before local records are removed.
 */
package com.torderio.xiaofu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalUploadFailBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.databinding.CustomerFileEditBinding;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ColorTextUtil;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.analytics.ContactPickEvent;
import app.analytics.CustomerAnalysisEventBuilder;
import app.analytics.FilterChangeEvent;
import app.analytics.ImageUploadEvent;

public class EditCustomerFileActivity extends BaseActivity {

	/**
	 * Set in onCreate before initView runs, and every view access below goes through it, so no
	 * listener or helper may run before onCreate has bound the layout.
	 */
	private CustomerFileEditBinding binding;

	/**
	 * Created the first time it is needed by showCannotDeleteCustomerDialog and reused for later
	 * taps, since its title never changes.
	 */
	private HintDialog dialogCannotDelete;

	/**
	 * Working copy cloned from customerBean in onCreate; every listener writes user edits here,
	 * and the update request is built only from this object.
	 */
	CustomerBean newCustomerBean;

	/**
	 * Customer as received in the intent; it is the baseline isSaveEnable compares against, the
	 * source of the consultant check in several handlers, and the record deleted locally on a
	 * confirmed delete.
	 */
	CustomerBean customerBean;

	/**
	 * Replaced on each save attempt; modifyInfo checks whether the previous one is still showing
	 * so a second request cannot start while one is in flight.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Read from the intent in onCreate; together with test_type it chooses the title and which
	 * buttons are shown in initView, and what happens after a successful save.
	 */
	private boolean isSupplement;

	/**
	 * Defaults to -1 when the intent has no value, which turns off both the supplement layout and
	 * the follow-up switch after saving.
	 */
	private int test_type;

	/**
	 * Builds the update request body from newCustomerBean, or returns null after showing a toast
	 * when no usable birth date is set; modifyInfo treats null as "abort". name and mobile are
	 * trimmed without a null check, which relies on isSaveEnable keeping the buttons disabled
	 * while either is blank.
	 */
	private HashMap<String, Object> getStringObjectHashMap() {

		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("userid", newCustomerBean.userid);
		hashMap.put("name", newCustomerBean.name.trim());
		hashMap.put("mobile", newCustomerBean.mobile.trim());
		// An unset sex of 0 is sent as 2, so a customer with no chosen gender is sent with the
		// same value the women button sets; 1 and 2 are sent as they are.
		if (newCustomerBean.sex == 0) {
			hashMap.put("sex", 2);
		} else {
			hashMap.put("sex", newCustomerBean.sex);
		}
		// Fewer than five characters is rejected: a bare year such as "1985" (length 4) fails,
		// while "1985/01/01" passes.
		if (newCustomerBean.birthDate == null || newCustomerBean.birthDate.length() < 5) {
			ShortToast.showLongRes(R.string.select_birthday_hint);
			return null;
		}
		hashMap.put("birthDate",newCustomerBean.birthDate);
		if (newCustomerBean.address == null) {
			hashMap.put("address", "");
		} else {
			hashMap.put("address", newCustomerBean.address.trim());
		}
		if (newCustomerBean.remark == null) {
			hashMap.put("remark", "");
		} else {
			hashMap.put("remark",newCustomerBean.remark.trim());
		}
		return hashMap;
	}

	/**
	 * Inclusive range, so 0 (the value the age watcher stores for an empty field) passes and 201
	 * fails.
	 */
	private boolean judgeAge(int age) {
		return age >= 0 && age <= 200;
	}

	/**
	 * 判断某项资料是不是被用户填写或修改了
	 */
	private void isSaveEnable() {
		//是否启用保存
		boolean isSaveEnable = false;
		// Change detection: each field that differs from customerBean turns the flag on. Only
		// name, mobile, sex, birth date, address and remark are compared, so editing just the
		// email or age never enables saving. The equals calls need the original name and mobile to
		// be non-null whenever the new ones are not blank.
		if (!StringUtil.isBlank(newCustomerBean.name) &&
				!customerBean.name.equals(newCustomerBean.name)) {
			isSaveEnable = true;
		}
		if (!StringUtil.isBlank(newCustomerBean.mobile) &&
				!customerBean.mobile.equals(newCustomerBean.mobile)) {
			isSaveEnable = true;
		}
		// sex 0 means "not chosen", so only a real choice of 1 or 2 that differs from the original
		// counts as a change.
		if (newCustomerBean.sex > 0 && customerBean.sex != newCustomerBean.sex) {
			isSaveEnable = true;
		}
		// When the original has no birth date, any non-null new value counts as a change;
		// otherwise the strings must differ exactly.
		if (!StringUtil.isBlank(customerBean.birthDate)) {
				if (!customerBean.birthDate.equals(newCustomerBean.birthDate)) {
					isSaveEnable = true;
				}
		} else if (newCustomerBean.birthDate != null) {
			isSaveEnable = true;
		}

		// The original is tested with isBlank but the new value with isEmpty: an original blank
		// address and a new value of "  " counts as a change, while clearing the field to "" does
		// not.
		if (StringUtil.isBlank(customerBean.address)) {
			if (!StringUtil.isEmpty(newCustomerBean.address)) {
				isSaveEnable = true;
			}
		} else if (StringUtil.isBlank(newCustomerBean.address) ||
				!customerBean.address.equals(newCustomerBean.address)) {
			isSaveEnable = true;
		}
		if (StringUtil.isBlank(customerBean.remark)) {
			if (!StringUtil.isEmpty(newCustomerBean.remark)) {
				isSaveEnable = true;
			}
		} else if (StringUtil.isBlank(newCustomerBean.remark) ||
				!customerBean.remark.equals(newCustomerBean.remark)) {
			isSaveEnable = true;
		}

		// Required fields override everything above: with a blank birth date, name or mobile, or
		// no chosen sex, both buttons stay disabled even if other fields changed.
		if (StringUtil.isBlank(newCustomerBean.birthDate) || StringUtil.isBlank(newCustomerBean
				.name) || StringUtil.isBlank(newCustomerBean.mobile) || newCustomerBean.sex <= 0) {
			isSaveEnable = false;
		}
		// Only one of the two buttons is visible at a time (see initView), but both are kept in
		// sync, and onBackPressed reads their enabled state as the "unsaved changes" signal.
		if (isSaveEnable) {
			binding.saveButton.setBackgroundColor(getResources().getColor(R.color.save_enabled));
			binding.startAnalyticalButton.setBackgroundColor(getResources().getColor(R.color.save_enabled));
		} else {
			binding.saveButton.setBackgroundColor(getResources().getColor(R.color.save_disabled));
			binding.startAnalyticalButton.setBackgroundColor(getResources().getColor(R.color.save_disabled));
		}
		binding.saveButton.setEnabled(isSaveEnable);
		binding.startAnalyticalButton.setEnabled(isSaveEnable);
	}

	private void modifyCustomer(HashMap<String, Object> hashMap) {
		// Each callback dismisses the loading dialog first, so the duplicate-request guard in
		// modifyInfo is released whatever the outcome.
		HttpUtil.updateCustomer(hashMap, new HttpCallback<CustomerBean>() {
			@Override
			public void onSuccess(@NonNull CustomerBean customerBean, int statusCode, String msg) {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				// The server's returned record, not newCustomerBean, is what is stored and sent on
				// to other screens.
				notifyOtherActivityChange(customerBean);
			}

			@Override
			public void onLogOut() {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				ActivityUtil.toLogin(EditCustomerFileActivity.this);
			}

			@Override
			public void onError(@NonNull HttpErrorBean error) {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				ShortToast.showLong(error.ErrorMessage);
			}
		});
	}

	private void modifyInfo() {
		// Checks run cheapest first and stop at the first failure with a toast: age range, email
		// format (only when an email was entered), mobile format, then birth date inside
		// getStringObjectHashMap.
		if (!judgeAge(newCustomerBean.age)) {
			ShortToast.showLongRes(R.string.age_invalid);
			return;
		}
		if (!StringUtil.isBlank(newCustomerBean.email) &&
				!RegexUtils.isEmail(newCustomerBean.email)) {
			ShortToast.showLongRes(R.string.email_invalid);
			return;
		}
		// Consultants show their phone as read-only text instead of in phoneInput, so the mobile
		// check is skipped for them.
		if (!customerBean.isConsultant() &&
				ScreenUtils.getInstance().isInvalidMobile(binding.phoneInput.getText().toString().trim())) {
			ShortToast.showLongRes(R.string.mobile_invalid);
			return;
		}

		HashMap<String, Object> modifyCustomerBeanHashMap = getStringObjectHashMap();
		if (modifyCustomerBeanHashMap == null) {
			return;
		}
		// Returns quietly while a previous save is still showing its dialog, so repeated taps send
		// only one request.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setLoadingText(R.string.saving_customer).show();
		modifyCustomer(modifyCustomerBeanHashMap);
	}

	private void notifyCustomerDeleted() {
		// 通知其他界面顾客被删除
		new ContactPickEvent().withData(newCustomerBean.userid).post();
		// Calls the base class directly so the unsaved-changes prompt in this class's
		// onBackPressed is skipped.
		super.onBackPressed();
	}

	/**
	 * Runs after a successful update: stores the record locally, refreshes queued failed uploads,
	 * informs other screens, closes the customer picker screens and then leaves this screen.
	 */
	private void notifyOtherActivityChange(CustomerBean customerBean) {
		// 通知其他界面顾客已经改变
		customerBean.save();
		// Each failed upload queued for this customer stores its own JSON copy of the customer;
		// rewriting them keeps a later retry from sending the old details.
		ArrayList<AnalyticalUploadFailBean> beans = AnalyticalUploadFailBean
				.getBeans(this, customerBean.userid);
		int size = beans.size();
		if (size > 0) {
			Gson gson = new Gson();
			for (int i = 0; i < size; i++) {
				AnalyticalUploadFailBean failBean = beans.get(i);
				failBean.customer = gson.toJson(customerBean);
				failBean.save(this);
			}
		}
		new ImageUploadEvent().withType(0).withData(customerBean).post();

		// Inside this method the customerBean parameter is the server response; the switch below
		// forwards that updated record.
		ActivityUtils.finishActivity(SelectExistCustomerActivity.class);
		// Together with the call above, this closes the customer select and search screens, so
		// going back does not return to a list with stale data.
		ActivityUtils.finishActivity(SearchCustomerActivity.class);

		// 如果信息被补充完整而且点击了从肌肤分析开始，那么跳转到正确的功能
		if (isSupplement && test_type != -1) {
			// Reached only when the screen was opened to supplement details before a test; 200 and
			// 201 hand the customer to other screens through events, 100 only shows a toast, 103
			// opens the full-face analysis with the saved customer, and any other value just falls
			// through to leaving the screen.
			switch (test_type) {
				case 200:
					new CustomerAnalysisEventBuilder().withData(customerBean).post();
					new FilterChangeEvent().post();
					break;
				case 201:
					EventBus.getDefault().post(customerBean);
					finish();
					break;
				case 100:
					ShortToast.showLong("设备测试已下线~");
					break;
				case 103:
					Intent intent = new Intent(this, FullFaceAnalyticalActivity.class);
					intent.putExtra("test_type", test_type);
					intent.putExtra("serial_model_customer", customerBean);
					startActivity(intent);
					break;
			}
		}
		// The base class is used so a save never triggers this class's unsaved-changes prompt.
		super.onBackPressed();
	}

	public void OnEditCustomerFileClick(View view) {
		// Clearing focus first runs the remark focus listener, which removes its key listener and
		// ellipsizes it before the click is handled.
		binding.remarkInput.clearFocus();
		// The age and gender rows only respond for consultants, with a dialog saying the value
		// cannot be edited; for other customers the click does nothing here.
		if (view.getId() == R.id.age_maybe_right_clickable) {
			if (newCustomerBean.isConsultant()) {
				showCannotEditDialog(R.string.cannot_edit_consultant_age);
			}
		} else if (view.getId() == R.id.gender_maybe_right_clickable){
			if (newCustomerBean.isConsultant()) {
				showCannotEditDialog(R.string.cannot_edit_consultant_gender_row);
			}
		} else if (view.getId() == R.id.ll_birthday) {
			setAge();
		} else if (view.getId() == R.id.delete_button) {
			if (newCustomerBean.isConsultant()) {
				showCannotDeleteCustomerDialog();
			} else {
				showDeleteCustomerDialog();
			}
		} else if (view.getId() == R.id.save_button ||
				view.getId() == R.id.start_analytical_button) {
			modifyInfo();
		}
	}

	private void setBirthdayInfo() {
		binding.birthdayText.setText(newCustomerBean.getBirthData());
	}

	private void setAddressInfo() {
		binding.addressInput.setText(newCustomerBean.address);
	}

	private void setRemark() {
		binding.remarkInput.setText(newCustomerBean.remark);
		// Stops a scrolling parent from taking touch gestures so a long remark can scroll inside
		// its own field; returning false keeps the field's normal touch handling.
		binding.remarkInput.setOnTouchListener((v, event) -> {
			v.getParent().requestDisallowInterceptTouchEvent(true);
			return false;
		});
		binding.remarkInput.clearFocus();
		// This watcher and the one set up in setInputListener both write the remark and recompute
		// the buttons, so each remark edit is handled twice with the same result.
		binding.remarkInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				newCustomerBean.remark = s.toString();
				isSaveEnable();
			}
		});
	}

	private void setEmailInfo() {
		binding.emailInput.setText(newCustomerBean.email);
	}

	private void setGenderInfo() {
		// Gender is chosen with two mutually exclusive text views: each click selects one,
		// deselects the other and writes 1 (man) or 2 (women) into the copy.
		binding.genderWomenText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the original customer's consultant flag, so a consultant's gender can never
				// change here.
				if (customerBean.isConsultant()) {
					showCannotEditDialog(R.string.cannot_edit_consultant_gender);
				} else {
					binding.genderWomenText.setSelected(true);
					binding.genderManText.setSelected(false);
					newCustomerBean.sex = 2;
					isSaveEnable();
				}
			}
		});
		binding.genderManText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (customerBean.isConsultant()) {
					showCannotEditDialog(R.string.cannot_edit_consultant_gender);
				} else {
					binding.genderManText.setSelected(true);
					binding.genderWomenText.setSelected(false);
					newCustomerBean.sex = 1;
					isSaveEnable();
				}
			}
		});
		// Initial selection only; a sex of 0 leaves both options unselected, which keeps saving
		// disabled until one is picked.
		if (newCustomerBean.sex == 1) {
			binding.genderManText.setSelected(true);
		} else if (newCustomerBean.sex == 2) {
			binding.genderWomenText.setSelected(true);
		}
	}

	private void setInputListener() {
		// The same pattern repeats for email, address, remark and name: on gaining focus a key
		// listener is attached so typing works and the caret moves to the end of the text; on
		// losing focus the key listener is removed and the text is ellipsized.
		binding.emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					binding.emailInput.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
					if (StringUtil.isBlank(binding.emailInput.getText().toString())) {
						binding.emailInput.setSelection(0);
					} else {
						binding.emailInput
								.setSelection(binding.emailInput.getText().toString().length());
					}
				} else {
					// The caret goes back to 0 before the key listener is removed so an unfocused
					// field shows the start of its text with the ellipsis at the end.
					binding.emailInput.setSelection(0);
					binding.emailInput.setKeyListener(null);
					binding.emailInput.setEllipsize(TextUtils.TruncateAt.END);
				}
			}
		});
		binding.addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					binding.addressInput.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
					if (StringUtil.isBlank(binding.addressInput.getText().toString())) {
						binding.addressInput.setSelection(0);
					} else {
						binding.addressInput.setSelection(binding.addressInput.getText().toString()
								.length());
					}
				} else {
					binding.addressInput.setSelection(0);
					binding.addressInput.setKeyListener(null);
					binding.addressInput.setEllipsize(TextUtils.TruncateAt.END);
				}
			}
		});
		binding.remarkInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					binding.remarkInput.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
					if (StringUtil.isBlank(binding.remarkInput.getText().toString())) {
						binding.remarkInput.setSelection(0);
					} else {
						binding.remarkInput
								.setSelection(binding.remarkInput.getText().toString().length());
					}
				} else {
					binding.remarkInput.setSelection(0);
					binding.remarkInput.setKeyListener(null);
					binding.remarkInput.setEllipsize(TextUtils.TruncateAt.END);
				}
			}
		});
		binding.nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					binding.nameInput.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
					if (StringUtil.isBlank(binding.nameInput.getText().toString())) {
						binding.nameInput.setSelection(0);
					} else {
						binding.nameInput
								.setSelection(binding.nameInput.getText().toString().length());
					}
				} else {
					binding.nameInput.setSelection(0);
					binding.nameInput.setKeyListener(null);
					binding.nameInput.setEllipsize(TextUtils.TruncateAt.END);
				}
			}
		});
		// These watchers also fire on the setText calls in initView, writing the same values back
		// into the copy; that is why setInputListener must run before the fields are filled.
		binding.nameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				newCustomerBean.name = s.toString();
				isSaveEnable();
			}
		});
		binding.ageInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty age field is stored as 0. The three-character limit set in
				// setInputSizeLimit keeps the parsed value within int range, e.g. "999" at most.
				if (StringUtil.isBlank(s.toString())) {
					newCustomerBean.age = 0;
				} else {
					newCustomerBean.age = Integer.parseInt(s.toString());
				}
				isSaveEnable();
			}
		});
		binding.phoneInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				newCustomerBean.mobile = s.toString();
				isSaveEnable();
			}
		});
		binding.emailInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				newCustomerBean.email = s.toString();
				isSaveEnable();
			}
		});
		binding.addressInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				newCustomerBean.address = s.toString();
				isSaveEnable();
			}
		});

		binding.remarkInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				newCustomerBean.remark = s.toString();
				isSaveEnable();
			}
		});
	}

	/**
	 * 将顾客生日设置到信息编辑框
	 */
	private void setAge() {
		// The picker allows dates from 1 January 1900 up to the current moment, so future
		// birthdays cannot be chosen.
		Calendar startDate = Calendar.getInstance();
		startDate.set(1900, 0, 1);

		Calendar endDate = Calendar.getInstance();

		Calendar selectedDate = Calendar.getInstance();
		try {
			if (!TextUtils.isEmpty(newCustomerBean.getBirthData())) {
				// The preset date is parsed from the current choice as year/month/day;
				// "1985/07/15" sets (1985, 6, 15) because Calendar months start at 0. A parse
				// failure or a short array falls back to 1990-01-01.
				String[] selectDateGroups = newCustomerBean.getBirthData().split("/");
				selectedDate.set(Integer.parseInt(selectDateGroups[0]),
						Integer.parseInt(selectDateGroups[1]) - 1,
						Integer.parseInt(selectDateGroups[2]));
			} else {
				selectedDate.set(1990, 0 , 1);
			}
		} catch (Exception exception) {
			selectedDate.set(1990, 0 , 1);
		}

		KeyboardHelper.hideKeyboard(this);
		/*
		 * 设置滚轮
		 */
		new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
			// birthDate and birthday are both set to the same formatted value so the two fields
			// stay equal after a pick, matching what onCreate does when one of them is empty.
			newCustomerBean.birthDate = CustomerBean.formatBirthday(date);
			newCustomerBean.birthday = CustomerBean.formatBirthday(date);
			setBirthdayInfo();
			isSaveEnable();
		}).setCancelText(getString(R.string.birthday_picker_cancel))
				.setSubmitText(getString(R.string.birthday_picker_confirm)).setSubmitColor(getResources().getColor(R.color.accent))
				.setCancelColor(getResources().getColor(R.color.picker_secondary_text))
				.setRangeDate(startDate, endDate).setDate(selectedDate).build().show();
	}

	private void setAgeInfo() {
		// 0 is shown as an empty field, matching how the age watcher stores an empty field as 0.
		if (newCustomerBean.age == 0) {
			binding.ageInput.setText("");
		} else {
			binding.ageInput.setText(String.format("%d", newCustomerBean.age));
		}
	}

	private void showCannotDeleteCustomerDialog() {
		// Created once and kept in a field, because its title and button never vary.
		if (dialogCannotDelete == null) {
			dialogCannotDelete = new HintDialog(this);
			dialogCannotDelete
					.setHintTitle(R.string.consultant_cannot_delete)
					.setHintButtonSingle(R.string.dialog_ok,
							view -> dialogCannotDelete.dismiss());
		}
		dialogCannotDelete.show();
	}

	private void showCannotEditDialog(int res) {
		// A new dialog per call, because the title resource differs between callers.
		HintDialog edittingDialog = new HintDialog(this);
		edittingDialog
				.setHintTitle(res)
				.setHintButtonSingle(R.string.dialog_ok, view -> edittingDialog.dismiss());
		edittingDialog.show();
	}

	private void showDeleteCustomerDialog() {
		HintDialog dialog = new HintDialog(this);
		dialog.setHintTitle(R.string.delete_customer_confirm)
				.setHintButtonDoubleLeft(R.string.dialog_cancel, view -> dialog.dismiss())
				.setHintButtonDoubleRight(R.string.dialog_delete, view -> {
					dialog.dismiss();
					// The loading dialog stays up until one of the three callbacks dismisses it.
					showLoadingDialog(getHttpLoadingDialog(R.string.deleting_customer));
					// 顾客删除
					String userId = customerBean.userid;
					// userId is captured before the request so the callbacks can remove records by
					// id after customerBean itself is deleted.
					HttpUtil.fetchUserFlag(userId, new HttpCallback<Boolean>() {
						@Override
						public void onSuccess(@NonNull Boolean aBoolean, int statusCode, String msg) {
							// Local records are removed only when the status code is 0; any other
							// code just closes the loading dialog and leaves the customer in
							// place.
							if (statusCode == 0) {
								notifyCustomerDeleted();
								customerBean.delete();
								AnalyticalUploadFailBean.delete(EditCustomerFileActivity.this, userId);
								SkinAnalysisFailBean.Companion.deleteByCustomerId(userId);
								new ContactPickEvent().withData(userId).post();
							}
							dismissLoadingDialog();
						}

						@Override
						public void onError(@NonNull HttpErrorBean error) {
							dismissLoadingDialog();
							ShortToast.showLong(error.ErrorCode + "  " + error.ErrorMessage);
						}

						@Override
						public void onLogOut() {
							dismissLoadingDialog();
							ActivityUtil.toLogin(EditCustomerFileActivity.this);
						}
					});
				})
				.show();
	}


	@SuppressLint("SetTextI18n")
	private void setNotNullField() {
		// Each label text gets a "*" prefix, so this must run only once per view or the marks
		// would stack; the next block colors them.
		binding.nameLabel.setText("*" + binding.nameLabel.getText());
		binding.genderText.setText("*" + binding.genderText.getText());
		binding.phoneLabel.setText("*" + binding.phoneLabel.getText());
		binding.ageText.setText("*" + binding.ageText.getText());
		binding.birthdayLabel.setText("*" + binding.birthdayLabel.getText());
		binding.addressText.setText("*" + binding.addressText.getText());
		binding.remarkText.setText("*" + binding.remarkText.getText());
		binding.emailText.setText("*" + binding.emailText.getText());

		// The first five marks use the accent color; address, remark and email use optional_mark
		// instead, so the same "*" is shown in two colors.
		ColorTextUtil.setColorTextInView(binding.nameLabel, "*", R.color.accent);
		ColorTextUtil.setColorTextInView(binding.genderText, "*", R.color.accent);
		ColorTextUtil.setColorTextInView(binding.phoneLabel, "*", R.color.accent);
		ColorTextUtil.setColorTextInView(binding.ageText, "*", R.color.accent);
		ColorTextUtil.setColorTextInView(binding.birthdayLabel, "*", R.color.accent);


		ColorTextUtil.setColorTextInView(binding.addressText, "*", R.color.optional_mark);
		ColorTextUtil.setColorTextInView(binding.remarkText, "*", R.color.optional_mark);
		ColorTextUtil.setColorTextInView(binding.emailText, "*", R.color.optional_mark);
	}

	private void setInputSizeLimit() {
		// The later LengthFilter on ageInput replaces the one set here, so the age field ends up
		// limited to 3 characters in every locale.
		binding.nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCn() ? 200 : 200)});
		binding.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCn() ? 11 : 200)});
		binding.ageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCn() ? 11 : 200)});
		binding.addressInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCn() ? 200 : 200)});
		binding.remarkInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isCn() ? 500 : 500)});
		binding.emailInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		binding.ageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

	}

	@Override
	public void onBackPressed() {
		// An enabled button means the copy differs from the original and all required fields are
		// filled, so only then is the user asked to keep editing or discard; discarding calls the
		// base class to avoid asking again.
		if (binding.saveButton.isEnabled() || binding.startAnalyticalButton.isEnabled()) {
			HintDialog dialogOnBack = new HintDialog(EditCustomerFileActivity.this);
			dialogOnBack.setHintTitle(R.string.unsaved_changes_title)
					.setHintButtonDoubleLeft(R.string.keep_editing, view -> dialogOnBack.dismiss())
					.setHintButtonDoubleRight(R.string.discard_changes, view -> {
						dialogOnBack.dismiss();
						super.onBackPressed();
					})
					.show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void initView(boolean isInitImmersionBar) {
		super.initView(isInitImmersionBar);
		// The title bar back action goes through this class's onBackPressed, so it shows the same
		// unsaved-changes prompt as the system back key.
		setBaseTitleBarLayoutBack(v -> onBackPressed());

		// keyboardEnable lets ImmersionBar adjust the layout when the soft keyboard opens, keeping
		// focused inputs visible.
		ImmersionBar.with(this)
				.keyboardEnable(true)
				.init();

		// 设置输入框编辑
		setInputListener();

		// 设置输入大小限制
		setInputSizeLimit();

		// 设置非空字段
		setNotNullField();

		// 设置游标的颜色
		try {
			// Sets the private cursor drawable field of TextView by reflection for the remark
			// field; if the field cannot be found or set, the exception is ignored and the default
			// cursor stays.
			Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
			f.setAccessible(true);
			f.set(binding.remarkInput, R.drawable.edit_cursor);
		} catch (Exception ignored) {
		}

		// In supplement mode the empty birthday row shows a hint in the required-hint color, since
		// a birth date is needed before saving.
		if (isSupplement) {
			binding.birthdayText.setHint(R.string.select_birthday_hint);
			binding.birthdayText.setHintTextColor(getResources().getColor(R.color.required_hint));
		}

		/*
		  姓名
		  手机号
		  如果是咨询师，那么不可编辑
		 */
		if (customerBean.isConsultant()) {
			// Consultants see their name and phone as read-only text; the inputs are hidden, so
			// their watchers never change those values.
			binding.nameText.setVisibility(View.VISIBLE);
			binding.phoneText.setVisibility(View.VISIBLE);
			binding.nameInput.setVisibility(View.GONE);
			binding.phoneInput.setVisibility(View.GONE);
			binding.nameText.setText(newCustomerBean.name);
			binding.phoneText.setText(newCustomerBean.mobile);
		} else {
			// Filling the inputs here triggers the watchers registered earlier, which copy the
			// same values back and recompute the buttons.
			binding.nameInput.setText(newCustomerBean.name);
			binding.phoneInput.setText(newCustomerBean.mobile);
		}
		// 生日
		setBirthdayInfo();

		// 地址
		setAddressInfo();

		// 备注
		setRemark();

		// 把地址隐藏
		binding.lineEditAddressLay.setVisibility(View.GONE);
		// Both address rows are hidden, so the address can no longer be edited here; its value
		// from the customer is still sent on save.
		binding.editAddressLayout.setVisibility(View.GONE);

		// 性别
		setGenderInfo();

		// 判断是否保存可用
		isSaveEnable();

		// Supplement mode needs both the flag and a test type: it shows only the start button,
		// which runs the same modifyInfo save, and hides save and delete.
		if (isSupplement && test_type != -1) {
			setBaseTitleBarLayoutTitle(R.string.supplement_customer_title);
			binding.saveButton.setVisibility(View.GONE);
			binding.deleteButton.setVisibility(View.GONE);
			binding.startAnalyticalButton.setVisibility(View.VISIBLE);
		} else {
			setBaseTitleBarLayoutTitle(R.string.edit_customer_title);
			binding.saveButton.setVisibility(View.VISIBLE);
			binding.deleteButton.setVisibility(View.VISIBLE);
			binding.startAnalyticalButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be bound before any intent handling that may call onBackPressed, which
		// reads the button states through binding.
		binding = DataBindingUtil.setContentView(this, R.layout.customer_file_edit);
		Intent intent = getIntent();
		// 顾客数据
		customerBean = (CustomerBean) intent.getSerializableExtra("serialmodel");
		// Both extras are read before initView, which uses them to pick the title and buttons.
		isSupplement = intent.getBooleanExtra("boolean_is_supplement", false);
		test_type =  intent.getIntExtra("test_type", -1);
		try {
			// The clone is the editable copy, so edits never touch customerBean and the change
			// comparison keeps a fixed baseline.
			newCustomerBean = (CustomerBean) customerBean.clone();
			// Fills whichever birth field is empty from the other: a birthday of "1985" gives a
			// birthDate of "1985/01/01", and a birthDate with no birthday is copied across
			// unchanged.
			if (StringUtil.isEmpty(newCustomerBean.birthDate) &&
					!StringUtil.isEmpty(newCustomerBean.birthday)) {
				newCustomerBean.birthDate = newCustomerBean.birthday + "/01/01";
			} else if (!StringUtil.isEmpty(newCustomerBean.birthDate) &&
					StringUtil.isEmpty(newCustomerBean.birthday)) {
				newCustomerBean.birthday = newCustomerBean.birthDate;
			}
		} catch (CloneNotSupportedException e) {
			// On a clone failure the screen is left at once and initView is skipped, since
			// newCustomerBean would be null.
			onBackPressed();
			return;
		}
		initView(false);
	}

	@Override
	protected void onPause() {
		// Hides the soft keyboard whenever the screen is paused, so it does not stay open over the
		// next screen.
		super.onPause();
		// 隐藏键盘
		KeyboardHelper.hideKeyboard(this);
	}
}
