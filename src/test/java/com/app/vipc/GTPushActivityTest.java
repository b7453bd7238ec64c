/*
 * Builds GTPushActivity through create, start and resume, and checks that it does not finish
 * itself.
 */
package com.app.vipc;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GTPushActivityTest {

    @Test
    public void startsAsTheManifestDeclaresIt() {
        GTPushActivity activity = Robolectric.buildActivity(GTPushActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
