/*
 * Converts chat messages between the nested MessageObj used in memory and the flat LocalMessageObj
 * row stored in the database. toMessageObj rebuilds the content, sender and body objects from the
 * row's columns, and toLocalMessageObj flattens them back. Embedded feed, article, operate card
 * and card objects are stored as JSON text in their own columns. A location is spread over the
 * address, latitude and longitude columns. Both methods return null for null input.
 */
package com.zenvolio.app.database.manager;

import com.garvarel.api.domain.Feed;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.bean.MessageContent;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.bean.MessageSender;
import com.zenvolio.app.bean.News;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.util.JsonUtils;

public class MessageConverter {

	/**
	 * Every call creates new content, sender and body objects, so the result shares none of them
	 * with another message. Fields that have no column in the row keep their default values.
	 */
	public static MessageObj toMessageObj(LocalMessageObj localMessage) {
		MessageObj messageObj = null;
		if (localMessage != null) {
			messageObj = new MessageObj();
			// myRoleId, id, date and scope sit on the outer message. The remaining fields go on
			// content, sender or body, matching where toLocalMessageObj reads them.
			messageObj.myRoleId = localMessage.getMyRoleId();
			messageObj.id = localMessage.getId();
			messageObj.date = localMessage.getDate();
			messageObj.scope = localMessage.getScope();
			messageObj.content = new MessageContent();
			messageObj.content.cid = localMessage.getCid();
			messageObj.content.tempID = localMessage.getTempID();
			messageObj.content.sender = new MessageSender();
			messageObj.content.sender.uid = localMessage.getUid();
			messageObj.content.sender.roleID = localMessage.getRoleID();
			messageObj.content.sender.interestID = localMessage
					.getInterestID();
			messageObj.content.sender.interestName = localMessage
					.getInterestName();
			messageObj.content.sender.nick_name = localMessage
					.getNick_name();
			messageObj.content.sender.avatar = localMessage.getAvatar();
			messageObj.content.sender.label = localMessage.getLabel();

			messageObj.content.body = new MessageBody();
			messageObj.content.body.imageUrl = localMessage.getImageUrl();
			messageObj.content.body.text = localMessage.getText();
			messageObj.content.body.time = localMessage.getTime();
			messageObj.content.body.isShowSendTime = localMessage
					.getIsShowSendTime();
			messageObj.content.body.isShowFailureIcon = localMessage
					.getIsShowFailureIcon();
			messageObj.content.body.isSendingSuccess = localMessage
					.getIsSendingSuccess();
			messageObj.content.body.type = localMessage.getType();
			messageObj.content.body.videoImageUrl = localMessage
					.getVideoImageUrl();
			messageObj.content.body.videoLength = localMessage
					.getVideoLength();
			messageObj.content.body.videoUrl = localMessage.getVideoUrl();
			messageObj.content.body.voiceLength = localMessage
					.getVoiceLength();
			messageObj.content.body.voiceUrl = localMessage.getVoiceUrl();
			messageObj.content.body.rid = localMessage.getRid();
			messageObj.content.body.userNickname = localMessage
					.getUserNickname();
			messageObj.content.body.userLevel = localMessage
					.getUserLevel();
			messageObj.content.body.userGender = localMessage
					.getUserGender();
			messageObj.content.body.userAvatar = localMessage
					.getUserAvatar();
			messageObj.content.body.userLabel = localMessage.getUserLabel();
			messageObj.isUnRead = localMessage.getIsUnRead();
			messageObj.autoID = localMessage.getAutoID();
			// The feed column is parsed with JsonUtils.fromJson, and the other three with
			// JsonUtils.gsonParser directly. Each turns the stored JSON text back into its typed
			// object.
			messageObj.content.body.feedString = JsonUtils.fromJson(
					localMessage.getFeed(), Feed.class);
			messageObj.content.body.articleString = JsonUtils.gsonParser
					.fromJson(localMessage.getArticleString(),
							News.class);
			messageObj.content.body.operateCardString = JsonUtils.gsonParser.fromJson(
					localMessage.getOperateCardString(), OperateCard.class);
			messageObj.content.body.cardString = JsonUtils.gsonParser.fromJson(
					localMessage.getCardString(), CommonCard.class);
			// A Location is created only when the address has non-blank text. Example: a row with
			// address "  " gets no location, whatever its latitude and longitude, so the
			// coordinates are dropped.
			if (localMessage.getAddress() != null
					&& localMessage.getAddress().trim().length() > 0) {
				messageObj.content.body.location = new Location();
				messageObj.content.body.location.address = localMessage
						.getAddress();
				messageObj.content.body.location.latitude = localMessage
						.getLatitude();
				messageObj.content.body.location.longitude = localMessage
						.getLongitude();
			}
		}
		return messageObj;
	}

