package com.zenvolio.app.activity.outdoors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.ActivityNoteAddAppCall;
import com.garvarel.api.request.ActivityNoteAddAppRequest;
import com.garvarel.api.request.ActivityNoteUpdateAppCall;
import com.garvarel.api.request.ActivityNoteUpdateAppRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.manager.NoteDraftManager;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.notes.PublishItem;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;

/**
 * Writes an outdoor note: a cover image, a title, tags, the days of the trip, an intro and the
 * article itself (written in {@link WriteArticleActivity}). While it is written the note is kept as
 * a draft on the phone (saved every half minute and when the writer leaves with "save"); publishing
 * uploads a local cover, sends the note (a new one, or the changes of one opened with startEdit)
 * and removes the draft.
 */
public class WriteNoteInfoActivity extends NavigationBarActivity implements View.OnClickListener {

    static final int REQ_COVER = 1;
    static final int REQ_TITLE = 2;
    static final int REQ_TAGS = 3;
    static final int REQ_DAYS = 4;
    static final int REQ_INTRO = 5;
    static final int REQ_CONTENT = 6;
    /** The draft is saved this often while the screen is open. */
    static final long AUTOSAVE_INTERVAL = 30000L;
    static final int MAX_TAGS = 3;

    /** Row id of the draft of this note; 0 until it is first saved. */
    long noteDraftId;
    boolean isFromDraft;
    boolean isEdit;
    boolean isRePublish;
    boolean uploading;
    /** The cover as picked (local path) or loaded (url). */
    String imagePath;
    /** The cover's url once it is on the server. */
    String imageUrl;
    String title;
    String[] tags;
    int days;
    String intro;
    String content;
    String noteId;
    private String savedState;
    private final Handler autosaveHandler = new Handler();
    private final Runnable autosaveTask = new AutosaveRunnable(this);

    private ImageView coverImage;
    private TextView titleText;
    private TextView tagsText;
    private TextView daysText;
    private TextView introText;
    private TextView contentText;

    public static void startEdit(Activity activity, int requestCode, String image, String[] tags, String title,
                                 int days, String desc, String content, String noteId) {
        activity.startActivityForResult(buildEditIntent(activity, image, tags, title, days, desc, content, noteId),
                requestCode);
    }

    public static void startEdit(Fragment fragment, int requestCode, String image, String[] tags, String title,
                                 int days, String desc, String content, String noteId) {
        fragment.startActivityForResult(buildEditIntent(fragment.getActivity(), image, tags, title, days, desc,
                content, noteId), requestCode);
    }

    private static Intent buildEditIntent(Activity activity, String image, String[] tags, String title,
                                          int days, String desc, String content, String noteId) {
        Intent intent = fillIntent(new Intent(activity, WriteNoteInfoActivity.class), image, tags, title, days,
                desc, content);
        intent.putExtra("is_edit", true);
        intent.putExtra("note_id", noteId);
        return intent;
    }

