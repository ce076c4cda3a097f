/*
 * Shows a grid dialog of share and card actions for one CommonCard and runs whichever action the
 * user taps. showDialog stores the activity, card and owner flag in this single shared instance.
 * It then fills the parallel itemNames/itemIcons lists for the card type, resolves shareUrl from
 * the card's click JSON, appends interest parameters to it, and shows the dialog. A tap reaches
 * onShareItemClick with the tapped icon's drawable id, which picks one of these actions: an
 * intent, a collect or delete request, a link share through the helper classes, or a generated
 * poster share for goods cards. Every action reads the fields set by the most recent showDialog,
 * so showDialog must run before any item is handled.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.garvarel.api.request.CollectAddCall;
import com.garvarel.api.request.CollectAddRequest;
import com.garvarel.api.request.MateDeleteCall;
import com.garvarel.api.request.MateDeleteRequest;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.ChooseConversationActivity;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.activity.ReportActivity;
import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.login.QqShareHelper;
import com.zenvolio.app.login.WeiboShareHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.InterestMenuChecker;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class CardShareDialog {
    /**
     * Lazily created by getInstance with no locking; it outlives each dialog, so card, activity
     * and shareUrl keep their last values until the next showDialog overwrites them.
     */
    private static CardShareDialog instance;
    BaseActivity activity;
    String shareUrl;
    /**
     * Labels for the grid, filled in step with itemIcons by buildShareItems so index i of both
     * lists describes the same entry.
     */
    List<String> itemNames = new ArrayList<>();
    // 分享项对应的图标资源
    List<Integer> itemIcons = new ArrayList<>();
    /**
     * Created once with this owner and attached to each newly inflated grid in showDialog;
     * buildShareItems clears and refills the same list objects instead of replacing them.
     */
    private BaseAdapter adapter = new IconTextAdapter(this);
    /**
     * Assigned in showDialog and set back to null by dismissDialog.
     */
    private Dialog dialog;
    /**
     * Fetched again on each showDialog; in this class it is called directly only for the Weibo
     * entry when the card has no image.
     */
    WeiboShareHelper shareManager;
    /**
     * The card being shared, set by showDialog and read by every action handler.
     */
    CommonCard card;
    // 是否隐藏作者可操作的入口
    private boolean hideOwnerActions;

    private CardShareDialog() {
    }

    public static CardShareDialog getInstance() {
        if (instance == null) {
            instance = new CardShareDialog();
        }
        return instance;
    }

    /**
     * Picks '&' when the URL already has a query and '?' otherwise, then adds the bound interest's
     * id and name and the app's company interest id and name; names are URL-encoded, ids are not.
     * For example, a URL ending in ?pid=mate&aid=5 gets "&iid=..." appended, while an empty URL
     * becomes "?iid=...".
     */
    private String appendInterestParams(String shareUrl) {
        String params = "?";
        if (shareUrl.contains("?")) {
            params = "&";
        }
        params += "iid=" + AppApplication.getUserRole(activity.getBindIid()).getInterestId()
                + "&iname=" + CommonUtils.urlEncode(AppApplication.getUserRole(activity.getBindIid()).getInterestName())
                + "&cid=" + AppApplication.getContext().getString(R.string.company_interest_id)
                + "&cname=" + CommonUtils.urlEncode(AppApplication.getContext().getString(R.string.app_name));
        return shareUrl + params;
    }

    /**
     * Deletes the mate item with this id for the current role in the bound interest; success goes
     * to MateDeleteListener and failure to ShareErrorListener, both given this owner.
     */
    private void deleteCardItem(long id) {
        MateDeleteRequest request = new MateDeleteRequest(AppApplication.getAccessToken());
        request.setMateId(id);
        request.setIid(AppApplication.getUserRole(activity.getBindIid()).getInterestId());
        request.setRid(AppApplication.getUserRole(activity.getBindIid()).getId());
        request.setUid(AppApplication.getLoginUserId());
        MateDeleteCall call = new MateDeleteCall(request, new MateDeleteListener(this, activity), new ShareErrorListener(this, activity));
        activity.executeRequest(call);
    }

    /**
     * Sends a collect request of type 12 whose content is a JSON object holding the whole card,
     * serialized under "cardString".
     */
    private void collectCard(CommonCard card) {
        CollectAddRequest collectAddRequest = new CollectAddRequest(AppApplication.getAccessToken());
        collectAddRequest.setType(12);
        Map<String, String> map = new HashMap<>();
        map.put("cardString", JsonUtils.toJson(card));
        JSONObject jsonObject = new JSONObject(map);
        collectAddRequest.setCollectContent(jsonObject.toString());
        collectAddRequest.setCollectCreatorId(AppApplication.getUserRole(activity.getBindIid()).getId());
        // The key defaults to the current time in milliseconds, so only the card kinds handled
        // below get a stable key; any other kind, or a parse failure swallowed by the catch, keeps
        // the timestamp.
        String uniqKey = String.valueOf(System.currentTimeMillis());
        LogHelper.log("share", "collectId = " + uniqKey);
        try {
            // Type-0 cards key on their action, and only aid 2 is handled, using the hash of its
            // parameter string.
            if (card.getCardType() == 0) {
                OperateAction operateAction = JsonUtils.GsonParser.fromJson(card.getCardClick(), OperateAction.class);
                if (operateAction != null) {
                    switch (operateAction.getAid()) {
                        case 2:
                            uniqKey = "card_0_2_" + operateAction.getP().hashCode();
                            break;
                    }
                }
            } else {
                // Other types key on an id from the click JSON. For example, a type-4 card whose
                // click JSON is {"id":57} gets "card_4_57"; optLong yields 0 when the field is
                // missing, giving "card_4_0".
                switch (card.getCardType()) {
                    case 3:
                        uniqKey = "card_3_" + new JSONObject(card.getCardClick()).optString("roomNo");
                        LogHelper.log("share3", "collectId = " + uniqKey);
                        break;
                    case 4:
                        uniqKey = "card_4_" + new JSONObject(card.getCardClick()).optLong("id");
                        LogHelper.log("share4", "collectId = " + uniqKey);
                        break;
                    case 9:
                        uniqKey = "card_9_" + new JSONObject(card.getCardClick()).optLong("id");
                        LogHelper.log("share9", "collectId = " + uniqKey);
                        break;
                    case 10:
                        uniqKey = "card_10_" + new JSONObject(card.getCardClick()).optLong("id");
                        LogHelper.log("share10", "collectId = " + uniqKey);
                        break;
                    case 11:
                        uniqKey = "card_11_" + new JSONObject(card.getCardClick()).optString("id");
                        LogHelper.log("share11", "collectId = " + uniqKey);
                        break;
                }
            }
        } catch (Exception e) {
        }
        collectAddRequest.setUniqKey(uniqKey);
        CollectAddCall call = new CollectAddCall(collectAddRequest, new CollectResponseListener(this, activity), new ShareErrorListener2(this, activity));
        activity.executeRequest(call);
    }

    /**
     * Nulls the reference after dismissing so a second call does nothing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Rebuilds the grid entries by walking ten fixed slots in display order and adding an entry
     * only when that slot applies to the card; each name is added together with its icon, so both
     * lists keep the same length. showDialog passes card.getCardType() as cardType.
     */
    private void buildShareItems(int cardType) {
        // Only type-0 cards carry an OperateAction; for other types it stays null, which the
        // favorite check treats as "not aid 26".
        OperateAction operateAction = null;
        if (card.getCardType() == 0) {
            operateAction = JsonUtils.GsonParser.fromJson(card.getCardClick(), OperateAction.class);
        }
        itemNames.clear();
        itemIcons.clear();
        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    // Send-to-friend is left out for types 2000 to 2002 and in guest mode.
                    if (cardType != 2000 && cardType != 2001 && cardType != 2002 && !AppStateUtil.isGuestMode()) {
                        itemNames.add("发送给朋友");
                        itemIcons.add(R.drawable.icon_share_friend_selector);
                    }
                    break;
                case 1:
                    // The feed entry depends on InterestMenuChecker for the bound interest and is
                    // also left out for types 2000 to 2002.
                    if (!InterestMenuChecker.isMenuValid(activity.getBindIid()) && cardType != 2000 && cardType != 2001 && cardType != 2002) {
                        itemNames.add("分享到动态");
                        itemIcons.add(R.drawable.icon_share_trend_selector);
                    }
                    break;
                case 2:
                    // Favorite is left out for types 1000, 1001 and 2000 to 2002, for type-0 cards
                    // whose action is aid 26, and in guest mode.
                    if (cardType != 1000 && cardType != 1001 && (operateAction == null || operateAction.getAid() != 26) && cardType != 2000 && cardType != 2001 && cardType != 2002 && !AppStateUtil.isGuestMode()) {
                        itemNames.add("收藏");
                        itemIcons.add(R.drawable.icon_share_favorite_selector);
                    }
                    break;
                // Slots 3 to 7 are the external share targets and are added for every card.
                case 3:
                    itemNames.add("微信好友");
                    itemIcons.add(R.drawable.icon_share_wechat_circle_selector);
                    break;
                case 4:
                    itemNames.add("微信朋友圈");
                    itemIcons.add(R.drawable.icon_share__wx_selector);
                    break;
                case 5:
                    itemNames.add("新浪微博");
                    itemIcons.add(R.drawable.icon_share_weibo_selector);
                    break;
                case 6:
                    itemNames.add("QQ好友");
                    itemIcons.add(R.drawable.icon_share_qq_selector);
                    break;
                case 7:
                    itemNames.add("QQ空间");
                    itemIcons.add(R.drawable.icon_share_qzone_selector);
                    break;
                case 8:
                    try {
                        // Delete appears only for type-10 cards whose leaderRid equals the current
                        // role id, and only when owner actions are not hidden; unparsable click
                        // JSON is caught and the entry is skipped.
                        if (cardType == 10 && (new JSONObject(card.getCardClick()).optLong("leaderRid") == AppApplication.getUserRole(activity.getBindIid()).getId()) && !hideOwnerActions) {
                            itemNames.add("删除");
                            itemIcons.add(R.drawable.icon_share_del_circle_selector);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    try {
                        // Report is added only for type 4, 9, 11 or 1000 cards, a type-10 card led
                        // by another role, or a type-3 card whose rid belongs to another role, and
                        // only when neither hideOwnerActions nor guest mode is set.
                        // Short-circuiting means the JSON is parsed only for types 10 and 3. For
                        // example, a type-10 card led by the current role gets Delete but not
                        // Report.
                        if ((cardType != 4
                                && cardType != 9
                                && (cardType != 10 || (
                                new JSONObject(card.getCardClick()).optLong("leaderRid") == AppApplication.getUserRole(activity.getBindIid()).getId()))
                                && cardType != 11
                                && cardType != 1000
                                && (cardType != 3 || (
                                new JSONObject(card.getCardClick()).optLong("rid") == AppApplication.getUserRole(activity.getBindIid()).getId())))
                                || hideOwnerActions || AppStateUtil.isGuestMode()) {
                            // 不可举报的卡片或自己发布的内容
                        } else {
                            itemNames.add("举报");
                            itemIcons.add(R.drawable.icon_share_report_selector);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Blocks on Glide for the 880x880 card image and the 136x136 avatar, encodes shareUrl as a
     * 320x320 QR code, and reads the price and recommendation from the JSON string stored in the
     * click JSON's "p" field before calling drawPoster. Because the Glide get() calls block, this
     * must run off the main thread. Any failure, including a missing goodsRealPrice (getString
     * throws), returns null, so callers must handle null.
     */
    final Bitmap createPosterBitmap() {
        try {
            Bitmap cardBitmap = Glide.with(activity).load(CommonUtils.transformImageUrl(card.getCardImage(), 880, 880)).asBitmap().into(880, 880).get();
            Bitmap avatar;
            if (AppStateUtil.isGuestMode()) {
                // Guest mode has no user image, so a plain white square of the avatar size is used
                // instead.
                avatar = Bitmap.createBitmap(136, 136, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(avatar);
                canvas.drawColor(Color.parseColor("#ffffff"));
            } else {
                avatar = Glide.with(activity).load(CommonUtils.transformImageUrl(AppApplication.getUserRole(activity.getBindIid()).getImgPath(),
                        136, 136)).asBitmap().into(136, 136).get();
            }
            avatar = BitmapUtils.toCircle(avatar);

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // Low error correction gives the fewest QR modules for a given URL length, keeping the
            // code readable at 320 px.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.MARGIN, 1);
            Bitmap qrBitmap = new BarcodeEncoder().encodeBitmap(this.shareUrl, BarcodeFormat.QR_CODE,
                    320, 320, hints);

            String price = "0";
            String recommend;
            JSONObject jsonObject = new JSONObject(new JSONObject(card.getCardClick()).optString("p"));
            if (jsonObject != null) {
                recommend = jsonObject.optString("goodsRecommend");
                price = jsonObject.getString("goodsRealPrice");
            } else {
                recommend = null;
            }

            if (recommend == null)
                recommend = "";

            Bitmap shareBitmap = drawPoster(avatar, cardBitmap, qrBitmap,
                    AppApplication.getUserRole(activity.getBindIid()).getNickname(), recommend,
                    card.getCardTitle(),
                    price);
            return shareBitmap;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lays out a 1080x1700 white poster using cumulative canvas translations, so moving one block
     * shifts everything drawn after it. With a 136-px avatar, the avatar sits at (100,40) and the
     * name line starts at x 266, with the recommendation block below it from (266,130). The card
     * image starts at (100,242), scaled to 880x880 so its right edge is at 980. Below it, the
     * price is at (100,1172) with the QR code beside it spanning x 660 to 980. The title follows
     * at y 1260 and the three hint lines at 1340, 1398 and 1456.
     */
    private Bitmap drawPoster(Bitmap avatar, Bitmap cardBp, Bitmap qrBp, String nickname, String recommend,
                              String cardTitle, String price) {
        Bitmap shareBitmap = Bitmap.createBitmap(1080, 1700, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(shareBitmap);
        canvas.drawColor(Color.parseColor("#ffffff"));
        Paint paint = new Paint();

        canvas.drawBitmap(avatar, 100, 40, paint);

        paint = new Paint();
        paint.setColor(activity.getResources().getColor(R.color.new_black));
        paint.setTextSize(44);
        if (AppStateUtil.isGuestMode()) {
            // Guest mode draws only the label, without a nickname, to match the blank avatar.
            canvas.drawText("推荐", 100 + avatar.getWidth() + 30, 94, paint);
        } else {
            canvas.drawText(nickname + " 的推荐", 100 + avatar.getWidth() + 30, 94, paint);
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(36);
        textPaint.setColor(activity.getResources().getColor(R.color.new_black));
        if(recommend.length() > 34) recommend = recommend.substring(0, 34) + "..."; //进行文本截取
        StaticLayout layout = new StaticLayout("推荐语: " + recommend, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.translate(100 + avatar.getWidth() + 30, 130);
        layout.draw(canvas);


        // Moves back left by the avatar width plus the 30-px gap, so the card image lines up with
        // the avatar's left edge at x 100.
        canvas.translate(-(avatar.getWidth() + 30), 112);

        Matrix matrix = new Matrix();
        // Scales each axis on its own to exactly 880, ignoring aspect ratio: a 1000x800 bitmap
        // gets factors 0.88 and 1.1.
        matrix.setScale(880f / cardBp.getWidth(), 880f / cardBp.getHeight());
        cardBp = Bitmap.createBitmap(cardBp, 0, 0, cardBp.getWidth(), cardBp.getHeight(), matrix, false);
        canvas.drawBitmap(cardBp, 0, 0, new Paint());

        canvas.translate(0, 930);
        textPaint.setTextSize(48f);
        textPaint.setColor(Color.parseColor("#d6a21a"));
        StaticLayout priceLayout = new StaticLayout("￥ " + price, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        priceLayout.draw(canvas);
        // Drawn at the price row's origin, so the QR code's top lines up with the price text and
        // both sit 50 px below the card image.
        canvas.drawBitmap(qrBp, 560, 0, new Paint());

        canvas.translate(0, 88);

        textPaint.setTextSize(40F);
        textPaint.setColor(activity.getResources().getColor(R.color.new_black));
        if (cardTitle.length() > 12) {
            cardTitle = cardTitle.substring(0, 12) + "...";
        }
        StaticLayout textLayout = new StaticLayout(cardTitle, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        textLayout.draw(canvas);

        canvas.translate(0, 80);
        textPaint.setTextSize(36F);
        textPaint.setColor(activity.getResources().getColor(R.color.business_gray_text));
        textLayout = new StaticLayout("购买请长按图片", textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        textLayout.draw(canvas);

        canvas.translate(0, 58);
        textLayout = new StaticLayout("选择识别二维码", textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        textLayout.draw(canvas);

        canvas.translate(0, 58);
        textLayout = new StaticLayout("即可打开产品购买界面", textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        textLayout.draw(canvas);
        return shareBitmap;
    }

    /**
     * Shares the card as a link through WeixinShareHelper using the given type. With a card image,
     * the work is handed to CardShareTask via executeAsyncTask. Without one, the bundled square
     * icon is scaled to 50 dp and used as the thumbnail.
     */
    private void shareCard(int type) {
        activity.showProgress();
        if (!TextUtils.isEmpty(card.getCardImage())) {
            CommonUtils.executeAsyncTask(new CardShareTask(this, type));
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dpToPx(50), ScreenUtils.dpToPx(50), true);
            bitmap.recycle();
            WeixinShareHelper.getInstance().shareWebpage(shareUrl, card.getCardTitle(), card.getCardDescr(), scaledBitmap, type);
        }
    }

    /**
     * Only type-10 cards are deleted, using the "id" field of the click JSON; other types, and
     * unparsable JSON, send no request.
     */
    private void removeCardIfMate() {
        try {
            if (card.getCardType() == 10) {
                deleteCardItem(new JSONObject(card.getCardClick()).optLong("id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Poster share for goods cards: shows progress, then runs ScaledBitmapShareTask with this
     * owner and the share type.
     */
    private void sharePoster(int type) {
        activity.showProgress();
        CommonUtils.executeAsyncTask(new ScaledBitmapShareTask(this, type));
    }

    /**
     * Opens ReportActivity with a contentType code per card type (1000→4, 3→5, 10→6, 11→1, 12→2,
     * anything else 3) and the content id as a string. The id is the numeric id for types 4, 9, 10
     * and 1000, roomNo for type 3, and the string id for type 11; it is empty for other types or
     * unparsable JSON.
     */
    private void reportCard() {
        Intent intent = new Intent(activity, ReportActivity.class);
        if (card.getCardType() == 1000) {
            intent.putExtra("contentType", 4);
        } else if (card.getCardType() == 3) {
            intent.putExtra("contentType", 5);
        } else if (card.getCardType() == 10) {
            intent.putExtra("contentType", 6);
        } else if (card.getCardType() == 11) {
            intent.putExtra("contentType", 1);
        } else if (card.getCardType() == 12) {
            intent.putExtra("contentType", 2);
        } else {
            intent.putExtra("contentType", 3);
        }
        String id = "";
        try {
            switch (card.getCardType()) {
                case 4:
                case 9:
                case 10:
                case 1000:
                    id = new JSONObject(card.getCardClick()).optLong("id") + "";
                    break;
                case 3:
                    id = new JSONObject(card.getCardClick()).optString("roomNo");
                    break;
                case 11:
                    id = new JSONObject(card.getCardClick()).optString("id");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Dispatches on the tapped entry's drawable id rather than its grid position, because
     * positions shift whenever buildShareItems skips slots. Each handled action closes the dialog
     * afterwards; an unknown id does nothing.
     */
    public void onShareItemClick(int resId) {
        switch (resId) {
            case R.drawable.icon_share_favorite_selector:
                collectCard(card);
                dismissDialog();
                break;
            case R.drawable.icon_share_wechat_circle_selector:
                // For both chat targets, a type-0 card whose action is aid 26 shares the generated
                // poster and every other card shares a link; this entry passes type 0 and the next
                // passes type 1.
                try {
                    if (card.getCardType() == 0) {
                        OperateAction operateAction = JsonUtils.GsonParser.fromJson(card.getCardClick(), OperateAction.class);
                        if (operateAction != null && operateAction.getAid() == 26) {
                            sharePoster(0);
                        } else {
                            shareCard(0);
                        }
                    } else {
                        shareCard(0);
                    }
                } catch (Exception e) {
                }
                dismissDialog();
                break;
            case R.drawable.icon_share__wx_selector:
                try {
                    if (card.getCardType() == 0) {
                        OperateAction operateAction = JsonUtils.GsonParser.fromJson(card.getCardClick(), OperateAction.class);
                        if (operateAction != null && operateAction.getAid() == 26) {
                            sharePoster(1);
                        } else {
                            shareCard(1);
                        }
                    } else {
                        shareCard(1);
                    }
                } catch (Exception e) {
                }
                dismissDialog();
                break;
            case R.drawable.icon_share_weibo_selector:
                // With a card image, the URL is handed to UrlCardShareTask; otherwise shareManager
                // shares right away, using the scaled bundled icon as the thumbnail.
                String shareUrl = this.shareUrl;
                if (!TextUtils.isEmpty(card.getCardImage())) {
                    activity.showProgress();
                    CommonUtils.executeAsyncTask(new UrlCardShareTask(this, shareUrl));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dpToPx(50), ScreenUtils.dpToPx(50), true);
                    bitmap.recycle();
                    shareManager.share(activity, card.getCardTitle(), card.getCardDescr(), scaledBitmap, shareUrl);
                }
                dismissDialog();
                break;
            case R.drawable.icon_share_qq_selector:
                // QqShareHelper is given the card image URL directly rather than a bitmap.
                QqShareHelper.shareToQQ(activity, this.shareUrl, card.getCardTitle(), card.getCardImage(), card.getCardDescr(), null);
                dismissDialog();
                break;
            case R.drawable.icon_share_qzone_selector:
                QqShareHelper.shareToQzone(activity, this.shareUrl, card.getCardTitle(), card.getCardImage(), card.getCardDescr(), null);
                dismissDialog();
                break;
            case R.drawable.icon_share_friend_selector:
                // The conversation picker receives the whole card as JSON along with type 8.
                Intent intent = new Intent(activity, ChooseConversationActivity.class);
                intent.putExtra("type", 8);
                intent.putExtra("card_obj", JsonUtils.toJson(card));
                activity.startActivity(intent);
                dismissDialog();
                break;
            case R.drawable.icon_share_trend_selector:
                // Reuses the intent variable declared in the previous case; the feed publisher
                // gets the card JSON plus the final shareUrl with its interest parameters.
                intent = new Intent(activity, FeedPublishActivity.class);
                intent.putExtra("from", "from_card_share");
                intent.putExtra("type", 4);
                intent.putExtra("card_obj", JsonUtils.toJson(card));
                intent.putExtra("url", this.shareUrl);
                activity.startActivity(intent);
                dismissDialog();
                break;
            case R.drawable.icon_share_del_circle_selector:
                removeCardIfMate();
                dismissDialog();
                break;
            case R.drawable.icon_share_report_selector:
                reportCard();
                dismissDialog();
                break;
        }
    }

    /**
     * Shows owner actions by default.
     */
    public void showDialog(BaseActivity activity, final CommonCard card) {
        showDialog(activity, card, false);
    }

    /**
     * Sets activity, card and hideOwnerActions before buildShareItems because the slot checks read
     * all three; shareUrl is resolved afterwards, and only the item handlers read it.
     */
    public void showDialog(BaseActivity activity, final CommonCard card, boolean hideOwnerActions) {
        this.activity = activity;
        shareManager = WeiboShareHelper.getInstance();
        this.card = card;
        this.hideOwnerActions = hideOwnerActions;
        buildShareItems(card.getCardType());
        dialog = new Dialog(activity, R.style.MyDialog);
        // A fresh grid is inflated on each show and bound to the shared adapter.
        GridView rootView = (GridView) activity.getLayoutInflater()
                .inflate(R.layout.dialog_aticle_share_layout,
                        null);
        dialog.setContentView(rootView);
        rootView.setAdapter(adapter);

        // Resolves shareUrl by card type. Types not listed here start from an empty base URL,
        // so nothing is carried over from a previous show of this singleton.
        shareUrl = "";
        try {
            // Type-0 cards take their URL from the action: aid 2 uses its parameter as the URL,
            // and aid 26 builds a goods URL from the goodsId in its parameter JSON. Other aids
            // keep the empty URL.
            if (card.getCardType() == 0) {
                OperateAction operateAction = JsonUtils.GsonParser.fromJson(card.getCardClick(), OperateAction.class);
                if (operateAction != null) {
                    switch (operateAction.getAid()) {
                        case 2:
                            shareUrl = operateAction.getP();
                            break;
                        case 26:
                            shareUrl = GoodDetailActivity.buildShareUrl(
                                    new JSONObject(operateAction.getP()).optString("goodsId"),
                                    AppApplication.getUserRole(activity.getBindIid()));
                            break;
                    }
                }
            } else {
                // Other types build a page URL from ids in the click JSON. For 2000 and 2001, a
                // missing rid or iid is encoded as "null", because String.valueOf turns the null
                // from opt into that text.
                switch (card.getCardType()) {
                    case 3:
                        shareUrl = "http://www.cardpage.example/app/page?pid=video&roomNo=" + new JSONObject(card.getCardClick()).optString("roomNo") +
                                "&world=" + CommonUtils.urlEncode(AppApplication.getUserRole(activity.getBindIid()).getInterestName());
                        break;
                    case 9:
                        shareUrl = "http://www.cardpage.example/app/page?pid=act&aid=" + new JSONObject(card.getCardClick()).optLong("id") +
                                "&uiid=" + new JSONObject(card.getCardClick()).optLong("uiid");
                        break;
                    case 11:
                        shareUrl = String.format("http://www.cardpage.example/app/page?pid=note&aid=%s",
                                new JSONObject(card.getCardClick()).optString("noteId")
                                , String.valueOf(AppApplication.getUserRole(activity.getBindIid()).getId()));
                        break;
                    case 10:
                        shareUrl = "http://www.cardpage.example/app/page?pid=mate&aid=" + new JSONObject(card.getCardClick()).optLong("id");
                        break;
                    case 2001:
                        JSONObject o = new JSONObject(card.getCardClick());
                        shareUrl = "http://www.cardpage.example/app/page?pid=invite&rid=" + CommonUtils.urlEncode(String.valueOf(o.opt("rid"))) +
                                "&iid=" + CommonUtils.urlEncode(String.valueOf(o.opt("iid")));
                        break;
                    case 2000:
                        JSONObject o1 = new JSONObject(card.getCardClick());
                        shareUrl = "http://www.cardpage.example/app/page?pid=myshop&rid=" + CommonUtils.urlEncode(String.valueOf(o1.opt("rid"))) +
                                "&iid=" + CommonUtils.urlEncode(String.valueOf(o1.opt("iid")));
                        break;
                    case 2002:
                        // Type 2002 uses a ready-made URL from the click JSON, which is empty when
                        // the field is missing.
                        shareUrl = new JSONObject(card.getCardClick()).optString("url");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (shareUrl == null) {
                shareUrl = "";
            }
        }
        // Interest parameters are appended even when no URL was resolved, so shareUrl is never
        // empty after this line.
        shareUrl = appendInterestParams(shareUrl);
        rootView.setOnItemClickListener(new ShareItemClickListener(this));
        // The width is three quarters of the display, for example 810 px on a 1080-px-wide screen;
        // the height wraps the grid.
        dialog.getWindow().setLayout(
                CommonUtils.getDisplayMetrics(activity).widthPixels * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new ShareDismissListener(this));
        dialog.show();
    }
}
