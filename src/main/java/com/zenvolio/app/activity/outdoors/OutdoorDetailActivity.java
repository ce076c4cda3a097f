/*
 * Shows an outdoor activity ("mate") or travel note page in a JS-bridge WebView and adds native
 * like and comment panels below it. onCreate reads the load type and id from the intent, builds
 * the page URL, configures the WebView, registers the bridge handlers and, unless in preview mode,
 * asks the server for comment counts and likers. The bridge handler classes, the request listeners
 * and the click listeners all take this activity and call back into its package-private fields and
 * methods, such as mateInfo, noteInfo, channelId, setLikeNum and showDiggAvatars. The page's
 * object is addressed on the server by an object module string, "mate_" or "note_" followed by
 * aid.
 */
package com.zenvolio.app.activity.outdoors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.MateInfo;
import com.garvarel.api.domain.NoteInfo;
import com.garvarel.api.domain.PraiseRole;
import com.garvarel.api.request.CommentCountParam;
import com.garvarel.api.request.CommentCountRequest;
import com.garvarel.api.request.CommentUpdateParam;
import com.garvarel.api.request.CommentUpdateRequest;
import com.garvarel.api.request.OutdoorDetailCommonRequest;
import com.garvarel.api.request.PraiseListParam;
import com.garvarel.api.request.PraiseListRequest;
import com.garvarel.api.request.PraiseParam;
import com.zenvolio.app.activity.AppBarActivity;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.PublishTogertherActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.ActivityHelper;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.RoleCreator;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconEditText;
import com.zenvolio.emojilibrary.EmojiconsFragment;
import com.zenvolio.emojilibrary.OnEmojiconBackspaceClickedListener;
import com.zenvolio.emojilibrary.OnEmojiconClickedListener;
import com.zenvolio.emojilibrary.emoji.Emojicon;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the detail page and acts as the emoji picker's click and backspace listener, so picked
 * emoji go straight into the comment box.
 */