    public static void startFromDraft(Fragment fragment, int requestCode, Long rid, String image, String[] tags,
                                      String title, int days, String intro, String content, Long draftId) {
        Intent intent = fillIntent(new Intent(fragment.getActivity(), WriteNoteInfoActivity.class), image, tags,
                title, days, intro, content);
        intent.putExtra("is_from_draft", true);
        intent.putExtra("note_draft_id", draftId == null ? 0L : draftId.longValue());
        intent.putExtra("rid", rid == null ? 0L : rid.longValue());
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent fillIntent(Intent intent, String image, String[] tags, String title, int days,
                                     String intro, String content) {
        intent.putExtra("image", image);
        intent.putExtra("tags", tags);
        intent.putExtra("title", title);
        intent.putExtra("days", days);
        intent.putExtra("intro", intro);
        intent.putExtra("content", content);
        return intent;
    }

    /** The draft that a result of this screen is about. */
    public static long getNoteDraftId(Intent data) {
        return data == null ? 0L : data.getLongExtra("note_draft_id", 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_note_info);
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("is_edit", false);
        isFromDraft = intent.getBooleanExtra("is_from_draft", false);
        isRePublish = intent.getBooleanExtra("is_republish", false);
        noteDraftId = intent.getLongExtra("note_draft_id", 0L);
        noteId = intent.getStringExtra("note_id");
        imagePath = intent.getStringExtra("image");
        if (imagePath != null && imagePath.startsWith("http")) {
            imageUrl = imagePath;
        }
        tags = intent.getStringArrayExtra("tags");
        title = intent.getStringExtra("title");
        days = intent.getIntExtra("days", 0);
        intro = intent.getStringExtra("intro");
        content = intent.getStringExtra("content");

        setNavigationTitle(getString(isEdit ? R.string.write_note_edit_title : R.string.write_note_title));
        setNavigationRightText(getString(R.string.write_note_publish));
        coverImage = (ImageView) findViewById(R.id.coverIv);
        titleText = (TextView) findViewById(R.id.titleTv);
        tagsText = (TextView) findViewById(R.id.tagsTv);
        daysText = (TextView) findViewById(R.id.daysTv);
        introText = (TextView) findViewById(R.id.introTv);
        contentText = (TextView) findViewById(R.id.contentTv);
        coverImage.setOnClickListener(this);
        titleText.setOnClickListener(this);
        tagsText.setOnClickListener(this);
        daysText.setOnClickListener(this);
        introText.setOnClickListener(this);
        contentText.setOnClickListener(this);
        showNote();
        savedState = stateOf();
        autosaveHandler.postDelayed(autosaveTask, AUTOSAVE_INTERVAL);
    }

    private void showNote() {
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this).load(imagePath).placeholder(R.color.default_img).centerCrop().into(coverImage);
        }
        titleText.setText(TextUtils.isEmpty(title) ? getString(R.string.write_note_add_title) : title);
        tagsText.setText(tags == null || tags.length == 0 ? getString(R.string.write_note_add_tags)
                : TextUtils.join(" ", tags));
        daysText.setText(days > 0 ? getString(R.string.write_note_days, days) : getString(R.string.write_note_add_days));
        introText.setText(TextUtils.isEmpty(intro) ? getString(R.string.write_note_add_intro) : intro);
        contentText.setText(TextUtils.isEmpty(content) ? getString(R.string.write_note_add_content)
                : getString(R.string.write_note_edit_content));
        setNavigationRightEnable(!uploading && isComplete());
    }

    /** A note needs a cover, a title and its content. */
    boolean isComplete() {
        return !TextUtils.isEmpty(imagePath) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coverIv:
                CommonUtils.startImagePicker(this, REQ_COVER);
                break;
            case R.id.titleTv:
                WriteNoteWordsActivity.start(this, REQ_TITLE, getString(R.string.write_note_add_title), 1, 0, 30,
                        null, title);
                break;
            case R.id.tagsTv:
                SelectTagsActivity.launch(this, REQ_TAGS, MAX_TAGS, tags, 11);
                break;
            case R.id.daysTv:
                WriteNoteWordsActivity.start(this, REQ_DAYS, getString(R.string.write_note_add_days), 1, 0, 3,
                        null, days > 0 ? String.valueOf(days) : null);
                break;
            case R.id.introTv:
                WriteNoteWordsActivity.start(this, REQ_INTRO, getString(R.string.write_note_add_intro), 0, 3, 200,
                        null, intro);
                break;
            case R.id.contentTv:
                WriteArticleActivity.startWriteArticle(this, REQ_CONTENT, null,
                        getString(R.string.write_note_add_content), null,
                        WriteArticleActivity.parseItemsFromContent(content, true));
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQ_COVER:
                String path = data.getStringExtra("extra_single_image_path");
                if (path != null) {
                    imagePath = path;
                    imageUrl = null;
                }
                break;
            case REQ_TITLE:
                title = WriteNoteWordsActivity.getTextExtra(data);
                break;
            case REQ_TAGS:
                tags = SelectTagsActivity.getTagsFromIntent(data);
                break;
            case REQ_DAYS:
                try {
                    days = Integer.parseInt(WriteNoteWordsActivity.getTextExtra(data).trim());
                } catch (Exception e) {
                    days = 0;
                }
                break;
            case REQ_INTRO:
                intro = WriteNoteWordsActivity.getTextExtra(data);
                break;
            case REQ_CONTENT:
                ArrayList<PublishItem> items = WriteArticleActivity.getItemsFromIntent(data);
                content = items == null || items.isEmpty() ? null : WriteArticleActivity.toContentJson(items, true);
                break;
        }
        showNote();
    }

    // ---- drafts ----

    private String stateOf() {
        return imagePath + "|" + title + "|" + (tags == null ? "" : TextUtils.join(",", tags)) + "|" + days
                + "|" + intro + "|" + content;
    }

    /** Whether anything changed since the note was opened or last saved. */
    boolean isContentChanged() {
        return !stateOf().equals(savedState);
    }

    /** Whether the draft should be written now: something changed and nothing is being published. */
    boolean hasUnsavedChanges() {
        return !uploading && isContentChanged();
    }

    NoteDraft buildDraft() {
        NoteDraft draft = new NoteDraft();
        if (noteDraftId > 0) {
            draft.setId(noteDraftId);
        }
        UserRole role = AppApplication.getCurrentUserRole(bindIid);
        long rid = getIntent().getLongExtra("rid", 0L);
        draft.setRid(rid > 0 ? rid : role == null ? 0L : role.getId());
        draft.setImage(imagePath);
        draft.setTags(tags == null ? null : TextUtils.join(",", tags));
        draft.setTitle(title);
        draft.setDays(days);
        draft.setIntro(intro);
        draft.setContent(content);
        draft.setUpdateTime(System.currentTimeMillis());
        return draft;
    }

    /** Saves the draft now (insert or update). */
    void saveDraft(NoteDraft draft) {
        if (draft.getId() == null || draft.getId() == 0) {
            noteDraftId = NoteDraftManager.saveNoteDraft(draft);
        } else {
            NoteDraftManager.updateNoteDraft(draft);
        }
        savedState = stateOf();
    }

    /** Saves the draft in the background. */
    void saveNoteDraft(NoteDraft draft) {
        savedState = stateOf();
        CommonUtils.executeAsyncTask(new NoteDraftSaveTask(this), draft);
    }

    void deleteDraft(long draftId) {
        if (draftId > 0) {
            NoteDraftManager.deleteNoteDraft(draftId);
        }
    }

    void autosave() {
        new SaveDraftRunnable(this).run();
        autosaveHandler.postDelayed(autosaveTask, AUTOSAVE_INTERVAL);
    }

    /** Ends with the given result, naming the draft that it concerns. */
    void setResultAndFinish(int resultCode) {
        Intent data = new Intent();
        data.putExtra("note_draft_id", noteDraftId);
        setResult(resultCode, data);
        finish();
    }

    void finishWithResult() {
        setResultAndFinish(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        if (uploading) {
            return;
        }
        if (!isContentChanged()) {
            super.onBackPressed();
            return;
        }
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(getString(R.string.write_note_leave_title));
        dialog.addTextButton(getString(R.string.write_note_leave_save), new InfoSaveDraftClick(this, dialog));
        dialog.addTextButton(getString(R.string.write_note_leave_discard), isFromDraft
                ? new InfoDialogFinishClick(this, dialog) : new ConfirmExitClick(this, dialog));
        dialog.addTextButton(getString(R.string.write_note_leave_cancel), new InfoCancelDialogClick(this, dialog));
    }

    @Override
    public void onNavigationLeftClick() {
        onBackPressed();
    }

    // ---- publishing ----

    @Override
    public void onNavigationRightClick() {
        if (uploading || !isComplete()) {
            return;
        }
        uploading = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setNavigationRightEnable(false);
        showProgress();
        if (imageUrl == null) {
            String key = CommonUtils.generateUniqueKey(AppApplication.getLoginUserId());
            cancelTaskOnDestroy(OSSManager.uploadFile(AppApplication.getLoginUserId(), 2, imagePath, key,
                    new OssUploadListener(this)));
        } else {
            submit();
        }
    }

    /** The cover at path is now at url. */
    void setUploadedImage(String url, String path) {
        imageUrl = url;
        if (TextUtils.equals(path, imagePath)) {
            imagePath = url;
        }
    }

    /** Sends the note: the changes of the note being edited, else a new note. */
    void submit() {
        UserRole role = AppApplication.getCurrentUserRole(bindIid);
        String tagText = tags == null ? null : TextUtils.join(",", tags);
        String body = WriteArticleActivity.toContentJson(WriteArticleActivity.parseItemsFromContent(content, true), false);
        if (isEdit && !isRePublish) {
            ActivityNoteUpdateAppRequest request = new ActivityNoteUpdateAppRequest(AppApplication.getAccessToken());
            request.setIid(role.getInterestId());
            request.setRid(role.getId());
            request.setNoteId(noteId);
            request.setTitle(title);
            request.setImage(imageUrl);
            request.setDesc(intro);
            request.setTags(tagText);
            request.setTripDur(days);
            request.setContent(body);
            executeRequest(new ActivityNoteUpdateAppCall(request, new NoteUpdateListener(this, this),
                    new NoteUpdateErrorListener(this, this)), false);
        } else {
            ActivityNoteAddAppRequest request = new ActivityNoteAddAppRequest(AppApplication.getAccessToken());
            request.setIid(role.getInterestId());
            request.setRid(role.getId());
            request.setUid(role.getUid());
            if (isRePublish) {
                request.setNoteId(noteId);
            }
            request.setTitle(title);
            request.setImage(imageUrl);
            request.setDesc(intro);
            request.setTags(tagText);
            request.setTripDur(days);
            request.setContent(body);
            executeRequest(new ActivityNoteAddAppCall(request, new NoteAddListener(this, this),
                    new NoteAddErrorListener(this, this)), false);
        }
    }

    void resetUploadState() {
        uploading = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dismissProgress();
        setNavigationRightEnable(isComplete());
    }

    void showSaveError() {
        CommonUtils.showToast(this, getString(R.string.write_note_publish_failed));
    }

    @Override
    protected void onDestroy() {
        autosaveHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
