/*
 * Binds a list of MessageObj chat entries to ListView rows, picking one of 27 row layouts per
 * message from its body type and from whether the sender is the logged-in user. getItemViewType
 * delegates to getMessageType, and getView switches on that number to inflate or reuse a
 * type-specific holder and fill it. It then applies the decorations the holders share: nickname,
 * avatar, send time, sending or failure indicator and multi-select check mark. When the host is a
 * ChatActivity, clicks and long-clicks go to it, with the MessageObj stored as the view tag so its
 * handlers can find the message. Selection state lives in each body's isChecked flag plus the
 * static isMultiChoice switch and checkedCount; onTouch toggles a row and deleteCheckedMessages
 * removes checked messages from the list and the database.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garvarel.api.domain.Feed;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.FeedContentCard;
import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.bean.FeedContentNews;
import com.zenvolio.app.bean.FeedContentRepost;
import com.zenvolio.app.bean.FeedContentText;
import com.zenvolio.app.bean.FeedContentVideo;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.bean.News;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.login.FeedSummary;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.util.glide.MaskTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.LinkTouchMethod;
import com.zenvolio.app.view.VoiceImageView;
import com.zenvolio.app880.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息显示项适配器
 * 
 */
public class ChatMsgListAdapter extends BaseAdapter implements View.OnTouchListener{
	/**
	 * Created once from the activity in the constructor and reused for every row inflation.
	 */
	private LayoutInflater inflater;
	/**
	 * The caller's list object itself, not a copy, so removals in deleteCheckedMessages change the
	 * caller's list too.
	 */
	private List<MessageObj> messages;
	private BaseActivity activity;

	/**
	 * Static, so it is shared by every adapter instance; when true, getView shows check marks and
	 * routes row touches to onTouch.
	 */
	public static boolean isMultiChoice = false;

	public ChatMsgListAdapter(BaseActivity activity, List<MessageObj> messages) {
		this.activity = activity;
		this.messages = messages;
		inflater = LayoutInflater.from(activity);
	}


	/**
	 * Draws at most four circular 25dp avatars of users who liked a goods card, overlapping in a
	 * FrameLayout. Views are added from the last index down, so index 0 is added last and is drawn
	 * on top. Working the margins through, avatar i ends at left i*(width - offsetPix). For
	 * example, with three users, width 75px and offsetPix 15px, the lefts are 0, 60 and 120.
	 * Existing children are cleared first because recycled rows reuse the same layout.
	 */
	private void showAvatarStack(FrameLayout llLikeList,
								 JSONArray goodsLikeUserList) {
		llLikeList.removeAllViews();
		int maxCount = 4;
		float imageSize = 25;

		if(goodsLikeUserList!=null && goodsLikeUserList.length()>0){
			// Caps the count at maxCount; for example, 7 likers give len 4, and any beyond the
			// fourth are not shown.
			int len = goodsLikeUserList.length()>maxCount?maxCount:goodsLikeUserList.length();
			int width = ScreenUtils.dpToPx(imageSize);
			int offsetPix = activity.getResources().getDimensionPixelOffset(R.dimen.homeHeadCoverSpacing);
			int offsetRes = (len-1)*offsetPix;
			int offsetSum = 0;
			for (int i = len-1; i >= 0 ; i--) {
				JSONObject item = goodsLikeUserList.optJSONObject(i);
				int leftMargin = i*width;
				CircleImageView imageView = new CircleImageView(activity);
				imageView.setBorderColor(activity.getResources().getColor(R.color.white));
				imageView.setBorderWidth(ScreenUtils.dpToPx(2.33f));
				llLikeList.addView(imageView);

				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
				layoutParams.width = width;
				layoutParams.height = width;
				layoutParams.gravity = Gravity.CENTER_VERTICAL;

				// The first avatar placed (the highest index) gets no extra offset; each later one
				// adds one more offsetPix than the previous one. Subtracting offsetRes below then
				// pulls every avatar left so the shift cancels out to i*offsetPix of overlap.
				if(i!=len-1){
					leftMargin += offsetSum + offsetPix;
					offsetSum +=offsetPix;
				}

				layoutParams.leftMargin = leftMargin - offsetRes;
				imageView.setLayoutParams(layoutParams);

				// optString returns an empty string when img_path is missing, so such a user gets
				// the placeholder avatar.
				String url = item.optString("img_path");
				String transformUrl2 = CommonUtils.transformImageUrlBySize(url, 22.67f, 22.67f);
				Glide.with(activity)
						.load(transformUrl2)
						.placeholder(R.drawable.default_avatar96)
						.bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
						.into(imageView);
			}
		}
	}

	/**
	 * Looks up the views that every non-system chat layout shares. It is only called when a new
	 * row is inflated, so these references then stay with the row while it is recycled.
	 */
	private void initHolder(FeedItemHolder holder, View convertView, long tempId) {
		holder.sendTimeView = (TextView) convertView.findViewById(R.id.tvSendTime);
		holder.checkView = (ImageView) convertView.findViewById(R.id.ivCheck);
		holder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);

