package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.CreateCustomerOnlyActivity;
import com.torderio.xiaofu.activity.CustomerDetailActivity;
import com.torderio.xiaofu.activity.EditCustomerFileActivity;
import com.torderio.xiaofu.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.activity.SearchCustomerActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Jobs 16-21: test records, the expired-record page, customer files, add, profile, edit or delete a customer. */
public class CustomerJobsTest extends JobTestBase {

    // ------------------------------------------------------------------ helpers

    /** The app's local database outlives each test's application here: each test starts with it empty, as after an install. */
    @Before
    public void emptyLocalDatabase() throws Exception {
        Thread clear = new Thread(() -> com.torderio.xiaofu.database.room.AppDatabase.Companion.getDatabase().clearAllTables());
        clear.start();
        clear.join();
    }

    /** The consultant's backend as a client other than the app sees it (to seed and to check stored state). */
    private String call(String method, String path, String json) throws IOException {
        Request.Builder b = new Request.Builder().url(backend.url() + "/api/" + path)
                .header("Authorization", "Bearer " + LoginBean.get().access_token);
        if (json != null) {
            b.method(method, RequestBody.create(MediaType.get("application/json"), json));
        }
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    private JsonObject data(String method, String path, String json) throws IOException {
        return JsonParser.parseString(call(method, path, json)).getAsJsonObject();
    }

    /** A customer stored on the backend; its userid. */
    private String seedCustomer(String name, String mobile) throws IOException {
        return data("POST", "v1/users", "{\"name\":\"" + name + "\",\"mobile\":\"" + mobile
                + "\",\"sex\":2,\"birthDate\":\"1990/05/01\"}").getAsJsonObject("Data").get("userid").getAsString();
    }

    /** A finished V4 face test of the customer, its face photo in the object store as the app uploads it; its testing id. */
    private String seedTest(String customerId) throws IOException {
        String id = data("GET", "v4/use_history/prege?customerId=" + customerId, null)
                .getAsJsonObject("Data").get("useHisId").getAsString();
        java.awt.image.BufferedImage face = new java.awt.image.BufferedImage(600, 800, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = face.createGraphics();
        g.setColor(new java.awt.Color(225, 228, 232));
        g.fillRect(0, 0, 600, 800);
        g.setColor(new java.awt.Color(236, 196, 168));
        g.fillOval(150, 150, 300, 450);
        g.dispose();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(face, "jpg", jpeg);
        JsonObject signed = data("POST", "presign-urls", "{\"objects\":[{\"object_key\":\"face-" + id + ".jpg\"}]}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        new OkHttpClient().newCall(new Request.Builder().url(signed.get("presign_url").getAsString())
                .put(RequestBody.create(MediaType.get("image/jpeg"), jpeg.toByteArray())).build()).execute().close();
        call("PUT", "v4/xf/results", "{\"testingId\":\"" + id + "\",\"faceOriginalUrl\":\"" + signed.get("cdn_url").getAsString() + "\"}");
        return id;
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity's window, laid out on a phone-sized screen as a frame would. */
    private static View window(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return decor;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog d, int stringRes) {
        findText(d.getWindow().getDecorView(), d.getContext().getString(stringRes)).performClick();
    }

    // ------------------------------------------------------------------ jobs

    /** Job 19: a new customer from the records page's add button, saved on the backend, then shown. */
    @Test
    public void addACustomer() throws Exception {
        logIn();
        TestRecordsActivity records = Robolectric.buildActivity(TestRecordsActivity.class,
                new Intent().putExtra("test_records_main", true)).setup().get();
        records.findViewById(AppResources.IdRes.add_customer).performClick();
        Intent start = shadowOf(records).getNextStartedActivity();
        CreateCustomerOnlyActivity a = Robolectric.buildActivity(CreateCustomerOnlyActivity.class, start).setup().get();

        ((EditText) a.findViewById(AppResources.IdRes.et_name_create_customer)).setText("Lin Mei");
        ((EditText) a.findViewById(AppResources.IdRes.et_phone_create_customer)).setText("13800001111");
        a.findViewById(AppResources.IdRes.tv_birthday_create_customer).performClick();
        click(dialog(), AppResources.StringRes.birthday_picker_confirm);
        View save = a.findViewById(AppResources.IdRes.tv_save_create_customer);
        assertFalse("save needs the protocol ticked", save.isEnabled());
        a.findViewById(AppResources.IdRes.iv_protocol_create_customer).performClick();
        assertTrue(save.isEnabled());
        save.performClick();

        assertTrue(idleUntil(a::isFinishing));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        CustomerBean created = (CustomerBean) detail.getSerializableExtra("serial_model_customer");
        JsonObject stored = data("GET", "v1/users/customer?userid=" + created.userid, null).getAsJsonObject("Data");
        assertEquals("Lin Mei", stored.get("name").getAsString());
        assertEquals("13800001111", stored.get("mobile").getAsString());
    }

    /** Job 20: the profile shows the customer and her tests; an unfinished local analysis resumes from its photo. */
    @Test
    public void customerProfileListsTestsAndResumesAnUnfinishedAnalysis() throws Exception {
        logIn();
        String id = seedCustomer("Zhao Yun", "13800002222");
        seedTest(id);
        CustomerBean customer = new CustomerBean();
        customer.userid = id;
        customer.name = "Zhao Yun";
        SkinAnalysisFailBean unfinished = new SkinAnalysisFailBean();
        unfinished.setRecordId("local-1");
        unfinished.setCustomer(customer);
        unfinished.save();

        CustomerDetailActivity a = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent().putExtra("serial_model_customer_user_id", id)).setup().get();
        TextView name = a.findViewById(AppResources.IdRes.tv_name);
        assertTrue(idleUntil(() -> "Zhao Yun".contentEquals(name.getText())));
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(com.torderio.xiaofu.R.id.test_records_rv);
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() >= 2));

        // the local one is listed first; a tap takes the analysis up again from its saved photo
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(com.torderio.xiaofu.R.id.ll_record_content).performClick();
        Intent resume = shadowOf(a).getNextStartedActivity();
        assertEquals(FullFacePicLoadingActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("local-1", ((SkinAnalysisFailBean) resume.getSerializableExtra("serial_model_fail_bean_full_face")).getRecordId());
    }

    /** The names a customer list's adapter holds, header rows aside. */
    private static String names(android.widget.ListView list) {
        StringBuilder out = new StringBuilder();
        android.widget.ListAdapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof CustomerBean) {
                out.append(((CustomerBean) item).name).append(';');
            }
        }
        return out.toString();
    }

    /** Job 18: the customer files tab lists the backend's customers; search finds one by name. */
    @Test
    public void customerFilesListAndSearch() throws Exception {
        logIn();
        seedCustomer("Wang Fang", "13800003333");
        seedCustomer("Chen Jing", "13800004444");
        TestRecordsActivity records = Robolectric.buildActivity(TestRecordsActivity.class,
                new Intent().putExtra("test_records_main", true)).setup().get();
        records.findViewById(AppResources.IdRes.tv_customer_file).performClick();
        assertTrue(idleUntil(() -> names(records.findViewById(AppResources.IdRes.lv_customer_file)).contains("Chen Jing;")));
        assertTrue(names(records.findViewById(AppResources.IdRes.lv_customer_file)).contains("Wang Fang;"));

        SearchCustomerActivity search = Robolectric.buildActivity(SearchCustomerActivity.class).setup().get();
        ((EditText) search.findViewById(AppResources.IdRes.et_search)).setText("Chen");
        android.widget.ListView found = search.findViewById(AppResources.IdRes.lv_search_result);
        assertTrue(idleUntil(() -> names(found).equals("Chen Jing;")));
    }

    /** Job 16: the records page lists the consultant's tests with the customer's name. */
    @Test
    public void testRecordsListTheConsultantsTests() throws Exception {
        logIn();
        String id = seedCustomer("Liu Yang", "13800005555");
        seedTest(id);
        TestRecordsActivity records = Robolectric.buildActivity(TestRecordsActivity.class,
                new Intent().putExtra("test_records_main", true)).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = records.findViewById(com.torderio.xiaofu.R.id.rv_all_records);
        com.torderio.xiaofu.adapter.TestRecordAdapter adapter = (com.torderio.xiaofu.adapter.TestRecordAdapter) rv.getAdapter();
        assertTrue(idleUntil(() -> adapter.getData().size() == 1 && "Liu Yang".equals(adapter.getData().get(0).getUserName())));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** In China a customer's mobile must have 11 digits before she can be saved; the field takes no more. */
    @Test
    public void aChineseMobileNeedsElevenDigits() throws Exception {
        logIn();
        CreateCustomerOnlyActivity a = Robolectric.buildActivity(CreateCustomerOnlyActivity.class).setup().get();
        ((EditText) a.findViewById(AppResources.IdRes.et_name_create_customer)).setText("Lin Mei");
        EditText phone = a.findViewById(AppResources.IdRes.et_phone_create_customer);
        phone.setText("1380000111");
        a.findViewById(AppResources.IdRes.tv_birthday_create_customer).performClick();
        click(dialog(), AppResources.StringRes.birthday_picker_confirm);
        a.findViewById(AppResources.IdRes.iv_protocol_create_customer).performClick();
        View save = a.findViewById(AppResources.IdRes.tv_save_create_customer);
        assertFalse(save.isEnabled());
        phone.append("12");
        assertEquals("13800001111", phone.getText().toString());
        assertTrue(save.isEnabled());
    }

    /** With no customer loaded and the backend out of reach, the files tab shows its error panel with retry. */
    @Test
    public void customerFilesShowTheErrorPanelWhenNothingLoads() throws Exception {
        logIn();
        backend.stop();
        TestRecordsActivity records = Robolectric.buildActivity(TestRecordsActivity.class,
                new Intent().putExtra("test_records_main", true)).setup().get();
        records.findViewById(AppResources.IdRes.tv_customer_file).performClick();
        assertTrue(idleUntil(() -> {
            View error = records.findViewById(AppResources.IdRes.ll_error);
            return error != null && error.getVisibility() == View.VISIBLE;
        }));
    }

    // ------------------------------------------------------------------ job 21: edit or delete a customer

    /** The customer's profile, loaded from the backend, and the edit screen its title bar's edit button opens. */
    private EditCustomerFileActivity openEditor(String id) {
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent().putExtra("serial_model_customer_user_id", id)).setup().get();
        TextView name = detail.findViewById(AppResources.IdRes.tv_name);
        assertTrue(idleUntil(() -> name.getText().length() > 0));
        ((ViewGroup) detail.findViewById(com.torderio.xiaofu.R.id.ll_right_img_container)).getChildAt(0).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(EditCustomerFileActivity.class, edit).setup().get();
    }

    /** Job 21: a customer's name is changed and saved on the backend; then, confirmed, she is deleted there. */
    @Test
    public void editThenDeleteACustomer() throws Exception {
        logIn();
        String id = seedCustomer("Sun Li", "13800006666");
        EditCustomerFileActivity a = openEditor(id);
        ((EditText) a.findViewById(AppResources.IdRes.H5)).setText("Sun Lili");
        a.findViewById(AppResources.IdRes.F2).performClick();
        assertTrue(idleUntil(a::isFinishing));
        assertEquals("Sun Lili", data("GET", "v1/users/customer?userid=" + id, null).getAsJsonObject("Data").get("name").getAsString());

        EditCustomerFileActivity b = openEditor(id);
        b.findViewById(AppResources.IdRes.u2).performClick();
        click(dialog(), com.torderio.xiaofu.R.string.dialog_delete);
        assertTrue(idleUntil(b::isFinishing));
        assertEquals(0, data("GET", "v1/users", null).getAsJsonArray("Data").size());
    }

    /** Saving is off until a field changes, and off again while a required field is blank. */
    @Test
    public void saveNeedsAChangeAndEveryRequiredField() throws Exception {
        logIn();
        EditCustomerFileActivity a = openEditor(seedCustomer("Sun Li", "13800006666"));
        View save = a.findViewById(AppResources.IdRes.F2);
        assertFalse(save.isEnabled());
        EditText name = a.findViewById(AppResources.IdRes.H5);
        name.setText("Sun Lili");
        assertTrue(save.isEnabled());
        name.setText(" ");
        assertFalse(save.isEnabled());
    }

    /** A consultant's own file can't be deleted: the screen says so and the backend keeps her. */
    @Test
    public void aConsultantsFileIsNotDeleted() throws Exception {
        logIn();
        String id = data("POST", "v1/users", "{\"name\":\"Demo\",\"mobile\":\"13800007777\",\"sex\":2,"
                + "\"birthDate\":\"1990/05/01\",\"bc\":true}").getAsJsonObject("Data").get("userid").getAsString();
        EditCustomerFileActivity a = openEditor(id);
        a.findViewById(AppResources.IdRes.u2).performClick();
        assertNotNull(findText(dialog().getWindow().getDecorView(), a.getString(com.torderio.xiaofu.R.string.consultant_cannot_delete)));
        click(dialog(), com.torderio.xiaofu.R.string.dialog_ok);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals("Demo", data("GET", "v1/users/customer?userid=" + id, null).getAsJsonObject("Data").get("name").getAsString());
    }

    // ------------------------------------------------------------------ job 17: the expired-record page

    /** The main screen opened by a test_result link, as the splash hands it on; what it starts for the link. */
    private Intent openLink(String testId, Class<?> expected) {
        org.robolectric.android.controller.ActivityController<com.torderio.xiaofu.activity.MainActivity> c =
                Robolectric.buildActivity(com.torderio.xiaofu.activity.MainActivity.class, new Intent()
                        .putExtra("open_intent_link_data", "mkcnskin://open/test_result?subsidiary=cn&testId=" + testId)).setup();
        try {
            java.util.List<Intent> started = new java.util.ArrayList<>();
            idleUntil(() -> {
                for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null; ) {
                    started.add(i);
                }
                return started.stream().anyMatch(i -> i.getComponent().getClassName().equals(expected.getName()));
            });
            return started.stream().filter(i -> i.getComponent().getClassName().equals(expected.getName())).findFirst().orElse(null);
        } finally {
            c.pause().stop().destroy();
        }
    }

    /** Job 17: a link to a test the backend doesn't hold (deleted or never finished) opens the expired-record page. */
    @Test
    public void aLinkToAGoneTestOpensTheExpiredRecordPage() throws Exception {
        logIn();
        Intent expired = openLink("404", com.torderio.xiaofu.activity.RecordsEmptyActivity.class);
        assertNotNull(expired);
        Robolectric.buildActivity(com.torderio.xiaofu.activity.RecordsEmptyActivity.class, expired).setup();
    }

    /** A link to a finished V4 test opens its report instead, never the expired page. */
    @Test
    public void aLinkToAFinishedTestOpensItsReport() throws Exception {
        logIn();
        String id = seedTest(seedCustomer("He Min", "13800008888"));
        Intent report = openLink(id, com.torderio.xiaofu.activity.AnalyticalResultActivityV4.class);
        assertNotNull(report);
        assertNotNull(report.getSerializableExtra("analytical_result_v4"));
    }
}