	/**
	 * On a non-null message, content, sender and body must be non-null, because their fields are
	 * read without checks; a null one throws NullPointerException.
	 */
	public static LocalMessageObj toLocalMessageObj(MessageObj messageObj) {
		LocalMessageObj localMessage = null;
		if (messageObj != null) {
			localMessage = new LocalMessageObj();
			
			localMessage.setMyRoleId(messageObj.myRoleId);
			localMessage.setId(messageObj.id);
			localMessage.setDate(messageObj.date);
			localMessage.setScope(messageObj.scope);
			
			localMessage.setCid(messageObj.content.cid);
			localMessage.setTempID(messageObj.content.tempID);

			localMessage.setUid(messageObj.content.sender.uid);
			localMessage.setRoleID(messageObj.content.sender.roleID);
			localMessage.setInterestID(messageObj.content.sender.interestID);
			localMessage.setInterestName(messageObj.content.sender.interestName);
			localMessage.setNick_name(messageObj.content.sender.nick_name);
			localMessage.setAvatar(messageObj.content.sender.avatar);
			
			localMessage.setImageUrl(messageObj.content.body.imageUrl);
			// label comes from the sender even though it is set among the body fields;
			// toMessageObj puts it back on the sender.
			localMessage.setLabel(messageObj.content.sender.label);

			localMessage
					.setIsShowSendTime(messageObj.content.body.isShowSendTime);
			localMessage
					.setIsShowFailureIcon(messageObj.content.body.isShowFailureIcon);
			localMessage
					.setIsSendingSuccess(messageObj.content.body.isSendingSuccess);
			localMessage.setText(messageObj.content.body.text);
			localMessage.setTime(messageObj.content.body.time);
			localMessage.setType(messageObj.content.body.type);
			localMessage
					.setVideoImageUrl(messageObj.content.body.videoImageUrl);
			localMessage.setVideoLength(messageObj.content.body.videoLength);
			localMessage.setVideoUrl(messageObj.content.body.videoUrl);
			localMessage.setVoiceLength(messageObj.content.body.voiceLength);
			localMessage.setVoiceUrl(messageObj.content.body.voiceUrl);
			localMessage.setRid(messageObj.content.body.rid);
			localMessage.setUserAvatar(messageObj.content.body.userAvatar);
			localMessage.setUserGender(messageObj.content.body.userGender);
			localMessage.setUserLevel(messageObj.content.body.userLevel);
			localMessage.setUserNickname(messageObj.content.body.userNickname);
			localMessage.setUserLabel(messageObj.content.body.userLabel);
			localMessage.setIsUnRead(messageObj.isUnRead);
			localMessage.setAutoID(messageObj.autoID);

			// The four typed objects and unknownTypeBody are serialized with JsonUtils.toJson so
			// the row can hold them as text.
			localMessage.setFeed(JsonUtils
					.toJson(messageObj.content.body.feedString));
			localMessage.setArticleString(JsonUtils
					.toJson(messageObj.content.body.articleString));
			localMessage.setOperateCardString(JsonUtils
					.toJson(messageObj.content.body.operateCardString));
			localMessage.setCardString(JsonUtils
					.toJson(messageObj.content.body.cardString));
			localMessage.setUnknownTypeBody(JsonUtils
					.toJson(messageObj.content.body.unknownTypeBody));
			// With no location, the address, latitude and longitude setters are not called, so
			// those columns keep the new row's defaults. toMessageObj then creates a Location only
			// if an address is present.
			if (messageObj.content.body.location != null) {
				localMessage
						.setAddress(messageObj.content.body.location.address);
				localMessage
						.setLatitude(messageObj.content.body.location.latitude);
				localMessage
						.setLongitude(messageObj.content.body.location.longitude);
			}
		}
		return localMessage;
	}
}
