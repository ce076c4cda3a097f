/*
 * Binds a list of ActivityInfo events to list rows for an EventFragment. setActivities stores the
 * list and triggers a redraw, and getView fills a reused EventViewHolder with the row's title,
 * route, price, schedule, sign-up count, poster, tags and follow badge. Taps go to
 * PraiseClickListener on the like count and to FollowClickListener2 on the badge; each holds this
 * adapter and the row's info. Tag colours are drawn at random on every bind, so the same tag can
 * change colour between redraws.
 */
package com.zenvolio.app.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.EventFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.time.DateUtils;
import com.zenvolio.app.view.label.TagItem;
import com.zenvolio.app880.R;

import java.util.List;
import java.util.Random;

public class EventAdapter extends BaseAdapter {
	private List<ActivityInfo> activities;
	private LayoutInflater inflater;
	private final Random random;
	private EventFragment fragment;
	/**
	 * Package-visible so FollowClickListener2 and FollowResultCallback can reach the host activity
	 * for role creation, bind id, animation and resources.
	 */
	NavigationBarActivity activity;

	public EventAdapter(NavigationBarActivity activity,
			EventFragment activitiesFragment) {
		this.fragment = activitiesFragment;
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.random = new Random();
	}

	private TagItem createRandomLabel(String tag) {
		// nextInt(7) gives 0 to 6, so index is 1 to 7 and the lookup resolves outdoor_label1
		// through outdoor_label7 among the app's color resources.
		int index = random.nextInt(7) + 1;
		Resources res = activity.getResources();
		String pkgName = activity.getPackageName();
		return createLabel(tag, res.getIdentifier("outdoor_label" + index,
				"color", pkgName));
	}

	private TagItem createLabel(String tagName, int colorId) {
		TagItem tagItem = new TagItem();
		// Prefixes the tag with '#', so tag 'hiking' shows as '#hiking'; text size and padding are
		// fixed for every label.
		tagItem.setTitle("#" + tagName);
		tagItem.setTextSize(12.0F);
		tagItem.setBackgroundColor(activity.getResources().getColor(colorId));
		tagItem.setHorizontalPadding(12);
		tagItem.setVerticalPadding(12);
		return tagItem;
	}

	// 转换bit位指定的周一至周日
	private String formatWeekdays(int bits) {
		StringBuilder builder = new StringBuilder("每周");
		// Bit 0 is Monday up to bit 6 Sunday, and all seven low bits together give 每天 instead of a
		// list. For example, bits 0x05 give 每周一三, and bits 0 give just 每周.
		if ((bits & 0x7F) == 0x7F) {
			return "每天";
		} else {
			if ((bits & 0x1) == 0x1) {
				builder.append("一");
			}
			if ((bits & 0x2) == 0x2) {
				builder.append("二");
			}
			if ((bits & 0x4) == 0x4) {
				builder.append("三");
			}
			if ((bits & 0x8) == 0x8) {
				builder.append("四");
			}
			if ((bits & 0x10) == 0x10) {
				builder.append("五");
			}
			if ((bits & 0x20) == 0x20) {
				builder.append("六");
			}
			if ((bits & 0x40) == 0x40) {
				builder.append("日");
			}
		}
		return builder.toString();
	}

	public List<ActivityInfo> getActivities() {
		return activities;
	}

	public void setActivities(List<ActivityInfo> activities) {
		// Stores the caller's list reference and redraws; passing null makes getCount return 0, so
		// no rows are asked for.
		this.activities = activities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activities != null ? activities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EventViewHolder holder;
		// Rows are recycled. A new view gets a holder that stores itself as the view's tag, and a
		// recycled view reads that tag back, so every field below must be set again on each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_event_info, parent, false);
			holder = new EventViewHolder(this, convertView);
		} else {
			holder = (EventViewHolder) convertView.getTag();
		}
		ActivityInfo info = (ActivityInfo) getItem(position);
		holder.themeText.setText(info.getTitle());
		holder.contentText.setText(info.getBegAddr() + " - " + info.getEndAddr());
		// 赞
		holder.likeNumText.setText(""
				+ CommonUtils.nullToDefault(info.getPraiseNum()).intValue());
		holder.watchNumText.setText(info.getJoinNumber() + "人报名");

