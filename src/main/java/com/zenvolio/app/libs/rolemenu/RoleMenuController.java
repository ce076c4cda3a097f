/*
 * Builds and animates a drawer menu with one inflated view per role item, and turns clicks on
 * those views into role selections. The constructor inflates every view hidden and disabled and
 * hands it to the host. animateRange then flips the views in over staggered delays, and the
 * listener on the closing animation calls updateItems to show and enable them. A click passes
 * through MenuItemClickListener to onItemClicked, which asks the host for the listener, closes the
 * drawer and plays the launch animation; RoleClickCallback then reports the role. items and
 * itemViews share indices, so both lists must keep the same order.
 */
package com.zenvolio.app.libs.rolemenu;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.manager.AccountDbManager;
import com.zenvolio.app.libs.flip.FlipAnimation;
import com.zenvolio.app.libs.roles.RoleSelectListener;
import com.zenvolio.app.libs.roles.RoleSource;
import com.zenvolio.app.libs.rolemodel.RoleItem;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色菜单布局构建
 */
public class RoleMenuController<T extends RoleSource> {

	private DrawerLayout drawerLayout;
	private GlideTransformation glideTransform;
	MainActivity activity;
	/**
	 * Role entries; position i here matches view i in itemViews. The package-private fields are
	 * read by the helper listener and callback classes.
	 */
	List<T> items;
	/**
	 * Receives the chosen role; onItemClicked replaces it with whatever the host's selectItem
	 * returns.
	 */
	RoleSelectListener listener;
	private DisplayMetrics metrics;
    private MenuHost host;               // 宿主

	/**
	 * Length of each item's flip-in animation, in milliseconds.
	 */
	private final int itemAnimDuration = 85;

	/**
	 * Views built by buildItems, in the same order as items; buildItems fills this list only while
	 * it is empty.
	 */
	private List<View> itemViews = new ArrayList<View>();
	private final int itemWidth = 450;

	public RoleMenuController(MainActivity activity, List<T> items,
			RoleSelectListener listener, DrawerLayout drawerLayout,
			MenuHost host) {
		this.activity = activity;
		this.items = items;
		this.listener = listener;
		this.drawerLayout = drawerLayout;
        this.host = host;
		this.metrics = CommonUtils.getDisplayMetrics(this.activity);
		this.glideTransform = new GlideTransformation(Glide.get((Context) activity).getBitmapPool(),
				ScreenUtils.dpToPx(10));

		itemViews.clear();
		buildItems();
	}

	/**
	 * Animates a single menu item flipping in
	 *
	 * @param index
	 *            menu item index
	 */
	void animateItemIn(int index) {
		View v = itemViews.get(index);
		v.setVisibility(View.VISIBLE);

		// Each view starts turned 120 degrees away and rotates flat, pivoting on its left edge at
		// half its height; fillAfter holds the final state until AnimationEndListener clears it.
		FlipAnimation fa = new FlipAnimation(120, 0, 0, v.getHeight() / 2.0F);
		fa.setDuration(itemAnimDuration);
		fa.setFillAfter(true);
		fa.setInterpolator(new AccelerateInterpolator());
		// Set up the listener for animation events: when the last view is
		// animated, the items are enabled
		fa.setAnimationListener(new AnimationEndListener(this, v, index));
		v.startAnimation(fa);
	}

	/**
	 * When an item is clicked we want to:
	 * <ol>
	 * <li>Notify the host that the item has been selected</li>
	 * <li>Play the launch animation and then notify the listener of the item's role</li>
	 * </ol>
	 *
	 * @param item
	 *            the item that was clicked
	 * @param view
	 *            the view that was clicked
	 */
	void onItemClicked(final RoleSource item, View view) {
		// 获取点击item位置坐标
		int[] coordinate = {0,0};
		view.getLocationOnScreen(coordinate);
		int pointY = coordinate[1];
		// pointY is the vertical centre of the clicked view on screen: a top of 300 px and a
		// height of 100 px give 350. The coordinate array still holds the top-left corner, which
		// is used later as the animation start.
		pointY += (view.getHeight())/2;

		// 调用模型宿主逻辑，获取进行动画的点击项
		this.listener = this.host.selectItem(item, this.listener, pointY);
		// Pairs with the beginUpdate call made in updateItems.
		this.host.endUpdate();
		this.drawerLayout.closeDrawers();

		MainActivity activity = this.activity;
        if (activity != null) {
			// 禁用点击事件
			this.activity.setDrawerBusy(false);
			this.activity.setClickable(false);
			// 声明动画参数
			ImageView imageView = (ImageView) view.findViewById(R.id.menu_item_image);
			int[] fromLocation = coordinate;
			// The launch animation ends at the screen centre, and the icon is drawn 48 dp in size.
			int[] toLocation = {metrics.widthPixels / 2, metrics.heightPixels / 2};
			// 播放向星球发射的动画
			this.activity.doAnimation(imageView.getDrawable(), fromLocation, toLocation, new RoleClickCallback(this, item),
					ScreenUtils.dpToPx(48));
		}
	}

