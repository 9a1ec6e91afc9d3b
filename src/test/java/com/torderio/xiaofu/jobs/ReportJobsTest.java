package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4;
import com.torderio.xiaofu.activity.AnalyticalResultAnPingCompareActivity;
import com.torderio.xiaofu.activity.AnalyticalResultCompareActivityV2;
import com.torderio.xiaofu.activity.AnalyticalResultDeviceActivityV4;
import com.torderio.xiaofu.activity.AnalyticalResultPictureActivityV3;
import com.torderio.xiaofu.activity.AnalyticalResultPictureFullFaceActivity;
import com.torderio.xiaofu.activity.AnalyticalResultProductV4Activity;
import com.torderio.xiaofu.activity.AnalyticalResultV003ActivityCnAndAp;
import com.torderio.xiaofu.activity.CustomerDetailActivity;
import com.torderio.xiaofu.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.adapter.TestRecordAdapter;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.bean.TestResultBeanV4;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The demo consultant's earlier tests (an older V3 face test 7301, a V4
 * device test 7302, an older device test 7303, all of 林雨欣) opened from the records list and the
 * customer profile, their photos and comparisons, and the product editor.
 */
public class ReportJobsTest extends UserPathTestBase {

    // ------------------------------------------------------------------ helpers (the user's taps)

