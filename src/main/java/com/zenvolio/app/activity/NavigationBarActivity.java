/*
 * Base activity that sets up a top navigation bar and a fly-to image animation for subclasses.
 * onCreate looks up the bar's views and routes their clicks and long clicks to overridable hooks,
 * and the setters switch each side between icon and text, where showing one usually hides the
 * other. doAnimation adds a temporary ImageView to mRootView and moves it between two points.
 * AnimationCleanupListener and CleanupHandler share the package-private fields number, imageView,
 * isClean and animationHandler to remove that view later. onResume refreshes a debug-only
 * indicator.
 */
package com.zenvolio.app.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DisplayUtils;
import com.zenvolio.app880.R;

public class NavigationBarActivity extends BaseActivity {

	/**
	 * View fields stay null until onCreate runs, so every getter and setter that dereferences them
	 * needs onCreate to have finished.
	 */
	private View mNavigationBar;
	private TextView mLeftTextView;
	private TextView mRightTextView;
	private TextView mClose;
	private ImageView mLeftImageView;
	private ImageView mRightImageView;
	private ImageView mRightImageView2;
	private ImageView mNavigationCenterView;
	private TextView mTitle;
	/**
	 * Resource ids last passed to the icon setters, kept only for the getters; they are 0 until
	 * set.
	 */
	private int mLeftResId;
	private int mRightResId;
	private int mRightResId2;
	private ImageView navigationRightIconRightTopDot;
	private View joinWorld;

	/**
	 * Extends the bar behind the status bar. The bar grows by the status bar height and takes that
	 * height as top padding, and the progress container moves down by the same amount. Example: a
	 * 144px bar under a 72px status bar becomes 216px tall with 72px top padding. Both layout
	 * params must be FrameLayout.LayoutParams, and the bar needs a fixed pixel height, because
	 * MATCH_PARENT or WRAP_CONTENT is a negative constant that would be offset.
	 */
	protected void adjustNavigationBehindStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上可用
			int statusHeight = CommonUtils.getStatusBarHeight(this);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getNavigationBar().getLayoutParams();
			params.height += statusHeight;
			getNavigationBar().setLayoutParams(params);
			getNavigationBar().setPadding(0, statusHeight, 0, 0);

			FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) getProgressContainer()
					.getLayoutParams();
			params2.topMargin = statusHeight;
			getProgressContainer().setLayoutParams(params2);
		}
	}

	/**
	 * Places the view inside vg with margins taken from location, as a square of dpId pixels (48dp
	 * when dpId is 0) with 5px padding. The margins are offsets within vg, so window coordinates
	 * line up only when vg starts at the window's origin.
	 */
	private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location, int dpId) {
		int x = location[0];
		int y = location[1];
		vg.addView(view);
		int width = dpId == 0 ? DisplayUtils.dpToPx(48.0F) : dpId;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setPadding(5, 5, 5, 5);
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * Without an end point, the target is the left icon's horizontal centre at its top edge, or,
	 * if only the left text is shown, its left edge moved left by its width. With neither shown,
	 * the target falls back to (50, 50). Example: an icon at (16, 60) with width 48 gives (40,
	 * 60). No callback is passed, so the image moves without shrinking or fading.
	 */
	public void doAnimation(Drawable drawable, int[] startPoint, int[] endPoint, int imgSizeId) {
		if (endPoint == null) {
			endPoint = new int[] {50, 50};
			if (mLeftImageView != null && mLeftImageView.getVisibility() == View.VISIBLE) {
				mLeftImageView.getLocationInWindow(endPoint);
				endPoint[0] += mLeftImageView.getMeasuredWidth() / 2;
				endPoint[1] = endPoint[1];
			} else if (mLeftTextView != null && mLeftTextView.getVisibility() == View.VISIBLE) {
				mLeftTextView.getLocationInWindow(endPoint);
				endPoint[0] -= mLeftTextView.getMeasuredWidth();
				endPoint[1] = endPoint[1];
			}
		}

		doAnimation(drawable, startPoint, endPoint, null, imgSizeId);
	}

	/**
	 * When isClean is true, an earlier animation has ended and its cleanup message is still
	 * queued, so the leftover image is removed here before the new one is added. Exceptions from
	 * that path are printed and dropped.
	 */
	public void doAnimation(Drawable drawable, int[] startPoint, int[] endPoint, AnimationCallback callback,
			int imgSizeId) {
		if (!isClean) {
			setAnimation(drawable, startPoint, endPoint, callback, imgSizeId);
		} else { // 如果上一动画没执行，则去掉上一动画
			try {
				if (imageView != null) {
					mRootView.removeView(imageView);
				}
				isClean = false;
				setAnimation(drawable, startPoint, endPoint, callback, imgSizeId);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				isClean = true;
			}
		}
	}

	/**
	 * Package-private state shared with AnimationCleanupListener and CleanupHandler. imageView is
	 * the latest temporary image, isClean marks a queued cleanup, and animationHandler is created
	 * on the first finished animation.
	 */
	int number = 0;
	ImageView imageView;
	boolean isClean;
	Handler animationHandler;

	/**
	 * Builds a new ImageView at startPoint and runs one 750 ms AnimationSet that translates it by
	 * the difference between the two points. With a callback, the set also scales the image to 20%
	 * around its centre and fades it out. fillAfter keeps the end state drawn until the view is
	 * removed. Example: a start of (100, 400) and an end of (40, 60) give a move of (-60, -340).
	 */
	private void setAnimation(Drawable drawable, int[] startPoint, int[] endPoint, final AnimationCallback callback,
			int imgSizeId) {
		imageView = new ImageView(this);
		imageView.setImageDrawable(drawable);
		final View view = addViewToAnimLayout(mRootView, imageView, startPoint, imgSizeId);

		int distanceX = endPoint[0] - startPoint[0];
		int distanceY = endPoint[1] - startPoint[1];

		TranslateAnimation translateAnimationX = new TranslateAnimation(0, distanceX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, distanceY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		final int duration = 750;

		AnimationSet set = new AnimationSet(true);
		set.setFillAfter(true);

		if (callback != null) {
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			ScaleAnimation scale = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			set.addAnimation(scale);
			set.addAnimation(alpha);
		}

		set.addAnimation(translateAnimationX);
		set.addAnimation(translateAnimationY);
		set.setDuration(duration);
		// The view stays attached to mRootView after the animation; removal is left to the
		// listener through CleanupHandler.
		set.setAnimationListener(new AnimationCleanupListener(this, callback));
		view.startAnimation(set);
	}

	public View getNavigationBar() {
		return mNavigationBar;
	}

	public int getNavigationLeftIconResId() {
		return mLeftResId;
	}

	public ImageView getNavigationLeftIconView() {
		return mLeftImageView;
	}

	public String getNavigationLeftText() {
		return mLeftTextView.getText().toString();
	}

	public TextView getNavigationLeftTextView() {
		return mLeftTextView;
	}

	public int getNavigationRightIcon2ResId() {
		return mRightResId2;
	}

	public ImageView getNavigationRightIcon2View() {
		return mRightImageView2;
	}

	public int getNavigationRightIconResId() {
		return mRightResId;
	}

	public ImageView getNavigationRightIconView() {
		return mRightImageView;
	}

	public String getNavigationRightText() {
		return mRightTextView.getText().toString();
	}

	public TextView getNavigationRightTextView() {
		return mRightTextView;
	}

	public boolean isNavigationBarVisible() {
		return mNavigationBar.getVisibility() == View.VISIBLE;
	}

	public boolean isNavigationLeftIconVisible() {
		return mLeftImageView.getVisibility() == View.VISIBLE;
	}

	public boolean isNavigationLeftTextVisible() {
		return mLeftTextView.getVisibility() == View.VISIBLE;
	}

	public boolean isNavigationRightIcon2Visible() {
		return mRightImageView2.getVisibility() == View.VISIBLE;
	}

	public boolean isNavigationRightIconVisible() {
		return mRightImageView.getVisibility() == View.VISIBLE;
	}

	public boolean isNavigationRightTextVisible() {
		return mRightTextView.getVisibility() == View.VISIBLE;
	}

	/**
	 * super.onClick runs first for every view. Left text and left icon share one hook, as do the
	 * right icon and the right text, and unlisted ids are handled only by super.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.topView:
			onNavigationBarClick();
			break;
		case R.id.navigationLeftTextView:
		case R.id.navigationLeftIcon:
			onNavigationLeftClick();
			break;
		case R.id.navigationRightIcon:
		case R.id.navigationRightTextView:
			onNavigationRightClick();
			break;
		case R.id.navigationRightIcon2:
			onNavigationRightIcon2Click();
			break;
		case R.id.tvClose:
			onWebViewClose();
			break;
		}
	}

	/**
	 * Empty hooks for subclasses; the left and close hooks default to finishing the activity.
	 */
	public void onNavigationBarClick() {

	}

	public void onNavigationLeftClick() {
		finish();
	}

	public void onNavigationRightClick() {

	}

	public void onNavigationRightIcon2Click() {

	}

	public void onWebViewClose() {
		finish();
	}

	/**
	 * The lookups need a view tree containing topView once super.onCreate returns; otherwise
	 * mNavigationBar is null and the next call throws. Only the left icon and the left text get
	 * long-click listeners.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNavigationBar = findViewById(R.id.topView);
		mNavigationBar.setBackgroundColor(getResources().getColor(R.color.blue));
		mNavigationBar.setVisibility(View.VISIBLE);
		mLeftImageView = (ImageView) mNavigationBar.findViewById(R.id.navigationLeftIcon);
		mRightImageView = (ImageView) mNavigationBar.findViewById(R.id.navigationRightIcon);
		joinWorld = mNavigationBar.findViewById(R.id.joinWorld);
		navigationRightIconRightTopDot=(ImageView) mNavigationBar.findViewById(R.id.navigationRightIconRightTopDot);
		navigationRightIconRightTopDot=(ImageView) mNavigationBar.findViewById(R.id.navigationRightIconRightTopDot);
		mRightImageView2 = (ImageView) mNavigationBar.findViewById(R.id.navigationRightIcon2);
		mTitle = (TextView) mNavigationBar.findViewById(R.id.navigationTitle);
		mLeftTextView = (TextView) mNavigationBar.findViewById(R.id.navigationLeftTextView);
		mRightTextView = (TextView) mNavigationBar.findViewById(R.id.navigationRightTextView);
		mClose = (TextView) mNavigationBar.findViewById(R.id.tvClose);
		mNavigationCenterView = (ImageView) mNavigationBar.findViewById(R.id.navigationCenterIcon);

		mRightImageView2.setOnClickListener(this);
		mRightTextView.setOnClickListener(this);
		mLeftTextView.setOnClickListener(this);
		mLeftImageView.setOnClickListener(this);
		mLeftImageView.setOnLongClickListener(this);
		mRightImageView.setOnClickListener(this);
		mLeftTextView.setOnLongClickListener(this);
		mNavigationBar.setOnClickListener(this);
		mClose.setOnClickListener(this);
	}

	/**
	 * Drops any queued cleanup message so that CleanupHandler does not run against a destroyed
	 * activity.
	 */
	protected void onDestroy() {
		if (animationHandler != null)
			animationHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Returns true for every view, so the long press is consumed; only the left icon and text
	 * trigger an action.
	 */
	public boolean onLongClick(View v) {
		super.onLongClick(v);

		switch (v.getId()) {
		case R.id.navigationLeftIcon:
		case R.id.navigationLeftTextView:
			onNavigationLeftLongClick();
			break;
		}
		return true;
	}

	private void onNavigationLeftLongClick() {
		removeAllActivityExceptTopBottomOne();
	}

	protected void onResume() {
		super.onResume();
		setBackRedView();
	}

	/**
	 * ivOtherWorldMsg is updated only when debugging is enabled, bindIid is 1000 and this is not
	 * MainActivity; it is then visible exactly when the left icon is. Otherwise it is left as it
	 * was, and on MainActivity the static AppApplication.debugEnabled is switched off.
	 */
	public void setBackRedView() {
		if (AppApplication.debugEnabled && 1000l == bindIid&&!(this instanceof MainActivity)) {
			if (mLeftImageView.getVisibility() == View.VISIBLE) {
				findViewById(R.id.ivOtherWorldMsg).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.ivOtherWorldMsg).setVisibility(View.GONE);
			}
		} else {
			if (NavigationBarActivity.this instanceof MainActivity) {
				AppApplication.debugEnabled = false;
			}
		}
	}

	public void setNavigationBarBackgroundColor(int color) {
		mNavigationBar.setBackgroundColor(color);
	}

	public void setNavigationBarBackgroundResource(int resId) {
		mNavigationBar.setBackgroundResource(resId);
	}

	public void setNavigationBarHeight(int dimen) {
		ViewGroup.LayoutParams params = mNavigationBar.getLayoutParams();
		params.height = dimen;
		mNavigationBar.setLayoutParams(params);
	}

	public void setNavigationBarTransparent() {
		mNavigationBar.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Replaces the content view's layout params with new FILL_PARENT FrameLayout params, so any
	 * other params are lost. The top margin is content_view_margin_top, truncated to int, while
	 * the bar is shown, and 0 when it is gone.
	 */
	public void setNavigationBarVisible(boolean visible) {
		mNavigationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		if (visible) {
			params.setMargins(0, (int) getResources().getDimension(R.dimen.content_view_margin_top), 0, 0);
		} else {
			params.setMargins(0, 0, 0, 0);
		}
		mContentView.setLayoutParams(params);
	}

	/**
	 * Title and centre icon exclude each other, but the hidden centre icon is INVISIBLE and keeps
	 * its space while the hidden title is GONE.
	 */
	public void setNavigationCenterImageViewVisible(boolean visible) {
		if (visible) {
			mTitle.setVisibility(View.GONE);
		} else {
			mTitle.setVisibility(View.VISIBLE);
		}
		mNavigationCenterView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setNavigationLeftEnable(boolean enable) {
		mLeftTextView.setEnabled(enable);
		mLeftImageView.setEnabled(enable);
	}

	/**
	 * The left slot shows either the icon or the text; setting the icon records its id and hides
	 * the text.
	 */
	public void setNavigationLeftIcon(int drawable) {
		mLeftResId = drawable;
		mLeftImageView.setImageResource(drawable);
		mLeftImageView.setVisibility(View.VISIBLE);
		mLeftTextView.setVisibility(View.GONE);
	}

	/**
	 * Stores the action as the icon's view tag, replacing any earlier tag.
	 */
	public void setNavigationLeftIconAction(int action) {
		mLeftImageView.setTag(Integer.valueOf(action));
	}

	public void setNavigationLeftIconVisible(boolean visible) {
		mLeftImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			mLeftTextView.setVisibility(View.GONE);
	}

	public void setNavigationLeftText(String title) {
		mLeftImageView.setVisibility(View.GONE);
		mLeftTextView.setText(title);
		mLeftTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * surplus becomes the text's left compound drawable and left becomes its right one; 0 means
	 * none, and the colour is not changed.
	 */
	public void setNavigationLeftText(String text, int surplus, int left) {
		setNavigationLeftText(text, 0, null, surplus, left);
	}

	public void setNavigationLeftText(String text, int color, int surplus, int left) {
		setNavigationLeftText(text, color, null, surplus, left);
	}

	public void setNavigationLeftText(String text, ColorStateList color, int surplus, int left) {
		setNavigationLeftText(text, 0, color, surplus, left);
	}

	/**
	 * A colour of 0 means no change, so Color.TRANSPARENT cannot be set through color; a non-null
	 * colors is applied afterwards and wins. Example: 0xFFFFFFFF with null colors turns the text
	 * white.
	 */
	private void setNavigationLeftText(String text, int color, ColorStateList colors, int surplus, int left) {
		mLeftImageView.setVisibility(View.GONE);
		mLeftTextView.setVisibility(View.VISIBLE);
		mLeftTextView.setText(text);
		if (color != 0) {
			mLeftTextView.setTextColor(color);
		}
		if (colors != null) {
			mLeftTextView.setTextColor(colors);
		}
		Drawable drawableL = surplus == 0 ? null : getResources().getDrawable(surplus);
		Drawable drawableR = left == 0 ? null : getResources().getDrawable(left);
		mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(drawableL, null, drawableR, null);
	}

	public void setNavigationLeftTextAction(int action) {
		mLeftTextView.setTag(Integer.valueOf(action));
	}

	public void setNavigationLeftTextVisible(boolean visible) {
		mLeftTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			mLeftImageView.setVisibility(View.GONE);
	}

	public void setNavigationRightEnable(boolean enable) {
		mRightTextView.setEnabled(enable);
		mRightImageView.setEnabled(enable);
		mRightImageView2.setEnabled(enable);
	}

	/**
	 * Hides the right text, but icon 2 keeps its state.
	 */
	public void setNavigationRightIcon(int drawable) {
		mRightResId = drawable;
		mRightImageView.setImageResource(drawable);
		mRightImageView.setVisibility(View.VISIBLE);
		mRightTextView.setVisibility(View.GONE);
	}

	protected void setWebViewCloseBtnVisible(boolean visible) {
		mClose.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Hides the right text but leaves icon 1 alone, so both right icons can show together.
	 */
	public void setNavigationRightIcon2(int drawable) {
		mRightResId2 = drawable;
		mRightImageView2.setImageResource(drawable);
		mRightImageView2.setVisibility(View.VISIBLE);
		mRightTextView.setVisibility(View.GONE);
	}

	public void setNavigationRightIcon2Action(int action) {
		mRightImageView2.setTag(Integer.valueOf(action));
	}

	public void setNavigationRightIcon2Enable(boolean enable) {
		mRightImageView2.setEnabled(enable);
	}

	public void setNavigationRightIcon2Visible(boolean visible) {
		mRightImageView2.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			mRightTextView.setVisibility(View.GONE);
	}

	public void setNavigationRightIconAction(int action) {
		mRightImageView.setTag(Integer.valueOf(action));
	}

	public void setNavigationRightIconEnable(boolean enable) {
		mRightImageView.setEnabled(enable);
	}

	public void setNavigationRightIconVisible(boolean visible) {
		mRightImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			mRightTextView.setVisibility(View.GONE);
	}

	/**
	 * The text replaces both right icons, while the colour and drawables keep their current
	 * values.
	 */
	public void setNavigationRightText(String text) {
		mRightImageView.setVisibility(View.GONE);
		mRightImageView2.setVisibility(View.GONE);
		mRightTextView.setText(text);
		mRightTextView.setVisibility(View.VISIBLE);
	}

	public void setNavigationRightText(String text, int color, int left, int right) {
		setNavigationRightText(text, color, null, left, right);
	}

	public void setNavigationRightText(String text, int left, int right) {
		setNavigationRightText(text, 0, left, right);
	}

	public void setNavigationRightText(String text, ColorStateList color, int left, int right) {
		setNavigationRightText(text, 0, color, left, right);
	}

	/**
	 * Follows the same rules as the left variant: a colour of 0 is skipped, a non-null list wins,
	 * and 0 for left or right means no drawable.
	 */
	private void setNavigationRightText(String text, int color, ColorStateList colors, int left, int right) {

		mRightImageView.setVisibility(View.GONE);
		mRightImageView2.setVisibility(View.GONE);
		mRightTextView.setVisibility(View.VISIBLE);
		mRightTextView.setText(text);
		if (color != 0) {
			mRightTextView.setTextColor(color);
		}
		if (colors != null) {
			mRightTextView.setTextColor(colors);
		}
		Drawable drawableL = left == 0 ? null : getResources().getDrawable(left);
		Drawable drawableR = right == 0 ? null : getResources().getDrawable(right);
		mRightTextView.setCompoundDrawablesWithIntrinsicBounds(drawableL, null, drawableR, null);
	}

	public void setNavigationRightTextAction(int action) {
		mRightTextView.setTag(Integer.valueOf(action));
	}

	public void setNavigationRightTextColor(int color) {
		mRightTextView.setTextColor(color);
	}

	public void setNavigationRightTextColor(ColorStateList colorStateList) {
		mRightTextView.setTextColor(colorStateList);
	}

	public void setNavigationRightTextSize(float size) {
		// The size is raw px rather than sp.
		mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setNavigationRightTextVisible(boolean visible) {
		mRightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) {
			mRightImageView.setVisibility(View.GONE);
			mRightImageView2.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets only the text; unlike the String overload, it changes neither the title's visibility
	 * nor the centre icon.
	 */
	public void setNavigationTitle(SpannableString singed) {
		mTitle.setText(singed);

	}

	/**
	 * Forces the title visible and the centre icon INVISIBLE through
	 * setNavigationCenterImageViewVisible before setting the text.
	 */
	public void setNavigationTitle(String title) {
		mTitle.setVisibility(View.VISIBLE);
		setNavigationCenterImageViewVisible(false);
		mTitle.setText(title);
	}

	public void setNavigationTitlePadding(int padding) {
		mTitle.setPadding(padding, 0, 0, 0);
	}

	public void setNavigationTitlePaddingLeftRight(int padding) {
		mTitle.setPadding(padding, 0, padding, 0);
	}

	public void setShowNavigationRightIconRightTopDot(boolean isShowRightTopRedDot) {
		if(isShowRightTopRedDot)
			navigationRightIconRightTopDot.setVisibility(View.VISIBLE);
		else
			navigationRightIconRightTopDot.setVisibility(View.GONE);
	}
}
