/*
 * Walks a new phone number from first start to the main screen. codeLogin accepts the agreement on
 * the splash dialog, requests a login code from the test backend and logs in with it, which lands
 * on step one. fillSteps then fills that step's pickers and steps two and three. The tests combine
 * these with checks on the backend's stored profile, on the avatar uploaded from the album result
 * at step one, on a comma in the nickname, and on the default head when the upload endpoint is
 * unreachable. codeLogin must run first, because it leaves Constant.baseData holding the userid
 * that each test reads.
 */
package com.fentenor.qingzhu.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user from first start: agreement, code login, then the three registration steps (profile,
 * gender/orientation, interests) ending on the main screen with the profile saved at the backend; the avatar of step 1
 * reaches the OSS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTestBase {

    /**
     * Depth-first, in child order, it clicks the first TextView whose whole text equals text and
     * that has a click listener, then stops there. A matching TextView without a listener is
     * passed over, and false means no match anywhere under v.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** From first start (agreement, region import, no session → login), a code requested and logged in with: a new phone goes on to step 1. */
    static Regist2Activity codeLogin(String phone) throws Exception {
        // The agreement dialog is taken as the latest dialog right after the splash starts, so no
        // other dialog may open before it.
        start(SplashActivity.class, null);
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.tv_agree).performClick();
        LoginActivity login = follow(LoginActivity.class, 15000);
        idleFor(100);
        agree(login);
        idleFor(100);
        View p = page2();
        type(p, R.id.edt_phone, phone);
        p.findViewById(R.id.tv_send_code).performClick();
        // The code is read back from the backend, not from the app: waitUntil polls for up to
        // 10000 ms until the backend holds a code for this phone, and the toast confirms that the
        // app saw the send succeed.
        assertTrue(waitUntil(() -> backend.codeFor(phone) != null, 10000));
        assertTrue(toastShown("验证码已发送"));
        idleFor(600);
        type(p, R.id.edt_input_code, backend.codeFor(phone));
        p.findViewById(R.id.tv_login).performClick();
        // A phone the backend did not know goes on to Regist2Activity rather than to main. The
        // userid is set by then, so the chat account is made for it.
        Regist2Activity regist = follow(Regist2Activity.class, 10000);
        // the chat account that the IM server keeps for every registered user (password = userid)
        ensureChatAccount(Constant.baseData.getUserid());
        return regist;
    }

    /** Step 1's fields (nickname, height/weight, birthday, city), then steps 2 and 3, ending on the main screen. */
    static void fillSteps(Regist2Activity regist) throws Exception {
        fillSteps(regist, "新用户");
    }

    /**
     * Each popup's confirm is clicked with its default choice, so the shown texts are only checked
     * for being non-empty. The 600 ms idles give each popup time to open before its root is read.
     */
    static void fillSteps(Regist2Activity regist, String nickname) throws Exception {
        ((TextView) regist.findViewById(R.id.edit_nickname)).setText(nickname);
        regist.findViewById(R.id.lin_select_height_weight).performClick();
        idleFor(600);
        regist.showSelectHeightWeightPopuWindow.getRoot().findViewById(R.id.tv_confirm).performClick();
        regist.findViewById(R.id.lin_select_age).performClick();
        idleFor(600);
        regist.showBirthPopuWindow.getRoot().findViewById(R.id.tv_confirm).performClick();
        regist.findViewById(R.id.lin_show_selectcity).performClick();
        idleFor(600);
        regist.showSelecCityPopuWindow.getRoot().findViewById(R.id.tv_confirm).performClick();
        idleFor(100);
        assertTrue(((TextView) regist.findViewById(R.id.tv_show_personweight)).getText().length() > 0);
        assertTrue(((TextView) regist.findViewById(R.id.tv_show_age)).getText().length() > 0);
        assertTrue(((TextView) regist.findViewById(R.id.tv_show_city)).getText().length() > 0);
        idleFor(600);
        regist.findViewById(R.id.tv_over).performClick();

        // step 2: gender, orientation
        FillGenderActivity gender = follow(FillGenderActivity.class, 5000);
        idleFor(100);
        // Options are picked by their visible text inside the RecyclerViews, and a false result
        // from clickText fails the test when that option is not shown.
        assertTrue(clickText(gender.findViewById(R.id.recycl_genders), "女"));
        idleFor(100);
        assertTrue(clickText(gender.findViewById(R.id.recycl_access), "异性恋"));
        idleFor(100);
        gender.findViewById(R.id.tv_go_select_inter).performClick();

        // step 3: interests, submit
        MyIntrestActivity inter = follow(MyIntrestActivity.class, 5000);
        idleFor(100);
        assertTrue(clickText(inter.findViewById(R.id.recycl_inters), "暂无喜好"));
        idleFor(100);
        inter.findViewById(R.id.tv_go_main).performClick();
        follow(MainHuanxinActivity.class, 15000);
    }

    @Test
    public void threeStepsEndOnMainWithProfileSaved() throws Exception {
        Regist2Activity regist = codeLogin("13600000004");
        String userid = Constant.baseData.getUserid();
        // the login screen is gone; its code countdown (60 s) ends while the user is still registering
        idleFor(61000);
        fillSteps(regist);

        // The city is only checked for being non-empty, because the popup's default city is not
        // fixed by this test.
        JsonObject profile = backend.profile(userid);
        assertNotNull(profile);
        assertEquals("新用户", profile.get("nickname").getAsString());
        assertEquals("女", profile.get("gender").getAsString());
        assertEquals("异性恋", profile.get("orientation").getAsString());
        assertTrue(profile.get("city").getAsString().length() > 0);
        assertEquals(userid, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void avatarPickedAtStepOneIsUploadedAndStored() throws Exception {
        Regist2Activity regist = codeLogin("13600000005");
        String userid = Constant.baseData.getUserid();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        regist.findViewById(R.id.img_person_photo).performClick();
        Intent pick = shadowOf(regist).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result hands back a file URI to the test image face.png. The toast then
        // confirms the upload, and exactly one key must have reached the backend.
        shadowOf(regist).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(imageFile("face.png")))));
        waitToast("上传成功");
        assertEquals(1, backend.uploadedKeys().size());
        fillSteps(regist);

        String key = backend.uploadedKeys().iterator().next();
        // The stored userlogo must be the endpoint joined to the uploaded key with a slash; for
        // example, endpoint E and key K give E/K.
        assertEquals(backend.ossEndpoint() + "/" + key, field(userid, "userlogo"));
    }

    @Test
    public void aCommaInTheNicknameMovesNoOtherField() throws Exception {
        Regist2Activity regist = codeLogin("13600000006");
        String userid = Constant.baseData.getUserid();
        fillSteps(regist, "小,明");
        // The half-width comma typed in 小,明 is stored as the full-width ，. City and gender still
        // hold their own values, so the comma did not shift the submitted fields.
        assertEquals("小，明", field(userid, "nickname"));
        assertEquals(((TextView) regist.findViewById(R.id.tv_show_city)).getText().toString(), field(userid, "city"));
        assertEquals("女", field(userid, "gender"));
    }

    /** The avatar picked at step 1, as the album returns it. */
    private static void pickAvatar(Regist2Activity regist, String path) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        regist.findViewById(R.id.img_person_photo).performClick();
        Intent pick = shadowOf(regist).getNextStartedActivity();
        shadowOf(regist).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
    }

    @Test
    public void anAvatarWithoutExtensionIsUploaded() throws Exception {
        Regist2Activity regist = codeLogin("13600000007");
        // Counting from the size before the pick keeps the check valid whatever keys the backend
        // already holds.
        int before = backend.uploadedKeys().size();
        pickAvatar(regist, imageFile("face"));
        waitToast("上传成功");
        assertEquals(before + 1, backend.uploadedKeys().size());
    }

    @Test
    public void aFailedAvatarUploadRegistersTheDefaultHead() throws Exception {
        Regist2Activity regist = codeLogin("13600000008");
        String userid = Constant.baseData.getUserid();
        // The upload endpoint is read from a system property, so pointing it at an unreachable
        // address makes the upload fail. The finally block restores the backend's endpoint even
        // when a wait throws.
        System.setProperty(App.KEY_OSS_ENDPOINT, "http://127.0.0.1:1"); // nothing listens there
        try {
            pickAvatar(regist, imageFile("face.png"));
            // The first wait sees the upload start (oss set), and the second sees it fail
            // (fileName back to null); only then is registration completed.
            waitUntil("upload started", () -> regist.oss != null);
            waitUntil("upload failed", () -> regist.fileName == null);
        } finally {
            System.setProperty(App.KEY_OSS_ENDPOINT, backend.ossEndpoint());
        }
        fillSteps(regist);
        // With no uploaded file name, the stored userlogo must end with /default_userhead.jpg; the
        // value itself is passed as the assertion message.
        assertTrue(field(userid, "userlogo"), field(userid, "userlogo").endsWith("/default_userhead.jpg"));
    }
}
