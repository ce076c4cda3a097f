/*
 * Lets the user create or edit a companion-event post (title, start time, place, detail article,
 * cover image, interest tags and three single-choice option groups) and submit it to the server.
 * Views are wired in onCreate, and child screens (image picker, location picker, article editor,
 * tag picker) hand results back through onActivityResult into fields. Publishing starts in
 * onNavigationRightClick, which validates the form, then either sends an update directly with the
 * existing poster or compresses and uploads a new cover first. The listener objects built here
 * carry that asynchronous chain back into the package-visible methods registerImageToken,
 * uploadToOss, updateEvent and publishEvent.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.garvarel.api.domain.MateInfo;
import com.garvarel.api.request.MateCreateCall;
import com.garvarel.api.request.MateCreateRequest;
import com.garvarel.api.request.MateUpdateAppCall;
import com.garvarel.api.request.MateUpdateAppRequest;
import com.zenvolio.app.activity.outdoors.SelectTagsActivity;
import com.zenvolio.app.activity.outdoors.WriteArticleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.notes.PublishItem;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.util.time.DateUtils;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.dialog.DateTimePickerDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconEditText;
import com.zenvolio.emojilibrary.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class PublishTogertherActivity extends NavigationBarActivity {
	private ImageView iconTwo;
	private ImageView iconPeople;
	private ImageView iconMan;
	private ImageView iconWoman;
	private ImageView iconAll;
	private ImageView iconAa;
	private ImageView iconI;
	private ImageView iconHis;
	private EditText eventNameInput;
	private TextView eventTimeText;
	private LinearLayout eventTimeLayout;
	private EmojiconEditText eventLocationInput;
	private ImageView locationButton;
	private EmojiconTextView eventDetailsText;
	private CircleImageView loaderAvatar;
	private EmojiconTextView loaderName;
	private EditText loaderPhone;
	private ImageView imageShow;
	/**
	 * Holds at most one local path, set only by the image picker; when it stays null in edit mode,
	 * publishing reuses the poster already stored on the event.
	 */
	private List<String> coverPaths;
	private String title;
	private long startTime;
	private String location;
	private double lat;
	private double lng;

	/**
	 * The currently selected view in each single-choice group; its Integer tag is the value sent
	 * to the server, and null means nothing is chosen, which blocks publishing.
	 */
	private View selectedCountView;
	private View selectedTargetView;
	private View selectedCostView;

	private ArrayList<PublishItem> articles;
	TextButtonsDialog dialog;
	private LinearLayout tagsPanel;
	private TextView selectTagsHint;
	/**
	 * Set only in edit mode; when non-null, publishing without a new cover calls updateEvent
	 * instead of asking for an image.
	 */
	MateInfo mateInfo;
	private String[] tags;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_MODIFY_SINGLE_IMAGE:
				if (resultCode == RESULT_OK) {
					// The list is replaced even when the returned path is empty, so an empty pick
					// still counts as a chosen cover.
					String path = data
							.getStringExtra("extra_single_image_path");
					coverPaths = new ArrayList<>();
					coverPaths.add(path);
					if (!TextUtils.isEmpty(path)) {
						if (!path.startsWith("file"))
							path = "file://" + path;

						Glide.with(this)
								.load(path)
								.centerCrop()
								.into(imageShow);

					}
				}
				break;

			case REQ_CODE_BD_LOCATION:
				if (resultCode == RESULT_OK) {
					// Coordinates are stored even when no place name comes back, and both default
					// to 0, which the later lat > 0 checks treat as no new location.
					lat = data.getDoubleExtra("lat", 0);
					lng = data.getDoubleExtra("lng", 0);
					// This local name shadows the field; the field itself is filled only from the
					// input box when publishing.
					final String location = data.getStringExtra("location");
					if (TextUtils.isEmpty(location)) {
						CommonUtils.showToast(getApplicationContext(),
								getString(R.string.get_location_failed));
					} else {
						eventLocationInput.setText(location);
						eventLocationInput.setSelection(location.length());
					}

				}
				break;

			case REQ_CODE_AGREEMENT:
				if (resultCode == RESULT_OK) {
					// Replaces the article list wholesale, and the label switches between the edit
					// and add wording depending on whether any items came back.
					articles = WriteArticleActivity.getItemsFromIntent(data);
					if (articles != null && articles.size() > 0) {
						eventDetailsText.setText("编辑约伴详情");
					} else {
						eventDetailsText.setText("添加约伴详情");
					}
					Log.e("hello",WriteArticleActivity.toContentJson(articles,false));
				}
				break;

			case REQ_CODE_PICK_TAGS:
				if (resultCode == RESULT_OK) {
					tags = SelectTagsActivity.getTagsFromIntent(data);
					showTags(tags);
				}
				break;
		}
	}

	private void initViews() {
		// Each icon's tag is the code sent to the server: count 1 or 2; target 1 all, 2 man, 3
		// woman; cost 2, 3 or 4. The defaults below pick the first of each group.
		iconTwo = (ImageView) findViewById(R.id.publish_icon_two);
		iconTwo.setTag(1);
		iconPeople = (ImageView) findViewById(R.id.publish_icon_people);
		iconPeople.setTag(2);
		selectCountView(iconTwo);

		iconMan = (ImageView) findViewById(R.id.publish_icon_man);
		iconMan.setTag(2);
		iconWoman = (ImageView) findViewById(R.id.publish_icon_woman);
		iconWoman.setTag(3);
		iconAll = (ImageView) findViewById(R.id.publish_icon_all);
		iconAll.setTag(1);
		selectTargetView(iconMan);

		iconAa = (ImageView) findViewById(R.id.publish_icon_aa);
		iconAa.setTag(2);
		iconI = (ImageView) findViewById(R.id.publish_icon_i);
		iconI.setTag(3);
		iconHis = (ImageView) findViewById(R.id.publish_icon_his);
		iconHis.setTag(4);
		selectCostView(iconAa);

		eventNameInput = (EditText) findViewById(R.id.input_event_name);

		eventTimeText = (TextView) findViewById(R.id.event_time);
		eventTimeLayout = (LinearLayout) findViewById(R.id.click_event_time);

		eventLocationInput = (EmojiconEditText) findViewById(R.id.event_location);
		locationButton = (ImageView) findViewById(R.id.click_event_location);

		eventDetailsText = (EmojiconTextView) findViewById(R.id.event_details);
		loaderAvatar = (CircleImageView) findViewById(R.id.event_loder_avatar);
		loaderName = (EmojiconTextView) findViewById(R.id.event_loder_name);
		loaderPhone = (EditText) findViewById(R.id.event_loder_phone);
		eventDetailsText.setOnClickListener(this);

		imageShow = (ImageView) findViewById(R.id.iamge_show);
		imageShow.setOnClickListener(this);
		Glide.with(this)
				.load(CommonUtils.transformImageUrlBySize(AppApplication.getCurrentUserRole(bindIid).getImgPath(),
						60, 60))
										.placeholder(R.drawable.default_me_avatar)
				.centerCrop()
				.bitmapTransform(new AvatarTransformation(this))
				.into(loaderAvatar);
		loaderName.setText(AppApplication.getCurrentUserRole(bindIid).getNickname());
		// The stored login name is used as the leader phone only if it passes the mobile-number
		// check; otherwise the field starts blank.
		String phone = PreferenceUtil.getString("login_username", null);
		if (PhoneUtils.isValidMobile(phone)) {
			loaderPhone.setText(phone);
		}
		setNavigationLeftIconVisible(false);
		setNavigationLeftText("取消", 0, 0);
		setNavigationTitle("发起约伴");
		setNavigationRightEnable(true);
		setNavigationRightText("发布");

		tagsPanel = (LinearLayout) findViewById(R.id.tagsPanel);
		selectTagsHint = (TextView) findViewById(R.id.selectTagsHintTv);
		tagsPanel.setOnClickListener(this);

		// Edit mode receives the existing event as JSON under "obj" and overwrites the defaults
		// chosen above.
		if(getIntent().getBooleanExtra("again_edit",false)){
			setNavigationTitle("编辑约伴");
			mateInfo = JsonUtils.fromJson(getIntent().getStringExtra("obj"),MateInfo.class);
			fillFromMateInfo();
		}
	}

	/**
	 * Keeps exactly one view selected in the group: the old one is cleared, the new one marked,
	 * and tapping the already-selected view changes nothing.
	 */
	private void selectCountView(View view) {
		if (view != selectedCountView) {
			if (selectedCountView != null) {
				selectedCountView.setSelected(false);
			}
			selectedCountView = view;
			selectedCountView.setSelected(true);
		}
	}

	private void selectTargetView(View view) {
		if (view != selectedTargetView) {
			if (selectedTargetView != null) {
				selectedTargetView.setSelected(false);
			}
			selectedTargetView = view;
			selectedTargetView.setSelected(true);
		}
	}

	private void selectCostView(View view) {
		if (view != selectedCostView) {
			if (selectedCostView != null) {
				selectedCostView.setSelected(false);
			}
			selectedCostView = view;
			selectedCostView.setSelected(true);
		}
	}

	private void bindClicks() {
		iconTwo.setOnClickListener(this);
		iconPeople.setOnClickListener(this);
		iconMan.setOnClickListener(this);
		iconWoman.setOnClickListener(this);
		iconAll.setOnClickListener(this);

		iconAa.setOnClickListener(this);
		iconI.setOnClickListener(this);
		iconHis.setOnClickListener(this);

		eventTimeLayout.setOnClickListener(this);
		locationButton.setOnClickListener(this);
	}

	private static final int REQ_MODIFY_SINGLE_IMAGE = 100;
	private static final int REQ_CODE_BD_LOCATION = 103;
	/**
	 * These codes route each child screen's result to its own case in onActivityResult.
	 */
	private static final int REQ_CODE_AGREEMENT = 3;
	private static final int REQ_CODE_PICK_TAGS = 2;

	private void selectCoverImage() {
		CommonUtils.startImagePicker(this, REQ_MODIFY_SINGLE_IMAGE);
	}

	/**
	 * 数据展示
	 */
	public void fillFromMateInfo() {
		if (mateInfo != null) {
			int dataType = mateInfo.getDataType();
			// A count of 1 selects the first count icon and enables the last cost icon; any other
			// count selects the second one, disables that cost icon and drops it from the
			// selection if it was chosen, the same rule onClick applies.
			if (CommonUtils.nullToDefault(mateInfo.getMateNum()) == 1) {
				selectCountView(iconTwo);
				findViewById(R.id.publish_icon_his).setEnabled(true);
			} else {
				selectCountView(iconPeople);
				findViewById(R.id.publish_icon_his).setEnabled(false);
				if (findViewById(R.id.publish_icon_his).isSelected()){
					findViewById(R.id.publish_icon_his).setSelected(false);
					selectedCostView = null;
				}
			}
			// Target 1 maps to all and 2 to man; every other value, including the default from
			// nullToDefault, falls to woman.
			if (CommonUtils.nullToDefault(mateInfo.getMateType()) == 1) {
				selectTargetView(this.iconAll);
			} else if (CommonUtils.nullToDefault(mateInfo.getMateType()) == 2) {
				selectTargetView(iconMan);
			} else {
				selectTargetView(iconWoman);
			}
			// Cost values other than 2, 3 or 4 leave the current cost selection as it is.
			if (CommonUtils.nullToDefault(mateInfo.getCostType()) == 2) {
				selectCostView(iconAa);
			} else if (CommonUtils.nullToDefault(mateInfo.getCostType()) == 3) {
				selectCostView(iconI);
			} else if (CommonUtils.nullToDefault(mateInfo.getCostType()) == 4) {
				selectCostView(iconHis);
			}
			eventNameInput.setText(mateInfo.getTitle());
			eventTimeText.setText(DateUtils.formatDateTime(mateInfo.getStartTime()));
			eventLocationInput.setText(mateInfo.getAddress());
			// Type 1 shows the introduction as plain text and locks the details editor; type 2
			// parses it back into article items so the editor can reopen them.
			if (dataType == 1) {
				eventDetailsText.setText(mateInfo.getIntroduce());
				eventDetailsText.setCompoundDrawables(null,null,null,null);
				eventDetailsText.setEnabled(false);
			} else if (dataType == 2) {
				if (TextUtils.isEmpty(mateInfo.getIntroduce())) {
					eventDetailsText.setText("添加约伴详情");
				} else {
					eventDetailsText.setText("编辑约伴详情");
					Log.e("hello",mateInfo.getIntroduce());
					articles = WriteArticleActivity.parseItemsFromContent(mateInfo.getIntroduce(),false);
				}
			}
			loaderPhone.setText(mateInfo.getLeaderPhone());

			Glide.with(this)
					.load(mateInfo.getPoster())
					.centerCrop()
					.into(imageShow);
			// The comma-separated string is the same format updateEvent and publishEvent build
			// when joining tags.
			tags = mateInfo.getTags().split(",");
			showTags(tags);
		}
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_icon_two:
			selectCountView(v);
			// The last cost option is allowed only when the first count option is chosen; the
			// people option disables it and clears it if selected.
			findViewById(R.id.publish_icon_his).setEnabled(true);
			break;

		case R.id.publish_icon_people:
			selectCountView(v);
			findViewById(R.id.publish_icon_his).setEnabled(false);
			if (findViewById(R.id.publish_icon_his).isSelected()){
				findViewById(R.id.publish_icon_his).setSelected(false);
				selectedCostView = null;
			}
			break;

		case R.id.publish_icon_man:
			selectTargetView(v);
			break;

		case R.id.publish_icon_woman:
			selectTargetView(v);
			break;

		case R.id.publish_icon_all:
			selectTargetView(v);
			break;

		case R.id.publish_icon_aa:
			selectCostView(v);
			break;

		case R.id.publish_icon_i:
			selectCostView(v);
			break;

		case R.id.publish_icon_his:
			selectCostView(v);
			break;
		case R.id.tagsPanel:
			SelectTagsActivity.launch(PublishTogertherActivity.this, REQ_CODE_PICK_TAGS,
					2, tags, 10);
			break;
		case R.id.iamge_show:
			selectCoverImage();
			break;
		case R.id.click_event_time:
			CommonUtils.hideSoftInput(this);
			String serverTime = eventTimeText.getText()
					.toString();
			// With no time chosen yet, the picker opens two days ahead: 2 × 24 × 60 × 60 × 1000 =
			// 172,800,000 ms added to the current time.
			if (TextUtils.isEmpty(serverTime)) {
				serverTime = DateUtils
						.formatDateTime(System.currentTimeMillis() + 2
								// 日
								* 24 * 60
								// 时
								* 60
								// 分
								* 1000);
			}
			DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(
					this, serverTime);
			dateTimePickerDialog.show(eventTimeText);
			break;
		case R.id.click_event_location:
			Intent intent = new Intent(PublishTogertherActivity.this,
					LocationSendActivity.class);
			startActivityForResult(intent, REQ_CODE_BD_LOCATION);
			break;
		case R.id.event_details:
			WriteArticleActivity.startWriteArticle(PublishTogertherActivity.this,
					REQ_CODE_AGREEMENT, "返回", "编辑约伴", "确认", articles);
			break;
		default:
			super.onClick(v);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_togerther);
		initViews();
		bindClicks();
	}

	@Override
	public void onNavigationLeftClick() {
		confirmExit();
	}

	private void confirmExit() {
		// Leaves without asking only when title, time and location are all blank after trimming;
		// anything typed there triggers the discard dialog.
		if (eventNameInput.getText().toString().trim().equals("")
				&& eventTimeText.getText().toString().trim().equals("")
				&& eventLocationInput.getText().toString().trim().equals("")) {
			finish();
		} else {
			dialog = new TextButtonsDialog().show(PublishTogertherActivity.this);
			dialog.setTitleText("放弃此次编辑？");
			dialog.addTextButton("取消", new TogetherCancelClickListener(this));
			dialog.addTextButton("确定", new TogetherExitClickListener(this));
		}
	}

	@Override
	public void onNavigationRightClick() {
		super.onNavigationRightClick();
		// Checks run in a fixed order and the first failure shows a toast and stops; tags come
		// first, then the three option groups, an optional phone that must be a valid mobile if
		// filled, title, time and location.
		if (tags == null || tags.length < 1) {
			CommonUtils.showToastAtTop(this, "请选择兴趣点");
			return;
		}
		if (selectedCountView == null) {
			CommonUtils.showToast(this,"请选择约伴名额");
			return;
		}
		if (selectedTargetView == null) {
			CommonUtils.showToast(this,"请选择约伴对象");
			return;
		}
		if (selectedCostView == null) {
			CommonUtils.showToast(this,"请选择收费方式");
			return;
		}
		String phone = loaderPhone.getText().toString();
		if (!TextUtils.isEmpty(phone) && !PhoneUtils.isValidMobile(phone)) {
			CommonUtils.showToast(this,"请输入正确的手机号码");
			return;
		}
		title = eventNameInput.getText().toString();
		if (TextUtils.isEmpty(title)) {
			CommonUtils.showToast(this,"请输入约伴主题");
			return;
		}
		String startTimeString = eventTimeText.getText().toString();
		if (TextUtils.isEmpty(startTimeString)) {
			CommonUtils.showToast(this,"请设置约伴时间");
			return;
		}
		// The time text shown in eventTimeText is converted back to milliseconds here, so its
		// display format must match what DateUtils.parseToMillis accepts.
		startTime = DateUtils.parseToMillis(startTimeString);

		location = eventLocationInput.getText().toString();
		if (TextUtils.isEmpty(location)) {
			CommonUtils.showToast(this,"请输入约伴地点");
			return;
		}

		// With no new cover, an edit sends the existing poster straight to updateEvent, while a
		// new post cannot proceed without an image.
		if (coverPaths == null || coverPaths.size() <= 0) {
			if (mateInfo != null) {
				updateEvent(mateInfo.getPoster());
			} else {
			 	CommonUtils.showToast(this, "请选择主题图片");
				return;
			}
		} else {
			// The uploading flag stops a second tap from starting another compress-and-upload run
			// while one is in progress.
			if (!uploading) {
				uploading = true;
				uploadImages(coverPaths);
			}
		}
	}

	boolean uploading;

	/**
	 * Shows progress, copies the paths into an array and hands them to the asynchronous
	 * compressor, whose listener continues the upload chain.
	 */
	private void uploadImages(List<String> paths) {

		showProgress();
		String[] arrays = new String[paths.size()];
		paths.toArray(arrays);
		BitmapCompressor.compressAsync(arrays, new ImageCompressListener(this));
	}

	/**
	 * Package-visible so the helper classes in this package can call back into the activity; the
	 * token registration runs as an async task.
	 */
	final void registerImageToken(String imagePath, String sourcePath) {
		CommonUtils.executeAsyncTask(new SaveTogetherTask(this, imagePath, sourcePath));
	}

	final void uploadToOss(final String postToken, final String sourcePath) {

		// The storage key is generated from the current role id, and the upload task is registered
		// so it is cancelled if the activity is destroyed.
		String ossPath = CommonUtils.generateUniqueKey(AppApplication.getCurrentUserRole(bindIid)
				.getId());
		cancelTaskOnDestroy(OSSManager.uploadFile(AppApplication.getCurrentInterestId(),
				2, sourcePath, ossPath, new ImageUploadCallback2(this, postToken, sourcePath)));
	}

	/**
	 * Requires mateInfo to be set, since the event id and fallback coordinates come from it; the
	 * field values were captured during validation in onNavigationRightClick.
	 */
	void updateEvent(String postToken) {

		MateUpdateAppRequest request = new MateUpdateAppRequest(
				AppApplication.getAccessToken());
		request.setMateId(mateInfo.getId());
		request.setTitle(title);
		request.setAddress(location);
		request.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
		request.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
		request.setLeaderPhone(loaderPhone.getText().toString());
		request.setStartTime(startTime);
		request.setPoster(postToken);
		request.setLeaderName(AppApplication.getCurrentUserRole(bindIid).getNickname());

		request.setCostType((Integer) selectedCostView.getTag());
		request.setMateType((Integer) selectedTargetView.getTag());
		request.setMateNum((Integer) selectedCountView.getTag());
		StringBuffer buffer = new StringBuffer();
		// Joins tags with a trailing comma and then trims it, e.g. ["a","b"] gives "a,b," then
		// "a,b"; validation guarantees at least one tag, so the length is never cut below zero.
		for (int i = 0; i < tags.length; i++) {
			buffer.append(tags[i]).append(",");
		}
		buffer.setLength(buffer.length() - 1);
		request.setTags(buffer.toString());
		if (articles != null && articles.size() > 0){
			request.setIntroduce(WriteArticleActivity.toContentJson(articles,false));
		}
		// A newly picked location wins; otherwise the coordinates already stored on the event are
		// sent back unchanged.
		if (lat > 0){
			request.setLat(String.valueOf(lat));
			request.setLng(String.valueOf(lng));
		}else {
			request.setLat(mateInfo.getLat());
			request.setLng(mateInfo.getLng());
		}

		executeRequest(new MateUpdateAppCall(request, new UpdateMateResponseListener(this, this),
				new UpdateMateErrorListener(this, this)));
	}


	void publishEvent(String postToken) {

		// Returns early so no create request is sent once the activity is closing.
		if (isFinishing()) {
			return;
		}
		MateCreateRequest request = new MateCreateRequest(
				AppApplication.getAccessToken());
		// Always creates type 2, the type whose introduction fillFromMateInfo later parses as
		// article items.
		request.setDataType(2);
		request.setTitle(title);
		request.setAddress(location);
		request.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
		request.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
		request.setLeaderName(AppApplication.getCurrentUserRole(bindIid).getNickname());
		request.setLeaderPhone(loaderPhone.getText().toString());
		request.setStartTime(startTime);
		request.setPoster(postToken);

		request.setCostType((Integer) selectedCostView.getTag());
		request.setMateType((Integer) selectedTargetView.getTag());
		request.setMateNum((Integer) selectedCountView.getTag());
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < tags.length; i++) {
			buffer.append(tags[i]).append(",");
		}
		buffer.setLength(buffer.length() - 1);
		request.setTags(buffer.toString());
		if (articles != null && articles.size() > 0){
			request.setIntroduce(WriteArticleActivity.toContentJson(articles,false));
		}

		// Unlike updateEvent there is no fallback, so coordinates are omitted when no location was
		// picked.
		if (lat > 0){
			request.setLat(String.valueOf(lat));
			request.setLng(String.valueOf(lng));
		}

		executeRequest(new MateCreateCall(request, new CreateMateResponseListener(this, this),
				new CreateMateErrorListener(this, this)));
	}

	private void showTags(String[] tags) {
		// Hides every label first, then shows the i-th tag in the i-th child, so fewer tags than
		// children leaves the rest hidden.
		for (int i = 0; i < tagsPanel.getChildCount(); i++) {
			final TextView tv = (TextView) tagsPanel.getChildAt(i);
			tv.setVisibility(View.GONE);
		}
		for (int i = 0; i < tags.length; i++) {
			TextView label = (TextView) tagsPanel.getChildAt(i);
			label.setText(tags[i]);
			label.setVisibility(View.VISIBLE);
		}
		selectTagsHint.setVisibility(View.GONE);
	}

}
