/*
 * Handles taps on collect rows in two modes. When the activity's from value is 2, a two-button
 * dialog asks whether to send the item to the current chat, and confirming returns it as the
 * activity result. Otherwise the tap opens the item according to its type.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.util.CardRouter;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.VoiceImageView;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

class CollectItemClickListener implements AdapterView.OnItemClickListener {

	final CollectActivity activity;

	CollectItemClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		final CollectBean bean = activity.collects.get(position);
		if(activity.from == 2) {
            final TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
            dialog.setTitleText("确定发送该收藏内容到当前聊天？");
            dialog.addTextButton("取消", new CancelClickListener2(this, dialog));
            dialog.addTextButton("确定", new ConfirmClickListener(this, dialog, bean));
		} else {
			// Type 8 and any other unlisted type have no case here, so tapping them does nothing.
			switch (bean.getType()) {
				case 1: /* 文本 */
					Intent intent = new Intent(activity, CollectDetailActivity.class);
					// The detail screen receives the whole bean as JSON under collect_bean.
					intent.putExtra("collect_bean", JsonUtils.GsonParser.toJson(activity.collects.get(position)));
					activity.startActivity(intent);
					break;
				case 2: /* 图片 */
					// The viewer gets a one-item array of the 103 by 58 sized URL and one of the
					// original URL, opening at index 0.
					CommonUtils.viewMultiImage(activity, new String[] { CommonUtils.transformImageUrlBySize(bean.getImageUrl(), 103F, 58F) }, new String[] { bean.getImageUrl() }, 0, false);
					break;
				case 3: /* 语音 */
					// The tapped row's voice view is stored on the activity. If the player is
					// already playing, the tap stops it and that row's animation instead of
					// starting the tapped item.
					activity.voiceView = (VoiceImageView) view.findViewById(R.id.voice_ivImg);
					if(activity.player != null && activity.player.isPlaying()) {
						activity.player.stop();
						activity.voiceView.stopAnimation();
					} else {
						activity.playVoice(activity.collects.get(position));
					}
					break;
				case 4: /* 视频 */
					CommonUtils.playVideo(activity, bean.getVideoUrl(), bean.getVideoImageUrl(), bean.getVideoLength(), false);
					break;
				case 5: /* 位置 */
					// A location item without location data is ignored.
					if (bean.getLocation() != null) {
						intent = new Intent(activity, LocationSendActivity.class);
						intent.putExtra("type", 1);
						intent.putExtra("lat", bean.getLocation().latitude);
						intent.putExtra("lng", bean.getLocation().longitude);
						intent.putExtra("address", bean.getLocation().address);
						activity.startActivity(intent);
					}
					break;
				case 12:
					CardRouter.route(activity, bean.getCommonCard());
					break;
			}
		}
	}
}
