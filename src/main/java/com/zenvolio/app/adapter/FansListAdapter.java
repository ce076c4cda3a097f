package com.zenvolio.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.garvarel.api.request.FriendshipsCreateRequest;
import com.garvarel.api.request.FriendshipsCreateTask;
import com.garvarel.api.request.FriendshipsDestroyRequest;
import com.garvarel.api.request.FriendshipsDestroyTask;
import com.zenvolio.app.activity.MyFollowersActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.LocalRolesFollow;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class FansListAdapter extends BaseAdapter {
    /**
     * Owning screen. It serves as the Context for inflation and Glide, runs the requests, answers
     * isOtherRole, and receives updateFollowed calls from the follow listeners.
     */
    MyFollowersActivity activity;
    ArrayList<LocalRolesFollow> follows;
    private LayoutInflater inflater;

    public FansListAdapter(MyFollowersActivity activity, ArrayList<LocalRolesFollow> follows) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.follows = follows;
    }

    /**
     * Reuses the holder cached in the row's tag. The first time a freshly inflated row is seen, it
     * creates and tags a holder, so each row view runs its findViewById lookups once.
     */
    private FansViewHolder getHolder(View view) {
        FansViewHolder holder = (FansViewHolder) view.getTag();
        if (holder != null) {
            return holder;
        }
        holder = new FansViewHolder(this, view);
        view.setTag(holder);
        return holder;
    }

    /**
     * Builds a create request with the current access token and the entry's role id, then hands
     * the task to the activity. The entry is marked followed only later, in
     * FollowResponseListener, and only on success.
     */
    void followUser(LocalRolesFollow follow) {
        FriendshipsCreateRequest request = new FriendshipsCreateRequest(AppApplication.getAccessToken());
        request.setRid(follow.getRolesFollow().getRole().getId());
        this.activity.executeRequest(new FriendshipsCreateTask(request, new FollowResponseListener(this, this.activity, follow), new FollowErrorListener(this, this.activity)));
    }

    /**
     * Mirror of followUser with a destroy request. UnfollowResponseListener clears the followed
     * flag only after a successful response.
     */
    final void unfollowUser(LocalRolesFollow follow) {
        FriendshipsDestroyRequest request = new FriendshipsDestroyRequest(AppApplication.getAccessToken());
        request.setRid(follow.getRolesFollow().getRole().getId());
        this.activity.executeRequest(new FriendshipsDestroyTask(request, new UnfollowResponseListener(this, this.activity, follow), new UnfollowErrorListener2(this, this.activity)));
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the caller has to trigger
     * the refresh itself.
     */
    public void setData(ArrayList<LocalRolesFollow> follows) {
        this.follows = follows;
    }

    @Override
    public int getCount() {
        return this.follows.size();
    }

    @Override
    public Object getItem(int position) {
        return this.follows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_fans_list, null);
        }
        FansViewHolder holder = getHolder(convertView);
        LocalRolesFollow follow = this.follows.get(position);
        holder.nicknameText.setText(follow.getRolesFollow().getRole().getNickname());
        holder.signatureText.setText(follow.getRolesFollow().getRole().getSignature());
        // A null or empty label hides the view so it takes no space. The else branch has to set
        // VISIBLE again because a recycled row may arrive with the label hidden.
        if (TextUtils.isEmpty(follow.getRolesFollow().getRole().getLabel())) {
            holder.labelText.setVisibility(View.GONE);
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(follow.getRolesFollow().getRole().getLabel());
        }
        // When isOtherRole() is true the relation icon is hidden. Otherwise it shows one of three
        // states, chosen from the entry's followed flag and bilateral flag.
        if (this.activity.isOtherRole()) {
            holder.relationImage.setVisibility(View.GONE);
        } else {
            holder.relationImage.setVisibility(View.VISIBLE);
            if (this.follows.get(position).isFollowed()) {
                // For a followed entry, a true bilateral flag picks icon_follow_each and a false
                // one picks icon_followed. An unfollowed entry always gets icon_add.
                holder.relationImage.setImageResource(follow.getRolesFollow().getIsBilateralFollow().booleanValue() ? R.drawable.icon_follow_each : R.drawable.icon_followed);
            } else {
                holder.relationImage.setImageResource(R.drawable.icon_add);
            }
        }
        // A new listener capturing this position and entry is attached on every bind. This way a
        // recycled row never keeps the previous item's handler.
        holder.relationImage.setOnClickListener(new FollowClickListener(this, position, follow));
        // A uid of exactly 1000 gets a transparent corner badge. Any other uid gets user_man when
        // sex is 1 and user_woman for every other value.
        if (follow.getRolesFollow().getRole().getUid().longValue() == 1000) {
            holder.avatarImage.setDrawableRightBottomResource(R.color.transparent);
        } else {
            holder.avatarImage.setDrawableRightBottomResource(follow.getRolesFollow().getRole().getSex().intValue() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        }
        // The image URL is sized to avatar_size_normal pixels in both dimensions.
        // default_avatar144 shows until Glide delivers the image run through AvatarTransformation.
        Glide.with(this.activity).load(CommonUtils.transformImageUrl(follow.getRolesFollow().getRole().getImgPath(), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.default_avatar144).transform(new AvatarTransformation(this.activity)).into(holder.avatarImage);
        return convertView;
    }
}
