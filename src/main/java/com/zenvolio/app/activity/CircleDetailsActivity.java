/*
 * Settings screen for a circle chat. It toggles pinning and new-message notifications in
 * ConversationManager and tells every registered ChatListener when a stored conversation exists.
 * It also opens history search, manager and mute settings, and confirmations for clearing history
 * and leaving. A bottom dialog picks the join permission, which is sent to the server. The
 * "club_role" extra decides what is shown. Leaving through back or the navigation button always
 * returns RESULT_OK with the isClearMsgs and isQuitGroup flags.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvarel.api.request.ClubsMembersLeaveParams;
import com.garvarel.api.request.ClubsMembersLeaveRequest;
import com.garvarel.api.request.ClubsTypeGetCall;
import com.garvarel.api.request.ClubsTypeGetRequest;
import com.garvarel.api.request.ClubsUpdateTypeCall;
import com.garvarel.api.request.ClubsUpdateTypeRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.ChatListener;
import com.zenvolio.app.listener.ChatListenerManager;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.HashMap;
import java.util.List;

public class CircleDetailsActivity extends NavigationBarActivity {
	/**
	 * The stored conversation for channelId, or a placeholder with id -1. Checks against -1 stop
	 * listeners from being told about the placeholder.
	 */
	MessageConversation conversation;
	String channelId;
	/**
	 * Circle id for every server request here, from the "apiCid" extra, 0 if missing.
	 */
	long apiCid;

	/**
	 * Overwritten from the "club_role" extra in onCreate. Role 1 gets no quit button, role 2 loses
	 * the set-manager entry, and role 3 loses the manager section and the join-permission setup.
	 */
	private int clubRole = 1;

	private ImageView topSwitch;
	private ImageView notifySwitch;

	Dialog permissionDialog;

	private TextView authTypeText;

	private ImageView noAuthImg;
	private ImageView needAuthImg;
	private ImageView noAllAddImg;
	private View selectedPermView;

	/**
	 * Created only when clubRole is not 3. selectPermissionType reads it, so that method must only
	 * run for other roles.
	 */
	private HashMap<Integer, String> permTypeLabels;

	/**
	 * Returned to the caller by finishWithResult together with isClearMsgs.
	 */
	boolean isQuitGroup;

	boolean isClearMsgs;

	private void hideManagerEntries() {
		if (clubRole == 2) {
			findViewById(R.id.ll_set_manager).setVisibility(View.GONE);
		}
		if (clubRole == 3) {
			findViewById(R.id.ll_manager).setVisibility(View.GONE);
		}
	}

	/**
	 * Clears the previous check mark before choosing a new one, so only one of the three rows is
	 * marked. The label text is looked up by type.
	 */
	private void selectPermissionType(int type) {
		if (selectedPermView != null)
			selectedPermView.setVisibility(View.INVISIBLE);
		if (type == 1) {
			selectedPermView = noAuthImg;
		} else if (type == 2) {
			selectedPermView = needAuthImg;
		} else if (type == 3) {
			selectedPermView = noAllAddImg;
		} else {
			type = 1;
			selectedPermView = needAuthImg;
		}
		authTypeText.setText(permTypeLabels.get(type));
		selectedPermView.setVisibility(View.VISIBLE);
	}

	// lets the request listeners update the selected join permission
	static void updatePermissionType(CircleDetailsActivity activity, int type) {
		activity.selectPermissionType(type);
	}

	private boolean notifyNewMsg;
	private boolean isTop;

	private void setTopIcon(boolean isTop) {
		if (isTop) {
			topSwitch.setImageResource(R.drawable.skin_switch_open);
		} else {
			topSwitch.setImageResource(R.drawable.switch_close);
		}
	}

	/**
	 * Asks the server for the circle's current settings; the response is handled asynchronously by
	 * ClubsTypeResponseListener.
	 */
	private void loadCircleSettings() {
		ClubsTypeGetRequest clubsTypeGetCommand = new ClubsTypeGetRequest(
				AppApplication.getAccessToken());
		clubsTypeGetCommand.setClubId(apiCid);
		executeRequest(new ClubsTypeGetCall(clubsTypeGetCommand,
				new ClubsTypeResponseListener(this, this),
				new MyResponseErrorListener(this)));

	}

	/**
	 * Only sends the request. The chosen type goes to the response listener, so the check mark
	 * here is not changed before the server answers.
	 */
	private void savePermission(int intoType) {
		ClubsUpdateTypeRequest command = new ClubsUpdateTypeRequest(
				AppApplication.getAccessToken());
		command.setClubId(apiCid);
		command.setIntoType(intoType);
		executeRequest(new ClubsUpdateTypeCall(command,
				new UpdateClubTypeResponseListener(this, this, intoType),
				new MyResponseErrorListener(this)));
	}

	private void setNotifyIcon(boolean notifyNewMsg) {
		if (notifyNewMsg) {
			notifySwitch.setImageResource(R.drawable.skin_switch_open);
		} else {
			notifySwitch.setImageResource(R.drawable.switch_close);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_details);
		setNavigationTitle("\u8bbe\u7f6e");
		channelId = getIntent().getStringExtra("channel_id");
		conversation = ConversationManager.getConversationByChannelId(
				AppApplication.getCurrentUserRole(bindIid).getId(), channelId);
		if (conversation == null) {
			conversation = new MessageConversation();
			// A -1 id marks the placeholder; both switches then start off.
			conversation.setId(-1l);
			notifyNewMsg = false;
			isTop = false;
		} else {
			notifyNewMsg = conversation.getIsNotify();
			// Any positive top order counts as pinned.
			isTop = conversation.getTopOrder() > 0;
		}
		apiCid = getIntent().getLongExtra("apiCid", 0);
		clubRole = getIntent().getIntExtra("club_role", 1);
		// The creator (role 1) cannot quit, so the button stays hidden and unwired.
		if (clubRole != 1) {
			findViewById(R.id.quit_club_btn).setVisibility(View.VISIBLE);
			findViewById(R.id.quit_club_btn).setOnClickListener(this);
		}
		notifySwitch = (ImageView) findViewById(R.id.ivNotifyNewMsg);
		notifySwitch.setOnClickListener(this);
		setNotifyIcon(notifyNewMsg);
		topSwitch = (ImageView) findViewById(R.id.ivIsTop);
		topSwitch.setOnClickListener(this);
		setTopIcon(isTop);
		findViewById(R.id.tvSearchMsg).setOnClickListener(this);
		findViewById(R.id.tvClearMsg).setOnClickListener(this);
		findViewById(R.id.msgNotifyPanel).setOnClickListener(this);
		findViewById(R.id.setTopPanel).setOnClickListener(this);
		findViewById(R.id.ll_set_manager).setOnClickListener(this);
		findViewById(R.id.ll_set_forbid).setOnClickListener(this);
		findViewById(R.id.ll_set_add_limit).setOnClickListener(this);
		// The permission dialog is built once here and only shown or dismissed later. Its rows are
		// tagged 1 to 3, the same values savePermission sends.
		View view = getLayoutInflater().inflate(
				R.layout.dialog_circle_add_permission_layout, null);
		View noAuthView = view.findViewById(R.id.ll_no_authentication);
		noAuthView.setTag(1);
		View needAuthView = view.findViewById(R.id.ll_need_authentication);
		needAuthView.setTag(2);
		View noAllAddView = view.findViewById(R.id.ll_no_all_add);
		noAllAddView.setTag(3);
		noAuthImg = (ImageView) view.findViewById(R.id.img_no_authentication);
		needAuthImg = (ImageView) view
				.findViewById(R.id.img_need_authentication);
		noAllAddImg = (ImageView) view.findViewById(R.id.img_no_all_add);
		view.findViewById(R.id.cancel).setOnClickListener(this);
		noAuthView.setOnClickListener(this);
		needAuthView.setOnClickListener(this);
		noAllAddView.setOnClickListener(this);
		permissionDialog = new Dialog(this, R.style.MyDialog);
		permissionDialog.setContentView(view);
		// Bottom gravity plus the custom animation makes the dialog slide up as a sheet.
		permissionDialog.getWindow().setGravity(Gravity.BOTTOM);
		permissionDialog.getWindow().setWindowAnimations(
				R.style.HLSSuccessDialogAnimation);

		authTypeText = (TextView) findViewById(R.id.tv_au_type);

		hideManagerEntries();

		// Role 3 skips the labels, the initial selection and the settings request; its manager
		// entries are already hidden above.
		if (clubRole != 3) {
			permTypeLabels = new HashMap<Integer, String>();
			permTypeLabels.put(1, "\u52a0\u5165\u514d\u8eab\u4efd\u9a8c\u8bc1    ");
			permTypeLabels.put(2, "\u52a0\u5165\u9700\u8981\u8eab\u4efd\u9a8c\u8bc1");
			permTypeLabels.put(3, "\u4e0d\u5141\u8bb8\u4efb\u4f55\u4eba\u52a0\u5165");
			// Defaults to 2 when the caller gave no join type.
			int permType = getIntent().getIntExtra("club_into_type", 2);
			selectPermissionType(permType);

			loadCircleSettings();
		}
	}

	@Override
	public void onNavigationLeftClick() {
		finishWithResult();
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	/**
	 * Always reports RESULT_OK, so the caller reads the two flags rather than the result code.
	 */
	final void finishWithResult() {
		Intent it = new Intent();
		it.putExtra("isClearMsgs", isClearMsgs);
		it.putExtra("isQuitGroup", isQuitGroup);
		setResult(RESULT_OK, it);
		finish();
	}

	/**
	 * Uses a dedicated error listener, unlike the settings requests, which share
	 * MyResponseErrorListener.
	 */
	final void leaveCircle() {
		ClubsMembersLeaveParams params = new ClubsMembersLeaveParams(
				AppApplication.getAccessToken());
		params.setClubId(apiCid);
		executeRequest(new ClubsMembersLeaveRequest(params,
				new QuitCircleResponseListener(this, this),
				new QuitCircleErrorListener(this, this)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setTopPanel:
		case R.id.ivIsTop:
			// Flips the state, then updates the icon and the stored flag. Listeners are notified
			// only for a real conversation.
			isTop = !isTop;
			setTopIcon(isTop);
			ConversationManager.setTopConversationByFlag(AppApplication
					.getCurrentUserRole(bindIid).getId(), channelId, isTop);
			if (conversation.getId() != -1) {
				List<ChatListener> listeners = ChatListenerManager.getInstance()
						.getListeners();
				for (ChatListener listener : listeners) {
					listener.onConversationUpdated(conversation);
				}
			}
			break;
		case R.id.msgNotifyPanel:
		case R.id.ivNotifyNewMsg:
			notifyNewMsg = !notifyNewMsg;
			setNotifyIcon(notifyNewMsg);
			// Unlike pinning, the notify flag is also copied onto the in-memory conversation that
			// listeners receive.
			conversation.setIsNotify(notifyNewMsg);
			ConversationManager.updateConversationNotify(AppApplication
					.getCurrentUserRole(bindIid).getId(), channelId,
					notifyNewMsg);
			if (conversation.getId() != -1) {
				List<ChatListener> listeners = ChatListenerManager.getInstance()
						.getListeners();
				for (ChatListener listener : listeners) {
					listener.onConversationUpdated(conversation);
				}
			}
			break;
		case R.id.tvSearchMsg:
			Intent it = new Intent(this, ChatHistorySearchActivity.class);
			it.putExtra("channel_id", channelId);
			// Uses the conversation's own role id, falling back to the current user's role when it
			// is 0, as on the placeholder.
			it.putExtra("role_id",
					conversation.getRoleId() != 0 ? conversation.getRoleId()
							: AppApplication.getCurrentUserRole(bindIid).getId());
			startActivity(it);
			break;
		case R.id.tvClearMsg:
			TextButtonsDialog tbd = new TextButtonsDialog().show(this);
			tbd.setTitleText("\u786e\u5b9a\u6e05\u7a7a\u5f53\u524d\u804a\u5929\u8bb0\u5f55\uff1f");
			tbd.addTextButton("\u5426", new DismissDialogClickListener2(this, tbd));
			tbd.addTextButton("\u662f", new ClearChatHistoryClickListener2(this,
					tbd));
			break;
		case R.id.ll_set_manager:
			startActivity(CircleSettingManagerActivity.newIntent(this, apiCid));
			break;
		case R.id.ll_set_forbid:
			startActivity(CircleSettingForbidActivity.newIntent(this, apiCid,clubRole));
			break;

		case R.id.ll_set_add_limit:
			// Reuses the dialog built in onCreate; the choice is saved by the row cases below.
			permissionDialog.show();
			break;

		case R.id.quit_club_btn:
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setTitleText("\u5982\u679c\u9000\u51fa\uff0c\u672c\u5730\u804a\u5929\u8bb0\u5f55\u5c06\u4f1a\u88ab\u5220\u9664\uff1f");
			dialog.addTextButton("\u53d6\u6d88", new CancelDialogClickListener(this,
					dialog));
			dialog.addTextButton("\u786e\u5b9a", new LeaveCircleClickListener(this,
					dialog));
			break;
		case R.id.cancel:
			permissionDialog.dismiss();
			break;

		case R.id.ll_no_authentication:
			// Each row sends its join type; the dialog is not dismissed here.
			savePermission(1);
			break;
		case R.id.ll_need_authentication:
			savePermission(2);
			break;
		case R.id.ll_no_all_add:
			savePermission(3);
			break;

		default:
			// Unhandled ids, such as the navigation bar, go to the base class.
			super.onClick(v);
			break;
		}
	}

}
