/*
 * Checks, under Robolectric so that toasts can be read back through ShadowToast, how AuthManager
 * validates a mobile number and password before sign-in. It also checks that asking for an SMS
 * code with a malformed mobile fails through the listener and shows a toast.
 */
package cn.pririrex.www.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.pririrex.www.callback.SendSmsVerificationCodeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    private final AuthManager authManager = new AuthManager();

    @Test
    public void checkLandInfoWantsAMobileAndA6To16CharPassword() {
        // An eleven-digit number that starts with 2 is refused with the mobile-number toast, even
        // though its password is valid.
        assertFalse(authManager.checkLandInfo("23800138000", "secret1"));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(authManager.checkLandInfo("13800138000", "12345"));
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        // Seventeen characters is one over the limit; its toast text is not read here, but it adds
        // to the count checked at the end.
        assertFalse(authManager.checkLandInfo("13800138000", "12345678901234567"));
        assertTrue(authManager.checkLandInfo("13800138000", "123456"));
        assertTrue(authManager.checkLandInfo("13800138000", "1234567890123456"));
        // The three refused pairs each showed one toast, and the two accepted pairs showed none,
        // so the count is 3.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void noCodeIsAskedForAWrongMobile() {
        // A one-element array lets the anonymous listener set a flag that the test can read
        // afterwards, since captured locals must be effectively final.
        final boolean[] failed = {false};
        authManager.setSendSmsVerificationCodeListener(new SendSmsVerificationCodeListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        // The mobile has ten digits, one short. The flag is checked straight after the call
        // without idling the looper, so the failure must be reported before the call returns.
        authManager.sendSmsVerificationCode(RuntimeEnvironment.getApplication(), AuthManager.SMS_TYPE.BIND_PHONE, "1380013800", "", "", "");
        assertTrue(failed[0]);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }
}
