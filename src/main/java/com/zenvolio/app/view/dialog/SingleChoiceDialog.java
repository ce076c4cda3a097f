/*
 * A single-choice list popup built on a plain Dialog and set up through chained setters. show()
 * must come first: it creates the dialog, inflates the layout and binds the list to a
 * SingleChoiceAdapter, and setItemClickListener and setTitleText use views it creates. The items
 * and the selected value live in fields the adapter reads, and their setters notify the adapter so
 * visible rows redraw. Tapping a row neither dismisses the dialog nor stores the choice; the
 * caller's item click listener does that.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:单选弹出框
 */
public class SingleChoiceDialog {

    private Dialog dialog;
    private ViewGroup dialogView;
    private ListView listView;
    List<String> items = new ArrayList<>();
    LayoutInflater inflater;
    /**
     * Compared with each item using equals; matching rows get the checked icon.
     */
    String selectedValue = "";

    /**
     * Created together with the instance, so setItems and setSelectedValue can be called before
     * show().
     */
    private BaseAdapter adapter = new SingleChoiceAdapter(this);

    public SingleChoiceDialog show(Activity activity) {
        inflater = activity.getLayoutInflater();
        dialog = new Dialog(activity, R.style.MyDialog);
        dialogView = (ViewGroup) inflater.inflate(R.layout.layout_choose_limit_dialog, null);
        listView = (ListView) dialogView.findViewById(R.id.limit_list);
        listView.setAdapter(adapter);
        dialog.setContentView(dialogView);
        // Width is 80% of the screen, e.g. a 720-pixel screen gives 576 pixels.
        dialog.getWindow().setLayout((int) (CommonUtils.
                getDisplayMetrics(activity).widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new SingleChoiceDismissListener(this));
        dialog.show();
        return this;
    }


    public SingleChoiceDialog setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
        return this;
    }

    public SingleChoiceDialog setTitleText(String title) {
        TextView titleTextView = (TextView) dialogView.findViewById(R.id.tvTitle);
        if (title != null) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }else {
            titleTextView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 显示的item
     */
    public SingleChoiceDialog setItems(List<String> items) {
        this.items = items;
        adapter.notifyDataSetChanged();
        return this;
    }


    /**
     * Nulling the dialog makes a second call do nothing; to reuse the object, show() must run
     * again.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public SingleChoiceDialog setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        adapter.notifyDataSetChanged();
        return this;
    }
}
