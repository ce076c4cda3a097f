package com.zenvolio.app.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvarel.api.request.SilenceAddCall;
import com.garvarel.api.request.SilenceAddRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.view.loopview.LoopView;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how long one member stays silenced (10 minutes, 1 hour, 12 hours, 1 day, or a custom
 * length of days, hours and minutes from the wheels) and silences the member for it.
 */
public class CircleMemberForbidTimeActivity extends NavigationBarActivity {

    static final long MINUTE = 60 * 1000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    /**
     * Longest custom length in days, the largest value of the day wheel.
     */
    static final int MAX_DAYS = 30;

    long channelId;
    long roleId;
    int selectedPeriod;
    int selectedHour;
    int selectedMinute;
    View panelView;
    View contentView;
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;

    private long selectedTime = 10 * MINUTE;
    private ImageView[] checkViews;
    private TextView customText;

    public static Intent newIntent(Activity activity, long channelId, long roleId) {
        Intent intent = new Intent(activity, CircleMemberForbidTimeActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    /**
     * The length of a custom choice; 0 when every wheel is at 0.
     */
    static long customTime(int days, int hours, int minutes) {
        return days * DAY + hours * HOUR + minutes * MINUTE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_forbid_time);
        setNavigationTitle(getString(R.string.silence_time));
        channelId = getIntent().getLongExtra("channel_id", 0);
        roleId = getIntent().getLongExtra("role_id", 0);
        contentView = findViewById(R.id.radio_group);
        panelView = findViewById(R.id.rl_select_time);
        customText = (TextView) findViewById(R.id.tv_custom);
        checkViews = new ImageView[]{(ImageView) findViewById(R.id.img_ten_min),
                (ImageView) findViewById(R.id.img_one_hour), (ImageView) findViewById(R.id.img_tw_hour),
                (ImageView) findViewById(R.id.img_one_day), (ImageView) findViewById(R.id.img_custom)};
        int[] rows = {R.id.ll_ten_min, R.id.ll_one_hour, R.id.ll_tw_hour, R.id.ll_one_day, R.id.ll_custom,
                R.id.ok_time, R.id.cancel, R.id.ok};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
        LoopView dayView = (LoopView) findViewById(R.id.loopview_day);
        dayView.setItems(numberItems(MAX_DAYS, R.string.unit_day));
        dayView.setListener(new ForbidPeriodSelectListener(this));
        LoopView hourView = (LoopView) findViewById(R.id.loopview_hour);
        hourView.setItems(numberItems(23, R.string.unit_hour));
        hourView.setListener(new ForbidHourSelectListener(this));
        LoopView minuteView = (LoopView) findViewById(R.id.loopview_min);
        minuteView.setItems(numberItems(59, R.string.unit_minute));
        minuteView.setListener(new ForbidMinuteSelectListener(this));
        check(0);
    }

    private List<String> numberItems(int max, int unitRes) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            items.add(getString(unitRes, i));
        }
        return items;
    }

    private void check(int index) {
        for (int i = 0; i < checkViews.length; i++) {
            checkViews[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void silence() {
        if (selectedTime <= 0) {
            CommonUtils.showToast(this, getString(R.string.silence_time_empty));
            return;
        }
        SilenceAddRequest request = new SilenceAddRequest(AppApplication.getAccessToken());
        request.setCid(channelId);
        request.setModifyRid(roleId);
        request.setWaitTime(selectedTime);
        executeRequest(new SilenceAddCall(request, new SilenceAddResponseListener(this, this, selectedTime),
                new MyResponseErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ten_min:
                selectedTime = 10 * MINUTE;
                check(0);
                break;
            case R.id.ll_one_hour:
                selectedTime = HOUR;
                check(1);
                break;
            case R.id.ll_tw_hour:
                selectedTime = 12 * HOUR;
                check(2);
                break;
            case R.id.ll_one_day:
                selectedTime = DAY;
                check(3);
                break;
            case R.id.ll_custom:
                panelView.post(new ShowPanelRunnable(this));
                break;
            case R.id.cancel:
                panelView.post(new HidePanelRunnable(this));
                break;
            case R.id.ok:
                selectedTime = customTime(selectedPeriod, selectedHour, selectedMinute);
                customText.setText(TimeFormat.formatElapsedDhm(selectedTime));
                check(4);
                panelView.post(new HidePanelRunnable(this));
                break;
            case R.id.ok_time:
                silence();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