public class OutdoorDetailActivity extends AppBarActivity implements OnEmojiconClickedListener,
        OnEmojiconBackspaceClickedListener {
    /**
     * Canned opening lines; openChat picks one at random as the auto-sent text when a chat is
     * opened with p2pFlag 1.
     */
    private static final String[] GREETINGS = new String[]{
            "大家好，我也报名参加这个活动，一起聊天吧",
            "大家好，希望通过这次活动能和大家成为好朋友",
            "各位好，很高兴能参加这次活动",
            "大家好，聊聊天吧",
            "我悄悄的来，不带起一圈涟漪",
            "有人在么，出来侃侃吧",
            "新人报道，求各路大神关照",
            "哎呦不错哦",
            "各位好",
            "我是新来的，请多多指教",
            "潜水的亲们出来透透气",
            "Hi，小伙伴们都在么？",
            "Nice to meet you",
            "天空一声巨响，老子闪亮登场",
            "朕驾到，还不快来接驾",
            "哈喽,我是刚刚进群的新人",
            "有人在吗？出来说话",
            "大家好，很高兴认识大家",
            "我来报道啦，冒个泡",
            "哈喽啊，饭已OK，出来米西米西吧",
            "大家好，我来也"
    };


    /**
     * Request code whose OK result makes onActivityResult reload the page URL; this class never
     * starts an activity with it.
     */
    private static final int REQUEST_REFRESH = 34824;

    ImageView emotionButton;
    MyBridgeWebView webView;
    View emojiPanel;
    private String url;
    /**
     * Set after a successful edit round trip; handleBack then finishes with RESULT_OK so the
     * caller can refresh.
     */
    private boolean resultSet;
    /**
     * Message 1 is queued in onCreate and removed once real load progress passes 60, by
     * hideProgress and in onDestroy; message 0 is queued by the emoji button.
     */
    ProgressHandler progressHandler;
    ProgressBar progressBar;
    String aid;
    EmojiconEditText commentEditText;
    /**
     * 1 is a note, 2 is a mate and 3 is a note preview, as set by onCreate; -1 means the intent
     * carried no load type, so no URL is built.
     */
    int loadType = -1;
    private RelativeLayout commentBottomLayout, likeBottomLayout;
    /**
     * Guards sendDigg so only one like request is started; no code in this class sets it back to
     * false.
     */
    boolean isSending;
    int likeCount;
    int settingFlag = 0;
    private Animation popInAnim, popOutAnim;
    private Button sendButton;


    /**
     * Receives the liker avatars built by showDiggAvatars.
     */
    LinearLayout diggListLayout;

    ImageView likeImg;

    /**
     * When true, the like button and tvDigg send no like request.
     */
    boolean diggDisabled;
    List<PraiseRole> diggRoles;

    private View likeCloseLayout, commentCloseLayout;
    private View likeLayout, commentLayout;
    /**
     * When true, handleBack skips WebView history and closes the screen straight away.
     */
    boolean backDisabled;

    View attentionLayout;
    String title;
    /**
     * Chat channel id used by updateNumber after returning from the comment screen; opening that
     * screen clears it first.
     */
    String channelId;
    /**
     * Filled from outside this class; sharing, editing, back handling and group chat creation read
     * it.
     */
    MateInfo mateInfo;
    NoteInfo noteInfo;
    long interestId;

    /**
     * Running comment total shown in the badges; updateCommentNum renders it and onActivityResult
     * adjusts it by the returned delta.
     */
    int commentCount = 0;
    /**
     * Compared by isCurrentUrl and onReceivedTitle using only the part before '?'.
     */
    String currentUrl;
    String pageUrl;

    private TextView likeNum, commentNum, likeNumMax, commentNumMax;
    private View likeButton, commentButton;
    ImageView commentImg;

    int pageState = -1;


    /**
     * 更新赞的显示数值
     */
    void setLikeNum(int count) {
        // Badge rule: above 99 the small label reads "99+" while likeNumMax shows the exact
        // number, so 150 gives "99+" and "150". Zero or negative writes "0" to both and leaves
        // visibility as it was.
        if (count > 0) {
            likeNum.setVisibility(View.VISIBLE);
            if (count > 99) {
                likeNum.setText("99+");
            } else {
                likeNum.setText(String.valueOf(count));
            }

            likeNumMax.setText(String.valueOf(count));
        } else {
            likeNum.setText(String.valueOf(0));
            likeNumMax.setText(String.valueOf(0));
        }
    }

    /**
     * The extra keys written here are the ones onCreate reads. A requestCode of 0 means a plain
     * start with no result; any other value starts for result.
     */
    public static void startOutdoorDetail(Activity activity, int loadType, String id, String title, int requestCode) {
        Intent intent = new Intent(activity, OutdoorDetailActivity.class);
        intent.putExtra("load_type", loadType);
        intent.putExtra("extra_title", title);
        intent.putExtra("id", id);
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Fragment variant; starting through the fragment sends the result to the fragment's
     * onActivityResult, not to its activity.
     */
    public static void startOutdoorDetail(Fragment fragment, int loadType, String id, String title, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), OutdoorDetailActivity.class);
        intent.putExtra("load_type", loadType);
        intent.putExtra("extra_title", title);
        intent.putExtra("id", id);
        if (requestCode != 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * Opens ChatActivity with the conversation serialized to JSON; "from" 2 marks the launch
     * source, and p2pFlag 1 adds a random greeting to be sent automatically.
     */
    void openChat(MessageConversation messageConversation, int p2pFlag) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", messageConversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(messageConversation));
        if (p2pFlag == 1)
            intent.putExtra("send_text_auto", GREETINGS[randomIndex(GREETINGS.length)]);
        startActivity(intent);

    }

    /**
     * Answers a bridge call with {"result":1,"rid","uid"} taken from the role bound to a positive
     * interestId, or with {"result":0} when interestId is zero or negative. A null callback means
     * nothing is sent.
     */
    void sendRoleInfo(JsBridgeResponse callBack, long interestId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (interestId > 0) {
                jsonObject.put("result", 1);
                jsonObject.put("rid", AppApplication.getRoleByInterestId(interestId).getId());
                jsonObject.put("uid", AppApplication.getRoleByInterestId(interestId).getUid());
            } else {
                jsonObject.put("result", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (callBack != null)
            callBack.accept(jsonObject.toString());
    }

    /**
     * Reuses the current role's existing conversation for cid if one is stored. Otherwise it
     * builds a type 2 conversation named and pictured after mateInfo, so mateInfo must already be
     * set, and fetches the channel info asynchronously, giving GroupCreateHandler the draft and
     * p2pFlag.
     */
    void openConversation(String cid, int p2pFlag) throws JSONException {
        MessageConversation conversation = ConversationManager.getConversationByChannelId(AppApplication.getCurrentUserRole(bindIid).getId(), cid);
        if (conversation == null) {
            MessageConversation messageConversation = new MessageConversation();
            messageConversation.setRoleId(AppApplication.getCurrentUserRole(bindIid).getId());
            messageConversation.setType(2);
            messageConversation.setChannelId(cid);
            messageConversation.setIsNotify(true);
            // The unread count comes from messages already in the local database for this channel,
            // so a newly built conversation still shows earlier unread messages.
            messageConversation.setUnreadNumber(DbMessageManager.getUnReadMessageCount(AppApplication.getCurrentUserRole(bindIid).getId(), cid));
            messageConversation.setReceiveRoleId(AppApplication.getCurrentUserRole(bindIid).getId());
            messageConversation.setLatestMsgTime(System.currentTimeMillis());
            messageConversation.setAvatar(mateInfo.getPoster());
            messageConversation.setName(mateInfo.getTitle());
            JSONObject jsonObject = new JSONObject().put("cid", cid);
            MessageService.getChannelInfo(jsonObject, new GroupCreateHandler(this, messageConversation, p2pFlag));
        } else {
            openChat(conversation, p2pFlag);
        }
    }

    /**
     * The emoji grid is always in place from onCreate on; whether it is visible depends only on
     * emojiPanel.
     */
    private void showEmojiFragment(boolean show) {
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(show)).commit();
    }

    /**
     * Random.nextInt(n) already returns a value from 0 to n-1, so for GREETINGS this is an index
     * from 0 to 20. nextInt throws when nTimes is zero or negative.
     */
    private int randomIndex(int nTimes) {
        Random random = new Random();
        int index = random.nextInt(nTimes);
        if (index < 0) {
            index = 0;
        } else if (index >= nTimes) {
            index = nTimes - 1;
        }
        return index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_REFRESH) {
                if (webView != null)
                    webView.loadUrl(url);
            } else if (requestCode == 0x1101) {
                commentCount = data.getIntExtra("num", 0) + commentCount;
                if (commentCount < 0) {
                    commentCount = 0;
                }
                updateCommentNum();
                if (!TextUtils.isEmpty(channelId)) {
                    // Tells the page about the same delta, but only if channelId was set again
                    // after onClick cleared it.
                    updateNumber(data.getIntExtra("num", 0), channelId);
                }
            } else if (requestCode == 4360) {
                webView.loadUrl(url);
                setNavigationRightIcon2Visible(false);
                resultSet = true;
            } else if (requestCode == 101) {
                webView.loadUrl(url);
                setNavigationRightIcon2Visible(false);
                resultSet = true;
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAttention:
                RoleCreator.ensureRole(this, interestId, new RoleAnimationCallback(this));
                // the base class also handles this click
            default:
                super.onClick(v);
                break;
            // First tap opens the like panel, closing the comment panel if it is open, and likes
            // the object right away unless the user is a guest. A second tap only closes the
            // panel.
            case R.id.show_like_layout:
                if (likeBottomLayout.getVisibility() == View.GONE) {
                    closeBottomPanel();
                    likeBottomLayout.setVisibility(View.VISIBLE);
                    likeLayout.setVisibility(View.VISIBLE);
                    likeCloseLayout.setVisibility(View.GONE);
                    likeBottomLayout.clearAnimation();
                    likeBottomLayout.startAnimation(popInAnim);
                    if (!AppStateUtil.checkGuest(this)) {
                        String obj_module = "";
                        if (loadType == 2) {
                            obj_module = "mate_" + aid;
                        } else if (loadType == 1) {
                            obj_module = "note_" + aid;
                        }
                        if (!TextUtils.isEmpty(obj_module) && !diggDisabled)
                            sendDigg(obj_module);
                    }
                } else {
                    closeBottomPanel();
                }
                break;
            case R.id.ivEmotion:
                // Toggles between the emoji grid and the soft keyboard. Opening the grid only
                // hides the keyboard and posts message 0 after 300 ms; the panel is not made
                // visible in this method.
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.icon_html_emotion_selector);
                    emojiPanel.setVisibility(View.GONE);
                    CommonUtils.showSoftInput(this);
                } else {
                    CommonUtils.hideSoftInput(this);
                    progressHandler.sendEmptyMessageDelayed(0, 300);
                    emotionButton.setImageResource(R.drawable.icon_html_keyboard_selector);
                }
                break;
            case R.id.btnSend:
                String comment = commentEditText.getText().toString();
                // Empty text is ignored; the text is not trimmed, so blank spaces still get sent.
                if (!TextUtils.isEmpty(comment)) {
                    sendComment(comment);
                }
                break;
            case R.id.show_comment_layout:
                // First tap opens the comment input panel. Tapping again while it is open leaves
                // for the full comment list, for non-guests, with request code 0x1101, whose
                // result is handled in onActivityResult.
                if (commentBottomLayout.getVisibility() == View.GONE) {
                    closeBottomPanel();
                    commentBottomLayout.setVisibility(View.VISIBLE);
                    commentCloseLayout.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.VISIBLE);
                    commentBottomLayout.clearAnimation();
                    commentBottomLayout.startAnimation(popInAnim);
                } else {
                    if (!AppStateUtil.checkGuest(this)) {
                        Intent intent = new Intent(this, OutDoorCommentActivity.class);
                        if (loadType == 1) {
                            intent.putExtra("extra_title", title);
                            intent.putExtra("id", aid);
                        } else if (loadType == 2) {
                            intent.putExtra("extra_title", title);
                            intent.putExtra("id", String.valueOf(aid));
                        }
                        // Cleared so the returning delta is pushed to the page only if a new
                        // channel id is set meanwhile.
                        channelId = null;
                        intent.putExtra("load_type", loadType);
                        startActivityForResult(intent, 0x1101);
                    }
                }
                break;
            // Like button inside the like panel: same module rules and diggDisabled check as
            // above, but with no guest check.
            case R.id.tvDigg:
                String obj_module = "";
                if (loadType == 2) {
                    obj_module = "mate_" + aid;
                } else if (loadType == 1) {
                    obj_module = "note_" + aid;
                }
                if (!TextUtils.isEmpty(obj_module) && !diggDisabled)
                    sendDigg(obj_module);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details_comment);
        // Intent extras must be read before the URL is built, because loadType and aid decide
        // which page is loaded.
        loadType = getIntent().getIntExtra("load_type", -1);
        aid = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("extra_title");
        showEmojiFragment(false);
        if (loadType == 2) {
            ActivityHelper.handleAction("guide_location_activity_share", this);
            setNavigationTitle(title);
            // Mate page: the URL carries aid, flag=1, the company interest id and the URL-encoded
            // app name from resources.
            url = "http://www.outdoor-app.example/app/page?pid=mate" +
                    "&aid=" +
                    aid +
                    "&flag=1" +
                    ("&cid=" + AppApplication.getInstance().getString(R.string.company_interest_id)) +
                    ("&cname=" + CommonUtils.urlEncode(AppApplication.getInstance().getString(R.string.app_name)));
            setNavigationRightIcon(R.drawable.title_more_selector);
        } else if (loadType == 1) {
            setNavigationTitle(title);
            url = String.format("http://www.outdoor-app.example/app/page?pid=note&aid=%s", aid) +
                    ("&cid=" + AppApplication.getInstance().getString(R.string.company_interest_id)) +
                    ("&cname=" + CommonUtils.urlEncode(AppApplication.getInstance().getString(R.string.app_name))) +
                    "&flag=1";
            setNavigationRightIcon(R.drawable.title_more_selector);
            if (AppStateUtil.isActive()) {
                AppStateUtil.getInstance().update(1, noteInfo);
            }
        } else if (loadType == 3) {
            setNavigationTitle("预览");
            url = String.format("http://www.outdoor-app.example/app/page?pid=noteView&aid=%s", aid) +
                    "&iid=" + bindIid +
                    ("&cid=" + AppApplication.getInstance().getString(R.string.company_interest_id)) +
                    ("&cname=" + CommonUtils.urlEncode(AppApplication.getInstance().getString(R.string.app_name))) +
                    "&flag=1";
        }
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressHandler = new ProgressHandler(this);
        // Message 1 is due 100 ms from now; it is cancelled once the page reports more than 60
        // percent progress or in hideProgress.
        progressHandler.sendEmptyMessageDelayed(1, 100);
        progressBar.setVisibility(View.VISIBLE);

        webView = (MyBridgeWebView) findViewById(R.id.webView);
        // JavaScript and new-window support are turned on because the page talks to native code
        // through the bridge handlers registered in initBridge.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setListener(new DetailWebViewClient(this));
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.loadUrl(url);
        emojiPanel = findViewById(R.id.emojicons);
        emotionButton = (ImageView) findViewById(R.id.ivEmotion);
        emotionButton.setOnClickListener(this);
        commentButton = findViewById(R.id.show_comment_layout);
        commentButton.setOnClickListener(this);

        likeCloseLayout = findViewById(R.id.layout_like_close);
        likeLayout = findViewById(R.id.layout_like);
        commentCloseLayout = findViewById(R.id.layout_comment_close);
        commentLayout = findViewById(R.id.layout_comment);

        likeButton = findViewById(R.id.show_like_layout);
        likeButton.setOnClickListener(this);
        diggListLayout = (LinearLayout) findViewById(R.id.llDiggList);
        likeImg = (ImageView) findViewById(R.id.show_like_img);
        commentImg = (ImageView) findViewById(R.id.show_comment_img);
        commentBottomLayout = (RelativeLayout) findViewById(R.id.llCommentBottom);
        likeBottomLayout = (RelativeLayout) findViewById(R.id.llLikeBottom);
        commentNum = (TextView) findViewById(R.id.comment_num);
        likeNum = (TextView) findViewById(R.id.like_num);

        commentEditText = (EmojiconEditText) findViewById(R.id.etComment);
        commentEditText.setHint("吐槽");
        commentEditText.setOnClickListener(new OutdoorDetailClickListener(this));

        attentionLayout = findViewById(R.id.llAttention);
        attentionLayout.setOnClickListener(this);
        commentEditText.addTextChangedListener(new LengthLimitWatcher(this));
        sendButton = (Button) findViewById(R.id.btnSend);
        sendButton.setOnClickListener(this);
        webView.setOnTouchListener(new ActionUpTouchListener(this));

        // Handlers must be registered on webView, so this call needs the view looked up above.
        initBridge();
        popInAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in_scale);
        popOutAnim = AnimationUtils.loadAnimation(this, R.anim.pop_out_scale);
        likeNumMax = (TextView) findViewById(R.id.like_num_max);
        commentNumMax = (TextView) findViewById(R.id.comment_num_max);

        // A preview has no server-side object to like or comment on, so both counts are skipped.
        if (loadType == 3) {
            likeButton.setVisibility(View.GONE);
            commentButton.setVisibility(View.GONE);
        } else {
            requestJoinState();
            requestLikeState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending progress message so it does not run after the activity is gone.
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentEditText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(commentEditText);
    }

    @Override
    public void onNavigationLeftClick() {
        handleBack();
    }

    @Override
    public void onNavigationRightClick() {
        // Shares the loaded object as a card. Nothing happens until mateInfo or noteInfo has been
        // delivered.
        super.onNavigationRightClick();
        if (loadType == 2) {
            if (mateInfo != null) {
                CommonCard card = new CommonCard();
                // Card type 10 is used for a mate and 11 for a note, and they carry different
                // click payloads.
                card.setCardType(10);
                card.setCardTitle(mateInfo.getTitle());
                card.setCardDescr("开始时间: " + TimeFormat.formatDateTime(mateInfo.getStartTime()));
                card.setCardImage(mateInfo.getPoster());
                JSONObject jsonObject = new JSONObject();
                // A JSON failure is swallowed, so the card may carry a partial payload rather than
                // none.
                try {
                    jsonObject.put("id", mateInfo.getId());
                    jsonObject.put("startTime", mateInfo.getStartTime());
                    jsonObject.put("leaderRid", mateInfo.getLeaderRid());
                } catch (Exception e) {
                }
                card.setCardClick(jsonObject.toString());
                CardShareDialog.getInstance().showDialog(this, card);
            }
        } else if (loadType == 1) {
            if (noteInfo != null) {
                CommonCard card = new CommonCard();
                card.setCardType(11);
                card.setCardTitle(noteInfo.getTitle());
                card.setCardDescr(noteInfo.getDesc());
                card.setCardImage(noteInfo.getImage());
                card.setCardClick(JsonUtils.GsonParser.toJson(noteInfo));
                CardShareDialog.getInstance().showDialog(this, card, true);
            }
        }
    }

    @Override
    public void onNavigationRightIcon2Click() {
        // Edit icon: a mate reopens the publish screen with request code 4360, a note opens the
        // note editor with code 101, and both results come back through onActivityResult.
        if (loadType == 2) {
            if (mateInfo != null) {
                Intent intent = new Intent();
                intent.setClass(this, PublishTogertherActivity.class);
                intent.putExtra("again_edit", true);
                intent.putExtra("obj", JsonUtils.toJson(mateInfo));
                startActivityForResult(intent, 4360);
            }
        } else if (loadType == 1) {
            if (noteInfo != null) {
                String[] tags = null;
                // Tags are stored as one comma-separated string; an empty one gives null rather
                // than an empty array, and a null trip duration is passed as 0.
                if (!TextUtils.isEmpty(noteInfo.getTags())) {
                    tags = noteInfo.getTags().split(",");
                }
                WriteNoteInfoActivity.startEdit(this, 101, noteInfo.getImage(), tags, noteInfo.getTitle(), noteInfo.getTripDur() == null ? 0 : noteInfo.getTripDur(), noteInfo.getDesc(), noteInfo.getContent(), noteInfo.getNoteId());
            }
        }
    }

    /**
     * Rebuilds the avatar row from scratch. When there are more roles than maxCount, it shows
     * maxCount avatars and then a "more" icon. For example maxCount 5 with 8 roles gives count 6:
     * indexes 0 to 4 are avatars and index 5 is the icon, which opens the full liker list.
     */
    final void showDiggAvatars(List<PraiseRole> roles, LinearLayout linearLayout, int maxCount, int width) {
        int count = 0;
        linearLayout.removeAllViews();

        if (roles != null && roles.size() > 0)
            count = roles.size();

        // With exactly maxCount roles, count stays at maxCount, so no "more" icon is added.
        if (count > maxCount)
            count = maxCount + 1;

        ImageView imageView;
        CircleImageView circleImageView;
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.homeHeadCoverSpacing);
        for (int i = 0; i < count; i++) {
            if (i == count - 1 && count == maxCount + 1) {
                imageView = new ImageView(this);
                imageView.setBackgroundResource(R.drawable.store_home_add);
                linearLayout.addView(imageView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // The "more" icon is 1 dp larger than an avatar on each side; the params are
                // changed in place after addView.
                layoutParams.width = width + ScreenUtils.dpToPx(1.0F);
                layoutParams.height = width + ScreenUtils.dpToPx(1.0F);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                if (loadType == 2) {
                    imageView.setOnClickListener(new OutdoorDetailLikerListener(this, "mate_" + aid));
                } else if (loadType == 1) {
                    imageView.setOnClickListener(new OutdoorDetailLikerListener(this, "note_" + aid));
                }
            } else {
                PraiseRole role = roles.get(i);
                circleImageView = new CircleImageView(this);
                circleImageView.setBorderColor(getResources().getColor(R.color.gray1));
                // The role id tag lets other code find a liker's avatar by role.
                circleImageView.setTag(role.getId());
                circleImageView.setBorderWidth(ScreenUtils.dpToPx(1.0F));
                linearLayout.addView(circleImageView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) circleImageView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParams.rightMargin = dimensionPixelOffset;
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                circleImageView.setLayoutParams(layoutParams);
                circleImageView.setOnClickListener(new PraiseRoleClickListener(this, role));
                // Requests a server-resized image to match the avatar size; Glide shows a
                // placeholder until it loads and then applies AvatarTransformation.
                String url = CommonUtils.transformImageUrlBySize(role.getImgPath(), 40.33F, 40.33F);
                Glide.with(this)
                        .load(url)
                        .placeholder(R.drawable.default_avatar120)
                        .bitmapTransform(new AvatarTransformation(this))
                        .into(circleImageView);
            }
        }
    }

    private void handleBack() {
        // Inside the page, back goes to the previous web page and restores the native title from
        // the loaded mate or note, so the matching info must already be set.
        if (webView != null && webView.canGoBack() && !backDisabled) {
            webView.goBack();
            if (loadType == 2) {
                setNavigationTitle(mateInfo.getTitle());
            } else if (loadType == 1) {
                setNavigationTitle(noteInfo.getTitle());
            }
        } else if (webView != null &&
                webView.canGoBack() &&
                !backDisabled) {
            webView.goBack();
            if (loadType == 2) {
                setNavigationTitle(mateInfo.getTitle());
            } else if (loadType == 1) {
                setNavigationTitle(noteInfo.getTitle());
            }
        } else {
            // Leaving the screen reports RESULT_OK only after a successful edit and clears the
            // shared state set by AppStateUtil.
            if (resultSet) {
                setResult(RESULT_OK);
            }
            if (AppStateUtil.isActive())
                AppStateUtil.getInstance().clear();
            finish();
        }
    }

    public void registerJoinState() {
        // Each register method maps one JavaScript handler name to a native handler built around
        // this activity.
        webView.registerHandler("joinState", new SetStateHandler(this));
    }

    /**
     * 调用js
     */
    public void updateNumber(int num, String id) {

        // Payload {"num":delta,"type":1,"id":channel} for the page's "updateNumber" handler; the
        // reply is passed to EmptyBridgeCallback.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("num", num);
            jsonObject.put("type", 1);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.callHandler("updateNumber", jsonObject.toString(), new EmptyBridgeCallback(this));
    }

    public void sendDigg(String obj_module) {
        // Only the first call sends a request; later calls are dropped while isSending is true.
        if (!isSending) {
            isSending = true;
            PraiseParam req = new PraiseParam(AppApplication.getAccessToken());
            req.setInterestId(AppApplication.getCurrentUserRole(bindIid).getInterestId());
            req.setRoleId(AppApplication.getCurrentUserRole(bindIid).getId());
            req.setObjModule(obj_module);
            // The listeners get this activity twice, as owner and as context, so the like result
            // can update the badge and the avatar row.
            OutdoorDetailCommonRequest praiseRequest = new OutdoorDetailCommonRequest(req, new PraiseListener(this, this), new OutdoorDetailErrorListener(this, this));
            executeRequest(praiseRequest, false);
        }
    }

    public void registerNoteComment() {
        webView.registerHandler("noteComment", new OpenCommentHandler(this));
    }

    public void registerToggleFavorite() {
        webView.registerHandler("toggleFavorite", new SetFlagHandler(this));
    }

    public void registerMateInfo() {
        webView.registerHandler("mateInfo", new MateInfoHandler(this));
    }

    public void registerH5Info() {
        webView.registerHandler("getH5Info", new PageInfoHandler(this));
    }

    public void registerCreateGroupTalk() {
        webView.registerHandler("createGroupTalk", new SayHiHandler(this));
    }

    @Override
    public void finish() {
        // The WebView is torn down 500 ms after finish on the calling thread's looper, so the page
        // is not destroyed while the screen is still on view.
        new Handler().postDelayed(new WebViewDestroyTask(this), 500);
        super.finish();
    }

    private void registerJoinInterest() {
        webView.registerHandler("joinInterest", new LoadIdentityHandler(this));
    }

    public void registerCreateP2PTalk() {
        webView.registerHandler("createP2PTalk", new OpenChatHandler(this));
    }

    private void initBridge() {
        // The built-in preview, map and missing-page handlers are registered before the named ones
        // below.
        webView.registerPreviewHandler(this);
        webView.registerMapHandler((Context) this);
        webView.registerPageNotExistHandler(this);
        if (loadType == 2)
            webView.registerPayHandler(this, Long.valueOf(aid));
        registerCreateP2PTalk();
        registerCreateGroupTalk();
        registerToggleFavorite();
        registerJoinState();
        registerNoteComment();
        registerMateInfo();
        registerH5Info();
        registerJoinInterest();
    }

    /**
     * Shows the edit icon, whose click is handled in onNavigationRightIcon2Click, and widens the
     * title's side padding so the title does not run into the extra icon.
     */
    final void showPublishIcon() {
        setNavigationRightIcon2Visible(true);
        setNavigationTitlePaddingLeftRight(getResources().getDimensionPixelOffset(R.dimen.login_margin_horizontal));
        setNavigationRightIcon2(R.drawable.title_publish_selector);
    }

    private void sendComment(String commentStr) {
        // For load types other than 1 and 2 no module or title is set, so the request goes out
        // without a target object.
        CommentUpdateParam req = new CommentUpdateParam(AppApplication.getAccessToken());
        if (loadType == 2) {
            req.setObjModule("mate_" + aid);
            req.setTitle(title);
        } else if (loadType == 1) {
            req.setObjModule("note_" + aid);
            req.setTitle(title);
        }

        req.setInterestId(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        req.setContent(commentStr);
        req.setRoleId(AppApplication.getCurrentUserRole(bindIid).getId());
        CommentUpdateRequest commentUpdateRequest = new CommentUpdateRequest(req, new CommentAddListener(this, this), new CommentAddErrorListener(this, this));
        executeRequest(commentUpdateRequest);
    }

    private void requestJoinState() {
        // Skipped while AppStateUtil is active, so the badges keep their current values.
        if (!AppStateUtil.isActive()) {
            CommentCountParam req = new CommentCountParam(AppApplication.getAccessToken());
            req.setInterestId(AppApplication.getCurrentUserRole(bindIid).getInterestId());
            if (loadType == 2) {
                req.setObjModule("mate_" + aid);
            } else if (loadType == 1) {
                req.setObjModule("note_" + aid);
            }
            // Despite the method name, this fetches the comment count for the object; the listener
            // fills commentCount.
            CommentCountRequest countRequest = new CommentCountRequest(req, new CommentCountListener(this, this), new CommentCountErrorListener(this, this));
            executeRequest(countRequest, false);
        }
    }

    final void updateCommentNum() {
        // Same badge rule as setLikeNum: 120 shows "99+" small and "120" large.
        if (commentCount > 0) {
            commentNum.setVisibility(View.VISIBLE);
            if (commentCount > 99) {
                commentNum.setText("99+");
            } else {
                commentNum.setText(String.valueOf(commentCount));
            }
            commentNumMax.setText(String.valueOf(commentCount));
        } else {
            commentNum.setText(String.valueOf(0));
            commentNumMax.setText(String.valueOf(0));
        }
    }

    private void requestLikeState() {
        if (!AppStateUtil.isActive()) {
            // Asks for the first page of likers for this object and the current role; the listener
            // is expected to fill the avatar row and the like count.
            PraiseListParam req = new PraiseListParam(AppApplication.getAccessToken());
            req.setInterestId(AppApplication.getCurrentUserRole(bindIid).getInterestId());
            if (loadType == 2) {
                req.setObjModule("mate_" + aid);
            } else if (loadType == 1) {
                req.setObjModule("note_" + aid);
            }
            req.setRoleId(AppApplication.getCurrentUserRole(bindIid).getId());
            req.setPage(1);
            PraiseListRequest request = new PraiseListRequest(req, new PraiseListListener(this, this), new PraiseListErrorListener(this, this));
            executeRequest(request, false);
        }
    }

    /**
     * Closes at most one panel, and the comment panel takes priority. Returns true if a panel was
     * open, which lets a caller tell whether the tap was used up.
     */
    final boolean closeBottomPanel() {
        boolean result = false;
        if (commentBottomLayout.getVisibility() == View.VISIBLE) {
            result = true;
            hideCommentPanel();
        } else if (likeBottomLayout.getVisibility() == View.VISIBLE) {
            result = true;
            hideLikePanel();
        }
        return result;
    }

    private void hideCommentPanel() {
        commentBottomLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        commentCloseLayout.setVisibility(View.VISIBLE);
        commentBottomLayout.clearAnimation();
        commentBottomLayout.startAnimation(popOutAnim);
        // Closing the comment panel also hides the keyboard and the emoji grid and resets the
        // emoji icon, so the next open starts in text mode.
        CommonUtils.hideSoftInput(this);
        if (emojiPanel.getVisibility() == View.VISIBLE) {
            emotionButton.setImageResource(R.drawable.icon_html_emotion_selector);
            emojiPanel.setVisibility(View.GONE);
        }
    }

    private void hideLikePanel() {
        likeBottomLayout.setVisibility(View.GONE);
        likeLayout.setVisibility(View.GONE);
        likeCloseLayout.setVisibility(View.VISIBLE);
        likeBottomLayout.clearAnimation();
        likeBottomLayout.startAnimation(popOutAnim);
        CommonUtils.hideSoftInput(this);
    }

    final void hideProgress() {
        // Resetting the bar to 0 and cancelling message 1 leaves nothing that could show the bar
        // again unless a message is queued anew.
        progressBar.setProgress(0);
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    boolean isCurrentUrl(String url) {
        // Compares only the part before '?'. For example ".../page?a=1" matches ".../page?b=2",
        // and a null currentUrl never matches.
        if (currentUrl != null && currentUrl.split("\\?")[0].equals(url.split("\\?")[0])) {
            return true;
        }
        return false;
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar only moves forward and only above 60 percent. For example 45 is ignored,
            // while 80 sets the bar and cancels message 1.
            if (progressBar.getProgress() < newProgress && newProgress > 60) {
                progressBar.setProgress(newProgress);
                if (progressHandler.hasMessages(1)) {
                    progressHandler.removeMessages(1);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A page title is used when pageUrl is set and is not the mate index page. The mate
            // index page then falls to the second test, which shows the page title too because it
            // is not the note index page. The note index page and a null pageUrl fall through to
            // the native mate or note title.
            if (pageUrl != null && !pageUrl.split("\\?")[0].equals("http://www.outdoor-app.example/site/app/mate/index.html")) {
                setNavigationTitle(title);
            } else if (pageUrl != null && !pageUrl.split("\\?")[0].equals("http://www.outdoor-app.example/site/app/note/index.html")) {
                setNavigationTitle(title);
            } else if (loadType == 2) {
                setNavigationTitle(mateInfo.getTitle());
            } else if (loadType == 1) {
                setNavigationTitle(noteInfo.getTitle());
            }
        }
    }
}
