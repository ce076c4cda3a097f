package com.zenvolio.app.bean;

import com.garvarel.api.domain.Feed;

import java.util.List;

/**
 * Description:消息正文模型
 */
public class MessageBody {

    /**
     * Decides which of the optional payload fields below is filled. The others stay null.
     */
    public int type;

    public String text;//文本

    public String imageUrl;//图片

    public String videoUrl;
    public String videoImageUrl;
    /**
     * Boxed Integers can be null, so unboxing an unset length or user field throws.
     */
    public Integer videoLength;

    public Feed feedString;
    public News articleString;//文章
    public CommonCard cardString;//卡片

    public OperateCard operateCardString;//运营卡片
    public String unknownTypeBody;//未知类型的正文文本
    public Location location;
    /**
     * Boxed Long can be null, so unboxing it without a check throws.
     */
    public Long rid;

    public List<Long> atList;//提及@的rid数组
    public String userAvatar;//发送方人物头像
    public String userLabel;//发送方人物label
    public String userNickname;//发送方人物昵称
    /**
     * 1 is male and 0 is female. Null means the value was not given.
     */
    public Integer userGender;//发送方人物性别,1 为男，0 为女
    public Integer userLevel;//发送方人物等级,>0 会员，0：普通用户


    public String voiceUrl;//语音
    public Integer voiceLength;//语音时长

    /**
     * Boxed Booleans can be null, so check before unboxing.
     */
    public Boolean isFileUploadSuccess;//文件是否已上传成功

    //消息的显示状态
    public Boolean isShowSendTime;
    public Boolean isChecked;
    public Boolean isSendingSuccess;//消息是否发送成功
    public Boolean isShowFailureIcon;//消息前缀是否显示发送失败图标:红色!

    /**
     * Set apart from MessageObj.date. Nothing here ties the two together.
     */
    public long time;
}
