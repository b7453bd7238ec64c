/*
 * A RelativeLayout button for booking or unbooking a live match, with its layout, texts, icons and
 * backgrounds taken from XML attributes for two states. A click reads appointmentHasMade to choose
 * between unbooking and booking. Booking goes ahead only when notifications are enabled; otherwise
 * a settings dialog is shown. Both requests are optimistic: they flip the model's mark and post
 * NotifyDataSetChange first, then on failure they revert and toast. On success they save or remove
 * a preference key, post BookMatchChanged and switch the visual state. setMatchInfo must be called
 * before any click, since the handlers dereference matchInfo.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.BookmarkInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.event.BookMatchChanged;
import cn.pririrex.www.event.NotifyDataSetChange;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.PhoneInfoUtil;
import cn.pririrex.www.utils.PreferencesUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import org.greenrobot.eventbus.EventBus;

import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 设置预约视图
 * 通过自定义属性 可以设置布局文件 设置文字、图标、背景
 * 文字、图标、背景可以设置有预约和取消预约时的不同属性
 */

public class AppointmentView extends RelativeLayout {

    /**
     * Resource ids below use 0 for "not set"; the two String fields are null when their attribute
     * is absent.
     */
    private int mAppointmentLayout;
    private int mAppointmentTextId;
    private int mAppointmentImageId;
    private String mAppointmentText;
    private String mAppointmentMadeText;
    private int mAppointmentImage;
    private int mAppointmentMadeImage;
    private int mAppointmentLayoutBg;
    private int mAppointmentLayoutMadeBg;
    /**
     * Drives the click decision and the visual state; only appointmentMade and appointmentCancel
     * change it.
     */
    private boolean appointmentHasMade = false;
    private TextView textView;
    private ImageView imageView;
    private LiveMatchInfo matchInfo;

