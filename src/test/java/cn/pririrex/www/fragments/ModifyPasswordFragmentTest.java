/*
 * Robolectric test of the change-password page of AccountManageActivity for a user signed in with
 * a mobile number. It reuses the server start, await and toast helpers of
 * BindPhoneNumberFragmentTest. It checks the read-only phone field, the resend countdown, the
 * password length and wrong-code errors, and a successful change that is saved to the login state
 * and to shared preferences.
 */
package cn.pririrex.www.fragments;

import static cn.pririrex.www.fragments.BindPhoneNumberFragmentTest.await;
import static cn.pririrex.www.fragments.BindPhoneNumberFragmentTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;

import com.app.vipc.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.VipcServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordFragmentTest {

    /**
     * A different number from BindPhoneNumberFragmentTest.MOBILE.
     */
    static final String MOBILE = "13900139000";

    @BeforeClass
    public static void startServer() throws Exception {
        BindPhoneNumberFragmentTest.startServer();
    }

    @Test
    public void changesPasswordOfTheSignedInUser() throws Exception {
        LoginState user = new LoginState();
        user.setMobile(MOBILE);
        StateManager.getDefaultInstance().setCurState(user);
        // Built with no PAGE extra, the activity shows the change-password page, as the title
        // check confirms.
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals("修改密码", activity.getSupportActionBar().getTitle());
        EditText phone = activity.findViewById(R.id.phoneNumEdit);
        EditText code = activity.findViewById(R.id.verificationCodeEdit);
        EditText password = activity.findViewById(R.id.passwordEdit);
        TextView send = activity.findViewById(R.id.getVerifiCodeBtn);
        View submit = activity.findViewById(R.id.btn_red);
        assertEquals(MOBILE, phone.getText().toString());
        // The number comes from the signed-in user and cannot be edited: it has no key listener
        // and its clean button is hidden.
        assertNull(phone.getKeyListener());
        assertEquals(View.GONE, activity.findViewById(R.id.phoneNumClean).getVisibility());

        send.performClick();
        // Waits until the server has issued a code and the button is disabled for the countdown.
        await(() -> VipcServer.code(MOBILE) != null && !send.isEnabled());
        // Moves the main looper clock 61 s ahead with no real waiting, long enough for the
        // countdown to end and restore the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        String right = VipcServer.code(MOBILE);
        code.setText(right);
        // Five characters is below the 6-16 range, so the page rejects it before sending.
        password.setText("12345");
        submit.performClick();
        assertEquals("请输入6-16位密码", toast());
        password.setText("newSecret");
        // The same trick as in the bind test: a wrong code that cannot equal the right one.
        code.setText(right.equals("0000") ? "1111" : "0000");
        submit.performClick();
        await(() -> "验证码错误".equals(toast()));
        code.setText(right);
        submit.performClick();
        await(() -> "密码修改成功".equals(toast()));

        LoginState login = StateManager.getDefaultInstance().getLoginState();
        assertEquals(MOBILE, login.getMobile());
        assertNotNull(login.getToken());
        // The new password is stored under "password" in the "password_help" preferences.
        assertEquals("newSecret", activity.getSharedPreferences("password_help", Context.MODE_PRIVATE).getString("password", null));
        assertTrue(activity.isFinishing());
    }
}