		// Set in both branches because a recycled view may still carry the previous row's selected
		// state.
		if (CommonUtils.nullToFalse(info.getIsPraise())) {
			holder.likeNumText.setSelected(true);
		} else {
			holder.likeNumText.setSelected(false);
		}
		holder.priceText.getPaint().setFakeBoldText(true);
		// The price text is chosen in order: costV2 if non-empty; otherwise cost above zero as
		// whole yuan, truncated (cost 128.9 shows ￥128); otherwise 免费.
		if (!TextUtils.isEmpty(info.getCostV2())) {
			holder.priceText.setText(info.getCostV2());
		} else {
			if (CommonUtils.nullToDefault(info.getCost()) > 0) {
				holder.priceText.setText("￥" + (int) info.getCost().doubleValue());
			} else {
				holder.priceText.setText("免费");
			}
		}
		// A trip duration of zero counts the days between start and end plus one, so the end day
		// is included; a non-zero duration is shown as given.
		int dur = CommonUtils.nullToDefault(info.getTripDur()).intValue();
		String d = "";
		// subType 2 shows a weekday schedule built from the subTag bits, subType 3 shows a start
		// date with 开始, and any other value shows a start date with 出发.
		if (CommonUtils.nullToDefault(info.getSubType()) == 2) {
			if (dur == 0) {
				long s = CommonUtils.nullToDefault(info.getStartTime());
				long e = CommonUtils.nullToDefault(info.getEndTime());
				long count = DateUtils.daysBetween(s, e) + 1;
				d = String.valueOf(count);
			} else {
				d = String.valueOf(CommonUtils.nullToDefault(info.getTripDur())
						.intValue());
			}
			String weekDays = formatWeekdays(CommonUtils.nullToDefault(
					info.getSubTag()).intValue());
			holder.startTimeText.setText(weekDays + "出发" + " / " + d + "天");
		} else if (CommonUtils.nullToDefault(info.getSubType()) == 3) {
			if (dur == 0) {
				long s = CommonUtils.nullToDefault(info.getStartTime());
				long e = CommonUtils.nullToDefault(info.getEndTime());
				long count = DateUtils.daysBetween(s, e) + 1;
				d = String.valueOf(count);
			} else {
				d = String.valueOf(CommonUtils.nullToDefault(info.getTripDur())
						.intValue());
			}
			String start = DateUtils.formatDate(CommonUtils
					.nullToDefault(info.getStartTime()));
			holder.startTimeText.setText(start + " 开始" + " /" + d + "天");
		} else {
			if (dur == 0) {
				long s = CommonUtils.nullToDefault(info.getStartTime());
				long e = CommonUtils.nullToDefault(info.getEndTime());
				long count = DateUtils.daysBetween(s, e) + 1;
				d = String.valueOf(count);
			} else {
				d = String.valueOf(CommonUtils.nullToDefault(info.getTripDur())
						.intValue());
			}
			String start = DateUtils.formatDate(CommonUtils
					.nullToDefault(info.getStartTime()));
			holder.startTimeText.setText(start + " 出发" + " /" + d + "天");
		}

		// Only activityStatus 1 shows the sign-up count, and a count of zero gets its own message;
		// any other status shows 报名结束.
		if (CommonUtils.nullToDefault(info.getActivityStatus()) == 1) {
			if (CommonUtils.nullToDefault(info.getJoinNumber()) > 0) {
				holder.numberText.setText(String.format("已有%d人报名",
						info.getJoinNumber()));
			} else {
				holder.numberText.setText("暂时没有人报名");
			}
		} else {
			holder.numberText.setText("报名结束");
		}

		// Replaced on every bind so a recycled row never acts on the previous row's info.
		holder.likeNumText.setOnClickListener(new PraiseClickListener(this, info));
		// Loads the poster sized to the screen width by 154dp and cropped to fill;
		// Glide.with(fragment) ties the request to the fragment's lifecycle.
		Glide
				.with(fragment)
				.load(CommonUtils.transformImageUrlBySize(
						info.getPoster(),
						CommonUtils.getDisplayMetrics(activity).widthPixels,
						ScreenUtils.dpToPx(154.0F))).placeholder(R.drawable.event_icon)
				.centerCrop().into(holder.bgImage);

		// Cleared first because the tag view is reused along with the row.
		holder.tagListView.clearTags();
		holder.tagListView.setDeleteMode(true);
		if (!TextUtils.isEmpty(info.getTags())) {
			// Blank entries are left out of the tag list, but firstTagText shows the first raw
			// entry. For example, 'sea, ,hike' adds '#sea' and '#hike' and shows 'sea'.
			// String.split drops trailing empty strings, so ',,' gives an empty array and takes
			// the else branch.
			String[] tagArr = info.getTags().split(",");
			if (tagArr.length > 0) {
				holder.firstTagText.setVisibility(View.VISIBLE);
				for (int i = 0; i < tagArr.length; i++) {
					if (!TextUtils.isEmpty(tagArr[i])
							&& !TextUtils.isEmpty(tagArr[i].trim())) {
						holder.tagListView.addTag(createRandomLabel(tagArr[i]));
					}
					if (i == 0) {
						holder.firstTagText.setText(tagArr[0]);
					}
				}
			} else {
				holder.firstTagText.setVisibility(View.GONE);
			}
		} else {
			holder.firstTagText.setVisibility(View.GONE);
		}

		// The badge shows only when the host's bind id is 1000 and the event's iid differs from
		// it; otherwise it is hidden.
		if (activity.getBindIid() == 1000
				&& activity.getBindIid() != info.getIid()) {
			holder.worldTagText.setVisibility(View.VISIBLE);
			UserRole role = AppApplication.getRoleByInterest(info.getIid());
			Drawable drawable;
			// With no role for the event's interest, the badge offers to follow and gets a
			// FollowClickListener2. With a role, it names the source and its click listener is
			// cleared so a recycled row cannot still follow.
			if (role == null) {
				holder.worldTagText
						.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
				holder.worldTagText.setTextColor(activity.getResources()
						.getColor(R.color.world_tag));
				holder.worldTagText.setText("关注‘" + info.getIname() + "’");
				drawable = activity.getResources().getDrawable(
						R.drawable.btn_add);
				// Bounds are required because setCompoundDrawables, unlike its WithIntrinsicBounds
				// variant, draws a drawable at the bounds it already has.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				holder.worldTagText.setOnClickListener(new FollowClickListener2(
						this, info));
			} else {
				holder.worldTagText
						.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
				holder.worldTagText.setTextColor(activity.getResources()
						.getColor(R.color.white));
				holder.worldTagText.setText("来自‘" +info.getIname() + "’");
				holder.worldTagText.setOnClickListener(null);
				drawable = activity.getResources().getDrawable(
						R.drawable.btn_source);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
			}
			holder.worldTagText.setCompoundDrawables(drawable, null, null, null);
		} else {
			holder.worldTagText.setVisibility(View.GONE);
		}
		return convertView;
	}
}
