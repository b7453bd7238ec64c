/*
 * Runs two marketing uploads against the in-process VipcServer and checks the JSON bodies the
 * server recorded. Each body must carry its own phone number and the same device fields. The
 * server URL is put in the vipc.api system property before the uploads, and reset clears earlier
 * uploads so that the count of two is exact.
 */
package cn.pririrex.www.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TreeMap;

import server.VipcServer;

@RunWith(RobolectricTestRunner.class)
public class MarkingStatisticalUtilTest {

    @Test
    public void eachUploadReachesTheServerWithTheDeviceAndItsNumber() throws Exception {
        System.setProperty("vipc.api", VipcServer.start(0));
        VipcServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        MarkingStatisticalUtil.marketingDataUpload(app, "13800138000");
        MarkingStatisticalUtil.marketingDataUpload(app, "13912345678");
        // The uploads finish asynchronously. The loop drains the main looper and sleeps in 20 ms
        // steps, for at most 200 rounds (about 4 s of sleeping), until both uploads have arrived.
        for (int i = 0; i < 200 && VipcServer.uploads().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<JsonObject> uploads = VipcServer.uploads();
        assertEquals(2, uploads.size());
        // Upload order is not fixed, so the uploads are keyed by phone number in a TreeMap; this
        // makes the check independent of order and sorted.
        TreeMap<String, JsonObject> byPhone = new TreeMap<>();
        for (JsonObject upload : uploads) {
            byPhone.put(upload.get("phoneNum").getAsString(), upload);
        }
        assertEquals("[13800138000, 13912345678]", byPhone.keySet().toString());
        for (JsonObject upload : uploads) {
            // clientIp is expected to be the loopback address that the server is bound to.
            assertEquals("127.0.0.1", upload.get("clientIp").getAsString());
            assertEquals("com.app.vipc", upload.get("pkg").getAsString());
            assertEquals(2, upload.get("conversionType").getAsInt());
            assertEquals(PhoneInfoUtil.getImei(app), upload.get("imei").getAsString());
            assertEquals(Common.getChannelID(app), upload.get("vipcChannel").getAsString());
            // The OAID must equal the one OAIDHelper holds and start with vipc, the same prefix
            // that PhoneInfoUtilTest requires of the generated id.
            assertEquals(OAIDHelper.oaid, upload.get("OAID").getAsString());
            assertTrue(OAIDHelper.oaid.startsWith("vipc"));
            assertFalse(upload.get("Ua").getAsString().isEmpty());
            assertEquals(Build.BRAND, upload.get("PhoneBrand").getAsString());
            // The timestamp is sent as a string and must parse to a positive long.
            assertTrue(Long.parseLong(upload.get("timestamp").getAsString()) > 0);
        }
    }
}
