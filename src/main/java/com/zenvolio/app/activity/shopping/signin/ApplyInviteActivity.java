package com.zenvolio.app.activity.shopping.signin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.shop.ApplyInfoGetParam;
import com.zenvolio.app.network.restful.request.shop.ApplyInfoGetResponse;
import com.zenvolio.app.network.restful.request.shop.ApplyInfoSubmitParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies for an invitation code to open a shop: the applicant's name and phone (the bound phone
 * comes in the "apply_phone" extra) and one answer to each question the server asks. The list
 * shows each question as a header row followed by its answers; tapping an answer picks it.
 */
public class ApplyInviteActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    EditText nameEdit;
    EditText phoneEdit;
    ListView listView;

    List<ApplyInfoGetResponse.Question> applyInfo;
    List<InviteQuestionItem> items = new ArrayList<>();
    List<InviteQuestionItem> parsedData;
    InviteQuestionAdapter adapter;
    int sectionCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.apply_invite_title));
        setContentView(R.layout.activity_apply_invite);
        nameEdit = (EditText) findViewById(R.id.nameEdt);
        phoneEdit = (EditText) findViewById(R.id.phoneEdt);
        listView = (ListView) findViewById(R.id.listView);
        String phone = getIntent().getStringExtra("apply_phone");
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
        adapter = new InviteQuestionAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        loadApplyInfo();
    }

    private void loadApplyInfo() {
        executeRequest(new ApiRequest(new ApplyInfoGetParam(), new ApplyInfoListener(this, this),
                new ApplyInfoErrorListener(this, this)));
    }

    /**
     * Turns the questions into rows: for each question a header row (no question text of its own,
     * the question as its answer text and its number) and then one row per answer, which knows its
     * question.
     */
    final List<InviteQuestionItem> parseItems() {
        items.clear();
        sectionCount = applyInfo == null ? 0 : applyInfo.size();
        for (int i = 0; i < sectionCount; i++) {
            ApplyInfoGetResponse.Question question = applyInfo.get(i);
            InviteQuestionItem header = new InviteQuestionItem(this, null);
            header.setIndex(i + 1);
            header.setAnswer(question.getQuestion());
            items.add(header);
            if (question.getAnswers() != null) {
                for (String answer : question.getAnswers()) {
                    InviteQuestionItem item = new InviteQuestionItem(this, question.getQuestion());
                    item.setIndex(i + 1);
                    item.setAnswer(answer);
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InviteQuestionItem picked = items.get(position);
        if (TextUtils.isEmpty(picked.getQuestion())) {
            return;
        }
        // One answer per question: the others of the same question are let go.
        for (InviteQuestionItem item : items) {
            if (item.getIndex() == picked.getIndex() && !TextUtils.isEmpty(item.getQuestion())) {
                item.setSelected(item == picked);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitBtn) {
            submit();
        } else {
            super.onClick(v);
        }
    }

    /**
     * The answers as a JSON array of {"question","answer"}, in the order of the questions, or
     * null while a question is unanswered.
     */
    final String buildAnswers() {
        JSONArray answers = new JSONArray();
        for (int i = 1; i <= sectionCount; i++) {
            InviteQuestionItem chosen = null;
            for (InviteQuestionItem item : items) {
                if (item.getIndex() == i && !TextUtils.isEmpty(item.getQuestion()) && item.isSelected()) {
                    chosen = item;
                    break;
                }
            }
            if (chosen == null) {
                return null;
            }
            try {
                JSONObject answer = new JSONObject();
                answer.put("question", chosen.getQuestion());
                answer.put("answer", chosen.getAnswer());
                answers.put(answer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return answers.toString();
    }

    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showToast(this, getString(R.string.apply_name_empty));
            return;
        }
        if (phone.length() != 11 || !phone.matches("[0-9]+")) {
            CommonUtils.showToast(this, getString(R.string.phone_number_invalid));
            return;
        }
        String answers = buildAnswers();
        if (answers == null) {
            CommonUtils.showToast(this, getString(R.string.apply_answer_all));
            return;
        }
        ApplyInfoSubmitParam param = new ApplyInfoSubmitParam();
        param.setName(name);
        param.setMobile(phone);
        param.setApplyInfo(answers);
        param.setIid(String.valueOf(AppApplication.getCurrentInterestId()));
        executeRequest(new ApiRequest(param, new InviteResultListener(this, this),
                new ApplyInviteErrorListener(this, this)));
    }
}