	/**
	 * Shows all item views, sets whether they can be clicked and refreshes
	 * their new-message badges
	 */
	void updateItems(boolean enableClicks) {
        this.host.beginUpdate();
		// 遍历角色列表
		int numItems = itemViews.size();
		// The loop runs over the built views, so items must have at least as many entries as
		// itemViews.
		for (int i = 0; i < numItems; i++) {
			View itemView = itemViews.get(i);
            itemView.setVisibility(View.VISIBLE);
			itemView.setEnabled(enableClicks);
            if (this.items.get(i).getRole() != null) {
                UserRole role_d = this.items.get(i).getRole();
                RoleNewsCount rnc = AccountDbManager.getRoleNewsCount(role_d.getId());
                // The badge shows only when the role has a count record with unread chats or other
                // counts above zero, and the role is not the one active in the current interest;
                // buildItems and refreshBadges apply the same rule.
                if (rnc != null
                        && (rnc.getChatCount() > 0 || rnc.getCount() > 0)
                        && !role_d.getId().equals(AppApplication.getCurrentUserRole(
                        AppApplication.getCurrentInterestId()).getId())) {
                    itemView.findViewById(R.id.ivHasMsg).setVisibility(
                            View.VISIBLE);
                } else {
                    itemView.findViewById(R.id.ivHasMsg).setVisibility(
                            View.GONE);
                }
            }
		}
	}

	public void buildItems() {
		double listSize = this.items.size();
		// Runs only while no views exist, so repeated calls add nothing; the loop also stops early
		// if activity is null.
		if (itemViews != null && itemViews.size() == 0) {
			for (int i = 0; i < listSize && activity != null; i++) {
	            // 遍历角色集合,添加RoleMenu各item项
				View root = activity.getLayoutInflater().inflate(R.layout.menu_list_item_layout, null);
				root.setOnClickListener(new MenuItemClickListener(this, i));
	            // 调用星球逻辑展示数据
	            if (this.items.get(i).getRole() != null) {
	                UserRole role_d = this.items.get(i).getRole();
	                Glide.with(activity)
	                        .load(role_d.getInterest().getImage())
	                        .placeholder(R.drawable.through_icon_default)
	                        .bitmapTransform(glideTransform)
	                        .into((ImageView) root.findViewById(R.id.menu_item_image));
	                TextView tv = (TextView) root.findViewById(R.id.menu_item_txt);
	                tv.setText(this.items.get(i).getTitle());
	                RoleNewsCount rnc = AccountDbManager.getRoleNewsCount(role_d.getId());
	                if (rnc != null
	                        && (rnc.getChatCount() > 0 || rnc.getCount() > 0)
	                        && !role_d.getId().equals(AppApplication.getCurrentUserRole(
	                        AppApplication.getCurrentInterestId()).getId())) {
	                    root.findViewById(R.id.ivHasMsg).setVisibility(
	                            View.VISIBLE);
	                } else {
	                    root.findViewById(R.id.ivHasMsg).setVisibility(
	                            View.GONE);
	                }
	            }

				// Set initial state to hidden
				root.setVisibility(View.GONE);
				// Each view stays hidden and unclickable until its flip-in ends and updateItems
				// enables it.
				root.setEnabled(false);
				this.itemViews.add(root);
	            // The host places the view, while this controller keeps its own reference for
	            // animation and badges.
	            this.host.addItemView(root);
			}
		}

	}

	/**
	 * Queue up single menu item animations
	 *
	 * @param startIndex
	 *            the item index to start animations at
	 * @param endIndex
	 *            the item index to end them at
	 */
	public void animateRange(int startIndex, int endIndex) {

		double listSize = this.items.size();
		for (int i = 0; i < listSize; i++) {
			if (i >= itemViews.size() || i >= listSize) { // Stay within the built item views
				break;
			}
			if (i < startIndex || i > endIndex) {
				continue;
			}

			double delay;
			// Items are staggered over 2250 ms for every 7 of them
			delay = 2250.0 * (i / 7.0);

			if (delay == 0) {
				animateItemIn(i);
			} else {
				// Delayed starts are posted to the handler, so animateItemIn runs on the thread
				// that created the controller.
				handler.postDelayed(new ShowItemRunnable(this, i), (long) delay);
			}
		}

	}

    /**
     * Bound to the looper of the thread that constructs the controller; it is used only for
     * delayed item animations.
     */
    private Handler handler = new Handler();

    /**
     * 刷新角色列表的新消息标识
     */
    public void refreshBadges() {
        for (int i = 0; i < itemViews.size(); i++) {
            View itemView = this.itemViews.get(i);
            if (this.items.get(i).getRole() != null) {
                // Each item's role is replaced with the latest one for its interest before the
                // badge check. The cast means every item must be a RoleItem.
                UserRole role_d = AppApplication.getRoleByInterest(this.items.get(i)
                        .getRole().getInterestId());
                ((RoleItem) this.items.get(i)).setRole(role_d);
                RoleNewsCount rnc = AccountDbManager.getRoleNewsCount(role_d
                        .getId());
                if (rnc != null
                        && (rnc.getChatCount() > 0 || rnc.getCount() > 0)
                        && !role_d.getId().equals(AppApplication.getCurrentUserRole(
                        AppApplication.getCurrentInterestId()).getId())) {
                    itemView.findViewById(R.id.ivHasMsg).setVisibility(
                            View.VISIBLE);
                } else {
                    itemView.findViewById(R.id.ivHasMsg).setVisibility(
                            View.GONE);
                }
            }
        }
    }

	/**
	 * Stops the item animations and makes the items invisible
	 */
	public void clearAnimations() {
		// The loop starts at items.size(), one past the last index, and the guard skips any index
		// without a built view. Each remaining view is stopped and made invisible while keeping
		// its layout space.
		for (int i = items.size(); i >= 0; i--) {
			if (i >= itemViews.size()) {
				continue;
			}
			View action = itemViews.get(i);
			action.clearAnimation();
			action.setVisibility(View.INVISIBLE);
		}
	}

}
