/*
 * ListView adapter over ApplyInviteActivity.items with two row kinds. An item whose question is
 * empty uses the question layout, showing its answer text and an index/sectionCount counter; any
 * other item uses the answer layout with a selection icon. Rows are recycled per type, so each
 * branch inflates only when convertView is null.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class InviteQuestionAdapter extends BaseAdapter {
    final ApplyInviteActivity activity;

    InviteQuestionAdapter(ApplyInviteActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.items.size();
    }

    public Object getItem(int position) {
        return this.activity.items.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        // getItemViewType returns only 1 or 2, but types must lie below this count, so type 2
        // needs a count of at least 3.
        return 3;
    }

    public int getItemViewType(int position) {
        // Null or empty question gives 1 (question layout); any other text gives 2 (answer
        // layout).
        return TextUtils.isEmpty(this.activity.items.get(position).getQuestion()) ? 1 : 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            // Example: an item with index 2 while sectionCount is 5 shows 2/5 in the column view.
            case 1:
                if (convertView == null) {
                    convertView = this.activity.mLayoutInflater.inflate(R.layout.item_business_invite_question, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.question_content)).setText(this.activity.items.get(position).getAnswer());
                ((TextView) convertView.findViewById(R.id.column)).setText(String.format("%d/%d", new Object[]{Integer.valueOf(this.activity.items.get(position).getIndex()), Integer.valueOf(this.activity.sectionCount)}));
                break;
            case 2:
                if (convertView == null) {
                    convertView = this.activity.mLayoutInflater.inflate(R.layout.item_business_invite_answer, parent, false);
                }
                TextView textView = (TextView) convertView.findViewById(R.id.answer_content);
                ImageView imageView = (ImageView) convertView.findViewById(R.id.choose_iv);
                InviteQuestionItem button = this.activity.items.get(position);
                // Selection lives on the item, so the icon is set on every bind to overwrite what
                // a recycled row showed.
                if (button.isSelected()) {
                    imageView.setImageResource(R.drawable.skin_login_select);
                } else {
                    imageView.setImageResource(R.drawable.skin_login_unselect);
                }
                textView.setText(button.getAnswer());
                break;
        }
        return convertView;
    }
}
