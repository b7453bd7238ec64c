/*
 * Shows MyDialog in a Robolectric activity with its four texts set and reads them back from the
 * layout's views. It then clicks each button in turn and checks that every click both dismisses
 * the dialog and reaches the listener.
 */
package cn.pririrex.www.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

    @Test
    public void showsItsTextsAndEachButtonDismissesAndTellsTheListener() {
        // setup takes the activity through create, start and resume, so the dialog has a live
        // window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        MyDialog dialog = new MyDialog(activity, R.layout.layout_my_dialog);
        dialog.setTitleText("通知已关闭");
        dialog.setMessageText("打开通知才能收到比赛提醒");
        dialog.setRedButtonText("去设置");
        dialog.setWhiteButtonText("以后再说");
        dialog.setOnDialogButtonsClickedListener(new MyDialog.DialogButtonsClickedListener() {
            @Override
            public void onRedButtonClicked() {
                clicks.add("red");
            }

            @Override
            public void onWhiteButtonClicked() {
                clicks.add("white");
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("通知已关闭", text(dialog, R.id.tvTitle));
        assertEquals("打开通知才能收到比赛提醒", text(dialog, R.id.tvMessage));
        assertEquals("去设置", text(dialog, R.id.btPositiveButton));
        assertEquals("以后再说", text(dialog, R.id.btNegativeButton));

        // The positive button carries the red-button text and reports onRedButtonClicked.
        dialog.findViewById(R.id.btPositiveButton).performClick();
        assertFalse(dialog.isShowing());
        // The dialog is shown again because the first click dismissed it, so the white-button
        // click is tested from the same showing state as the red one.
        dialog.show();
        dialog.findViewById(R.id.btNegativeButton).performClick();
        assertFalse(dialog.isShowing());
        // Both clicks are recorded in order, so each button fired exactly once.
        assertEquals("[red, white]", clicks.toString());
    }

    /**
     * The view is cast to TextView, so id must name a TextView or a subclass such as Button in the
     * dialog's layout.
     */
    private static String text(MyDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