    public AppointmentView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AppointmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AppointmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Any attribute missing from XML comes back as 0 or null here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppointmentView);
        mAppointmentLayout = typedArray.getResourceId(R.styleable.AppointmentView_appointment_layout, 0);
        mAppointmentTextId = typedArray.getResourceId(R.styleable.AppointmentView_appointment_text_id, 0);
        mAppointmentImageId = typedArray.getResourceId(R.styleable.AppointmentView_appointment_image_id, 0);
        mAppointmentText = typedArray.getString(R.styleable.AppointmentView_appointment_text);
        mAppointmentMadeText = typedArray.getString(R.styleable.AppointmentView_appointment_made_text);
        mAppointmentImage = typedArray.getResourceId(R.styleable.AppointmentView_appointment_image, 0);
        mAppointmentMadeImage = typedArray.getResourceId(R.styleable.AppointmentView_appointment_made_image, 0);
        mAppointmentLayoutBg = typedArray.getResourceId(R.styleable.AppointmentView_appointment_layout_bg, 0);
        mAppointmentLayoutMadeBg = typedArray.getResourceId(R.styleable.AppointmentView_appointment_layout_made_bg, 0);

        // Without a layout attribute, nothing is inflated and no click listener is attached, so
        // the view stays inert.
        if (mAppointmentLayout != 0) {
            View view = LayoutInflater.from(context).inflate(mAppointmentLayout, this, true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appointmentHasMade) {
                        unMarkMatch(matchInfo);
                    } else {
                        // With notifications off, only the settings dialog appears, and neither
                        // the model nor the server is touched.
                        if(!Common.isNotifyEnabled()){
                            CircleCommonMethod.settingDialog(context);
                        }else {
                            markMatch(matchInfo);
                        }
                    }
                }
            });

            // The text and image views are looked up only when their id attributes are given;
            // otherwise they stay null and the state methods skip them.
            if (mAppointmentTextId != 0)
                textView = view.findViewById(mAppointmentTextId);
            if (mAppointmentImageId != 0)
                imageView = view.findViewById(mAppointmentImageId);
            // Starts in the not-booked look until setMatchInfo supplies the real state.
            appointmentCancel();
        }
        typedArray.recycle();
    }

    /**
     * Unbooks by posting remove "true" for the match's type and id, keyed by the device's unique
     * id.
     */
    private void unMarkMatch(LiveMatchInfo matchInfo) {
        JsonObject body = new JsonObject();
        body.addProperty("imei", PhoneInfoUtil.getUniqueId(MyApplication.context));
        body.addProperty("remove", "true");
        // The model is unmarked and lists are told to refresh before the server answers;
        // setMatchMark below undoes this on failure.
        matchInfo.getModel().setMark(false);
        EventBus.getDefault().post(new NotifyDataSetChange());
        VipcDataClient.getInstance().getILive().postBookMarkMatch(matchInfo.getType(), matchInfo.getModel().getMatchId(), body)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberImpl<BookmarkInfo>() {
            @Override
            public void onNext(BookmarkInfo bookmarkInfo) {
                // Only ok == 1 counts as success; any other value is treated like an error.
                if (bookmarkInfo.getOk() != 1) {
                    setMatchMark();
                } else {
                    // Clears the saved booking key from getKey and only then moves the view to the
                    // not-booked look.
                    PreferencesUtils.remove(MyApplication.context, getKey(matchInfo));
                    BookMatchChanged event = new BookMatchChanged();
                    event.setMatchInfo(matchInfo);
                    EventBus.getDefault().post(event);
                    appointmentCancel();
                }
            }

            private void setMatchMark() {
                matchInfo.getModel().setMark(true);
                EventBus.getDefault().post(new NotifyDataSetChange());
                ToastUtils.show(MyApplication.context, "取消失败");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setMatchMark();
            }
        });
    }

    /**
     * Mirror of unMarkMatch: posts remove "false", marks the model up front and reverts through
     * setMatchUnMark if the request fails.
     */
    private void markMatch(LiveMatchInfo matchInfo) {

        JsonObject body = new JsonObject();
        body.addProperty("imei", PhoneInfoUtil.getUniqueId(MyApplication.context));
        body.addProperty("remove", "false");
        matchInfo.getModel().setMark(true);
        EventBus.getDefault().post(new NotifyDataSetChange());
        VipcDataClient.getInstance().getILive().postBookMarkMatch(matchInfo.getType(), matchInfo.getModel().getMatchId(), body)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberImpl<BookmarkInfo>() {
            @Override
            public void onNext(BookmarkInfo bookmarkInfo) {
                if (bookmarkInfo.getOk() != 1) {
                    setMatchUnMark();
                } else {
                    // Stores the match id under the getKey key as a local record of the booking.
                    PreferencesUtils.putString(MyApplication.context, getKey(matchInfo), matchInfo.getModel().getMatchId());
                    BookMatchChanged event = new BookMatchChanged();
                    event.setMatchInfo(matchInfo);
                    EventBus.getDefault().post(event);
                    appointmentMade();
                }
            }

            private void setMatchUnMark() {
                matchInfo.getModel().setMark(false);
                EventBus.getDefault().post(new NotifyDataSetChange());
                ToastUtils.show(MyApplication.context, "预约失败");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setMatchUnMark();
            }
        });
    }

    @NonNull
    private String getKey(LiveMatchInfo matchInfo) {
        if (matchInfo != null && matchInfo.getModel() != null) {
            return matchInfo.getModel().getMatchId() + matchInfo.getType();
        }
        return "";
    }

    private void appointmentCancel() {
        appointmentHasMade = false;
        // Checked with > 0 because an unset attribute reads as 0, and the current background is
        // then left alone.
        if (mAppointmentLayoutBg > 0) {
            setBackgroundResource(mAppointmentLayoutBg);
        }
        // The not-booked state uses grey text, while appointmentMade uses white.
        if (textView != null && mAppointmentText != null) {
            textView.setTextColor(getResources().getColor(R.color.textGrey));
            textView.setText(mAppointmentText);
        }
        if (imageView != null && mAppointmentImage > 0) {
            imageView.setImageResource(mAppointmentImage);
        }
    }

    private void appointmentMade() {
        appointmentHasMade = true;
        if (mAppointmentLayoutMadeBg > 0) {
            setBackgroundResource(mAppointmentLayoutMadeBg);
        }
        if (textView != null && mAppointmentMadeText != null) {
            textView.setTextColor(getResources().getColor(R.color.White));
            textView.setText(mAppointmentMadeText);
        }
        if (imageView != null && mAppointmentMadeImage > 0) {
            imageView.setImageResource(mAppointmentMadeImage);
        }
    }

    /**
     * Only syncs the view from the model's mark flag and sends no request; a null matchInfo or
     * model throws.
     */
    public void setMatchInfo(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        if (matchInfo.getModel().isMark()) {
            appointmentMade();
        } else {
            appointmentCancel();
        }
    }
}
