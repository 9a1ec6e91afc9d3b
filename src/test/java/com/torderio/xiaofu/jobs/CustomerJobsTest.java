package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4;
import com.torderio.xiaofu.activity.CreateCustomerOnlyActivity;
import com.torderio.xiaofu.activity.CustomerDetailActivity;
import com.torderio.xiaofu.activity.EditCustomerFileActivity;
import com.torderio.xiaofu.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.RecordsEmptyActivity;
import com.torderio.xiaofu.activity.SearchCustomerActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.adapter.TestRecordAdapter;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Test records, the expired-record page, customer files, add, profile (resuming an
 * unfinished analysis), edit or delete a customer; each from the main screen by the user's taps.
 */
public class CustomerJobsTest extends UserPathTestBase {

    /** The demo consultant's id at the backend. */
    private static final String ME = "100001";

    private final List<Intent> started = new ArrayList<>();

    /** The app's local database outlives each test's application here: each test starts with it empty, as after an install. */
    @Before
    public void emptyLocalDatabase() throws Exception {
        Thread clear = new Thread(() -> com.torderio.xiaofu.database.room.AppDatabase.Companion.getDatabase().clearAllTables());
        clear.start();
        clear.join();
    }

    // ------------------------------------------------------------------ the host's part and the user's taps

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent some open screen (or the application) started for cls, as Android receives it. */
    private Intent next(Class<?> cls) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (ActivityController<?> c : opened) {
                for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null; ) {
                    started.add(i);
                }
            }
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            for (Intent i : started) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        assertNotNull(cls.getSimpleName() + " not started; started " + started, found[0]);
        started.remove(found[0]);
        return found[0];
    }

    /** Android opens the screen the app started for cls. */
    private <T extends Activity> T follow(Class<T> cls) {
        return open(cls, next(cls));
    }

    /** The main screen, as the login opens it. */
    private MainActivity mainScreen() {
        logIn();
        return open(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /** Side menu "test records": the tab host shows the records tab, whose screen starts with the intent the tab holds. */
    private TestRecordsActivity recordsTab(MainActivity main) {
        main.findViewById(R.id.side_test_records).performClick();
        assertEquals("test_records", main.getTabHost().getCurrentTabTag());
        TestRecordsActivity records = open(TestRecordsActivity.class, new Intent(main, TestRecordsActivity.class));
        idleUntil(() -> records.findViewById(R.id.rv_all_records) != null);
        return records;
    }

    /** The records screen's customer files tab; its list. */
    private static ListView customerTab(TestRecordsActivity records) {
        records.findViewById(R.id.tv_customer_file).performClick();
        idleUntil(() -> records.findViewById(R.id.lv_customer_file) != null);
        return records.findViewById(R.id.lv_customer_file);
    }

    private static List<CustomerBean> listed(ListView list) {
        List<CustomerBean> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CustomerBean) {
                out.add((CustomerBean) adapter.getItem(i));
            }
        }
        return out;
    }

    private static String names(ListView list) {
        StringBuilder out = new StringBuilder();
        for (CustomerBean c : listed(list)) {
            out.append(c.name).append(';');
        }
        return out.toString();
    }

    /** The list's row of the named customer, as the list shows it. */
    private static View row(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CustomerBean && name.equals(((CustomerBean) adapter.getItem(i)).name)) {
                return adapter.getView(i, null, list);
            }
        }
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    /** The form's fields as the user fills them: name, mobile, a birthday from the picker, the protocol ticked. */
    private static View fillForm(CreateCustomerOnlyActivity form, String name, String mobile) {
        ((EditText) form.findViewById(R.id.et_name_create_customer)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone_create_customer)).setText(mobile);
        form.findViewById(R.id.tv_birthday_create_customer).performClick();
        tapInDialog(app().getString(R.string.birthday_picker_confirm));
        form.findViewById(R.id.iv_protocol_create_customer).performClick();
        return form.findViewById(R.id.tv_save_create_customer);
    }

    /** "+" on the records screen, the form filled and saved; the profile the app opens for her. */
    private CustomerDetailActivity addCustomer(TestRecordsActivity records, String name, String mobile) {
        records.findViewById(R.id.add_customer).performClick();
        CreateCustomerOnlyActivity form = follow(CreateCustomerOnlyActivity.class);
        fillForm(form, name, mobile).performClick();
        CustomerDetailActivity profile = follow(CustomerDetailActivity.class);
        TextView shown = profile.findViewById(R.id.tv_name);
        assertTrue(idleUntil(() -> name.contentEquals(shown.getText())));
        return profile;
    }

    private JsonObject stored(String name) {
        for (JsonObject c : backend.customersOf(ME).values()) {
            if (name.equals(c.get("name").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /**
     * The profile's "new test" button, the face photo picked in the gallery (the gallery's answer is
     * the host's part) and uploaded from the preview; the analysis screen's intent the app starts.
     */
    private Intent faceTestUpToTheUpload(CustomerDetailActivity profile) throws Exception {
        allowCamera();
        profile.findViewById(R.id.iv_operation).performClick();
        FullFaceAnalyticalActivity camera = follow(FullFaceAnalyticalActivity.class);
        pickPhoto(camera, facePhoto("face.jpg", new Color(0xC08060))).findViewById(R.id.btn_upload).performClick();
        return next(FullFacePicLoadingActivity.class);
    }

    // ------------------------------------------------------------------ jobs

    /** The records tab lists the consultant's tests by customer; a tap opens the test's report. */
    @Test
    public void testRecordsListTestsAndOpenTheReport() throws Exception {
        TestRecordsActivity records = recordsTab(mainScreen());
        customerTab(records);
        CustomerDetailActivity profile = addCustomer(records, "孙悦", "13812340001");
        FullFacePicLoadingActivity analysis = open(FullFacePicLoadingActivity.class, faceTestUpToTheUpload(profile));
        assertTrue(idleUntil(analysis::getHetAnalysisResult));

        records.findViewById(R.id.tv_test).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.add_customer).getVisibility());   // China keeps "+" after the files tab
        RecyclerView list = records.findViewById(R.id.rv_all_records);
        TestRecordAdapter adapter = (TestRecordAdapter) list.getAdapter();
        assertTrue(idleUntil(() -> adapter.getData().stream().anyMatch(t -> "孙悦".equals(t.getUserName()))));
        layOut(list);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;       // the newest test comes first
        assertEquals("孙悦", ((TextView) newest.findViewById(R.id.tv_record_name)).getText().toString());
        newest.findViewById(R.id.ll_test_result).performClick();
        AnalyticalResultActivityV4 report = follow(AnalyticalResultActivityV4.class);
        TestResultBeanV4 result = (TestResultBeanV4) report.getIntent().getSerializableExtra("analytical_result_v4");
        assertEquals(adapter.getData().get(0).getId(), result.getTestingId());
        assertTrue(idleUntil(() -> report.findViewById(R.id.tvScore) != null));
        assertFalse(result.getTotalScore().isEmpty());
        assertEquals(result.getTotalScore(), ((TextView) report.findViewById(R.id.tvScore)).getText().toString());
        report.finish();

        // the finished tab's filter shows how many tests there are
        ((com.flyco.tablayout.SlidingTabLayout) records.findViewById(R.id.tab_layout)).getTitleView(1).performClick();
        assertTrue(idleUntil(() -> shadowOf(app()).getLatestPopupWindow() != null));
        TextView total = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_test_record);
        assertEquals(app().getString(R.string.test_record_total, String.valueOf(adapter.getData().size())), total.getText().toString());
    }

    /** A link to a test the backend no longer holds opens the expired-record page, which says so. */
    @Test
    public void aLinkToAGoneTestOpensTheExpiredRecordPage() {
        logIn();
        // the system hands the link to the launcher screen; its splash video ends (the host's part)
        Intent link = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("mkcnskin://open/test_result?subsidiary=cn&testId=999777"));
        Activity splash;
        try {
            splash = open(Class.forName(link.getComponent().getClassName()).asSubclass(Activity.class), link);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        endVideos(splash.getWindow().getDecorView());
        if (shownDialog() != null) {
            shownDialog().findViewById(R.id.tv_button_double_right).performClick();    // the privacy terms, agreed
        }
        follow(MainActivity.class);
        RecordsEmptyActivity expired = follow(RecordsEmptyActivity.class);
        assertNotNull(findText(expired.getWindow().getDecorView(), expired.getString(R.string.records_empty_hint)));
    }

    private static void endVideos(View v) {
        if (v instanceof VideoView && shadowOf((VideoView) v).getOnCompletionListener() != null) {
            shadowOf((VideoView) v).getOnCompletionListener().onCompletion(null);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                endVideos(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The customer files tab lists the consultant's customers; one is deleted from her row's menu. */
    @Test
    public void customerFilesListAndDelete() {
        TestRecordsActivity records = recordsTab(mainScreen());
        ListView list = customerTab(records);
        addCustomer(records, "王丽华", "13811112222").finish();
        addCustomer(records, "Zoe Adams", "13844445555").finish();
        assertTrue(idleUntil(() -> names(list).contains("王丽华;") && names(list).contains("Zoe Adams;")));

        row(list, "Zoe Adams").findViewById(R.id.tv_customer_delete).performClick();
        tapInDialog(app().getString(R.string.delete));
        assertTrue(idleUntil(() -> !names(list).contains("Zoe Adams;")));
        assertTrue(names(list).contains("王丽华;"));
        assertNull(stored("Zoe Adams"));
        assertNotNull(stored("王丽华"));
    }

    /** "+" on the records screen, the form saved: the backend keeps her, her profile opens and the files list her. */
    @Test
    public void addACustomer() {
        TestRecordsActivity records = recordsTab(mainScreen());
        ListView list = customerTab(records);
        records.findViewById(R.id.add_customer).performClick();
        CreateCustomerOnlyActivity form = follow(CreateCustomerOnlyActivity.class);
        ((EditText) form.findViewById(R.id.et_remark_create_customer)).setText("油性肌肤");
        fillForm(form, "周晓梅", "13900001234").performClick();

        CustomerDetailActivity profile = follow(CustomerDetailActivity.class);
        TextView name = profile.findViewById(R.id.tv_name);
        assertTrue(idleUntil(() -> "周晓梅".contentEquals(name.getText())));
        JsonObject stored = stored("周晓梅");
        assertEquals("13900001234", stored.get("mobile").getAsString());
        assertEquals(2, stored.get("sex").getAsInt());
        assertEquals("油性肌肤", stored.get("remark").getAsString());
        assertTrue(idleUntil(() -> names(list).contains("周晓梅;")));
    }

    /**
     * A test whose photo was uploaded but never analysed is listed first in the customer's
     * profile; a tap takes it up again from the same photo, and the analysis completes.
     */
    @Test
    public void theProfileResumesAnUnfinishedAnalysis() throws Exception {
        TestRecordsActivity records = recordsTab(mainScreen());
        ListView list = customerTab(records);
        CustomerDetailActivity first = addCustomer(records, "林小雨", "13855556666");
        Intent analysis = faceTestUpToTheUpload(first);            // the user leaves before the analysis runs
        String photo = ((SkinAnalysisFailBean) analysis.getSerializableExtra("serial_model_fail_bean_full_face")).getOriginalImageUrl();
        first.finish();

        assertTrue(idleUntil(() -> names(list).contains("林小雨;")));
        row(list, "林小雨").findViewById(R.id.ll_user).performClick();
        CustomerDetailActivity profile = follow(CustomerDetailActivity.class);
        RecyclerView tests = profile.findViewById(R.id.test_records_rv);
        assertTrue(idleUntil(() -> tests.getAdapter().getItemCount() > 0));
        layOut(tests);
        tests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_record_content).performClick();
        Intent resumed = next(FullFacePicLoadingActivity.class);
        assertEquals(photo, ((SkinAnalysisFailBean) resumed.getSerializableExtra("serial_model_fail_bean_full_face")).getOriginalImageUrl());
        FullFacePicLoadingActivity loading = open(FullFacePicLoadingActivity.class, resumed);
        assertTrue(idleUntil(loading::getHetAnalysisResult));
    }

    /** The customer's profile from the files list, and the edit screen its title bar's edit button opens. */
    private EditCustomerFileActivity openEditor(ListView list, String name) {
        assertTrue(idleUntil(() -> names(list).contains(name + ";")));
        row(list, name).findViewById(R.id.ll_user).performClick();
        CustomerDetailActivity profile = follow(CustomerDetailActivity.class);
        TextView shown = profile.findViewById(R.id.tv_name);
        assertTrue(idleUntil(() -> name.contentEquals(shown.getText())));
        ((ViewGroup) profile.findViewById(R.id.ll_right_img_container)).getChildAt(0).performClick();
        return follow(EditCustomerFileActivity.class);
    }

    /** Her name and mobile are changed and saved at the backend; then, confirmed, she is deleted there and from the list. */
    @Test
    public void editThenDeleteACustomer() {
        TestRecordsActivity records = recordsTab(mainScreen());
        ListView list = customerTab(records);
        addCustomer(records, "赵敏", "13877778888").finish();
        EditCustomerFileActivity edit = openEditor(list, "赵敏");
        ((EditText) edit.findViewById(R.id.H5)).setText("赵敏敏");
        ((EditText) edit.findViewById(R.id.L5)).setText("13877770000");
        edit.findViewById(R.id.save_button).performClick();
        assertTrue(idleUntil(edit::isFinishing));
        assertEquals("13877770000", stored("赵敏敏").get("mobile").getAsString());
        assertTrue(idleUntil(() -> names(list).contains("赵敏敏;")));

        EditCustomerFileActivity again = openEditor(list, "赵敏敏");
        again.findViewById(R.id.delete_button).performClick();
        tapInDialog(app().getString(R.string.dialog_delete));
        assertTrue(idleUntil(again::isFinishing));
        assertNull(stored("赵敏敏"));
        assertTrue(idleUntil(() -> !names(list).contains("赵敏敏;")));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** The finished tab's filter: a chosen period narrows the total it shows, a second tap widens it again; "view records" lists only what it keeps. */
    @Test
    public void theRecordsFilterNarrowsTheFinishedTests() {
        TestRecordsActivity records = recordsTab(mainScreen());
        ((com.flyco.tablayout.SlidingTabLayout) records.findViewById(R.id.tab_layout)).getTitleView(1).performClick();
        assertTrue(idleUntil(() -> shadowOf(app()).getLatestPopupWindow() != null));
        View filter = shadowOf(app()).getLatestPopupWindow().getContentView();
        TextView total = filter.findViewById(R.id.tv_test_record);
        String all = app().getString(R.string.test_record_total, "3");          // the consultant's earlier tests, months old
        String none = app().getString(R.string.test_record_total, "0");
        assertEquals(all, total.getText().toString());
        View lastWeek = filter.findViewById(R.id.tv_day7);
        lastWeek.performClick();
        assertTrue(idleUntil(() -> none.contentEquals(total.getText())));
        lastWeek.performClick();
        assertTrue(idleUntil(() -> all.contentEquals(total.getText())));
        lastWeek.performClick();
        assertTrue(idleUntil(() -> none.contentEquals(total.getText())));

        filter.findViewById(R.id.ll_test_record).performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.viewPager)).getCurrentItem());
        View finished = records.findViewById(R.id.rv_finish);
        View noRecords = ((View) finished.getParent().getParent()).findViewById(R.id.ll_no_records);
        assertTrue(idleUntil(() -> noRecords.getVisibility() == View.VISIBLE));
    }

    /** The files list groups customers under their names' pinyin initials, others under #; a letter of the index bar brings its group to the top. */
    @Test
    public void customersAreGroupedByPinyinInitialAndTheIndexJumps() {
        TestRecordsActivity records = recordsTab(mainScreen());
        ListView list = customerTab(records);
        for (String[] c : new String[][] {{"王丽华", "13811112222"}, {"Olivia Brown", "13822223333"},
                {"8号客户", "13844445555"}, {"吴倩", "13855556666"}}) {
            addCustomer(records, c[0], c[1]).finish();
        }
        assertTrue(idleUntil(() -> listed(list).size() == 5));        // with the customer of her earlier tests
        StringBuilder groups = new StringBuilder();
        for (CustomerBean c : listed(list)) {
            groups.append(c.getHeaderWord()).append(' ').append(c.name).append(';');
        }
        assertEquals("# 8号客户;L 林雨欣;O Olivia Brown;W 王丽华;W 吴倩;", groups.toString());
        assertEquals(View.VISIBLE, row(list, "王丽华").findViewById(R.id.tv_tag).getVisibility());
        assertEquals(View.GONE, row(list, "吴倩").findViewById(R.id.tv_tag).getVisibility());

        View index = records.findViewById(R.id.pinyin_sorting_view);
        layOut(records.getWindow().getDecorView());
        float y = index.getHeight() * (22 + 0.5f) / 27;             // "W", the 23rd of A-Z and #
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y, 0));
        assertEquals("W", ((TextView) records.findViewById(R.id.tv_sort_tag)).getText().toString());
        assertEquals("王丽华", ((CustomerBean) list.getItemAtPosition(list.getSelectedItemPosition())).name);
    }

    /** Search finds customers by any part of the name, in any case; a mobile number or an unknown name finds none and says so. */
    @Test
    public void searchMatchesPartOfTheNameOnly() {
        TestRecordsActivity records = recordsTab(mainScreen());
        ListView list = customerTab(records);
        addCustomer(records, "Olivia Brown", "13822223333").finish();
        addCustomer(records, "陈静", "13833334444").finish();
        assertTrue(idleUntil(() -> names(list).contains("陈静;")));
        layOut(records.getWindow().getDecorView());
        records.findViewById(R.id.ll_search).performClick();
        SearchCustomerActivity search = follow(SearchCustomerActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        ListView found = search.findViewById(R.id.lv_search_result);

        box.setText("bro");
        assertTrue(idleUntil(() -> names(found).equals("Olivia Brown;")));
        box.setText("静");
        assertTrue(idleUntil(() -> names(found).equals("陈静;")));
        int toasts = ShadowToast.shownToastCount();
        box.setText("13822223333");
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals(search.getString(R.string.search_no_result), ShadowToast.getTextOfLatestToast());
        assertEquals("", names(found));
    }

    /** A new customer needs a name, an 11-digit mobile (the field takes no more), a birthday and the protocol ticked before she can be saved. */
    @Test
    public void theNewCustomerFormNeedsEveryRequiredField() {
        TestRecordsActivity records = recordsTab(mainScreen());
        records.findViewById(R.id.add_customer).performClick();
        CreateCustomerOnlyActivity form = follow(CreateCustomerOnlyActivity.class);
        View save = form.findViewById(R.id.tv_save_create_customer);
        assertFalse("an empty form", save.isEnabled());
        fillForm(form, "Lin Mei", "1380000111");
        assertFalse("ten digits", save.isEnabled());
        EditText phone = form.findViewById(R.id.et_phone_create_customer);
        phone.append("12");
        assertEquals("13800001111", phone.getText().toString());
        assertTrue(save.isEnabled());
        ((EditText) form.findViewById(R.id.et_name_create_customer)).setText("  ");
        assertFalse("a blank name", save.isEnabled());
        ((EditText) form.findViewById(R.id.et_name_create_customer)).setText("Lin Mei");
        form.findViewById(R.id.iv_protocol_create_customer).performClick();
        assertFalse("the protocol unticked", save.isEnabled());
    }

    /** The edit screen saves only once something changed, and not while a required field is blank. */
    @Test
    public void editingSavesOnlyAChangeWithEveryRequiredField() {
        TestRecordsActivity records = recordsTab(mainScreen());
        ListView list = customerTab(records);
        addCustomer(records, "Sun Li", "13800006666").finish();
        EditCustomerFileActivity edit = openEditor(list, "Sun Li");
        View save = edit.findViewById(R.id.save_button);
        assertFalse(save.isEnabled());
        EditText name = edit.findViewById(R.id.H5);
        name.setText("Sun Lili");
        assertTrue(save.isEnabled());
        name.setText(" ");
        assertFalse(save.isEnabled());
    }

    /** With the backend out of reach, the files tab keeps the customers saved on the phone: no error panel covers them. */
    @Test
    public void theFilesTabKeepsTheSavedCustomersWhenNothingLoads() {
        MainActivity main = mainScreen();
        backend.stop();
        TestRecordsActivity records = recordsTab(main);
        ListView list = customerTab(records);
        SwipeRefreshLayout refresh = records.findViewById(R.id.srl_customer_file);
        assertTrue(idleUntil(() -> !refresh.isRefreshing()));
        assertEquals(View.GONE, records.findViewById(R.id.ll_error).getVisibility());
        assertEquals("林雨欣", listed(list).get(0).name);
    }
}
