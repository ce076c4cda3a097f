package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import com.zenvolio.app880.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Two-step picker: the flipper shows the date first and the time second, and the result goes to a
 * TextView.
 */
public class DateTimePickerDialog
        implements android.widget.DatePicker.OnDateChangedListener, android.widget.TimePicker.OnTimeChangedListener
{

    public DateTimePickerDialog(Activity activity, String s)
    {
        // Set to one minute but not read; NextButtonListener compares against its own 60000 ms
        // literal.
        minIntervalMillis = 60000L;
        this.activity = activity;
        initialTime = s;
    }

    // Returns the text before ("front") or after the first ("index") or last occurrence of the separator
    public static String substringBy(String s, String s1, String s2, String s3)
    {
        int i;
        if (s2.equalsIgnoreCase("index"))
        {
            i = s.indexOf(s1);
        } else
        {
            i = s.lastIndexOf(s1);
        }
        if (s3.equalsIgnoreCase("front"))
        {
            if (i != -1)
            {
                return s.substring(0, i);
            }
        } else if (i != -1)
        {
            return s.substring(i + 1, s.length());
        }
        return "";
    }

    /**
     * Expects "yyyy-M-d H:m"; "2020-3-5 9:07" gives year 2020, month index 2, day 5, 9:07. A
     * malformed value makes Integer.valueOf throw.
     */
    private Calendar parseDateTime(String s)
    {
        Calendar calendar = Calendar.getInstance();
        String s1 = substringBy(s, " ", "index", "front");
        String s2 = substringBy(s, " ", "index", "back");
        String s3 = substringBy(s1, "-", "index", "front");
        String s4 = substringBy(s1, "-", "index", "back");
        String s5 = substringBy(s4, "-", "index", "front");
        String s6 = substringBy(s4, "-", "index", "back");
        String s7 = substringBy(s2, ":", "index", "front");
        String s8 = substringBy(s2, ":", "index", "back");
        calendar.set(Integer.valueOf(s3.trim()).intValue(), Integer.valueOf(s5.trim()).intValue() - 1, Integer.valueOf(s6.trim()).intValue(), Integer.valueOf(s7.trim()).intValue(), Integer.valueOf(s8.trim()).intValue());
        return calendar;
    }

    public CustomDialog show(TextView textview)
    {
        dialog = new CustomDialog(activity, 0.8F);
        View view = dialog.inflateCustomView(R.layout.comm_dt_layout);
        datePicker = (DatePicker)view.findViewById(R.id.datepicker);
        timePicker = (TimePicker)view.findViewById(R.id.timepicker);
        flipper = (ViewFlipper)view.findViewById(R.id.fliper);
        timePicker.setIs24HourView(Boolean.valueOf(true));
        timePicker.setOnTimeChangedListener(this);
        // The pickers' text fields cannot take focus or open the keyboard.
        datePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        initPickers(datePicker, timePicker);
        // Below API 21 the title shows the time itself; from 21 on, a fixed prompt is used
        // instead.
        if (android.os.Build.VERSION.SDK_INT < 21)
        {
            dialog.setTitle(initialTime);
        }
        // The positive button acts as cancel or previous step, and the negative button as next
        // step or confirm.
        dialog.setPositiveButton(new PrevNextClickListener(this));
        dialog.setNegativeButton(activity.getString(R.string.next_step), new NextButtonListener(this, textview));
        dialog.show();
        // Runs once after show so selectedTime is set before any picker changes.
        onDateChanged(null, 0, 0, 0);
        return dialog;
    }

    public void initPickers(DatePicker datepicker, TimePicker timepicker)
    {
        Calendar calendar = Calendar.getInstance();
        // An empty or null initial time is replaced by the current time in the same format that
        // parseDateTime reads.
        if (initialTime != null && !"".equals(initialTime))
        {
            calendar = parseDateTime(initialTime);
        } else
        {
            initialTime = (new StringBuilder()).append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH) + 1).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).append(" ").append(calendar.get(Calendar.HOUR_OF_DAY)).append(":").append(calendar.get(Calendar.MINUTE)).toString();
        }
        datepicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
        {
            dialog.setTitle("\u8BF7\u9009\u62E9\u65E5\u671F");
            // From API 21 on, dates before the initial time cannot be picked.
            datepicker.setMinDate(calendar.getTimeInMillis());
        }
        timepicker.setCurrentHour(Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
        timepicker.setCurrentMinute(Integer.valueOf(calendar.get(Calendar.MINUTE)));
    }

    /**
     * Rebuilds selectedTime from both pickers; the arguments are ignored, so it can be called with
     * nulls.
     */
    public void onDateChanged(DatePicker datepicker, int i, int j, int k)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour().intValue(), timePicker.getCurrentMinute().intValue());
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        selectedTime = simpledateformat.format(calendar.getTime());
        if (android.os.Build.VERSION.SDK_INT < 21)
        {
            dialog.setTitle(selectedTime);
        }
    }

    public void onTimeChanged(TimePicker timepicker, int i, int j)
    {
        onDateChanged(null, 0, 0, 0);
    }
    Activity activity;
    CustomDialog dialog;
    DatePicker datePicker;
    ViewFlipper flipper;
    private String initialTime;
    private final long minIntervalMillis;
    String selectedTime;
    TimePicker timePicker;
}
