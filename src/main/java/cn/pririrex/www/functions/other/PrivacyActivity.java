/*
 * Shows the privacy consent screen and records the user's choice. onCreate builds the notice text
 * with two tappable links that open the privacy policy and the user service agreement in
 * BrowserWebviewActivity. It then wires an accept button and a decline button, and both finish the
 * activity with a result for the caller. Accepting also saves the "has_show_privacy" flag as "1",
 * posts a PrivacyEvent and plays an exit animation. The Back key is blocked, so one of the two
 * buttons must be pressed.
 */
package cn.pririrex.www.functions.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.event.PrivacyEvent;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;

import org.greenrobot.eventbus.EventBus;

public class PrivacyActivity extends BaseActivity {
    /**
     * Loaded at the end of onCreate. The accept lambda reads it only when tapped, and by then it
     * has been set.
     */
    private Animation animationOut;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        TextView tv_content = findViewById(R.id.contentTv);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The links below are placed by counting back from the end of the text, so their positions
        // depend only on the last appended paragraph.
        builder.append("1、为了让您能够正常使用本APP相关功能，我们可能会向您申请存储空间、电话权限、地理位置信息等可能获取个人信" +
                "息的设备权限，您有权拒绝或取消授权；\n\n");
        builder.append("2、未经您的同意，我们不会从第三方获取、共享或对外提供您的任何个人信息；\n\n");
        builder.append("3、我们会采取安全防护措施来保护您的个人隐私。\n\n");
        builder.append("您可以查看完整版《隐私政策》和《用户服务协议》。在您同意并接受后，将可以使用唯彩看球为您提供的全部服务。\n");
        try {
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(PrivacyActivity.this,
                            BrowserWebviewActivity.class).putExtra("webview_params", APIParams.PRIVACY_URL));
                }
            };

            // The last paragraph ends with 30 characters from the "。" after the second title
            // through "\n", plus "和" and the 8-character second title before it. That puts the
            // 6-character first title at length-45 up to length-39. Editing that tail shifts both
            // links.
            builder.setSpan(privacySpan, builder.length() - 45, builder.length() - 39, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ClickableSpan userServiceSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(PrivacyActivity.this,
                            BrowserWebviewActivity.class).putExtra("webview_params", APIParams.USER_PRIVACY_URL));
                }
            };
            // The range length-38 up to length-30 covers exactly the 8 characters of the second
            // bracketed title. If the offsets fall outside the text, the exception is caught and
            // the text is shown without links.
            builder.setSpan(userServiceSpan, builder.length() - 38, builder.length() - 30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_content.setText(builder);
        // Without LinkMovementMethod, the ClickableSpans would never receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        // Accepting makes the root transparent and starts the exit animation before finishing. It
        // stores "1" under "has_show_privacy" and notifies EventBus subscribers through a
        // PrivacyEvent.
        findViewById(R.id.positiveButton).setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            findViewById(R.id.root).setBackgroundResource(R.color.alpha);
            findViewById(R.id.root).startAnimation(animationOut);
            PreferencesUtils.putString(getApplicationContext(), "has_show_privacy", "1");
            EventBus.getDefault().post(new PrivacyEvent());
            finish();
        });

        // Declining stores "0", posts no event and skips the animation. The caller receives
        // RESULT_CANCELED.
        findViewById(R.id.negativeButton).setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            PreferencesUtils.putString(getApplicationContext(), "has_show_privacy", "0");
            finish();
            overridePendingTransition(0, 0);
        });

        animationOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ad_activity_out);
        // When the animation ends, the activity finishes with overridePendingTransition(0, 0), so
        // no system transition plays after the custom one.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the screen cannot be dismissed without a choice; all other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
