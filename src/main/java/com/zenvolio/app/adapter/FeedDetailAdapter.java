/*
 * Backs an adapter view with a flat sequence of typed rows: likers panel (0), comment (1), image
 * (2), text (3) and two fixed header rows (4 and 5). The owner fills the list through the add and
 * insert methods, each of which wraps data in a FeedDetail tagged with its view type. None of
 * these methods notify the view, so the list only redraws after notifyDataSetChanged. When no view
 * is recycled, getView builds one for the row's type and caches a FeedDetailViewHolder in its tag,
 * and bindView passes the row to the matching bind method. Image rows are sized to the screen
 * width minus both margins, with a height scaled from the image, and those numbers drive both
 * layout and loading.
 */
package com.zenvolio.app.adapter;

import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.FeedComment;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.FeedDetailActivity;
import com.zenvolio.app.bean.FeedDetail;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FormatReplyContent;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CollapsibleTextView;
import com.zenvolio.app.view.foreground.ForegroundImageView;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailAdapter extends BaseAdapter {

	/**
	 * 显示内容的宽度
	 */
	private int contentWidth;
	/**
	 * Horizontal margin in pixels, truncated from the dimension resource; it is the side margin of
	 * image and text rows and is subtracted twice to get contentWidth.
	 */
	private int margin;

	/**
	 * Package-private so the listener classes in this package can start activities from it; it
	 * also receives comment avatar clicks and text long clicks directly.
	 */
	FeedDetailActivity activity;
	private LayoutInflater inflater;

	public FeedDetailAdapter(FeedDetailActivity activity) {
		margin = (int) activity.getResources().getDimension(R.dimen.margin_horizontal);
		// For example, a 1080-pixel screen with a 48-pixel margin gives a content width of 984.
		contentWidth = ScreenUtils.getScreenWidth() - margin * 2;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	/** 打开点赞列表 */
	private final View.OnClickListener likeListListener = new LikeListClickListener(this);
	
	/** 打开个人主页 */
	private final View.OnClickListener personalPageListener = new PersonalPageClickListener(this);


	/**
	 * Rows in display order; each row's viewType selects the view built in getView and the bind
	 * method run in bindView.
	 */
	private List<FeedDetail> feedDetails = new ArrayList<FeedDetail>();

	/**
	 * A recycled convertView comes from a row of the same getItemViewType, so its cached holder
	 * has the fields this type needs; a fresh view gets a holder built for its type, stored in its
	 * tag.
	 */
	private FeedDetailViewHolder getHolder(View convertView, int viewType) {
		FeedDetailViewHolder holder = (FeedDetailViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new FeedDetailViewHolder(convertView, viewType);
			convertView.setTag(holder);
		}
		return holder;
	}

	/**
	 * Child 0 of the panel is skipped, so the remaining children are avatar slots. Slots past the
	 * end of the liker list are made invisible rather than gone, so they keep their space.
	 */
	private void bindLikers(FeedDetailViewHolder holder, FeedDetail feedDetail) {
		int count = holder.likerContainer.getChildCount() - 1;
		for (int i = 0; i < count; i++) {
			ImageView img = (ImageView) holder.likerContainer.getChildAt(i + 1);
			if (i < feedDetail.getLiker().size()) {
				img.setVisibility(View.VISIBLE);
				UserRole role = feedDetail.getLiker().get(i);
				// 点赞数超过可显示的头像数时，最后一个头像显示为更多
				if (i == holder.likerContainer.getChildCount() - 2
						&& activity.getPraiseNum() > count) {
					// When the praise count exceeds the slot count, the last slot becomes a more
					// button. With 6 children there are 5 slots, so a count of 8 shows avatars in
					// slots 0 to 3, and slot 4 opens the like list. This needs a liker list at
					// least as long as the slots. The shared listener casts the tag back to long,
					// so it must be a Long.
					img.setTag(activity.feed.getFeedId());
					img.setOnClickListener(likeListListener);
					img.setImageResource(R.drawable.store_found_details_more_normal);
				} else {
					// One shared listener serves every avatar slot, so each slot carries its own
					// role id in its tag.
					img.setTag(role.getId());
					img.setOnClickListener(personalPageListener);
					Glide.with(activity)
							.load(CommonUtils.transformImageUrlBySize(role.getImgPath(), 30.34F, 30.34F))
							.placeholder(R.drawable.placeholder_circle)
							.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(activity)})
							.into(img);
				}
			} else {
				img.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Types 4 and 5 have nothing to bind, because getView builds their header views complete.
	 */
	private void bindView(FeedDetailViewHolder holder, FeedDetail feedDetail, int viewType) {
		if (viewType == 0) {
			bindLikers(holder, feedDetail);
		} else if (viewType == 1) {
			bindComment(holder, feedDetail);
		} else if (viewType == 2) {
			bindImage(holder, feedDetail);
		} else if (viewType == 3) {
			bindText(holder, feedDetail);
		}
	}

	private void bindComment(FeedDetailViewHolder holder, FeedDetail feedDetail) {
		FeedComment comment = feedDetail.getFeedComment();
		// The avatar URL is transformed to the small avatar size in pixels, matching the displayed
		// size.
		int avatarSize = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small);
		Glide.with(activity)
				.load(CommonUtils.transformImageUrl(comment.getSenderImg(), avatarSize, avatarSize))
				.placeholder(R.drawable.placeholder_circle).centerCrop()
				.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(activity)}).into(holder.avatar);
		// The sender id goes into the tag for the activity's click handler.
		holder.avatar.setTag(comment.getSenderId());
		holder.avatar.setOnClickListener(activity);
		holder.nameText.setText(comment.getSenderName());
		holder.timeText.setText(TimeFormat.formatChatTime(comment.getActionTime()));
		// A reply is marked by a non-null, non-zero reply id; only then is the content formatted
		// with the replied-to name and id, otherwise the raw content is shown.
		if (comment.getReplyId() != null && comment.getReplyId() != 0) {
			Spanned spanned = FormatReplyContent.formatReplyContent(comment.getContent(),
					comment.getReplyName(), comment.getReplyId());
			holder.contentText.setText(spanned);
		} else {
			String content = comment.getContent();
			holder.contentText.setText(content);
		}
		holder.timeText.setVisibility(View.VISIBLE);
		holder.contentText.setVisibility(View.VISIBLE);
	}

	private void bindImage(FeedDetailViewHolder holder, FeedDetail detail) {
		// Layout params are rebuilt on every bind because each image has its own height; a stored
		// height of 0 means no size was known and falls back to wrap content.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = margin;
		params.rightMargin = margin;
		// Integer division runs first: a margin of 48 gives 32, and a margin of 25 gives 8 * 2 =
		// 16.
		params.bottomMargin = margin / 3 * 2;
		params.height = detail.getImageHeight() > 0 ? detail.getImageHeight() : FrameLayout.LayoutParams.WRAP_CONTENT;
		holder.avatar.setLayoutParams(params);
		// A new listener per bind captures this row's detail, so a tap opens the gallery on this
		// image.
		holder.avatar.setOnClickListener(new ImageClickListener(this, detail));

		// With a known height, Glide loads exactly the stored width and height to match the fixed
		// view height; otherwise it loads at original size.
		Glide.with(activity)
				.load(CommonUtils.transformImageUrl(detail.getImagePath(), detail.getImageWidth(),
								detail.getImageHeight()))
				.placeholder(R.color.default_img)
				.override(detail.getImageHeight() > 0 ? detail.getImageWidth() : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
						detail.getImageHeight() > 0 ? detail.getImageHeight() : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().into(holder.avatar);
	}

	private void bindText(FeedDetailViewHolder holder, FeedDetail detail) {
		holder.collapsibleText.setText(detail.getText());
		// Long clicks on the text are handled by the activity.
		holder.collapsibleText.setOnLongClickListener(activity);
	}


	/**
	 * A null path throws on the first element; no match returns 0, not -1.
	 */
	public int indexOf(String[] imagePaths, String path) {
		for (int i = 0; i < imagePaths.length; i++) {
			if (path.equals(imagePaths[i])) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getCount() {
		return feedDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return getDetail(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Six types cover view types 0 to 5 as set by the add and insert methods; every row's
		// viewType has to stay within this range for recycling to work.
		return 6;
	}

	public FeedDetail getDetail(int position) {
		// ArrayList.get throws for a position outside the list.
		return feedDetails.get(position);
	}

	public List<FeedDetail> getDetails() {
		// Returns the live backing list, so changes made through it alter what the adapter shows.
		return feedDetails;
	}

	/**
	 * index counts comment rows only, and the new row goes in front of the index-th existing
	 * comment row. For rows [text, image, header, c0, c1] and index 1, the loop skips c0 and
	 * inserts at position 4, before c1.
	 */
	public void insertComment(int index, FeedComment comment) {
		FeedDetail detail = new FeedDetail();
		detail.setViewType(1);
		detail.setFeedComment(comment);
		int c = 0;
		boolean findPos = false;
		for (int i = 0; i < feedDetails.size(); i ++) {
			if (feedDetails.get(i).getFeedComment() != null) {
				if (c == index) {
					feedDetails.add(i, detail);
					findPos = true;
					break;
				}
				c ++;
			}
		}
		// When no comment row has that index, the last row is removed and the new one appended;
		// for example, if the list ends with the row from addEmptyHeader, that header is replaced
		// by the comment.
		if (!findPos) {
			feedDetails.remove(feedDetails.size() - 1);
			feedDetails.add(detail);
		}
	}

	public void insertLikers(int index, List<UserRole> likers) {
		FeedDetail detail = new FeedDetail();
		detail.setViewType(0);
		detail.setLiker(likers);
		// A negative index appends the row, which is how addLikers adds to the end.
		if (index >= 0) {
			feedDetails.add(index, detail);
		} else {
			feedDetails.add(detail);
		}
	}

	public void addImage(String image) {
		FeedDetail detail = new FeedDetail();
		detail.setViewType(2);
		detail.setImagePath(image);
		// The height is scaled so that the first entry of the returned array maps to contentWidth,
		// then capped at twice contentWidth. With contentWidth 1000, entries 800 and 1200 give
		// 1500, and 400 and 2000 give 5000, which is capped to 2000.
		int[] w_h = CommonUtils.getImageWidthHeight(detail.getImagePath());
		int height = 0;
		// Without size data the height stays 0, which bindImage treats as wrap content and
		// original-size loading.
		if (w_h != null) {
			height = (w_h[1] * contentWidth / w_h[0]);
			if (height > contentWidth * 2) {
				height = contentWidth * 2;
			}
		}
		// Every image row stores contentWidth as its width, whatever the source width.
		detail.setImageWidth(contentWidth);
		detail.setImageHeight(height);
		feedDetails.add(detail);
	}

	public void addLikers(List<UserRole> likers) {
		insertLikers(-1, likers);
	}
	
	//获取图片原始路径列表
	public String[] getImagePaths(ArrayList<FeedDetail> imageInfos) {
		// Raw stored paths in the same order as the given rows, so indexes line up with
		// getImageUrls.
		ArrayList<String> urls = new ArrayList<String>();
		for (int i = 0; i < imageInfos.size(); i++) {
			FeedDetail detail = imageInfos.get(i);
			String path = detail.getImagePath();
			urls.add(path);
		}
		return urls.toArray(new String[urls.size()]);
	}

	public List<FeedComment> getComments() {
		List<FeedComment> list = new ArrayList<FeedComment>();
		for (int i = 0; i < feedDetails.size(); i++) {
			FeedDetail detail = feedDetails.get(i);
			// Collects comments in display order from rows of type 1.
			if (detail.getViewType() == 1) {
				FeedComment comm = detail.getFeedComment();
				list.add(comm);
			}
		}
		return list;
	}

	public void addText(String text) {
		FeedDetail detail = new FeedDetail();
		detail.setViewType(3);
		detail.setText(text);
		feedDetails.add(detail);
	}

	/**
	 * Each comment becomes its own row, appended after all existing rows in the given order.
	 */
	public void addComments(List<FeedComment> fcs) {
		for (int i = 0; i < fcs.size(); i++) {
			FeedDetail feedDetail = new FeedDetail();
			feedDetail.setViewType(1);
			feedDetail.setFeedComment(fcs.get(i));
			feedDetails.add(feedDetail);
		}
	}

	//获取按显示尺寸转换后的图片地址列表
	public String[] getImageUrls(ArrayList<FeedDetail> imageInfos) {
		// Each path is transformed to its row's display width and height; rows added with no known
		// size pass a height of 0.
		ArrayList<String> urls = new ArrayList<String>();
		for (int i = 0; i < imageInfos.size(); i++) {
			FeedDetail detail = imageInfos.get(i);
			int width = detail.getImageWidth();
			int height = detail.getImageHeight();
			String url = CommonUtils.transformImageUrl(detail.getImagePath(), width, height);
			urls.add(url);
		}
		return urls.toArray(new String[urls.size()]);
	}


	public boolean hasComments() {
		boolean has = false;
		for (int i = 0; i < feedDetails.size(); i++) {
			// Type 1 is the type every row gets from addComments and insertComment.
			if (feedDetails.get(i).getViewType() == 1) {
				has = true;
				break;
			}
		}
		return has;
	}

	/**
	 * Header rows carry no data; their text, colours and minimum height are fixed in getView.
	 */
	public void addLatestHeader() {
		FeedDetail detail = new FeedDetail();
		detail.setViewType(4);
		feedDetails.add(detail);
	}

	public void addEmptyHeader() {
		FeedDetail detail = new FeedDetail();
		detail.setViewType(5);
		feedDetails.add(detail);
	}

	@Override
	public int getItemViewType(int position) {
		// The type is read from the stored row, so rows added through getDetails must set a
		// viewType from 0 to 5 themselves.
		return getDetail(position).getViewType();
	}

	/**
	 * Image rows in display order; ImageClickListener builds both gallery arrays and the start
	 * index from this list.
	 */
	public ArrayList<FeedDetail> getImageDetails() {
		ArrayList<FeedDetail> list = new ArrayList<FeedDetail>();
		for (int i = 0; i < feedDetails.size(); i++) {
			FeedDetail detail = feedDetails.get(i);
			if (feedDetails.get(i).getViewType() == 2) {
				list.add(detail);
			}
		}
		return list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A view is only built when convertView is null; a recycled view keeps its children and
		// holder, and only binding runs again.
		FeedDetail feedDetail = getDetail(position);
		int viewType = getItemViewType(position);
		if (convertView == null) {
			switch (viewType) {
				case 0:
					// Inflating with the parent but without attaching gives the row the parent's
					// layout params.
					convertView = inflater.inflate(R.layout.feed_item_liker_panel, parent, false);
					convertView.setVisibility(View.VISIBLE);
					break;
				case 1:
					convertView = inflater.inflate(R.layout.item_comment_feed_list, parent, false);
					break;
				case 2:
					// Image rows are built in code; the view id lets FeedDetailViewHolder find the
					// image view just as it does in inflated layouts, and bindImage sets its
					// layout params on each bind.
					convertView = new FrameLayout(activity);
					ForegroundImageView imageView = new ForegroundImageView(activity);
					imageView.setForeground(activity.getResources().getDrawable(
							R.drawable.item_ground));
					imageView.setId(R.id.imageView);
					((FrameLayout) convertView).addView(imageView);
					break;
				case 3:
					convertView = new FrameLayout(activity);
					CollapsibleTextView textView = new CollapsibleTextView(activity);
					// The text view's margins are set once at creation because, unlike an image
					// height, they are the same for every row.
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					params.leftMargin = margin;
					params.rightMargin = margin;
					params.bottomMargin = ScreenUtils.dpToPx(8.67f);
					textView.setLayoutParams(params);
					textView.setId(R.id.tvText);
					((FrameLayout) convertView).addView(textView);
					break;
				case 4:
					convertView = new FrameLayout(activity);
					// This header is complete once built; bindView leaves it untouched on later
					// binds.
					convertView.setMinimumHeight(ScreenUtils.dpToPx(33.34f));
					convertView.setBackgroundColor(activity.getResources().getColor(R.color.new_bg_gray));
					TextView latestHeader = new TextView(activity);
					latestHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX ,
							activity.getResources().getDimension(R.dimen.new_text_size_micro));
					latestHeader.setTextColor(activity.getResources().getColor(R.color.new_tag));
					FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
					params1.gravity = Gravity.CENTER;
					latestHeader.setLayoutParams(params1);
					latestHeader.setId(R.id.tvText);
					latestHeader.setText("最新评论 (ฅ´ω`ฅ)");
					((FrameLayout) convertView).addView(latestHeader);
					break;
				case 5:
					convertView = new FrameLayout(activity);
					// The second header gets a much larger minimum height than the first.
					convertView.setMinimumHeight(ScreenUtils.dpToPx(486));
					convertView.setBackgroundColor(activity.getResources().getColor(R.color.new_bg_gray));
					TextView emptyHeader = new TextView(activity);
					emptyHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX ,
							activity.getResources().getDimension(R.dimen.new_text_size_micro));
					emptyHeader.setTextColor(activity.getResources().getColor(R.color.new_tag));
					FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
					params2.gravity = Gravity.CENTER;
					emptyHeader.setLayoutParams(params2);
					emptyHeader.setId(R.id.tvText);
					emptyHeader.setText("暂无评论呢  o(￣ヘ￣o＃)");
					((FrameLayout) convertView).addView(emptyHeader);
					break;
			}
		}

		// Holder lookup and binding run on every call, for both new and recycled views.
		FeedDetailViewHolder holder = getHolder(convertView, viewType);
		bindView(holder, feedDetail, viewType);
		return convertView;
	}
}
