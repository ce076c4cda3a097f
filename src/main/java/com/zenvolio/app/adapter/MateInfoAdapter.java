/*
 * Binds a list of MateInfo records to rows: each row shows colored tags, title, time, address,
 * poster, leader avatar, praise state with liker avatars, share and comment actions, and an
 * optional world tag. Clicks go to small listener classes that hold this adapter and read its
 * activity and fragment fields. Praise goes through requestPraise, whose response listener changes
 * the MateInfo in place and calls notifyDataSetChanged to rebind. setMateInfos must supply the
 * list before rows are requested, since getItem and getView index it directly.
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
import com.garvarel.api.domain.MateInfo;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.PraiseRequest;
import com.garvarel.api.request.PraiseTask;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.fragment.MateListFragment;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.util.time.DateUtils;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.label.TagItem;
import com.zenvolio.app880.R;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class MateInfoAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Null until setMateInfos is called; getCount reports 0 while it is null.
     */
    private List<MateInfo> mateInfos;

    public void setMateInfos(List<MateInfo> mateInfos) {
        this.mateInfos = mateInfos;
        notifyDataSetChanged();
    }

    /**
     * One instance serves all rows when createRandomLabel picks tag colors.
     */
    private final Random random;

    /**
     * Package-visible so the listener classes can start activities and check state through it.
     */
    NavigationBarActivity activity;

    /**
     * Glide's lifecycle owner for row images, and the source of the bound interest id in
     * requestPraise.
     */
    MateListFragment fragment;


    @Override
    public int getCount() {
        return mateInfos != null ? mateInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mateInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes when items before it are added or removed.
        return position;
    }


    public MateInfoAdapter(NavigationBarActivity activity, MateListFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        random = new Random();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_meeting_info, parent, false);
            // The recycled branch reads the holder back from the view tag, so PackViewHolder must
            // store itself there when it is created.
            holder = new PackViewHolder(this, convertView);
        } else {
            holder = (PackViewHolder) convertView.getTag();
        }

        MateInfo mateInfo = mateInfos.get(position);


        // Recycled rows still hold their old tags, so the tags are cleared before this item's tags
        // are added.
        holder.tagView.clearTags();
        holder.tagView.setDeleteMode(true);
        //约伴类型
        String mateNumType = "";
        // Group size after nullToDefault: 2 and 1 each yield a label, and any other value adds no
        // tag.
        if (CommonUtils.nullToDefault(mateInfo.getMateNum()) == 2) {
            mateNumType = "多人约伴";
        } else if (CommonUtils.nullToDefault(mateInfo.getMateNum()) == 1) {
            mateNumType = "双人约伴";
        }
        if (!TextUtils.isEmpty(mateNumType)) {
            TagItem tagItem = createRandomLabel(mateNumType);
            holder.tagView.addTag(tagItem);
        }

        //性别
        String sexType = "";
        // Values 1 to 3 each select a gender-rule label; any other value adds no tag.
        if (CommonUtils.nullToDefault(mateInfo.getMateType()) == 1) {
            sexType = "男女均可";
        } else if (CommonUtils.nullToDefault(mateInfo.getMateType()) == 2) {
            sexType = "仅限男生";
        } else if (CommonUtils.nullToDefault(mateInfo.getMateType()) == 3) {
            sexType = "仅限女生";
        }
        if (!TextUtils.isEmpty(sexType)) {
            TagItem sexTag = createRandomLabel(sexType);
            holder.tagView.addTag(sexTag);
        }
        //费用类型
        String costTypes = "";
        // Cost types 2, 3 and 4 each have a label, and every other value falls back to the last
        // label, so a cost tag is always added.
        if (CommonUtils.nullToDefault(mateInfo.getCostType()) == 2) {
            costTypes = "AA制";
        } else if (CommonUtils.nullToDefault(mateInfo.getCostType()) == 3) {
            costTypes = "Ta请";
        } else if (CommonUtils.nullToDefault(mateInfo.getCostType()) == 4) {
            costTypes = "Ta蹭";
        }else {
            costTypes = "其他";
        }
        if (!TextUtils.isEmpty(costTypes)) {
            TagItem costTag = createRandomLabel(costTypes);
            holder.tagView.addTag(costTag);
        }
        //标签
        if (!TextUtils.isEmpty(mateInfo.getTags())) {
            String[] strings = mateInfo.getTags().split(",");
            // At most two user tags are shown, and blank entries still use up a slot: "a, ,b"
            // splits into three parts, the loop covers only the first two and adds just "#a".
            final int MAX_TAG_COUNT = 2;
            int showTagNum = strings.length < MAX_TAG_COUNT ? strings.length : MAX_TAG_COUNT;
            for (int i = 0; i < showTagNum; i++) {
                if (TextUtils.isEmpty(strings[i]) || TextUtils.isEmpty(strings[i].trim())) continue;
                TagItem tagItem = createRandomLabel(strings[i]);
                holder.tagView.addTag(tagItem);
            }
        }

        holder.packTitle.setText(mateInfo.getTitle());
        holder.packTime.setText(DateUtils.formatDateTime(CommonUtils.nullToDefault(mateInfo.getStartTime())));
        holder.packAddress.setText(mateInfo.getAddress());
        // Next, the poster is requested at screen width by half that height (1080 by 540 on a
        // screen 1080 pixels wide), and the leader avatar at 33 by 33.
        holder.userName.setText(mateInfo.getLeaderName());
        //规划图
        Glide.with(fragment)
                .load(CommonUtils.transformImageUrl(mateInfo.getPoster(), ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * 0.5)))
                .placeholder(R.drawable.picture_img)
                .centerCrop().into(holder.packImg);

        //举办者头像
        Glide.with(fragment)
                .load(CommonUtils.transformImageUrlBySize(mateInfo.getLeaderHead(), 33.0F, 33.0F)).placeholder(R.drawable.default_avatar126)
                .bitmapTransform(new AvatarTransformation(activity)).into(holder.avatar);
        //点赞
        if (mateInfo.getIsPraise() != null && mateInfo.getIsPraise()) {
            // Praised rows drop the click listener so that a recycled view keeps no praise
            // listener from an earlier item; unpraised rows get a fresh listener bound to this
            // item.
            holder.diggText.setSelected(true);
            holder.diggText.setOnClickListener(null);
        } else {
            holder.diggText.setSelected(false);
            holder.diggText.setOnClickListener(new MateInfoPraiseClickListener(this, mateInfo));
        }
        // A zero count shows the fixed word instead of a number; 5 praises show "5".
        holder.diggText.setText(mateInfo.getPraiseNum() == 0 ? "喜欢" : String.valueOf(mateInfo.getPraiseNum()));
        // The liker key becomes "mate_" plus the id, for example "mate_42", and is used by the
        // more-likers slot.
        bindPraiseAvatars(mateInfo.getPraises(), holder.diggList, mateInfo.getId().toString(), "mate");
        //分享
        holder.repostText.setOnClickListener(new MateInfoDetailClickListener(this, mateInfo));
        //评论
        holder.commentText.setText("评论");
        // The repost control above shares the card through shareMateCard; comment clicks open the
        // comment screen, and avatar clicks open the leader's page.
        holder.commentText.setOnClickListener(new MateInfoCommentClickListener(this, mateInfo));
        holder.avatar.setOnClickListener(new MateInfoLeaderClickListener(this, mateInfo));
        // The world tag shows only when the bound interest id is 1000 and differs from the item's
        // interest id; otherwise it is hidden.
        if (activity.getBindIid() == 1000L && activity.getBindIid() != mateInfo.getIid()) {
            Drawable drawable;
            holder.worldTagText.setVisibility(View.VISIBLE);
            //判断是否添加这个世界
            if (AppApplication.getRoleByInterest(mateInfo.getIid()) == null) {
                holder.worldTagText.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                holder.worldTagText.setText("关注‘" + mateInfo.getIname() + "’");
                holder.worldTagText.setTextColor(activity.getResources().getColor(R.color.world_tag));
                drawable = activity.getResources().getDrawable(R.drawable.btn_add);
                // setCompoundDrawables needs explicit bounds, so each drawable is first sized to
                // its intrinsic width and height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.worldTagText.setOnClickListener(new MateInfoJoinClickListener(this, mateInfo));
            } else {
                holder.worldTagText.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                holder.worldTagText.setTextColor(activity.getResources().getColor(R.color.white));
                holder.worldTagText.setText("来自‘" + mateInfo.getIname() + "’");
                holder.worldTagText.setOnClickListener(null);
                drawable = activity.getResources().getDrawable(R.drawable.btn_source);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            holder.worldTagText.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.worldTagText.setVisibility(View.GONE);
        }


        holder.createTimeText.setText(TimeFormat.formatRelativeDate(mateInfo.getCreateTime()));
        return convertView;
    }

    /**
     * 生成场景标签随机颜色图标
     */
    private TagItem createRandomLabel(String name) {
        Resources resources = activity.getResources();
        // nextInt(7) gives 0 to 6, so pos runs from 1 to 7 and the color is one of outdoor_label1
        // to outdoor_label7. A new pick is made on each bind, so a row's colors can change when it
        // is redrawn.
        int pos = random.nextInt(7) + 1;
        String packageName = activity.getPackageName();
        int resourceId = resources.getIdentifier("outdoor_label" + pos, "color", packageName);
        return createLabel(name, resourceId);
    }

    private TagItem createLabel(String name, int resourceId) {
        TagItem tag = new TagItem();
        // Every tag title gets a leading "#".
        tag.setTitle("#" + name);
        tag.setBackgroundColor(activity.getResources().getColor(resourceId));
        tag.setHorizontalPadding(ScreenUtils.dpToPx(4.0F));
        tag.setVerticalPadding(ScreenUtils.dpToPx(4.0F));
        tag.setTextSize(12.0F);
        return tag;
    }

    /**
     * Sends a praise under the current user's role for the fragment activity's bound interest id,
     * keyed "mate_" plus the id, for example "mate_42". PraiseResponseListener2 handles the
     * response and MyResponseErrorListener handles errors.
     */
    void requestPraise(MateInfo mate) {
        PraiseRequest praiseRequest = new PraiseRequest(AppApplication
                .getAccessToken());
        praiseRequest.setIid(AppApplication.getCurrentUserRole(
                fragment.activity.getBindIid()).getInterestId());
        praiseRequest.setRid(AppApplication
                .getCurrentUserRole(fragment.activity.getBindIid()).getId());
        praiseRequest.setKeyPoint("mate_" + mate.getId());
        PraiseTask praiseTask = new PraiseTask(praiseRequest, new PraiseResponseListener2(this, activity, mate),
                new MyResponseErrorListener(activity));
        activity.executeRequest(praiseTask);
    }

    /**
     * Builds a card of type 10 with the title, a start-time description, the poster, and a JSON
     * click payload holding id and leaderRid. The context must be a BaseActivity because it is
     * cast when the dialog is shown.
     */
    public void shareMateCard(MateInfo mateInfo, Context context) {
        CommonCard card = new CommonCard();
        card.setCardType(10);
        card.setCardTitle(mateInfo.getTitle());
        card.setCardDescr("开始时间: " + DateUtils.formatDateTime(CommonUtils.nullToDefault(mateInfo.getStartTime())));
        card.setCardImage(mateInfo.getPoster());
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", (long) mateInfo.getId());
            jb.put("leaderRid", mateInfo.getLeaderRid());
        } catch (Exception e) {
            // A failed put is only printed, so the payload may lack fields.
            e.printStackTrace();
        }
        card.setCardClick(jb.toString());
        CardShareDialog.getInstance().showDialog(((BaseActivity) context), card, true);

    }

    /**
     * Child 0 is skipped and each later child is an avatar slot. With five children and two
     * praises, children 1 and 2 show avatars while 3 and 4 turn invisible. With ten praises,
     * children 1 to 3 show the first three likers and child 4 opens the likers list for the key.
     */
    private void bindPraiseAvatars(List<UserRole> praises, LinearLayout viewGroup, String id, String type) {
        if (praises != null && praises.size() > 0) {
            viewGroup.setVisibility(View.VISIBLE);
            int i = 0;
            while (i < viewGroup.getChildCount() - 1) {
                ImageView view = (ImageView) viewGroup.getChildAt(i + 1);
                if (i < praises.size()) {
                    view.setVisibility(View.VISIBLE);
                    // The last slot becomes visible only when there are more praises than the
                    // slots before it, and it gets the list listener instead of an avatar.
                    if (i == viewGroup.getChildCount() - 2) {
                        view.setOnClickListener(new CommonLikersKeyClickListener(this, type + "_" + id));
                    } else {
                        UserRole role = praises.get(i);
                        // The tag holds the role id, and the listener opens that role's page.
                        view.setTag(role.getId());
                        view.setOnClickListener(new PersonalRoleClickListener(this, role));
                        Glide.with((Activity) activity)
                                .load(CommonUtils.transformImageUrlBySize(role.getImgPath(), 30.34f, 30.34f))
                                .placeholder(R.drawable.default_avatar108)
                                .bitmapTransform(new AvatarTransformation(activity)).into(view);
                    }
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                i++;
            }
            return;
        }
        // An empty or null praise list hides the whole avatar row.
        viewGroup.setVisibility(View.GONE);
    }
}
