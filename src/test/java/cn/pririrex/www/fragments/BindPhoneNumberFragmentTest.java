/*
 * Robolectric test of the bind-phone page of AccountManageActivity for a user who has only a
 * third-party nutk. It goes through phone validation, sending an SMS code, a short code, a wrong
 * code, the password step and the final bind against the local VipcServer. startServer, await and
 * toast are static package helpers that ModifyPasswordFragmentTest also uses.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.VipcServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneNumberFragmentTest {

    /**
     * An 11-digit number. The test first types only its first ten digits to trigger the phone
     * check.
     */
    static final String MOBILE = "13800138000";

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("vipc.api", VipcServer.start(0));
    }

    /**
     * Polls up to 200 rounds, running the main looper and sleeping 20 ms each round, then asserts,
     * so a condition that never holds fails the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bindsPhoneSetsPasswordAndLogsIn() throws Exception {
        LoginState thirdPartyUser = new LoginState();
        thirdPartyUser.setNutk("nutk-of-weibo-user");
        StateManager.getDefaultInstance().setCurState(thirdPartyUser);
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class,
                new Intent().putExtra(AccountManageActivity.PAGE, AccountManageActivity.PAGE_BIND_PHONE)).setup().get();
        assertEquals("绑定手机号码", activity.getSupportActionBar().getTitle());
        EditText phone = activity.findViewById(R.id.phoneNumEdit);
        EditText code = activity.findViewById(R.id.verificationCodeEdit);
        TextView send = activity.findViewById(R.id.getVerifiCodeBtn);
        View next = activity.findViewById(R.id.btn_red);

        phone.setText("1380013800");
        code.setText("1234");
        next.performClick();
        // The ten-digit number is rejected by the phone check before any request is made.
        assertEquals("请输入正确的手机号码", toast());
        activity.findViewById(R.id.phoneNumClean).performClick();
        assertEquals("", phone.getText().toString());

        phone.setText(MOBILE);
        send.performClick();
        // After a code is sent, the button is disabled and shows a countdown ending in "s后重发".
        await(() -> !send.isEnabled() && send.getText().toString().endsWith("s后重发"));
        // VipcServer.code gives the code the server issued for this number, so the test can type
        // the right one.
        String right = VipcServer.code(MOBILE);
        // Dropping the first character leaves three digits, which fails the four-digit length
        // check.
        code.setText(right.substring(1));
        next.performClick();
        assertEquals("请输入4位验证码", toast());
        // The wrong code is chosen so it cannot equal the right one: "1111" if the right code is
        // "0000", and "0000" otherwise.
        code.setText(right.equals("0000") ? "1111" : "0000");
        next.performClick();
        await(() -> "验证码错误".equals(toast()));
        code.setText(right);
        next.performClick();
        // A correct code moves the page to its password step, which hides the SMS layout.
        await(() -> activity.findViewById(R.id.password_edit_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_sms).getVisibility());

        ((EditText) activity.findViewById(R.id.passwordEdit)).setText("secret1");
        next.performClick();
        await(() -> "绑定手机成功".equals(toast()));
        // After binding, the login state holds the new mobile and still keeps the third-party
        // nutk.
        assertEquals(MOBILE, StateManager.getDefaultInstance().getLoginState().getMobile());
        assertEquals("nutk-of-weibo-user", StateManager.getDefaultInstance().getLoginState().getNutk());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.isFinishing());
    }
}
