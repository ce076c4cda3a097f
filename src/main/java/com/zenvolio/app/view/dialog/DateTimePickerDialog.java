/*
 * A two-page date and time picker inside a CustomDialog. A ViewFlipper shows a DatePicker first
 * and a TimePicker second, and PrevNextClickListener and NextButtonListener move back and forward
 * between the pages. show creates the dialog before initPickers runs, because initPickers and
 * onDateChanged both write the dialog title. Every date or time change rebuilds selectedTime from
 * both pickers as "yyyy-MM-dd HH:mm", and NextButtonListener reads that string when confirming.
 * The starting value comes from the dateTime text, or from the current time when that text is null
 * or empty.
 */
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

public class DateTimePickerDialog
        implements android.widget.DatePicker.OnDateChangedListener, android.widget.TimePicker.OnTimeChangedListener
{

    public DateTimePickerDialog(Activity activity, String dateTime)
    {
        minIntervalMillis = 60000L;
        this.activity = activity;
        initialTime = dateTime;
    }

    // Returns the text before ("front") or after the first ("index") or last occurrence of the separator
    public static String substringBy(String text, String separator, String occurrence, String side)
    {
        int sepIndex;
        if (occurrence.equalsIgnoreCase("index"))
        {
            sepIndex = text.indexOf(separator);
        } else
        {
            sepIndex = text.lastIndexOf(separator);
        }
        if (side.equalsIgnoreCase("front"))
        {
            if (sepIndex != -1)
            {
                return text.substring(0, sepIndex);
            }
        } else if (sepIndex != -1)
        {
            return text.substring(sepIndex + 1, text.length());
        }
        // When the separator is absent, either side yields an empty string. For example,
        // substringBy("a-b-c", "-", "index", "back") returns "b-c", and with "last" it returns
        // "c".
        return "";
    }

    /**
     * Splits on the first space into date and time, then splits each part on its first separator.
     * Everything after the first colon becomes the minute. A value with seconds, or one with no
     * space, therefore reaches Integer.valueOf with non-numeric or empty text and throws
     * NumberFormatException. The month is reduced by one because Calendar months start at zero,
     * and seconds and milliseconds keep the current time's values.
     */
    private Calendar parseDateTime(String dateTime)
    {
        Calendar calendar = Calendar.getInstance();
        String datePart = substringBy(dateTime, " ", "index", "front");
        String timePart = substringBy(dateTime, " ", "index", "back");
        String year = substringBy(datePart, "-", "index", "front");
        String monthDay = substringBy(datePart, "-", "index", "back");
        String month = substringBy(monthDay, "-", "index", "front");
        String day = substringBy(monthDay, "-", "index", "back");
        String hour = substringBy(timePart, ":", "index", "front");
        String minute = substringBy(timePart, ":", "index", "back");
        calendar.set(Integer.valueOf(year.trim()).intValue(), Integer.valueOf(month.trim()).intValue() - 1, Integer.valueOf(day.trim()).intValue(), Integer.valueOf(hour.trim()).intValue(), Integer.valueOf(minute.trim()).intValue());
        return calendar;
    }

    public CustomDialog show(TextView targetView)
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
        if (android.os.Build.VERSION.SDK_INT < 21)
        {
            // Before API 21 the title shows the date-time text; from API 21 on, initPickers sets a
            // fixed title instead.
            dialog.setTitle(initialTime);
        }
        dialog.setPositiveButton(new PrevNextClickListener(this));
        dialog.setNegativeButton(activity.getString(R.string.next_step), new NextButtonListener(this, targetView));
        dialog.show();
        // Called with dummy arguments after show, since onDateChanged reads only the pickers, so
        // that selectedTime is filled before any change.
        onDateChanged(null, 0, 0, 0);
        return dialog;
    }

    public void initPickers(DatePicker datePicker, TimePicker timePicker)
    {
        Calendar calendar = Calendar.getInstance();
        if (initialTime != null && !"".equals(initialTime))
        {
            calendar = parseDateTime(initialTime);
        } else
        {
            // The fallback text is not zero-padded, so a minute of 7 is written as ":7".
            // parseDateTime still reads it because each field goes through Integer.valueOf.
            initialTime = (new StringBuilder()).append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH) + 1).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).append(" ").append(calendar.get(Calendar.HOUR_OF_DAY)).append(":").append(calendar.get(Calendar.MINUTE)).toString();
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        if (android.os.Build.VERSION.SDK_INT >= 21)
        {
            dialog.setTitle("\u8BF7\u9009\u62E9\u65E5\u671F");
            // Days before the starting date cannot be picked.
            datePicker.setMinDate(calendar.getTimeInMillis());
        }
        timePicker.setCurrentHour(Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
        timePicker.setCurrentMinute(Integer.valueOf(calendar.get(Calendar.MINUTE)));
    }

    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        Calendar calendar = Calendar.getInstance();
        // The arguments are ignored; both pickers are read so that time changes can reuse this
        // method.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour().intValue(), timePicker.getCurrentMinute().intValue());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        selectedTime = dateFormat.format(calendar.getTime());
        if (android.os.Build.VERSION.SDK_INT < 21)
        {
            dialog.setTitle(selectedTime);
        }
    }

    public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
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