    /** The records tab, started with the intent the main screen's tab holds (the host's part), its list loaded. */
    private TestRecordsActivity records() {
        TestRecordsActivity records = Robolectric.buildActivity(TestRecordsActivity.class,
                new Intent().putExtra("test_records_main", true)).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv_all_records);
        assertTrue("records listed", idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3));
        return records;
    }

    /** Taps the result area of the records list's row of a testing. */
    private static void tapRecord(TestRecordsActivity records, String testingId) {
        RecyclerView rv = records.findViewById(R.id.rv_all_records);
        List<TestRecordsBeanV3> data = ((TestRecordAdapter) rv.getAdapter()).getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (testingId.equals(data.get(i).getId())) {
                index = i;
            }
        }
        assertTrue("record " + testingId + " listed", index >= 0);
        // a user's taps are seconds apart; the list guards against a second tap within a second
        long later = System.currentTimeMillis() + 1100;
        idleUntil(() -> System.currentTimeMillis() > later);
        layOut(rv);
        rv.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ll_test_result).performClick();
    }

    /** Records tab → customer files → the customer's row → her profile. */
    private CustomerDetailActivity profile(String name) {
        TestRecordsActivity records = records();
        records.findViewById(R.id.tv_customer_file).performClick();
        View[] row = new View[1];
        assertTrue("customer listed", idleUntil(() -> {
            ListView list = records.findViewById(R.id.lv_customer_file);
            if (list == null) {
                return false;
            }
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(name)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        row[0].findViewById(R.id.ll_user).performClick();
        return follow(records, CustomerDetailActivity.class);
    }

    /** Taps a record of the profile's list, the row whose texts contain the given date. */
    private static void tapProfileRecord(CustomerDetailActivity profile, String date) {
        RecyclerView rv = profile.findViewById(R.id.test_records_rv);
        View[] row = new View[1];
        assertTrue("record of " + date + " in the profile", idleUntil(() -> {
            layOut(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(date)) {
                    row[0] = rv.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        row[0].findViewById(R.id.ll_record_content).performClick();
    }

    /** Every text shown under a view, in order. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<View> allById(View root, int id, List<View> out) {
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                allById(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
        return out;
    }

    private AnalyticalResultDeviceActivityV4 deviceReport() {
        CustomerDetailActivity profile = profile("林雨欣");
        tapProfileRecord(profile, "2024/12/24");
        AnalyticalResultDeviceActivityV4 report = follow(profile, AnalyticalResultDeviceActivityV4.class);
        assertTrue(idleUntil(() -> texts(report.getWindow().getDecorView()).contains("光滑度")));
        return report;
    }

    /** A phone test of 林雨欣 started in her profile, from the gallery's photo to the V4 report. */
    private AnalyticalResultActivityV4 phoneTestReport() throws Exception {
        CustomerDetailActivity profile = profile("林雨欣");
        profile.findViewById(R.id.iv_operation).performClick();
        FullFaceAnalyticalActivity camera = follow(profile, FullFaceAnalyticalActivity.class);
        allowCamera();
        return report(upload(pickPhoto(camera, facePhoto("face.jpg", new java.awt.Color(0xE0B090)))));
    }

    private AnalyticalResultV003ActivityCnAndAp olderReport(String testingId) {
        TestRecordsActivity records = records();
        tapRecord(records, testingId);
        AnalyticalResultV003ActivityCnAndAp report = follow(records, AnalyticalResultV003ActivityCnAndAp.class);
        TextView score = report.findViewById(R.id.tv_score);
        assertTrue(idleUntil(() -> score.getText().length() > 0));
        return report;
    }

    // ------------------------------------------------------------------ jobs

    /**
     * A phone test from the customer's profile ends on the V4 report with the scores the
     * analysis gave; turning on the product recommendation is stored for the test.
     */
    @Test
    public void v4ReportOfAPhoneTestFromTheProfile() throws Exception {
        logIn();
        AnalyticalResultActivityV4 report = phoneTestReport();

        String id = ((TestResultBeanV4) report.getIntent().getSerializableExtra("analytical_result_v4")).getTestingId();
        TextView score = report.findViewById(R.id.tvScore);
        assertEquals(backend.testing(id).get("totalScore").getAsString(), score.getText().toString());
        Dialog prospect = shownDialog();
        if (prospect != null) {
            prospect.dismiss();
        }
        // a dimension's product switch: the user turns it on and confirms
        View root = report.getWindow().getDecorView();
        for (View v : allById(root, R.id.sw, new ArrayList<>())) {
            if (shownDialog() == null && v.isShown()) {
                v.performClick();
            }
        }
        shownDialog().findViewById(R.id.tv_button_double_right).performClick();
        assertTrue(idleUntil(() -> backend.testing(id).has("isShowProductRecommend")));
        assertTrue(backend.testing(id).get("isShowProductRecommend").getAsBoolean());
    }

    /** The device test, from the customer's profile, shows each measured dimension with its level. */
    @Test
    public void deviceReportFromTheProfile() {
        logIn();
        String shown = texts(deviceReport().getWindow().getDecorView());
        // 光滑度 64 and 干燥度 58 fall in their second and first ranges of the shipped dimension table
        assertTrue(shown, shown.contains("[光滑度][一般]"));
        assertTrue(shown, shown.contains("[干燥度][干燥]"));
    }

    /** The older face test, from the records list, opens the V3 report with its score and dimensions. */
    @Test
    public void olderReportFromTheRecordsList() {
        logIn();
        AnalyticalResultV003ActivityCnAndAp report = olderReport("7301");
        assertEquals("69", ((TextView) report.findViewById(R.id.tv_score)).getText().toString());
        String shown = texts(report.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[皱纹]") && shown.contains("[色斑]") && shown.contains("[毛孔]"));
    }

    /**
     * The older report's photo button opens the full-face photo with its analysis layers; a
     * face part's result on the device report opens its close-up beside the sample levels.
     */
    @Test
    public void resultPhotosAndComparison() {
        logIn();
        AnalyticalResultV003ActivityCnAndAp report = olderReport("7301");
        report.findViewById(R.id.iv_full_pic).performClick();
        AnalyticalResultPictureFullFaceActivity photos = follow(report, AnalyticalResultPictureFullFaceActivity.class);
        String shown = texts(photos.getWindow().getDecorView());
        assertTrue(shown, shown.contains(photos.getString(R.string.acne_name))
                && shown.contains(photos.getString(R.string.wrinkle_name)));

        AnalyticalResultDeviceActivityV4 device = deviceReport();
        layOut(device.getWindow().getDecorView());
        View chip = (View) allById(device.getWindow().getDecorView(), R.id.tv_name, new ArrayList<>()).get(0).getParent();
        String part = texts(chip);
        chip.performClick();
        AnalyticalResultAnPingCompareActivity compare = follow(device, AnalyticalResultAnPingCompareActivity.class);
        String levels = texts(compare.getWindow().getDecorView());
        // the close-up is named with the part's result, beside the samples of each level
        assertTrue(part + " " + levels, levels.contains(part.substring(part.indexOf('-'), part.length() - 1) + "]") && levels.contains("[极差]"));
    }

    /** Products shown on the device report, then a product added in the editor is saved for the test. */
    @Test
    public void recommendedProductsEditedAndSaved() {
        logIn();
        AnalyticalResultDeviceActivityV4 report = deviceReport();
        View root = report.getWindow().getDecorView();
        ((CompoundButton) allById(root, R.id.sProductRecommend, new ArrayList<>()).get(0)).performClick();
        shownDialog().findViewById(R.id.tv_button_double_right).performClick();
        assertTrue(idleUntil(() -> backend.testing("7302").has("isShowProductRecommend")));
        allById(root, R.id.rlProductRecommend, new ArrayList<>()).get(0).performClick();
        AnalyticalResultProductV4Activity editor = follow(report, AnalyticalResultProductV4Activity.class);

        // the all-products tab opens on the category of the dimension's products; one of them is added
        editor.findViewById(R.id.tv_all_product).performClick();
        View[] row = new View[1];
        assertTrue("the category's products listed", idleUntil(() -> {
            layOut(editor.getWindow().getDecorView());
            for (View v : allById(editor.getWindow().getDecorView(), R.id.rcy_result_product, new ArrayList<>())) {
                ViewGroup rv = (ViewGroup) v;
                for (int i = 0; i < rv.getChildCount(); i++) {
                    if (texts(rv.getChildAt(i)).contains("玻尿酸保湿精华") && rv.getChildAt(i).findViewById(R.id.iv_add_product) != null) {
                        row[0] = rv.getChildAt(i);
                    }
                }
            }
            return row[0] != null;
        }));
        row[0].findViewById(R.id.iv_add_product).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("product detail shown", popup != null && popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_select_save).performClick();
        assertTrue("the selection saved for the test", idleUntil(() -> backend.testing("7302").has("products")));
        boolean marked = false;
        for (JsonElement e : backend.testing("7302").getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            marked |= "SKU6201".equals(p.get("skuId").getAsString()) && p.get("isMarked").getAsBoolean();
        }
        assertTrue(marked);
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    /** Backing out of the device report's product switch reverts it; confirming turns every dimension's switch. */
    @Test
    public void theProductSwitchAsksOnceAndBackingOutRevertsIt() {
        logIn();
        View root = deviceReport().getWindow().getDecorView();
        List<View> switches = allById(root, R.id.sProductRecommend, new ArrayList<>());
        CompoundButton first = (CompoundButton) switches.get(0);
        first.performClick();
        shownDialog().findViewById(R.id.tv_button_double_left).performClick();
        assertFalse(first.isChecked());
        assertFalse(backend.testing("7302").has("isShowProductRecommend"));

        first.performClick();
        Dialog asked = shownDialog();
        asked.findViewById(R.id.tv_button_double_right).performClick();
        assertTrue(idleUntil(() -> backend.testing("7302").has("isShowProductRecommend")));
        assertTrue(backend.testing("7302").get("isShowProductRecommend").getAsBoolean());
        for (View s : switches) {
            assertTrue(((CompoundButton) s).isChecked());
        }
        assertTrue("no second question", shownDialog() == null || shownDialog() == asked && !asked.isShowing());
    }

    /**
     * The V4 report's product switch asks once for each toggle of the user's own: backing out stores
     * nothing and leaves the switch as the user left it; confirming stores the choice and turns every
     * dimension's switch without asking again.
     */
    @Test
    public void theProductSwitchAsksOncePerToggleAndStoresOnlyAConfirmedChoice() throws Exception {
        logIn();
        AnalyticalResultActivityV4 report = phoneTestReport();
        String id = ((TestResultBeanV4) report.getIntent().getSerializableExtra("analytical_result_v4")).getTestingId();
        if (shownDialog() != null) {
            shownDialog().dismiss();
        }
        List<View> switches = new ArrayList<>();    // the dimensions' switches, the first shown one tapped
        for (View dimensions : allById(report.getWindow().getDecorView(), R.id.ll_add_view, new ArrayList<>())) {
            allById(dimensions, R.id.sw, switches);
        }
        CompoundButton shown = null;
        for (View v : switches) {
            shown = shown == null && v.isShown() ? (CompoundButton) v : shown;
        }
        shown.performClick();
        shownDialog().findViewById(R.id.tv_button_double_left).performClick();
        assertTrue(shown.isChecked());
        shown.performClick();
        shownDialog().findViewById(R.id.tv_button_double_left).performClick();
        assertFalse(shown.isChecked());
        assertFalse(backend.testing(id).has("isShowProductRecommend"));

        shown.performClick();
        Dialog asked = shownDialog();
        asked.findViewById(R.id.tv_button_double_right).performClick();
        assertTrue(idleUntil(() -> backend.testing(id).has("isShowProductRecommend")));
        assertTrue(backend.testing(id).get("isShowProductRecommend").getAsBoolean());
        for (View s : switches) {
            assertTrue(((CompoundButton) s).isChecked());
        }
        assertTrue("no second question", shownDialog() == null || shownDialog() == asked && !asked.isShowing());
    }

    /** The older report's dimension filter is saved for the test: the hidden dimension stays hidden when the report reopens. */
    @Test
    public void theOlderReportsFilterHidesADimensionForGood() {
        logIn();
        AnalyticalResultV003ActivityCnAndAp report = olderReport("7301");
        report.findViewById(R.id.tv_screen).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView kinds = filter.getContentView().findViewById(R.id.rcy_dimission);
        layOut(kinds);
        View first = kinds.getChildAt(0);
        String hidden = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        first.performClick();
        filter.getContentView().findViewById(R.id.tv_click_save).performClick();
        assertTrue(idleUntil(() -> backend.testing("7301").has("showConfig")));

        String shown = texts(olderReport("7301").getWindow().getDecorView());
        assertFalse(hidden + " hidden: " + shown, shown.contains("[" + hidden + "]"));
        assertTrue(shown, shown.contains("[色斑]"));
    }

    /** A product picked in the older report's product editor is saved for the test and counted when the report reopens. */
    @Test
    public void aProductPickedForAnOlderReportIsCountedWhenItReopens() {
        logIn();
        AnalyticalResultV003ActivityCnAndAp report = olderReport("7301");
        assertEquals(View.GONE, report.findViewById(R.id.tv_product_num).getVisibility());
        report.findViewById(R.id.rl_shop_car).performClick();
        AnalyticalResultProductV4Activity editor = follow(report, AnalyticalResultProductV4Activity.class);
        layOut(editor.getWindow().getDecorView());
        allById(editor.getWindow().getDecorView(), R.id.ll_pic_and_ck, new ArrayList<>()).get(0).performClick();
        assertTrue(idleUntil(() -> backend.testing("7301").has("products")));

        TextView count = olderReport("7301").findViewById(R.id.tv_product_num);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
    }

    /** The older device test opens its close-up photos, and from the deep layer the sample comparison. */
    @Test
    public void theOlderDeviceReportOpensItsCloseUpsAndTheSampleComparison() {
        logIn();
        AnalyticalResultV003ActivityCnAndAp report = olderReport("7303");
        report.findViewById(R.id.iv_full_pic).performClick();
        AnalyticalResultPictureActivityV3 photos = follow(report, AnalyticalResultPictureActivityV3.class);
        photos.findViewById(R.id.tv_deep_layer).performClick();
        View sample = null;
        for (View v : allById(photos.getWindow().getDecorView(), R.id.tv_sample_pic_deep_layer_pic, new ArrayList<>())) {
            if (v.isShown()) {
                sample = v;
            }
        }
        sample.performClick();
        AnalyticalResultCompareActivityV2 compare = follow(photos, AnalyticalResultCompareActivityV2.class);
        assertFalse(compare.isFinishing());
        String shown = texts(compare.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[1/5  "));
    }
}
