/*
 * Binds NoteInfo items to list rows that show a cover, the author, a praise button with a strip of
 * liker avatars, tags, share and comment buttons, and in one case a follow tag. getView reuses
 * rows through NoteViewHolder and wires each control to a small listener class that holds this
 * adapter and the note. Those listeners call back into praiseNote and shareNote, or start
 * activities through the activity field. A successful praise changes the NoteInfo in place and
 * calls notifyDataSetChanged, so the next getView pass shows it.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.NoteInfo;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.PraiseRequest;
import com.garvarel.api.request.PraiseTask;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.fragment.NoteListFragment;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.label.TagItem;
import com.zenvolio.app880.R;

import java.util.List;
import java.util.Random;

public class NoteAdapter extends BaseAdapter {

    /**
     * Stays null until setNotes is called; getCount treats null as an empty list.
     */
    private List<NoteInfo> notes;
    private LayoutInflater inflater;
    private final Random random;
    /**
     * Package-visible so the listener and callback classes can start activities and run requests
     * through it.
     */
    NavigationBarActivity activity;
    NoteListFragment fragment;

    public NoteAdapter(NavigationBarActivity activity, NoteListFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        random = new Random();
    }

    /**
     * Picks one of seven color resources, outdoor_label1 to outdoor_label7, by name at random;
     * nextInt(7) + 1 yields 1 to 7, so a roll of 4 looks up outdoor_label4. A new pick is made on
     * each bind, so a tag's color can change between bindings.
     */
    private TagItem createTagLabel(String label) {
        int id = random.nextInt(7) + 1;
        Resources resources = activity.getResources();
        String packageName = activity.getPackageName();
        return buildLabel(label, resources.getIdentifier("outdoor_label" + id, "color", packageName));
    }

    private TagItem buildLabel(String label, int color) {
        TagItem item = new TagItem();
        item.setTitle("#" + label);
        item.setBackgroundColor(activity.getResources().getColor(color));
        item.setHorizontalPadding(12);
        item.setVerticalPadding(12);
        item.setTextSize(13.0F);
        return item;
    }

    /**
     * Sends a praise as the current role of the interest that the fragment's activity is bound to.
     * keyPoint names the note as note_ plus its id, for example note_42. Success is handled by
     * PraiseResponseListener3, which updates the note in place, and errors go to
     * MyResponseErrorListener.
     */
    void praiseNote(NoteInfo noteInfo) {
        PraiseRequest request = new PraiseRequest(AppApplication.getAccessToken());
        request.setIid(AppApplication.getCurrentRole(this.fragment.activity.getBindIid()).getInterestId());
        request.setRid(AppApplication.getCurrentRole(this.fragment.activity.getBindIid()).getId());
        request.setKeyPoint("note_" + noteInfo.getNoteId());

        PraiseTask request1 = new PraiseTask(
                request,
                new PraiseResponseListener3(
                        this, activity, noteInfo),
                new MyResponseErrorListener(activity));

        activity.executeRequest(request1);
    }

    /**
     * Child 0 of diggLayout is skipped and each later child is an avatar slot, so a layout with 6
     * children has 5 slots. With 3 praises, slots 0 to 2 get avatars and slots 3 and 4 become
     * INVISIBLE. With 5 or more praises, slots 0 to 3 get avatars and slot 4 opens the full liker
     * list. A null or empty list hides the whole strip.
     */
    private void bindPraiseAvatars(List<UserRole> praises, LinearLayout diggLayout, String itemId, String itemType) {
        if (praises != null && praises.size() > 0) {
            diggLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < diggLayout.getChildCount() - 1; i++) {
                ImageView diggImage = (ImageView) diggLayout.getChildAt(i + 1);
                if (i < praises.size()) {
                    diggImage.setVisibility(View.VISIBLE);
                    // the last slot opens the full liker list instead of a single avatar
                    if (i == diggLayout.getChildCount() - 2) {
                        diggImage.setOnClickListener(new NoteLikerListener(
                                this,
                                itemType + "_" + itemId
                        ));
                    } else {
                        final UserRole role = praises.get(i);
                        // The tag and listener are reset on every bind, so a recycled avatar slot
                        // points at this row's role.
                        diggImage.setTag(role.getId());
                        diggImage.setOnClickListener(new NoteRoleClickListener(
                                this,
                                role
                        ));
                        Glide.with((Activity) activity)
                                .load(CommonUtils.transformImageUrlBySize(role.getImgPath(), 30.34F, 30.34F))
                                .placeholder(R.drawable.default_avatar108)
                                .bitmapTransform(new AvatarTransformation(activity))
                                .into(diggImage);
                    }
                } else {
                    diggImage.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            diggLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a share card of type 11 from the note's title, description and image, with the whole
     * note serialized to JSON as the click payload, and shows it in the shared CardShareDialog
     * instance. The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    public void shareNote(NoteInfo noteInfo, Context context) {
        CommonCard card = new CommonCard();
        card.setCardType(11);
        card.setCardTitle(noteInfo.getTitle());
        card.setCardDescr(noteInfo.getDesc());
        card.setCardImage(noteInfo.getImage());
        card.setCardClick(JsonUtils.gson.toJson(noteInfo));
        CardShareDialog shareDialog = CardShareDialog.getInstance();
        shareDialog.showDialog((BaseActivity) context, card, true);
    }

    public void setNotes(List<NoteInfo> notes) {
        // Keeps the given list itself and redraws; passing null empties the list view.
        this.notes = notes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notes != null ? notes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoteViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against parent with attach set to false gives the row the parent's layout
            // params without adding it. NoteViewHolder tags the view so that the else branch can
            // recover the holder.
            convertView = inflater.inflate(R.layout.item_note_info, parent, false);
            viewHolder = new NoteViewHolder(this, convertView);
        } else {
            viewHolder = (NoteViewHolder) convertView.getTag();
        }
        // Tags left on a recycled row are cleared before this note's tags are added.
        viewHolder.tagView.clearTags();
        viewHolder.tagView.setDeleteMode(true);

        NoteInfo noteInfo = notes.get(position);
        viewHolder.noteInfo.setText("\u884c\u7a0b" + CommonUtils.nullToDefault(noteInfo.getTripDur()) + "\u5929 / " + noteInfo.getReadNum() + "\u6b21\u6d4f\u89c8");
        viewHolder.noteName.setText(noteInfo.getTitle().trim());
        viewHolder.userName.setText("by:  " + noteInfo.getNickname());

        // The cover is requested at screen width by half of it, for example 1080 by 540 pixels,
        // and center-cropped. Loading through the fragment ties the request to its lifecycle.
        Glide.with(fragment).load(CommonUtils.transformImageUrl(noteInfo.getImage(),
                ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * 0.5)))
                .placeholder(R.drawable.event_icon)
                .centerCrop()
                .into(viewHolder.packImage);

        Glide.with(fragment)
                .load(CommonUtils.transformImageUrlBySize(noteInfo.getImgPath(), 42.0F, 42.0F))
                .placeholder(R.drawable.default_avatar126)
                .bitmapTransform(new AvatarTransformation(activity))
                .into(viewHolder.avatar);

        // A null isPraise is written back as false, so the check below and later reads see a plain
        // true or false.
        if (noteInfo.getIsPraise() != null && noteInfo.getIsPraise()) {
            viewHolder.digg.setSelected(true);
            noteInfo.setIsPraise(true);
        } else {
            viewHolder.digg.setSelected(false);
            noteInfo.setIsPraise(false);
        }

        // Only an unpraised note gets a praise listener. A praised row has its listener cleared,
        // because a recycled view could still carry one from another note.
        if (!noteInfo.getIsPraise()) {
            viewHolder.digg.setOnClickListener(new NotePraiseListener(this, noteInfo));
        } else {
            viewHolder.digg.setOnClickListener(null);
        }
        // A count of 0 shows a fixed word instead of a number; any other count is shown as digits.
        viewHolder.digg.setText(noteInfo.getPraiseNum() == 0 ? "\u559c\u6b22" : noteInfo.getPraiseNum() + "");
        bindPraiseAvatars(noteInfo.getPraises(), viewHolder.diggList, noteInfo.getNoteId().toString(), "note");

        viewHolder.repost.setOnClickListener(new NoteShareListener(this, noteInfo));

        if (!TextUtils.isEmpty(noteInfo.getTags())) {
            // Splits on commas and skips entries that are empty or all spaces, so "a,,b, " gives
            // tags #a and #b. Entries are not trimmed, so "a, b" shows "# b" as its second tag.
            String[] tags = noteInfo.getTags().split(",");
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    if (!TextUtils.isEmpty(tags[i]) && !TextUtils.isEmpty(tags[i].trim())) {
                        viewHolder.tagView.addTag(createTagLabel(tags[i]));
                    }
                }
            }
        }
        viewHolder.comment.setText("\u8bc4\u8bba");
        viewHolder.comment.setOnClickListener(new NoteCommentListener(this, noteInfo));
        viewHolder.avatar.setOnClickListener(new NoteAuthorListener(this, noteInfo));

        if (activity.getBindIid() == 1000 && activity.getBindIid() != noteInfo.getIid()) {
            //在当前不在一个圈子里,在1000圈子里显示出所属的动态并可以加入别的圈子
            viewHolder.worldTag.setVisibility(View.VISIBLE);
            Drawable drawable = null;
            // A note from an interest not yet joined gets the add styling and a follow listener
            // that runs FollowResultCallback2. Once joined, the source styling is shown and the
            // listener is removed.
            if (AppApplication.getJoinedInterest(noteInfo.getIid()) == null) {
                viewHolder.worldTag.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                viewHolder.worldTag.setTextColor(activity.getResources().getColor(R.color.world_tag));
                viewHolder.worldTag.setText("\u5173\u6ce8\u2018" + noteInfo.getIname() + "\u2019");
                drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                // setCompoundDrawables draws a drawable at its own bounds, so the bounds are first
                // set to its intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                viewHolder.worldTag.setOnClickListener(new NoteFollowListener(this, noteInfo));
            } else {
                viewHolder.worldTag.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                viewHolder.worldTag.setTextColor(activity.getResources().getColor(R.color.white));
                viewHolder.worldTag.setText("\u6765\u81ea\u2018" + noteInfo.getIname() + "\u2019");
                drawable = activity.getResources().getDrawable(R.drawable.btn_source);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                viewHolder.worldTag.setOnClickListener(null);
            }
            viewHolder.worldTag.setCompoundDrawables(drawable, null, null, null);
        } else {
            viewHolder.worldTag.setVisibility(View.GONE);
        }
        return convertView;
    }

}
