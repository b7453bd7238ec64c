/*
 * Checks how PhoneInfoUtil derives and keeps a device id. The id is a generated vipc id stored
 * both in preferences and in system.dat on external storage. Every IdProviderImpl getter returns
 * it, and it is recovered from whichever store survives. restart clears the in-memory sImei cache
 * by reflection to imitate a new process, and each test starts from that state with system.dat
 * deleted.
 */
package cn.pririrex.www.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.telephony.TelephonyManager;

import cai88.common.DateUtil;

import com.android.id.impl.IdProviderImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the file that FileUtils.getFileFromSdcard reads below, so deleting it removes one of
     * the two stores.
     */
    private final File dat = new File(Environment.getExternalStorageDirectory(), "system.dat");

    @Before
    public void newDevice() throws Exception {
        restart();
        dat.delete();
    }

    /** A new process: the id held in memory is gone, preferences and system.dat stay. */
    private static void restart() throws Exception {
        // The field is looked up by its name as a string, so renaming sImei makes this fail at
        // runtime with NoSuchFieldException.
        Field cached = PhoneInfoUtil.class.getDeclaredField("sImei");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void everyIdIsTheOneGeneratedAndKeptId() {
        String id = PhoneInfoUtil.getUniqueId(app);
        // The id is vipc, then DateUtil's form of today's date, then eight lower-case hex digits.
        // The id is also passed as the assertion message, so a mismatch prints it.
        assertTrue(id, id.matches("vipc" + DateUtil.getDate(new Date()) + "[0-9a-f]{8}"));
        // A second call returns the kept id rather than making a new one.
        assertEquals(id, PhoneInfoUtil.getUniqueId(app));
        IdProviderImpl ids = new IdProviderImpl();
        assertEquals(id, ids.getUDID(app));
        assertEquals(id, ids.getOAID(app));
        assertEquals(id, ids.getVAID(app));
        assertEquals(id, ids.getAAID(app));
        assertEquals(id, PreferencesUtils.getString(app, "VipUniqueDeviceId", null));
        assertEquals(id, FileUtils.getFileFromSdcard("system.dat"));
    }

    @Test
    public void imeiIsReadOnlyBeforeAndroidQButAKeptOneIsUsed() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("861234567890123");
        // Even with the permission granted and a device IMEI set, getImei answers an empty string,
        // which the test name ties to Android Q and later.
        assertEquals("", PhoneInfoUtil.getImei(app));
        assertTrue(PhoneInfoUtil.getUniqueId(app).startsWith("vipc"));

        // An IMEI kept under the key imei in SpUtil wins after a restart: getUniqueId returns it
        // instead of the vipc id.
        SpUtil.putValue(app, "imei", "861234567890123");
        restart();
        assertEquals("861234567890123", PhoneInfoUtil.getUniqueId(app));
    }

    @Test
    public void fakeIdOutlivesARestartAndTheLossOfEitherStore() throws Exception {
        String id = PhoneInfoUtil.getUniqueId(app);
        restart();
        assertEquals(id, PhoneInfoUtil.getUniqueId(app));

        // When only the preference is lost, the id comes back from system.dat and is written to
        // preferences again.
        PreferencesUtils.remove(app, "VipUniqueDeviceId");
        restart();
        assertEquals(id, PhoneInfoUtil.getUniqueId(app));
        assertEquals(id, PreferencesUtils.getString(app, "VipUniqueDeviceId", null));

        // When only the file is lost, the id comes back from preferences and system.dat is written
        // again.
        assertTrue(dat.delete());
        restart();
        assertEquals(id, PhoneInfoUtil.getUniqueId(app));
        assertEquals(id, FileUtils.getFileFromSdcard("system.dat"));

        PreferencesUtils.remove(app, "VipUniqueDeviceId");
        assertTrue(dat.delete());
        restart();
        // With both stores gone, a new id is generated, so it differs from the old one.
        assertNotEquals(id, PhoneInfoUtil.getUniqueId(app));
    }
}
