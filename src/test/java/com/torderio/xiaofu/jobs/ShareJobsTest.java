package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torderio.xiaofu.activity.HostesAtlasActivity;
import com.torderio.xiaofu.activity.RemoteAnalyzerActivity;
import com.torderio.xiaofu.activity.ShareCustomActivityCN;
import com.torderio.xiaofu.activity.SurveyActivityCN;
import com.torderio.xiaofu.activity.SurveyAnalyzerActivity;
import com.torderio.xiaofu.activity.SurveyResultActivity;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.databinding.ActivitySurveyResultBinding;
import com.torderio.xiaofu.bean.CustomShareBean;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.databinding.CustomShareBinding;
import com.torderio.xiaofu.databinding.ScreenFilterBinding;
import com.torderio.xiaofu.databinding.ShareScoreBinding;
import com.torderio.xiaofu.fragment.WeChatShareFragment;
import com.torderio.xiaofu.databinding.ScreenListBinding;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.view.RelationShipView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs 22, 24-27: hostess atlas, remote photo-test and questionnaire invitations, custom share, questionnaire result. */
public class ShareJobsTest extends JobTestBase {
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores a customer the way the mini program registers an invited one (with the inviter's phone). */
    private String customer(String name, String mobile, String invitePhone) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "/v1/users").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer " + LoginBean.get().access_token);
        String body = "{\"name\":\"" + name + "\",\"mobile\":\"" + mobile + "\",\"sex\":\"1\""
                + (invitePhone == null ? "" : ",\"invitePhone\":\"" + invitePhone + "\"") + "}";
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return reply.replaceAll(".*\"userid\":\"([^\"]+)\".*", "$1");
    }

    /** Job 22: a hostess's atlas shows her, her invitation chain and the customers she invited. */
    @Test
    public void hostessAtlasShowsTheInvitationChain() throws Exception {
        logIn();
        customer("Li", "13900000001", null);
        String hostess = customer("Wang", "13900000002", "13900000001");
        customer("Zhao", "13900000003", "13900000002");
        customer("Sun", "13900000004", "13900000002");
        Intent intent = new Intent().putExtra("user_id", hostess).putExtra("invition_logid", "13900000002");
        HostesAtlasActivity activity = Robolectric.buildActivity(HostesAtlasActivity.class, intent).setup().get();
        RelationShipView atlas = activity.findViewById(com.torderio.xiaofu.R.id.relation_ship_view);
        assertTrue(idleUntil(() -> atlas.getChildCount() > 0));
        assertEquals(View.VISIBLE, atlas.getVisibility());
        // you -> Li -> Wang, then Wang's two invitees
        assertEquals(5, atlas.getChildCount());
        assertEquals("Li", ((TextView) atlas.getChildAt(1).findViewById(com.torderio.xiaofu.R.id.tv_name)).getText().toString());
        TextView name = activity.findViewById(com.torderio.xiaofu.R.id.include_atlas_person_info).findViewById(com.torderio.xiaofu.R.id.tv_name);
        assertEquals("Wang", name.getText().toString());
    }

    /** Job 24: the consultant shares a remote photo-test poster; the invite is logged and the share screen opens on it. */
    @Test
    public void remotePhotoTestInvitationOpensTheShareScreen() {
        logIn();
        RemoteAnalyzerActivity activity = Robolectric.buildActivity(RemoteAnalyzerActivity.class).setup().get();
        RecyclerView list = ((ScreenFilterBinding) field(activity, "binding")).productList;
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        assertEquals("远程测肤邀请", ((TextView) list.getChildAt(0).findViewById(com.torderio.xiaofu.R.id.tv_title)).getText().toString());
        list.getChildAt(0).findViewById(com.torderio.xiaofu.R.id.tv_share).performClick();
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareCustomActivityCN.class.getName(), next.getComponent().getClassName());
        JsonObject log = backend.inviteLogs().get(0);
        assertEquals(log.get("inviteLogId").getAsString(), next.getStringExtra("shareLogId"));
        assertEquals("MiniCode_Init", log.get("platform").getAsString());
        assertEquals("21", log.get("posterId").getAsString());
        assertEquals("211", ((CustomShareBean) next.getSerializableExtra("custom_share")).getPosterId());
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(com.torderio.xiaofu.R.id.tv_title)).getText().toString();
    }

    /** Remote share list: the tag bar shows with two or more tags; a tag keeps only its posters, tapping it again clears it. */
    @Test
    public void remoteShareTagsFilterThePosters() {
        logIn();
        RemoteAnalyzerActivity activity = Robolectric.buildActivity(RemoteAnalyzerActivity.class).setup().get();
        ScreenFilterBinding b = (ScreenFilterBinding) field(activity, "binding");
        assertTrue(idleUntil(() -> b.productList.getChildCount() == 2 && b.tagList.getChildCount() > 0));
        assertEquals(View.VISIBLE, b.topScreenLayout.getVisibility());
        TextView tag = b.tagList.getChildAt(0).findViewById(com.torderio.xiaofu.R.id.tv_tag_name);
        assertEquals("2024", tag.getText().toString());
        tag.performClick();
        assertTrue(idleUntil(() -> b.productList.getChildCount() == 1));
        assertEquals("远程测肤邀请", title(b.productList, 0));
        b.tagList.getChildAt(0).findViewById(com.torderio.xiaofu.R.id.tv_tag_name).performClick();
        assertTrue(idleUntil(() -> b.productList.getChildCount() == 2));
        assertEquals("夏季测肤邀请", title(b.productList, 1));
    }

    /** Copying a remote invitation in China needs WeChat: without it the user is told so and nothing is logged. */
    @Test
    public void remoteCopyWithoutWeChatLogsNoInvite() {
        logIn();
        RemoteAnalyzerActivity activity = Robolectric.buildActivity(RemoteAnalyzerActivity.class).setup().get();
        RecyclerView list = ((ScreenFilterBinding) field(activity, "binding")).productList;
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        list.getChildAt(0).findViewById(com.torderio.xiaofu.R.id.tv_copy_text).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(com.torderio.xiaofu.AppResources.StringRes.weChatNotInstalled), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.inviteLogs().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Job 25: the consultant shares the questionnaire; the survey invite is logged and the questionnaire share screen opens on it. */
    @Test
    public void remoteQuestionnaireInvitationOpensTheSurveyShareScreen() {
        logIn();
        SurveyAnalyzerActivity activity = Robolectric.buildActivity(SurveyAnalyzerActivity.class).setup().get();
        RecyclerView list = ((ScreenListBinding) field(activity, "binding")).rcyList;
        assertTrue(idleUntil(() -> list.getChildCount() == 1));
        assertEquals("肌肤问卷邀请", title(list, 0));
        list.getChildAt(0).findViewById(com.torderio.xiaofu.R.id.tv_share).performClick();
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurveyActivityCN.class.getName(), next.getComponent().getClassName());
        JsonObject log = backend.inviteLogs().get(0);
        assertEquals(log.get("inviteLogId").getAsString(), next.getStringExtra("shareLogId"));
        assertTrue(log.get("survey").getAsBoolean());
        assertEquals("deatailModule=52&surveyType=skin", log.get("content").getAsString());
    }

    /** Job 26: the share screen opened on a logged invite shows the WeChat card (poster name, consultant) and the auto-share tab. */
    @Test
    public void customShareScreenShowsTheInviteCard() {
        logIn();
        ModuleResource poster = new ModuleResource();
        poster.setResourceName("远程测肤邀请");
        poster.setResourceId("211");
        poster.setPath("deatailModule=51&testType=photo");
        CustomShareBean share = new CustomShareBean();
        share.setPosterId("211");
        share.setPath(poster.getPath());
        Bundle extras = new Bundle();
        extras.putSerializable("custom_share", share);
        extras.putSerializable("moudlues", poster);
        extras.putString("shareLogId", "1001");
        ShareCustomActivityCN activity = Robolectric.buildActivity(ShareCustomActivityCN.class, new Intent().putExtras(extras)).setup().get();
        CustomShareBinding b = (CustomShareBinding) field(activity, "binding");
        assertTrue(idleUntil(() -> b.vpCustomShare.getAdapter() != null && b.vpCustomShare.getChildCount() > 0));
        assertEquals(2, b.tabLayout.getTabCount());
        WeChatShareFragment weChat = (WeChatShareFragment) field(activity, "weChatShareFragment");
        assertTrue(idleUntil(() -> weChat.getView() != null));
        ShareScoreBinding card = (ShareScoreBinding) field(weChat, "binding");
        assertEquals("远程测肤邀请", card.tvSharedDesc.getText().toString());
        assertEquals("Demo", card.includeRemoteShareHeadinfo.nameText.getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** Job 27: the questionnaire result, handed over as the records list does, shows its number, referrers and expiry. */
    @Test
    public void questionnaireResultShowsTheAnswers() {
        logIn();
        SurveyTestBean survey = new SurveyTestBean();
        survey.setTestingId("2001");
        survey.setTestingNo("Q2001");
        survey.setContactId("5001"); // the logged-in consultant's own customer
        survey.setCreateTime(1700000000000L);
        survey.setExpirationTime(1702592000000L);
        survey.setCanForward(false);
        survey.setUserAge(30);
        survey.setSurveyType("1000");
        survey.setReferrers(java.util.Arrays.asList("Li"));
        survey.setRecommendProducts(new java.util.ArrayList<>());
        Bundle extras = new Bundle();
        extras.putSerializable("survey_bean", survey);
        SurveyResultActivity activity = Robolectric.buildActivity(SurveyResultActivity.class, new Intent().putExtras(extras)).setup().get();
        ActivitySurveyResultBinding b = (ActivitySurveyResultBinding) field(activity, "binding");
        idleUntil(() -> true);
        assertEquals("No.Q2001", b.testingNoText.getText().toString());
        assertEquals(View.VISIBLE, b.referrersContainer.getVisibility());
        assertEquals(View.GONE, b.forwardButton.getVisibility());
        assertTrue(b.referrersText.getText().toString().contains("Li "));
    }
}