		holder.sendingView = convertView.findViewById(R.id.ivIsSuccessSend);
		// Tags the sending spinner with the message's tempID so it can be found by tag.
		holder.sendingView.setTag("progress" + tempId);
		holder.failureView = convertView.findViewById(R.id.ivShowFailureIcon);
		holder.nickNameView = (TextView) convertView.findViewById(R.id.tvNickName);
		holder.senderLabelView = (TextView) convertView.findViewById(R.id.tvSenderLable);
	}



	/**
	 * Fits an image bubble to the screen while keeping the aspect ratio. Width is clamped between
	 * 80dp and two fifths of the screen width, and height is then kept between 50dp and 4000px.
	 * For example, on a 1080px screen the maximum is 432px, so a 1000x500 image becomes 432x216. A
	 * 1200x100 image first becomes 432x36, and the height is then raised to the 50dp minimum.
	 * Widths already inside the range keep their original size.
	 */
	public static int[] calculateImageSize(Activity activity, int width, int height) {
		int screenWidth = ScreenUtils.getScreenSize(activity)[0];
		int imageMaxWidth = screenWidth * 2 / 5;
		int imageMinWidth = ScreenUtils.dpToPx(80);
		int[] size = new int[2];

		// Float division, so a height of 0 gives an infinite ratio and the derived height
		// truncates to 0. The 50dp floor below then takes over.
		float widthDivideHeight = (width + 0f) / height;
		if (width > imageMaxWidth) {//原宽度大于最大宽度
			size[0] = imageMaxWidth;
			size[1] = (int) (imageMaxWidth / widthDivideHeight);
		} else if (width < imageMinWidth) {//原宽度小于最小宽度
			size[0] = imageMinWidth;
			size[1] = (int) (imageMinWidth / widthDivideHeight);
		} else {
			size[0] = width;
			size[1] = height;
		}

		int imageMinHeight = ScreenUtils.dpToPx(50);
		if (size[1] < imageMinHeight) {//高度不小于50dp
			size[1] = imageMinHeight;
		}

		// The cap is in raw pixels, not dp, and it is applied after the minimum.
		if (size[1] > 4000) {//高度上限4000
			size[1] = 4000;
		}

		LogHelper.log("ChatMsgListAdapter", "calculateCount width=" + width + ", height=" + height + ", width after=" + size[0] + ", height after" + size[1]);

		return size;
	}

	/**
	 * Reads the real pixel size of a local image file and runs it through calculateImageSize. It
	 * returns null when the path is null or the dimensions cannot be read, and callers then fall
	 * back to a 100dp square.
	 */
	public static int[] getImageSize(Activity activity, String filePath) {
		if (filePath == null) {
			LogHelper.log("ChatMsgListAdapter", "getProperWidthHeight path=null, return null");
			return null;
		}

		LogHelper.log("ChatMsgListAdapter", "getProperWidthHeight path=" + filePath);

		int[] imageSize = CommonUtils.getImageWidthHeight(filePath);
		if (imageSize == null) {
			LogHelper.log("ChatMsgListAdapter", "getProperWidthHeight path=null, return null");
			return null;
		}
		LogHelper.log("ChatMsgListAdapter", "getProperWidthHeight path=" + filePath + ", width=" + imageSize[0] + ", height=" + imageSize[1]);
		return calculateImageSize(activity, imageSize[0], imageSize[1]);
	}

	/**
	 * ListView keeps one recycle pool per view type, so a convertView handed to getView always
	 * came from a row of the same type. This is why getView can cast getTag() to the holder class
	 * without checking.
	 */
	@Override
	public int getViewTypeCount() {
		// 类型取值0~26
		return 27;
	}

	@Override
	public int getItemViewType(int pos) {
		// Reads the message's type from its content on every call, so changing a message's body
		// type changes which pool its row comes from.
		MessageObj mo = messages.get(pos);

		return getMessageType(mo);
	}

	/**
	 * 别人发的消息使用消息类型本身，自己发的消息为消息类型加13；9为系统消息，0为不支持的类型
	 */
	public int getMessageType(MessageObj mo) {
		// Starts from 9, the system type, which is kept as-is for body type 9 whoever sent it.
		// Body types 1 to 13 map to themselves for others' messages and to type+13 (14 to 26) for
		// the user's own. Anything outside 1..13 becomes 0, the unsupported row. For example, the
		// user's own location message (body type 5) becomes 18, and someone else's becomes 5.
		int type = 9;
		if (mo.content.body.type <= 13 && mo.content.body.type > 0) {
			if (mo.content.body.type != 9) {
				// A card (body type 12) whose card type is 0 has its click JSON parsed as an
				// OperateAction. Action id 26 (goods) maps to 13 or 26, sharing the goods-card
				// layouts with body type 13. Any other action id falls through to the normal card
				// mapping of 12 or 25.
				if (mo.content.body.type == 12 && mo.content.body.cardString.getCardType() == 0) {
					int aid = JsonUtils.GsonParser.fromJson(mo.content.body.cardString.getCardClick(), OperateAction.class).getAid();
					switch (aid){
						case 2:// 链接
							type = -1;
							break;
						case 26:// 商品
							if(isFromOthers(mo)){
								type = 13;
							}else {
								type = 26;
							}
							break;
						default:
							type = -1;
							break;
					}
				} else {
					type = -1;
				}
				// -1 marks that the plain sender-based mapping applies.
				if(type == -1){
					if(isFromOthers(mo)){
						type = mo.content.body.type ;
					}else{
						type = mo.content.body.type + 13;
					}
				}
			}
		} else {
			type = 0;
		}

		return type ;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int pos) {
		return messages.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		final MessageObj mo = messages.get(pos);
		final int type = getItemViewType(pos);
		// Stays null for the system row and for unknown types, which skips all of the shared
		// decoration after the switch.
		FeedItemHolder feedItemHolder = null;

		switch (type) {
		// Types 0, 1 and 14 (plain text), and 10 and 23 (body type 10), share the text layouts.
		// Type 0 only shows an upgrade notice.
		case 0:
		case 1:
		case 10:
		case 14:
		case 23: {
			TextOnlyHolder to;
			// Layout choice by sender happens only at inflation; reuse is correct because others'
			// and own messages never share a type number here.
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(R.layout.chat_item_from_text, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_text, null);
				}
				to = new TextOnlyHolder();
				initHolder(to, convertView, mo.content.tempID);
				to.contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);

				convertView.setTag(to);
			} else {
				to = (TextOnlyHolder) convertView.getTag();
			}
			feedItemHolder = to;
			// Reads the text-size preference on each bind (default 1): 1 is small, 2 large and 3
			// larger. Any other value leaves whatever size the reused view already had.
			switch (PreferenceUtil.getInt("textsize", 1)) {
			case 1:
				to.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimensionPixelSize(
								R.dimen.new_text_size_small));
				break;
			case 2:
				to.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimensionPixelSize(
								R.dimen.new_text_size_large));
				break;
			case 3:
				to.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimensionPixelSize(
								R.dimen.new_text_size_larger));
				break;
			default:
				break;
			}
			int mType = getItemViewType(pos);
			// Clears the listener and movement method first, because a recycled row may still
			// carry link handling from a previous message.
			to.contentView.setOnClickListener(null);
			to.contentView.setMovementMethod(null);
			to.contentView.setTag(mo);
			if(activity instanceof ChatActivity){
				to.contentView.setOnLongClickListener((ChatActivity) activity);
			}

			if(mType == 1 || mType == 14 || mType == 10 || mType == 23){
				Spanned spanned = null;
				// Body type 10 builds link text with the activity-aware helper. In a role chat,
				// taps go to ChatActivity's click handler instead of link handling inside the
				// text.
				if (mType == 10 || mType == 23) {
					int colorResId;
					if (isFromOthers(mo)) {
						colorResId = R.color.blue_link_color;
					} else {
						colorResId = R.color.color_bg_link;
					}
					spanned = EmojiUtils.buildLinkText(mo.content.body.text, activity, colorResId);
					if(activity instanceof ChatActivity && ((ChatActivity)activity).isRoleChat()){
						to.contentView.setTag(mo);
						to.contentView.setOnClickListener((ChatActivity) activity);
					}else {
						to.contentView.setMovementMethod(LinkTouchMethod.getInstance());
					}
				}else {
					int colorResId ;
					// Link colour depends on the bubble: others' messages get the blue link colour
					// and own messages get color_bg_link.
					if(isFromOthers(mo)){
						colorResId = R.color.blue_link_color;
					}else {
						colorResId = R.color.color_bg_link;
					}
					spanned = EmojiUtils.buildLinkText(mo.content.body.text, colorResId);
					to.contentView.setMovementMethod(LinkTouchMethod.getInstance());
				}
				to.contentView.setText(spanned);
			}else {
				// Reached only for type 0, the unsupported message type.
				to.contentView.setText("当前版本不支持此消息类型，请尽快升级版本。");
			}
			break;
		}
		// Picture messages: 2 from others, 15 from the user.
		case 2:
		case 15: {
			final ProgressImageHolder ph;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(R.layout.chat_item_from_picture, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_picture, null);
				}
				ph = new ProgressImageHolder();
				initHolder(ph, convertView, mo.content.tempID);
				ph.imageView = (ImageView) convertView.findViewById(R.id.ivImg);
				ph.overlayImageView = (ImageView) convertView.findViewById(R.id.ivImg2);
				ph.uploadProgressBar = (ProgressBar) convertView.findViewById(R.id.upload_ivImg);
				ph.progressTextView = (TextView) convertView.findViewById(R.id.progress_tv);
				convertView.setTag(ph);
			} else {
				ph = (ProgressImageHolder) convertView.getTag();
			}
			feedItemHolder = ph;
			// Tags are reset on every bind so a recycled row answers to the tempID of the message
			// it now shows, not the one it was inflated for.
			ph.uploadProgressBar.setTag("upload" + mo.content.tempID);
			ph.progressTextView.setTag("progress_tv" + mo.content.tempID);
			// A null flag counts as false. The progress views stay visible only while all three
			// flags are unset or false, meaning the upload is still running.
			if ((mo.content.body.isFileUploadSuccess != null && mo.content.body
					.isFileUploadSuccess)
					|| (mo.content.body.isShowFailureIcon != null && mo.content.body.isShowFailureIcon)
					|| (mo.content.body.isSendingSuccess != null && mo.content.body.isSendingSuccess)) {
				// 上传完成、发送失败或发送成功时隐藏上传进度
				ph.uploadProgressBar.setVisibility(View.GONE);
				ph.progressTextView.setVisibility(View.GONE);
				ph.overlayImageView.setVisibility(View.GONE);
			} else {
				// 上传中
				ph.uploadProgressBar.setVisibility(View.VISIBLE);
				ph.progressTextView.setVisibility(View.VISIBLE);
				ph.overlayImageView.setVisibility(View.VISIBLE);
			}
			String url = mo.content.body.imageUrl;
			int[] size = new int[2];
			// ChatActivity supplies the bubble size as a "WIDTHxHEIGHT" string split at the last
			// 'x'. For example, "320x240" gives 320 and 240. An empty string falls back to a 100dp
			// square.
			if (activity instanceof ChatActivity) {
				String imageSize = ((ChatActivity) activity)
						.getImageSize(mo.content.tempID);
				if (TextUtils.isEmpty(imageSize)) {
					size[0] = ScreenUtils.dpToPx(100);
					size[1] = ScreenUtils.dpToPx(100);
				} else {
					size[0] = Integer.parseInt(imageSize.substring(0,
							imageSize.lastIndexOf("x")));
					size[1] = Integer.parseInt(imageSize
							.substring(imageSize.lastIndexOf("x") + 1));
				}
			} else {
				// Outside ChatActivity, the image URL is treated as a local file path and measured
				// directly.
				int[] tmp = getImageSize(activity, url);
				if (tmp == null) {
					size[0] = ScreenUtils.dpToPx(100);
					size[1] = ScreenUtils.dpToPx(100);
				} else {
					size[0] = tmp[0];
					size[1] = tmp[1];
				}
			}

			// The size is applied before loading so the row height is fixed even while the
			// placeholder is shown.
			FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) ph.imageView.getLayoutParams();
			lp1.width = size[0];
			lp1.height = size[1];
			ph.imageView.setLayoutParams(lp1);

			// Others' pictures are always remote: a server-resized URL, overridden to the bubble
			// size and masked into the incoming bubble shape.
			if(isFromOthers(mo)){
				Glide.with(activity)
				.load(CommonUtils.transformImageUrl(
						mo.content.body.imageUrl, size[0],
						size[1]))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(ContextCompat.getDrawable(activity,
						R.drawable.chat_from_n))
				.override(size[0],
						size[1])
				.bitmapTransform(new Transformation[]{new MaskTransformation(activity,
						R.drawable.chat_from_n_mask)})
				.into(ph.imageView);
			}else {
				// Own pictures give the overlay the same size so it covers the image exactly while
				// the upload runs.
				ph.overlayImageView.setLayoutParams(lp1);

				String path = mo.content.body.imageUrl;
				// Null becomes empty so the startsWith checks below can run.
				if (path == null) {
					path = "";
				}
				// For a server URL, a locally stored copy is preferred if the database maps the
				// URL to one; otherwise the URL is kept.
				if (path.startsWith("http") == true) {
					// 优先使用本地文件
					path = CommonDbUtils.getLocalPathByServerUrl(mo.content.body.imageUrl);
					if (TextUtils.isEmpty(path)) {
						path = mo.content.body.imageUrl;
					}
				}

				if (path.startsWith("http") == true) {
					Glide.with(activity)
					.load(CommonUtils.transformImageUrl(
							mo.content.body.imageUrl, size[0],
							size[1]))
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(ContextCompat.getDrawable(activity,
							R.drawable.skin_chat_to_n))
					.override(size[0], size[1])
					.bitmapTransform(new Transformation[]{new MaskTransformation(activity,
							R.drawable.chat_to_n_mask)})
					.into(ph.imageView);
				} else {
					// Local files are center-cropped before masking so a file of any aspect ratio
					// fills the override box.
					Glide.with(activity)
					.load(new File(path))
					.placeholder(ContextCompat.getDrawable(activity,
							R.drawable.skin_chat_to_n))
					.override(size[0], size[1])
					.bitmapTransform(new Transformation[]{new CenterCrop(Glide.get(activity).getBitmapPool()),
							new MaskTransformation(activity,
									R.drawable.chat_to_n_mask)})
					.into(ph.imageView);
				}
			}

			// The message tag lets ChatActivity's handlers open the large image or show the
			// long-press menu for this message.
			ph.imageView.setTag(mo);

			ph.overlayImageView.setTag(mo);
			if(activity instanceof ChatActivity){
				// 显示大图
				ph.imageView.setOnClickListener((ChatActivity)activity);
				// 长按消息处理
				ph.imageView.setOnLongClickListener((ChatActivity)activity);

				ph.overlayImageView.setOnLongClickListener((ChatActivity)activity);
			}
			break;
		}
		// Voice messages: 3 from others, 16 from the user.
		case 3:
		case 16: {
			VoiceHolder vho;
			if (convertView == null) {
				vho = new VoiceHolder();
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(R.layout.chat_item_from_voice, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_voice, null);
				}

				initHolder(vho, convertView, mo.content.tempID);

				vho.voiceLengthView = (TextView) convertView.findViewById(R.id.tvVoiceLength);
				vho.voiceImageView = (VoiceImageView) convertView.findViewById(R.id.voice_ivImg);
				vho.messageView = convertView.findViewById(R.id.msg_view);
				vho.unreadView = (ImageView) convertView.findViewById(R.id.unread_iv);

				convertView.setTag(vho);
			} else {
				vho = (VoiceHolder) convertView.getTag();
			}
			feedItemHolder = vho;
			// 0: 别人的消息，1: 自己的消息
			if(isFromOthers(mo)){
				vho.voiceImageView.setType(0);
			}else {
				vho.voiceImageView.setType(1);
			}
			// The null check lets a voice layout without an unread dot pass. The dot is hidden
			// first, then shown again only for unread messages, because recycled rows keep their
			// last visibility.
			if (vho.unreadView != null) {
				// 语音消息重置
				vho.unreadView.setVisibility(View.GONE);

				// 设置语音消息播放与未播放状态
				if (mo.isUnRead) {
					vho.unreadView.setVisibility(View.VISIBLE);
				}
				vho.unreadView.setTag("unread" + mo.content.tempID);
			}
			// The microphone view is tagged with the raw tempID, not the message.
			vho.voiceImageView.setTag(mo.content.tempID);

			// Builds a fixed "00:" prefix plus the seconds, padded to two digits below 10. For
			// example, 7 becomes "00:07" and 42 becomes "00:42".
			int time = mo.content.body.voiceLength;
			if(time>=10){
				vho.voiceLengthView.setText("00:" + time);
			}else {
				vho.voiceLengthView.setText("00:0" + time);
			}

			vho.messageView.setTag(mo);
			if(activity instanceof ChatActivity){
				// 语音消息点击话筒
				vho.messageView.setOnClickListener((ChatActivity)activity);
				// 长按语音
				vho.messageView.setOnLongClickListener((ChatActivity)activity);
			}
			break;
		}
		// Video messages: 4 from others, 17 from the user.
		case 4:
		case 17: {
			final MediaProgressHolder vh;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(R.layout.chat_item_from_video, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_video, null);
				}
				vh = new MediaProgressHolder();
				initHolder(vh, convertView, mo.content.tempID);
				vh.imageView = (ImageView) convertView.findViewById(R.id.ivImg);
				vh.videoLengthView = (TextView) convertView.findViewById(R.id.tvVideoLength);
				vh.progressBar = (ProgressBar) convertView.findViewById(R.id.video_progress_bar);
				vh.cancelUploadView = (ImageView) convertView.findViewById(R.id.cancel_upload);
				convertView.setTag(vh);
			} else {
				vh = (MediaProgressHolder) convertView.getTag();
			}
			feedItemHolder = vh;
			vh.progressBar.setTag("video_progress" + mo.content.tempID);
			vh.cancelUploadView.setTag(mo);
			// Uses the same three-flag test as pictures, but once finished it swaps the progress
			// bar and cancel button for the duration label.
			if ((mo.content.body.isFileUploadSuccess != null && mo.content.body
					.isFileUploadSuccess)
					|| (mo.content.body.isShowFailureIcon != null && mo.content.body.isShowFailureIcon)
					|| (mo.content.body.isSendingSuccess != null && mo.content.body.isSendingSuccess)) {
				// 上传完成、发送失败或发送成功时隐藏上传进度，显示视频时长
				vh.progressBar.setVisibility(View.GONE);
				vh.cancelUploadView.setVisibility(View.GONE);
				vh.videoLengthView.setVisibility(View.VISIBLE);
			} else {
				// 上传中
				vh.progressBar.setVisibility(View.VISIBLE);
				vh.cancelUploadView.setVisibility(View.VISIBLE);
				vh.videoLengthView.setVisibility(View.GONE);
			}

			// The thumbnail box is fixed at 176x107 dp. The dp numbers go to the URL resizer, and
			// their pixel equivalents go to Glide's override.
			final float MAX_WIDTH = 176;
			final float MAX_HEIGHT = 107;
			final int realImageWidth = ScreenUtils.dpToPx(MAX_WIDTH);
			final int realImageHeight = ScreenUtils.dpToPx(MAX_HEIGHT);
			if(isFromOthers(mo)){
				Glide.with(activity)
						.load(CommonUtils.transformImageUrlBySize(mo.content.body.videoImageUrl, MAX_WIDTH, MAX_HEIGHT))
						.placeholder(ContextCompat.getDrawable(activity,
								R.drawable.chat_from_n))
						.override(realImageWidth, realImageHeight)
						.bitmapTransform(new Transformation[]{new MaskTransformation(activity,
								R.drawable.chat_from_n_mask)})
						.into(vh.imageView);
			}else {
				String url1 = mo.content.body.videoImageUrl;

				// A null thumbnail URL on an own message skips loading entirely.
				if(url1!=null){
					// Same local-first rule as pictures: a server URL the database can map to a
					// local file is replaced by that path.
					if (url1.startsWith("http") == true) {
						// 优先使用本地文件
						url1 = CommonDbUtils.getLocalPathByServerUrl(mo.content.body.videoImageUrl);

						if (TextUtils.isEmpty(url1)) {
							url1 = mo.content.body.videoImageUrl;
						}

					}
					if (url1.startsWith("http") == true) {
						Glide.with(activity)
								.load(CommonUtils.transformImageUrl(url1, realImageWidth, realImageHeight))
								.placeholder(ContextCompat.getDrawable(activity,
										R.drawable.skin_chat_to_n))
								.override(realImageWidth, realImageHeight)
								.bitmapTransform(new Transformation[]{new MaskTransformation(activity,
										R.drawable.chat_to_n_mask)})
								.into(vh.imageView);

					} else {

						Glide.with(activity)
								.load(new File(url1))
								.placeholder(ContextCompat.getDrawable(activity,
										R.drawable.skin_chat_to_n))
								.override(realImageWidth, realImageHeight)
								.bitmapTransform(new Transformation[]{new CenterCrop(Glide.get(activity).getBitmapPool()),
										new MaskTransformation(activity,
												R.drawable.chat_to_n_mask)})
								.into(vh.imageView);
					}
				}
			}

			vh.imageView.setTag(mo);
			if(activity instanceof ChatActivity){
				vh.imageView.setOnClickListener((ChatActivity)activity);
				// 长按消息处理
				vh.imageView.setOnLongClickListener((ChatActivity)activity);

				vh.cancelUploadView.setOnClickListener((ChatActivity)activity);
			}

			// A null length is shown as zero.
			vh.videoLengthView.setText(TimeFormat.formatDurationClock(mo.content.body.videoLength == null?0:mo.content.body.videoLength));
			break;
		}
		// Location messages: 5 from others, 18 from the user.
		case 5:
		case 18: {
			ImageTextHolder oht;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(
							R.layout.chat_item_from_location, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_location,
							null);
				}
				oht = new ImageTextHolder();
				initHolder(oht, convertView, mo.content.tempID);
				oht.imageView = (ImageView) convertView.findViewById(R.id.ivImg);
				oht.logoView = (ImageView) convertView.findViewById(R.id.ivLocationLogo);
				oht.detailView = (TextView) convertView.findViewById(R.id.tvLocationDetail);
				convertView.setTag(oht);
			} else {
				oht = (ImageTextHolder) convertView.getTag();
			}
			feedItemHolder = oht;
			oht.imageView.setTag(mo);
			if(activity instanceof ChatActivity){
				// 位置详情
				oht.imageView.setOnClickListener((ChatActivity)activity);
				// 长按消息处理
				oht.imageView.setOnLongClickListener((ChatActivity)activity);
			}

			// The static map is requested at 200x150 dp in pixels. For example, at 3x density the
			// URL asks for size=600*450.
			final int realWidth = ScreenUtils.dpToPx(200);
			final int realHeight1 = ScreenUtils.dpToPx(150);

			// Without a location, neither the map nor the address is set, so a recycled row keeps
			// its previous content.
			if(mo.content.body.location!=null){
				// The static-map request passes longitude before latitude, at zoom level 17.
				String s ="http://restapi.amap.com/v3/staticmap?location="+mo.content.body.location.longitude+","+mo.content.body.location.latitude+"&zoom=17&size="+realWidth+"*"+realHeight1+"&key=YOUR_AMAP_KEY";
				if(!isFromOthers(mo)){
					Glide.with(activity)
					.load(s)
					.placeholder(ContextCompat.getDrawable(activity,
							R.drawable.skin_chat_to_n))
					.bitmapTransform(new Transformation[]{new MaskTransformation(activity,
							R.drawable.chat_to_n_mask)})
					.into(oht.imageView);
				}else {
					Glide.with(activity)
							.load(s)
							.placeholder(ContextCompat.getDrawable(activity,
									R.drawable.chat_from_n))
							.bitmapTransform(new Transformation[]{new MaskTransformation(activity,
									R.drawable.chat_from_n_mask)})
							.into(oht.imageView);
				}

				oht.detailView.setText(mo.content.body.location.address);
			}
			break;
		}
		// Contact-card messages: 6 from others, 19 from the user.
		case 6:
		case 19: {
			AvatarItemViewHolder hr;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(R.layout.chat_item_from_card,null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_card,null);
				}
				hr = new AvatarItemViewHolder();
				initHolder(hr, convertView, mo.content.tempID);
				hr.cardAvatarView = (CircleImageView) convertView.findViewById(R.id.ivCardAvatar);
				hr.cardNameView = (TextView) convertView.findViewById(R.id.tvCardName);
				hr.userLabelView = (TextView) convertView.findViewById(R.id.tv_user_label);
				hr.contentBody = convertView.findViewById(R.id.layoutContentBody);
				convertView.setTag(hr);
			} else {
				hr = (AvatarItemViewHolder) convertView.getTag();
			}
			feedItemHolder = hr;
			hr.contentBody.setTag(mo);
			if(activity instanceof ChatActivity){
				hr.contentBody.setOnClickListener((ChatActivity)activity);
				// 长按消息处理
				hr.contentBody.setOnLongClickListener((ChatActivity)activity);
			}
			// Gender 1 gets the male badge; every other value gets the female badge.
			hr.cardAvatarView.setDrawableRightBottomResource((mo.content.body.userGender) == 1 ? R.drawable.user_man : R.drawable.user_woman);
			Glide.with(activity)
					.load(
					CommonUtils.transformImageUrl(mo.content.body.userAvatar,
							activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
					.placeholder(R.drawable.default_avatar144)
					.bitmapTransform(new Transformation[]{new AvatarTransformation(
                            activity)})
					.into(hr.cardAvatarView);
			hr.cardNameView.setText(mo.content.body.userNickname);
			// The label view is collapsed when the label is empty so the name line does not leave
			// a gap.
			if (!TextUtils.isEmpty(mo.content.body.userLabel)) {
				hr.userLabelView.setVisibility(View.VISIBLE);
				hr.userLabelView.setText(mo.content.body.userLabel);
			} else {
				hr.userLabelView.setVisibility(View.GONE);
			}
			break;
		}
		// Shared-post messages: 7 from others, 20 from the user.
		case 7:
		case 20: {
			FeedHolder f;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(R.layout.chat_item_from_feed,
							null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_feed,
							null);
				}
				f = new FeedHolder();
				initHolder(f, convertView, mo.content.tempID);
				f.imageView = (ImageView) convertView.findViewById(R.id.ivImage);
				f.senderAvatarView = (ImageView) convertView.findViewById(R.id.ivSenderAvatar);
				f.senderNameView = (TextView) convertView.findViewById(R.id.ivSenderName);
				f.typeView = (TextView) convertView.findViewById(R.id.tvType);
				f.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
				f.contentView = (TextView) convertView.findViewById(R.id.tvContent);
				f.contentBody = convertView.findViewById(R.id.layoutContentBody);

				convertView.setTag(f);
			} else {
				f = (FeedHolder) convertView.getTag();
			}
			feedItemHolder = f;
			f.contentBody.setTag(mo);

			if(activity instanceof ChatActivity){
				f.contentBody.setOnClickListener((ChatActivity)activity);
				f.contentBody.setOnLongClickListener((ChatActivity)activity);
			}

			// feu holds the preview image (a URL or a local path) and fet holds the title text.
			// Both stay empty for post types not handled below, which hides the image and blanks
			// the title.
			String feu = "";
			String fet = "";
			Feed feed = mo.content.body.feedString;
			// Type 1 is text only. Types 2 and 3 take the first image or the video cover. Type 5
			// uses the reposted post's summary image, falling back to the sender's picture. Types
			// 6 to 8 use the news or card image. Every type with an image substitutes "shared a
			// post" for empty text.
			switch (feed.getFeedType()) {
			case 1:
				fet = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentText.class).getText();
				feu = "";
				break;
			case 2: {
				FeedContentImage image = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentImage.class);
				feu = image.getImages()[0];
				fet = image.getText();
				if (TextUtils.isEmpty(fet)) {
					fet = "分享了一个动态";
				}
				break;
			}
			case 3: {
				FeedContentVideo video = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentVideo.class);
				feu = video.getVideoImage();
				fet = video.getText();
				if (TextUtils.isEmpty(fet)) {
					fet = "分享了一个动态";
				}
				break;
			}
			case 5: {
				FeedContentRepost repost = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentRepost.class);
				String[] arrRes = FeedSummary.buildFeedSummary(repost.getFeed());
				if(TextUtils.isEmpty(arrRes[0])){
					feu = feed.getSenderImg();
				}else {
					feu = arrRes[0];
				}
				if (TextUtils.isEmpty(repost.getText())) {
					fet = "分享了一个动态";
					break;
				}
				fet = repost.getText();
				break;
			}
			case 6:
			case 7: {
				FeedContentNews news = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentNews.class);
				feu = news.getNewsImage();
				if (TextUtils.isEmpty(news.getText())) {
					fet = "分享了一个动态";
					break;
				}
				fet = news.getText();
				break;
			}
			case 8: {
				FeedContentCard card = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentCard.class);
				feu = card.getImage();
				if (TextUtils.isEmpty(card.getText())) {
					fet = "分享了一个动态";
					break;
				}
				fet = card.getText();
				break;
			}
			default:
				break;
			}

			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) f.titleView.getLayoutParams();
			// With an image, the title gets a 12dp top margin. Without one, the image is hidden
			// and the title gets 26dp, so the card keeps a similar height.
			if(!TextUtils.isEmpty(feu)){
				layoutParams.setMargins(0,ScreenUtils.dpToPx(12),0,ScreenUtils.dpToPx(8));
				f.imageView.setVisibility(View.VISIBLE);
			    // A value not starting with http is loaded as a local file, for example a post the
			    // user just created.
			    if(!feu.startsWith("http")){
					Glide.with(activity)
							.load(new File(feu))
							.placeholder(R.drawable.default_picture)
							.centerCrop()
							.into(f.imageView);
				}else {
					Glide.with(activity)
					.load(CommonUtils.transformImageUrlBySize(
							feu, 320f, 118f))
					.placeholder(R.drawable.default_picture)
					.centerCrop()
					.into(f.imageView);
				}
			}else {
				layoutParams.setMargins(0,ScreenUtils.dpToPx(26),0,ScreenUtils.dpToPx(8));
				f.imageView.setVisibility(View.GONE);
			}
			// The text is passed through EmojiUtils.cleanText before display.
			final SpannableString content1 = new SpannableString(""+EmojiUtils.cleanText(fet));

			content1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.blue_link_color)), 0,"".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			f.titleView.setText(content1);
			f.senderNameView.setText(feed.getSenderName());
			Glide.with(activity)
			.load(CommonUtils.transformImageUrlBySize(
					feed.getSenderImg(), 30.67f, 30.67f))
			.placeholder(R.drawable.default_avatar96)
			.bitmapTransform(new Transformation[]{new AvatarTransformation(
                    activity)})
			.into(f.senderAvatarView);

			break;
		}
		// Article messages: 8 from others, 21 from the user. They share the operate-card layout
		// with types 11 and 24.
		case 8:
		case 21: {
			TextImageHolder dh;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(R.layout.chat_item_from_operatecard, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_operatecard, null);
				}
				dh = new TextImageHolder();
				initHolder(dh, convertView, mo.content.tempID);
				dh.imageView = (ImageView) convertView.findViewById(R.id.ivImage);
				dh.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
				dh.descView = (TextView) convertView.findViewById(R.id.tvDesc);
				dh.contentBody = convertView.findViewById(R.id.layoutContentBody);
				convertView.setTag(dh);
			} else {
				dh = (TextImageHolder) convertView.getTag();
			}
			feedItemHolder = dh;
			News ai = mo.content.body.articleString;
			dh.contentBody.setTag(mo);
			if(activity instanceof ChatActivity){
				dh.contentBody.setOnClickListener(activity);
				// 长按消息处理
				dh.contentBody.setOnLongClickListener(activity);
			}
			// Normalises a missing thumbnail to an empty string on the message's own article
			// object.
			if(TextUtils.isEmpty(ai.getArticle_thumbnail())){
				ai.setArticle_thumbnail("");
			}
			dh.titleView.setText(ai.getArticle_title());
			if(!TextUtils.isEmpty(ai.getArticle_desc())){
				dh.descView.setVisibility(View.VISIBLE);
				dh.descView.setText(ai.getArticle_desc());
			} else {
				dh.descView.setVisibility(View.GONE);
			}
			// With a thumbnail, the image is center-cropped into a bubble-shaped mask. Without
			// one, a fixed information drawable is shown instead.
			if(!TextUtils.isEmpty(ai.getArticle_thumbnail())){
				if(isFromOthers(mo)){
					Glide.with(activity)
					.load(CommonUtils.transformImageUrlBySize(
							ai.getArticle_thumbnail(), 220f, 118f))
					.placeholder(R.drawable.chat_black_goods_other_grey)
					.bitmapTransform(new Transformation[]{new CenterCrop(Glide.get(activity).getBitmapPool()),
							new MaskTransformation(activity,
									R.drawable.chat_black_goods_other)})
					.into(dh.imageView);
				}else {
					Glide.with(activity)
					.load(CommonUtils.transformImageUrlBySize(
							ai.getArticle_thumbnail(), 220f, 118f))
					.placeholder(R.drawable.chat_black_goods_my_grey)
					.bitmapTransform(new Transformation[]{new CenterCrop(Glide.get(activity).getBitmapPool()),
							new MaskTransformation(activity,
									R.drawable.chat_black_goods_my)})
					.into(dh.imageView);
				}
			}else{
				if(isFromOthers(mo)){
					dh.imageView.setImageResource(R.drawable.skin_chat_from_information);
				}else {
					dh.imageView.setImageResource(R.drawable.skin_chat_to_information);
				}
			}
			break;
		}
		// The system row uses its own layout and holder, which shares no fields with
		// FeedItemHolder.
		case 9: {
			TextPairHolder tph;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.chat_item_system, null);
				tph = new TextPairHolder();
				tph.sendTimeView = (TextView) convertView.findViewById(R.id.tvSendTime);
				tph.systemTextView = (TextView) convertView.findViewById(R.id.tvSystemText);
				tph.newMessageDivider = convertView.findViewById(R.id.llBelowIsNewMsg);
				convertView.setTag(tph);
			} else {
				tph = (TextPairHolder) convertView.getTag();
			}
			// time为-1803时显示“以下为新消息”分隔条
			if(mo.content.body.time == -1803){
				tph.systemTextView.setVisibility(View.GONE);
				tph.newMessageDivider.setVisibility(View.VISIBLE);

			}else {
				tph.systemTextView.setVisibility(View.VISIBLE);
				tph.newMessageDivider.setVisibility(View.GONE);
				tph.systemTextView.setText(mo.content.body.text);
			}

			// A body time of 0 falls back to the message date. System rows format it with
			// formatRelativeDayPeriod, while normal rows use formatChatTime.
			if (mo.content.body.isShowSendTime) {
				tph.sendTimeView.setVisibility(View.VISIBLE);
				long time = mo.content.body.time;
				if (mo.content.body.time == 0) {
					time = mo.date;
				}
				tph.sendTimeView.setText(TimeFormat
						.formatRelativeDayPeriod(time));
			} else {
				tph.sendTimeView.setVisibility(View.GONE);
			}
			// Cleared so the shared decoration below has nothing to act on; the type != 9 test
			// skips it as well.
			feedItemHolder = null;
			break;
		}
		// Operate-card messages: 11 from others, 24 from the user, sharing the article layouts.
		case 11:
		case 24: {
			TextImageHolder oh;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(
							R.layout.chat_item_from_operatecard, null);
				} else {
					convertView = inflater.inflate(
							R.layout.chat_item_to_operatecard, null);
				}
				oh = new TextImageHolder();
				initHolder(oh, convertView, mo.content.tempID);
				oh.imageView = (ImageView) convertView.findViewById(R.id.ivImage);
				oh.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
				oh.descView = (TextView) convertView.findViewById(R.id.tvDesc);
				oh.contentBody = convertView.findViewById(R.id.layoutContentBody);
				convertView.setTag(oh);
			} else {
				oh = (TextImageHolder) convertView.getTag();
			}
			feedItemHolder = oh;
			OperateCard op = mo.content.body.operateCardString;
			oh.contentBody.setTag(mo);
			if(activity instanceof ChatActivity){
				oh.contentBody.setOnClickListener((ChatActivity)activity);
				// 长按消息处理
				oh.contentBody.setOnLongClickListener((ChatActivity)activity);
			}
			oh.titleView.setText(op.getTitle());
			if(!TextUtils.isEmpty(op.getDesc())){
				oh.descView.setVisibility(View.VISIBLE);
				oh.descView.setText(op.getDesc());
			} else {
				oh.descView.setVisibility(View.GONE);
			}
			// An empty image URL starts no load here.
			if(!TextUtils.isEmpty(op.getImgUrl())){
				if(isFromOthers(mo)){
					Glide.with(activity)
					.load(CommonUtils.transformImageUrlBySize(
							op.getImgUrl(), 220f, 118f))
					.placeholder(R.drawable.chat_black_goods_other_grey)
					.bitmapTransform(new Transformation[]{new CenterCrop(Glide.get(activity).getBitmapPool()),
							new MaskTransformation(activity,
									R.drawable.chat_black_goods_other)})
					.into(oh.imageView);
				}else {
					Glide.with(activity)
					.load(CommonUtils.transformImageUrlBySize(
							op.getImgUrl(), 220f, 118f))
					.placeholder(R.drawable.chat_black_goods_my_grey)
					.bitmapTransform(new Transformation[]{new CenterCrop(Glide.get(activity).getBitmapPool()),
							new MaskTransformation(activity,
									R.drawable.chat_black_goods_my)})
					.into(oh.imageView);
				}
			}
			break;
		}
		// Generic card messages: 12 from others, 25 from the user, except goods cards, which
		// getMessageType routes to 13 and 26.
		case 12:
		case 25: {
			ShopImageHolder sh;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(R.layout.chat_item_from_news, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_item_to_news, null);
				}
				sh = new ShopImageHolder();
				initHolder(sh, convertView, mo.content.tempID);
				sh.imageView = (ImageView) convertView.findViewById(R.id.ivImage);
				sh.textView = (TextView) convertView.findViewById(R.id.tvText);
				sh.tagView = (TextView) convertView.findViewById(R.id.tv);
				sh.contentBody = convertView.findViewById(R.id.layoutContentBody);
				convertView.setTag(sh);
			} else {
				sh = (ShopImageHolder) convertView.getTag();
			}
			feedItemHolder = sh;
			CommonCard cc1 = mo.content.body.cardString;
			sh.contentBody.setTag(mo);
			if(activity instanceof ChatActivity){
				sh.contentBody.setOnClickListener(activity);
				// 长按消息处理
				sh.contentBody.setOnLongClickListener(activity);
			}

			if(TextUtils.isEmpty(cc1.getCardImage())){
				cc1.setCardImage("");
			}
			// The placeholder depends on the card type: 3 gets the video icon, 31 the club icon,
			// and every other type a photo icon.
			Drawable defaultRes = null;
			if(cc1.getCardType()==3) {
				defaultRes = activity.getResources().getDrawable(R.drawable.skin_list_icon_video);
			} else if(cc1.getCardType()==31) {
				defaultRes = activity.getResources().getDrawable(R.drawable.default_club_icon);
			} else {
				defaultRes = activity.getResources().getDrawable(R.drawable.photo_pressed);
			}

			Glide.with(activity)
			.load(CommonUtils.transformImageUrl(cc1.getCardImage(),activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
			.placeholder(defaultRes)
			.bitmapTransform(new Transformation[]{new AvatarTransformation(
                    activity)})
			.into(sh.imageView);
			sh.textView.setText(cc1.getCardTitle());
			// Defaults to the "version too low, please upgrade" label for card types this switch
			// does not name.
			String ci_cardDesc = "版本过低，请升级版本";
			// Card type 0 reads the action id from its click JSON, and only id 2 is labelled
			// "link". A JSON parse failure is printed and the upgrade label is kept.
			if(cc1.getCardType() == 0){
				try {
					JSONObject json_c = new JSONObject(
							cc1.getCardClick());
					switch (json_c.optInt("aid")) {
					case 2:
						ci_cardDesc = "链接";
						break;
					default:
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// Named labels: 3 is live video, 4 and 9 are activity, 10 is companion, 11 is
				// notes and 31 is circle.
				switch (cc1.getCardType()) {
				case 3:
					ci_cardDesc = "视频直播";
					break;
				case 4:
					ci_cardDesc = "活动";
					break;
				case 9:
					ci_cardDesc = "活动";
					break;
				case 10:
					ci_cardDesc = "约伴";
					break;
				case 11:
					ci_cardDesc = "手记";
					break;
				case 31:
					ci_cardDesc = "圈子";
					break;
				default:
					break;
				}
			}
			sh.tagView.setText(ci_cardDesc);
			break;
		}
		// Goods cards: 13 from others, 26 from the user, reached either from body type 13 or from
		// a type-0 card whose action id is 26.
		case 13:
		case 26: {
			final ShopRowHolder hg;
			if (convertView == null) {
				if (isFromOthers(mo)) {
					convertView = inflater.inflate(
							R.layout.chat_item_from_card_goods, null);
				} else {
					convertView = inflater.inflate(
							R.layout.chat_item_to_card_goods, null);
				}
				hg = new ShopRowHolder();
				initHolder(hg, convertView, mo.content.tempID);
				hg.imageView = (ImageView) convertView.findViewById(R.id.ivImage);
				hg.nameView = (TextView) convertView.findViewById(R.id.tvGoodsName);
				hg.priceView = (TextView) convertView.findViewById(R.id.tvGoodsPrice);
				hg.realPriceView = (TextView) convertView.findViewById(R.id.tvGoodsRealPrice);

				hg.recommendView = (TextView) convertView.findViewById(R.id.tvGoodsRecommend);
				hg.likeListLayout = (FrameLayout) convertView.findViewById(R.id.llLikeList);
				hg.likeNumberView = (TextView) convertView.findViewById(R.id.tvLikeNumber);
				hg.recommendDivider = convertView.findViewById(R.id.viewGoodsRecommendDivider);

				hg.contentBody = convertView.findViewById(R.id.layoutContentBody);
				convertView.setTag(hg);
			} else {
				hg = (ShopRowHolder) convertView.getTag();
			}
			feedItemHolder = hg;
			final CommonCard cc = mo.content.body.cardString;
			hg.contentBody.setTag(mo);
			if(activity instanceof ChatActivity){
				hg.contentBody.setOnClickListener(activity);
				// 长按消息处理
				hg.contentBody.setOnLongClickListener(activity);
			}
			if(isFromOthers(mo)){
				Glide.with(activity)
						.load(CommonUtils.transformImageUrlBySize(
								cc.getCardImage(), 220f, 237f))
						.placeholder(R.drawable.chat_black_goods_other_grey)
						.bitmapTransform(new Transformation[]{new CenterCrop(Glide.get(activity).getBitmapPool()),
								new MaskTransformation(activity,
										R.drawable.chat_black_goods_other)})
						.into(hg.imageView);
			}else {
				Glide.with(activity)
						.load(CommonUtils.transformImageUrlBySize(
								cc.getCardImage(), 220f, 237f))
						.placeholder(R.drawable.chat_black_goods_my_grey)
						.bitmapTransform(new Transformation[]{new CenterCrop(Glide.get(activity).getBitmapPool()),
								new MaskTransformation(activity,
										R.drawable.chat_black_goods_my)})
						.into(hg.imageView);
			}

			hg.nameView.setText(cc.getCardTitle());
			// The card description is shown as the current price.
			hg.priceView.setText(cc.getCardDescr());

			// The card's click JSON is parsed as an OperateAction, and its p string is parsed
			// again as a JSON object of goods fields. Any exception is only printed, which leaves
			// the price, recommendation and likes views as the recycled row had them.
			try {
				JSONObject param2 = new JSONObject(JsonUtils.GsonParser.fromJson(cc.getCardClick(), OperateAction.class).getP());
				if(param2!=null){
					// A non-empty goodsPrice is shown after a yuan sign and struck through as the
					// original price; otherwise the label is cleared.
					if(!TextUtils.isEmpty(param2.optString("goodsPrice"))){
						hg.realPriceView.setText("\u00a5 " + param2.optString("goodsPrice"));
						hg.realPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
					}else {
						hg.realPriceView.setText("");
					}
					// The recommendation text and its divider appear or disappear together.
					if(!TextUtils.isEmpty(param2.optString("goodsRecommend"))) {
						hg.recommendView.setVisibility(View.VISIBLE);
						hg.recommendDivider.setVisibility(View.VISIBLE);
						hg.recommendView.setText(Html.fromHtml("<b>推荐语：</b>"+param2.optString("goodsRecommend")));
					}else {
						hg.recommendView.setVisibility(View.GONE);
						hg.recommendDivider.setVisibility(View.GONE);

					}
					// optInt gives 0 when goodsLikeNumber is missing, so the count shows "0".
					hg.likeNumberView.setText(""+param2.optInt("goodsLikeNumber"));
					showAvatarStack(hg.likeListLayout,param2.optJSONArray("goodsLikeUserList"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		default:
			feedItemHolder = null;
			break;
		}

		// 判断是否要显示头像或者时间
		if (type != 9) {
			if (feedItemHolder != null) {
				// The sender's nickname and label are filled only for others' messages whose scope
				// is 2 or 3.
				if (isFromOthers(mo) &&(mo.scope == 2 || mo.scope == 3)) {
					if(feedItemHolder.nickNameView != null) {
						feedItemHolder.nickNameView.setVisibility(View.VISIBLE);
						feedItemHolder.nickNameView.setText(mo.content.sender.nick_name);
					}
					if(feedItemHolder.senderLabelView != null ) {
						if(!TextUtils.isEmpty(mo.content.sender.label)) {
							feedItemHolder.senderLabelView.setVisibility(View.VISIBLE);
							feedItemHolder.senderLabelView.setText(mo.content.sender.label);
						}else {
							feedItemHolder.senderLabelView.setVisibility(View.GONE);
							feedItemHolder.senderLabelView.setText("");
						}
					}
				}

				// Holders whose layout has no avatar view skip the avatar load.
				if(feedItemHolder.avatarView != null){
					String urlAvatar;
					if (activity instanceof ChatActivity
							&& mo.content.tempID == ((ChatActivity) activity).getLastOtherMsgId()) {
						urlAvatar = CommonUtils.transformImageUrl(
								mo.content.sender.avatar,
								activity.getResources()
										.getDimensionPixelSize(
												R.dimen.avatar_size_small),
								activity.getResources()
										.getDimensionPixelSize(
												R.dimen.avatar_size_small));
					} else {
						urlAvatar = CommonUtils.transformImageUrl(
								mo.content.sender.avatar,
								activity.getResources()
										.getDimensionPixelSize(
												R.dimen.avatar_size_small),
								activity.getResources()
										.getDimensionPixelSize(
												R.dimen.avatar_size_small));
					}
					Glide.with(activity)
							.load(urlAvatar)
							.placeholder(R.drawable.default_avatar120)
							.bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
							.into(feedItemHolder.avatarView);
					feedItemHolder.avatarView.setTag(mo);
					if(activity instanceof ChatActivity){
						// Avatar taps reach ChatActivity only outside role chats.
						if(!((ChatActivity)activity).isRoleChat()) {
							feedItemHolder.avatarView.setOnClickListener((ChatActivity)activity);
						}
						// Long-pressing an avatar is enabled only for scope 2 or 3 when the
						// sender's role id differs from the current user's role in the bound iid.
						if((mo.scope == 2 || mo.scope == 3) && mo.content.sender.roleID != AppApplication.getCurrentUserRole(activity.getBindIid()).getId()){
							feedItemHolder.avatarView.setTag(mo);
							feedItemHolder.avatarView.setOnLongClickListener((ChatActivity)activity);
						}

					}
				}

				if (mo.content.body.isShowSendTime) {
					feedItemHolder.sendTimeView.setVisibility(View.VISIBLE);
					long time = mo.content.body.time;
					if (mo.content.body.time == 0) {
						time = mo.date;
					}
					feedItemHolder.sendTimeView.setText(TimeFormat
							.formatChatTime(time));
				} else {
					feedItemHolder.sendTimeView.setVisibility(View.GONE);
				}

				// Both indicators are hidden first so a recycled row does not keep the previous
				// message's state.
				feedItemHolder.failureView.setVisibility(View.GONE);
				feedItemHolder.sendingView.setVisibility(View.GONE);
				// Once a message is marked sent, neither indicator shows. Before that, the failure
				// icon wins and gets a click handler. Otherwise a spinner is shown for every body
				// type except pictures and videos.
				if (mo.content.body.isSendingSuccess == null || !mo.content.body.isSendingSuccess) {
					if (mo.content.body.isShowFailureIcon != null && mo.content.body.isShowFailureIcon) {// 显示发送失败图标
						feedItemHolder.failureView.setVisibility(View.VISIBLE);
						if(activity instanceof ChatActivity){
							feedItemHolder.failureView.setTag(mo);
							feedItemHolder.failureView.setOnClickListener((ChatActivity)activity);
						}
					} else {
						// 图片(2)和视频(4)使用自己的上传进度
						if (mo.content.body.type != 2
								&& mo.content.body.type != 4) {
							feedItemHolder.sendingView.setVisibility(View.VISIBLE);
						}

					}

				}
			}

			// Multi-select needs both the static flag and a layout with a check view.
			if (feedItemHolder != null && feedItemHolder.checkView != null) {
				if (isMultiChoice) {
					feedItemHolder.checkView.setVisibility(View.VISIBLE);
					// An unset isChecked is written back as false on the message, so later toggles
					// and deletes see a definite value.
					if (mo.content.body.isChecked != null && mo.content.body.isChecked) {
						((ImageView) convertView.findViewById(R.id.ivCheck)).setImageResource(R.drawable.multi_choice_click);
						// The resource ids are used only as unique tag keys. The red key holds 1
						// or 0 for checked, and the black key holds the message, and onTouch reads
						// both.
						convertView.setTag(R.color.red , Integer.valueOf(1));
					} else {
						mo.content.body.isChecked = false;
						((ImageView) convertView.findViewById(R.id.ivCheck)).setImageResource(R.drawable.multi_choice_n);
						convertView.setTag(R.color.red , Integer.valueOf(0));
					}
					convertView.setTag(R.color.black, mo);
					// In multi-select mode the whole row reports touches to this adapter; outside
					// it the listener is removed.
					convertView.setOnTouchListener(this);
				} else {
					feedItemHolder.checkView.setVisibility(View.GONE);
					convertView.setOnTouchListener(null);
				}
			}
		}

		return convertView;
	}
	
	/**
	 * Marks every message whose tempID equals the given one as checked and unchecks all others.
	 * checkedCount is raised once per match and is not recounted from the flags.
	 */
	public void selectMessage(MessageObj mo) {
		for (MessageObj mo1 : messages) {
			if (mo1.content.tempID == mo.content.tempID) {
				checkedCount++;
				mo1.content.body.isChecked = true;
			} else
				mo1.content.body.isChecked = false;
		}
	}
	
	/**
	 * Walks the list with an explicit iterator so checked entries can be removed during the loop.
	 * Each removed message is also deleted from the database by its role id, conversation id,
	 * tempID and the current user's role id. The adapter is not notified here, so the caller
	 * refreshes the list.
	 */
	public void deleteCheckedMessages() {
		Iterator<MessageObj> i = messages.iterator();
		while (i.hasNext()) {
			MessageObj mo = i.next();
			if (mo.content.body.isChecked != null && mo.content.body.isChecked) {
				i.remove();
				DbMessageManager.deleteMessageObjById(mo.myRoleId, mo.content.cid, mo.content.tempID, AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
			}
		}
	}
	
	/**
	 * Compares the logged-in user's id with the sender's uid; any mismatch counts as another
	 * person's message.
	 */
	public boolean isFromOthers(MessageObj mo) {
		return AppApplication.getLoginUserId() != mo.content.sender.uid;
	}

	/**
	 * Running count of checked messages, changed by selectMessage and onTouch.
	 */
	public int checkedCount;

	/**
	 * Toggles a row's selection on ACTION_UP only, using the flag and message that getView stored
	 * under the red and black tag keys. It keeps the check image, the message's isChecked flag and
	 * checkedCount in step. It returns true for every event, so this listener consumes every touch
	 * event it receives.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The flag is unboxed from the tag, which getView sets on every bind before installing
			// this listener.
			int i = (Integer) v.getTag(R.color.red);
			MessageObj mo = (MessageObj) v.getTag(R.color.black);
			if (i == 1) {
				v.setTag(R.color.red , Integer.valueOf(0));
				mo.content.body.isChecked = false;
				checkedCount--;
				((ImageView) v.findViewById(R.id.ivCheck)).setImageResource(R.drawable.multi_choice_n);
			} else {
				v.setTag(R.color.red , Integer.valueOf(1));
				mo.content.body.isChecked = true;
				checkedCount++;
				((ImageView) v.findViewById(R.id.ivCheck)).setImageResource(R.drawable.multi_choice_click);
			}
			v.setTag(R.color.black, mo);
		}
		return true;
	}
}
