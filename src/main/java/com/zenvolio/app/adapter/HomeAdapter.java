/*
 * Builds a home feed for a RecyclerView that uses a StaggeredGridLayoutManager: rows come first
 * from the module list homeTypes, then from goodsList, and end with a footer row. getItemViewType
 * folds each module's type code into a view type, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder fills it and casts its layout params to set its span. A type 9 module shows
 * up to four sort tabs whose view tags hold sort columns; the first tab's listener calls back into
 * selectTab, setGoodsHidden and the fragment, and selectedIndex and selectedTag carry the choice
 * across rebinds. openDetail, openComments and sendCard branch on content type 3 (mate) or 4
 * (note) to like through the fragment, open the comment screen or show a share card. The setters
 * for modules, goods, hidden goods and load state each call notifyDataSetChanged.
 */
package com.zenvolio.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.outdoors.OutDoorCommentActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.GoodRecommendBean;
import com.zenvolio.app.bean.GoodsDetails;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.fragment.HomeShopFragment;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.InterestPrefUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.util.glide.CornerType;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app.util.home.AdvViewHolder;
import com.zenvolio.app.util.home.BannerViewHolder;
import com.zenvolio.app.util.home.EventHolder;
import com.zenvolio.app.util.home.GoodsHolder;
import com.zenvolio.app.util.home.GridHolder;
import com.zenvolio.app.util.home.HomeGridViewHolder;
import com.zenvolio.app.util.home.HomeItemViewHolder;
import com.zenvolio.app.util.home.ImageGridViewHolder;
import com.zenvolio.app.util.home.MoreHolder;
import com.zenvolio.app.util.home.NoteHolder;
import com.zenvolio.app.util.home.StatsViewHolder;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.HomeAdvPager;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.label.TagItem;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private LayoutInflater inflater;
	private List<HomeTypeContent> homeTypes;
	private List<GoodsDetails> goodsList;
	/**
	 * When false, the footer stays invisible even while loading. Changing it does not redraw, so
	 * it takes effect the next time the footer row is bound.
	 */
	private boolean footerEnabled = true;
	/**
	 * Index of the selected sort tab. selectTab reapplies it every time the tab row is bound, so
	 * the choice survives view recycling.
	 */
	private int selectedIndex = 0;
	/**
	 * Sort column of the selected tab, read from its view tag. selectTab keeps the old value when
	 * the chosen tab has no tag.
	 */
	private String selectedTag;
	/**
	 * When true, goods rows are bound INVISIBLE, so they keep their grid space while another sort
	 * loads. setGoodsList clears it.
	 */
	private boolean goodsHidden;
	/**
	 * Package-private so the listener classes can reach the activity and the fragment directly.
	 */
	BaseActivity activity;
	/**
	 * Both 6dp Glide corner transforms are built once in the constructor. This one, built without
	 * a CornerType, goes to HomeGridViewHolder; topCoverTransform, built with CornerType.TOP, goes
	 * to goods covers.
	 */
	private GlideTransformation circleTransform;
	private GlideTransformation topCoverTransform;
	private DisplayMetrics displayMetrics;
	HomeShopFragment fragment;

	/**
	 * Starts true, so the footer spinner stays hidden until setLoadFinished(false) is called.
	 */
	private boolean loadFinished = true;



	/**
	 * Does not touch the tab views, and the next bind of the tab row overwrites it when the
	 * selected tab has a tag.
	 */
	public void setSelectedTag(String selectedTag) {
		this.selectedTag = selectedTag;
	}

	/**
	 * Needs a live activity, because Glide's bitmap pool and the display metrics are taken from it
	 * once and reused on every bind.
	 */
	public HomeAdapter(BaseActivity activity, HomeShopFragment topicFragment) {
		this.activity = activity;
		this.fragment = topicFragment;
		inflater = LayoutInflater.from(activity);
		topCoverTransform = new GlideTransformation(Glide.get(activity).getBitmapPool(),
				ScreenUtils.dpToPx(6.0F),
				CornerType.TOP);
		circleTransform = new GlideTransformation(Glide.get(activity).getBitmapPool(),
				ScreenUtils.dpToPx(6.0F));
		displayMetrics = CommonUtils.getDisplayMetrics(activity);
	}

	public void setHomeTypes(List<HomeTypeContent> homeTypes) {
		// Keeps the caller's list itself, so later changes to that list show up at the next bind.
		this.homeTypes = homeTypes;
		notifyDataSetChanged();
	}

	public void setLoadFinished(boolean loadFinished) {
		// Redraws the whole list, although only the footer row reads this flag.
		this.loadFinished = loadFinished;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Rows are the modules, plus one extra slot when the last module has type 9, plus one row
		// per goods item. For example, 4 modules ending in type 9 with 10 goods give 4 + 1 + 10 =
		// 15 rows.
		int count = 0;
		if (homeTypes != null && homeTypes.size() > 0) {
			count = homeTypes.size();
			// 末尾为商品模块时追加加载底栏
			if (homeTypes.get(count-1).getType() == 9) {
				++count;
			}
		}
		if (goodsList != null) {
			return count + goodsList.size();
		} else {
			return count;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Module rows map type codes to view types: 1, 2 and 8 keep their code, 3 to 6 share view
		// type 3, 7 becomes 4, 9 becomes 5, and 10 to 13 become 9 to 12. Any other code falls
		// through to footer type 7.
		if (homeTypes != null && homeTypes.size() > position) {
			int type = homeTypes.get(position).getType();
			if (type == 1 || type == 2) {
				return type;
			} else if (type >= 3 && type <= 6) {
				return 3;
			} else if (type == 7) {
				return 4;
			} else if (type == 8) {
				return type;
			} else if (type == 9) {
				return 5;
			} else if (type == 10) {
				return 9;
			} else if (type == 11) {
				return 10;
			} else if (type == 12) {
				return 11;
			} else if (type == 13) {
				return 12;
			}
		} else {
			// Rows past the modules are goods (6), except the very last row, which is the footer
			// (7). With 4 modules ending in type 9 and 10 goods, positions 4 to 13 are goods and
			// position 14 is the footer.
			if (goodsList != null) {
				// 商品详情页
				if (getItemCount() == position + 1) {
					return 7;
				} else {
					return 6;
				}
			}
		}
		// Reached for unknown module codes, and for rows past the modules when goodsList is null.
		return 7;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Every value getItemViewType returns has a case below, so that method never leads to the
		// default null.
		RecyclerView.ViewHolder viewHolder = null;
		switch (viewType) {
		case 1://广告轮播
			View advView = inflater.inflate(R.layout.item_page_root_layout, viewGroup, false);
			// The root of this layout must itself be a HomeAdvPager, or the cast throws.
			viewHolder = new AdvViewHolder((HomeAdvPager) advView);
			break;
		case 2:
			View imageGridView = inflater.inflate(R.layout.item_rect_other_row, viewGroup, false);
			viewHolder = new ImageGridViewHolder(imageGridView);
			break;

		case 3:
			View view = inflater.inflate(R.layout.item_home_gridview_function, viewGroup, false);
			viewHolder = new MoreHolder(view);
			break;
		case 4:
			View bannerView = inflater.inflate(R.layout.item_page_profile, viewGroup, false);
			viewHolder = new BannerViewHolder(bannerView);
			break;
		case 5:
			View statsView = inflater.inflate(R.layout.item_home_gridview_goods, viewGroup, false);
			viewHolder = new StatsViewHolder(statsView);
			break;

		case 6:
			View goodsView = inflater.inflate(R.layout.item_home_good_details, viewGroup, false);
			viewHolder = new GoodsHolder(goodsView);
			break;
		case 7://加载中
			View footerView = inflater.inflate(R.layout.loading_footer_layout, viewGroup, false);
			viewHolder = new ProgressViewHolder(this, footerView);
			break;
		case 8:
			View singleFunctionView = inflater.inflate(R.layout.item_gridview_single_function, viewGroup, false);
			viewHolder = new HomeGridViewHolder(singleFunctionView);
			break;
		case 9://线下活动
			View e_view = inflater.inflate(R.layout.item_home_event_e, viewGroup, false);
			viewHolder = new EventHolder(e_view);
			break;
		case 10://玩伴
			View t_view = inflater.inflate(R.layout.item_home_together, viewGroup, false);
			viewHolder = new HomeItemViewHolder(t_view);
			break;
		case 11://笔记
			View N_view = inflater.inflate(R.layout.item_home_note_e, viewGroup, false);
			viewHolder = new NoteHolder(N_view);
			break;
		case 12:
			View C_view = inflater.inflate(R.layout.item_home_circum_function, viewGroup, false);
			viewHolder = new GridHolder(C_view);
			break;
		default:
			break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,int position) {
		// Every branch casts to StaggeredGridLayoutManager.LayoutParams, so the RecyclerView must
		// use that layout manager. Module, tab and footer rows span all columns, while goods rows
		// take a single column.
		if (viewHolder instanceof AdvViewHolder) {
			AdvViewHolder holder = (AdvViewHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.advPager.getLayoutParams();
			layoutParams.setFullSpan(true);
			holder.advPager.setLayoutParams(layoutParams);
			if (homeTypes != null && homeTypes.size() > position) {
				holder.bind(homeTypes.get(position),position);
			}
		} else if (viewHolder instanceof ImageGridViewHolder) {
			ImageGridViewHolder holder = (ImageGridViewHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			holder.itemView.setLayoutParams(layoutParams);
			if (homeTypes != null && homeTypes.size() > position) {
				holder.bind(homeTypes.get(position), activity, displayMetrics);
			}
		} else if (viewHolder instanceof MoreHolder) {
			MoreHolder holder = (MoreHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			holder.itemView.setLayoutParams(layoutParams);
			if (homeTypes != null && homeTypes.size() > position) {
				holder.bindContent(homeTypes.get(position), activity, displayMetrics);
			}
		}else if (viewHolder instanceof HomeGridViewHolder) {
			HomeGridViewHolder holder = (HomeGridViewHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			holder.itemView.setLayoutParams(layoutParams);
			if (homeTypes != null && homeTypes.size() > position) {
				holder.bind(homeTypes.get(position), activity,displayMetrics,circleTransform);
			}
		}else if (viewHolder instanceof BannerViewHolder) {
			final HomeTypeContent typeContent = homeTypes.get(position);
			BannerViewHolder holder = (BannerViewHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			holder.itemView.setLayoutParams(layoutParams);
			if (homeTypes != null && homeTypes.size() > position) {
				holder.bind(typeContent, activity, displayMetrics);
			}
		}else if (viewHolder instanceof StatsViewHolder) {
			final StatsViewHolder holder = (StatsViewHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.rootView.getLayoutParams();
			layoutParams.setFullSpan(true);
			holder.rootView.setLayoutParams(layoutParams);
			// Order matters here: bindTabContent hides the tabs and writes fresh sort-column tags
			// before selectTab reads the tag at selectedIndex. Listeners are recreated on each
			// bind so they point at this holder.
			bindTabContent(holder, position);
			selectTab(selectedIndex, holder);
			holder.onlineTimeView.setOnClickListener(new GoodsTabClickListener(this, holder));
			holder.browseCountView.setOnClickListener(new DetailStateClickListener(this, holder));
			holder.saleCountView.setOnClickListener(new DetailStateClickListener2(this, holder));
			holder.otherCountView.setOnClickListener(new DetailStateClickListener3(this, holder));
		} else if (viewHolder instanceof GoodsHolder) {
			final GoodsHolder holder = (GoodsHolder)viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams
					= (StaggeredGridLayoutManager.LayoutParams)holder.layout.getLayoutParams();
			layoutParams.setFullSpan(false);
			holder.layout.setLayoutParams(layoutParams);
			// INVISIBLE rather than GONE keeps each cell's size, so the grid does not collapse
			// while goods are hidden.
			if (goodsHidden) {
				holder.layout.setVisibility(View.INVISIBLE);
			} else {
				holder.layout.setVisibility(View.VISIBLE);
			}
			// The goods index is the row position minus the module count. For example, position 6
			// with 4 modules is goods item 2, and rows outside goodsList are left unbound.
			int index = 0;
			if (homeTypes != null) {
				index = position - homeTypes.size();
			}
			if (index >= 0 && goodsList != null && index < goodsList.size()) {
				// 点赞列表
				final GoodsDetails goodsDetails = goodsList.get(index);
				// Shows at most three liker avatars plus a more button. The null prefix makes the
				// more button open the goods likers list keyed by the goods id.
				bindHeadCovers(goodsDetails.getPraises(), holder.diggList,
						String.valueOf(goodsDetails.getId()), 3,
						activity.getResources().getDimensionPixelOffset(R.dimen.item_home_goods_circle_width),null);
				holder.favoriteSwitch.setOnClickListener(new GoodsPraiseClickListener(this, goodsDetails, position));
				holder.shareImage.setOnClickListener(new GoodsDetailsClickListener(this, goodsDetails));
				holder.bindContent(goodsDetails, activity, displayMetrics, topCoverTransform);
			}
		}else if (viewHolder instanceof ProgressViewHolder) {
			ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemRootView.getLayoutParams();
			layoutParams.setFullSpan(true);
			holder.itemRootView.setLayoutParams(layoutParams);
			// The spinner shows only while the footer is enabled and a load is unfinished.
			// INVISIBLE keeps the row height, so the list does not jump.
			if (footerEnabled && !loadFinished) {
				holder.contentView.setVisibility(View.VISIBLE);
			} else {
				holder.contentView.setVisibility(View.INVISIBLE);
			}
		}else if (viewHolder instanceof EventHolder) {
			EventHolder holder = (EventHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams
					= (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			if (homeTypes != null && homeTypes.size() > position) {
				HomeTypeContent homeTypeContent = homeTypes.get(position);
				holder.bindTitle(homeTypeContent,activity);
				holder.bindContent(this,homeTypeContent,activity, displayMetrics);
			}
		}else if (viewHolder instanceof HomeItemViewHolder) {
			final HomeItemViewHolder holder = (HomeItemViewHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams
					= (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			if (homeTypes != null && homeTypes.size() > position) {
				final HomeTypeContent homeTypeContent = homeTypes.get(position);
				holder.bindTitle(homeTypeContent,activity);
				// Mate and note modules render only their first content item, and the labels,
				// likes, share, comment and like buttons all act on that item.
				if (homeTypeContent.getContent() != null && homeTypeContent.getContent().size() > 0) {
					final HomeItemContent itemContent = homeTypeContent.getContent().get(0);
					holder.bind(this,homeTypeContent,activity,displayMetrics);
					bindLabels(holder.tagView,itemContent.getLabels());//标签
					// The prefix "mate" makes the more avatar open likers under the key
					// mate_<key>.
					bindPraises(itemContent, holder.diggList, itemContent.getKey(),"mate");//赞
					holder.repostView.setOnClickListener(new HomeItemContentClickListener(this,itemContent));//分享
					holder.commentView.setOnClickListener(new HomeItemDetailClickListener(this,itemContent));//评论
					holder.diggView.setOnClickListener(new HomeItemPraiseWithPositionListener(this,itemContent,position));//赞
				}

			}
		}else if (viewHolder instanceof NoteHolder) {
			final NoteHolder holder = (NoteHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams
					= (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			if (homeTypes != null && homeTypes.size() > position) {
				final HomeTypeContent homeTypeContent = homeTypes.get(position);
				holder.bindTitle(homeTypeContent,activity);
				if (homeTypeContent.getContent() != null && homeTypeContent.getContent().size() > 0) {
					final HomeItemContent itemContent = homeTypeContent.getContent().get(0);
					holder.bindContent(this,homeTypeContent,activity,displayMetrics);
					bindPraises(itemContent, holder.diggList, itemContent.getKey(),"note");//赞
					bindLabels(holder.tagView, itemContent.getLabels());//标签
					holder.repostText.setOnClickListener(new HomeItemShareClickListener(this,itemContent));//分享
					holder.commentText.setOnClickListener(new ContentCommentClickListener(this,itemContent));//评论
					holder.diggText.setOnClickListener(new HomeItemPraiseListener(this,itemContent,position));//赞
				}

			}
		}else if (viewHolder instanceof GridHolder) {
			GridHolder holder = (GridHolder) viewHolder;
			StaggeredGridLayoutManager.LayoutParams layoutParams
					= (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			if (homeTypes != null && homeTypes.size() > position) {
				final HomeTypeContent homeTypeContent = homeTypes.get(position);
				// Null module entries are skipped, which leaves the recycled view as it was last
				// bound.
				if (homeTypeContent != null) {
					holder.bindContent(homeTypeContent,activity);
				}
			}
		}
	}

	/**
	 * 根据内容类型点赞
	 */
	public void openDetail(HomeItemContent content,int position) {
		// Likes go through the fragment with key mate_<key> for type 3 or note_<key> for type 4;
		// any other content type is ignored without feedback.
		if (content.getContentType() == 3) { // 呼伴
			fragment.praiseItem(content, position, "mate_" + content.getKey());
		} else if (content.getContentType() == 4) { // 笔记
			fragment.praiseItem(content, position,"note_" + content.getKey());
		}
	}

	public void sendCard(HomeItemContent itemContent, Context context) {
		// Only mate and note items can be shared, and other types get a toast asking the user to
		// upgrade. The context must be a BaseActivity, because the share dialog is shown on it
		// through a cast.
		if (itemContent.getContentType() == 3) { // 呼伴
			CommonCard commonCard = new CommonCard();
			commonCard.setCardType(10);//outdoor mate
			commonCard.setCardTitle(itemContent.getTitle());
			commonCard.setCardDescr("开始时间: " + itemContent.getFormatStartTime());
			commonCard.setCardImage(itemContent.getImage());
			// The click payload is JSON holding the numeric id and the leader id. If the key is
			// not a number, Long.valueOf throws before either put runs, and the catch leaves the
			// payload as {}.
			JSONObject cardClick = new JSONObject();
			try {
				cardClick.put("id", Long.valueOf(itemContent.getKey()));
				cardClick.put("leaderRid", itemContent.getLeaderRid());
			} catch (Exception e) {

			}
			commonCard.setCardClick(cardClick.toString());
			CardShareDialog.getInstance().showDialog((BaseActivity)context, commonCard, true);

		} else if (itemContent.getContentType() == 4) { // 笔记
			CommonCard commonCard = new CommonCard();
			commonCard.setCardType(11);
			commonCard.setCardTitle(itemContent.getTitle());
			commonCard.setCardDescr(itemContent.getDesc());
			commonCard.setCardImage(itemContent.getImage());
			// Note cards use the note fields serialized by Gson as their click payload, instead of
			// a hand-built JSON object.
			NoteInfo noteInfo = new NoteInfo();
			noteInfo.setNoteId(itemContent.getKey());
			noteInfo.setImage(itemContent.getImage());
			noteInfo.setTitle(itemContent.getTitle());
			noteInfo.setDesc(itemContent.getDesc());
			commonCard.setCardClick(JsonUtils.GsonParser.toJson(noteInfo));
			CardShareDialog.getInstance().showDialog((BaseActivity)context, commonCard, true);
		} else {
			CommonUtils.showToast(context, "当前版本过低，请升级到最新版本进行此操作");
		}
	}

	public void openComments(HomeItemContent itemContent, Context context) {
		// A restricted app state blocks the comment screen entirely. Both content types open
		// OutDoorCommentActivity and differ only in load_type: 2 for mate and 1 for note.
		if (!AppStateUtil.isRestricted(context)) {
			if (itemContent.getContentType() == 3) { // 呼伴
				Intent intent = new Intent(context, OutDoorCommentActivity.class);
				intent.putExtra("extra_title", itemContent.getTitle());
				intent.putExtra("id", itemContent.getKey());
				intent.putExtra("load_type", 2);
				context.startActivity(intent);
			} else if (itemContent.getContentType() == 4) { // 笔记
				Intent intent = new Intent(context, OutDoorCommentActivity.class);
				intent.putExtra("extra_title", itemContent.getTitle());
				intent.putExtra("id", itemContent.getKey());
				intent.putExtra("load_type", 1);
				context.startActivity(intent);
			} else {
				CommonUtils.showToast(context, "当前版本过低，请升级到最新版本进行此操作");
			}
		}
	}

	private void bindPraises(HomeItemContent content, LinearLayout circleContainer, String key, String keyPrefix) {
		List<GoodRecommendBean> praises = content.getPraises();
		if (praises != null && praises.size() > 0) {
			circleContainer.setVisibility(View.VISIBLE);
			// The loop skips child 0 and treats children 1 to childCount-1 as avatar slots. With 6
			// children there are 5 slots: given 5 praises and a praise count of 12, slots 0 to 3
			// show avatars and slot 4 shows the more icon; given 2 praises, slots 2 to 4 turn
			// INVISIBLE.
			int maxCount = circleContainer.getChildCount() - 1;
			ImageView circleView;
			for (int j = 0; j < maxCount; ++j) {
				circleView = (ImageView) circleContainer.getChildAt(j + 1);
				if (j < praises.size()) {
					circleView.setVisibility(View.VISIBLE);
					// The last slot becomes the more icon only when the total praise count exceeds
					// the number of slots and the praises list reaches that slot.
					if (j == circleContainer.getChildCount() - 2 && content.getPraiseNum() > maxCount) {
						circleView.setOnClickListener(new CommonLikersClickListener(this, keyPrefix + "_" + key));
						circleView.setImageResource(R.drawable.store_found_details_more_normal);
					} else {
						final GoodRecommendBean goodRecommendBean = praises.get(j);
						circleView.setOnClickListener(new RecommendUserClickListener(this, goodRecommendBean));
						String url = CommonUtils.transformImageUrlBySize(goodRecommendBean.getImg_path(),
								30.34F, 30.34F);
						Glide.with((Activity) activity).load(url)
								.placeholder(R.drawable.default_avatar108)
								.bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
								.into(circleView);
					}
				} else {
					circleView.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			// GONE when there are no praises, so the row takes no space.
			circleContainer.setVisibility(View.GONE);
		}
	}



	private void bindLabels(TagListView labels, List<String> labelList) {
		// A new list is built on every bind and always passed to setTags, so a recycled view whose
		// item has no labels ends up with an empty tag list.
		List<TagItem> tagItems = new ArrayList<TagItem>();
		if (labelList != null) {
			// Colors are requested for the label count, and a label whose index the color array
			// does not reach keeps the TagItem's default color.
			int[] colors = InterestPrefUtils.getTagColors(labelList.size());
			for (int i = 0; i < labelList.size(); i++) {
				TagItem item = new TagItem();
				item.setId(i);
				item.setChecked(true);
				item.setTitle("#" + labelList.get(i));
				if (colors != null && colors.length > i) {
					item.setTextColor(colors[i]);
				}
				item.setTextSize(12.0F);
				item.setHorizontalPadding(12);
				item.setVerticalPadding(12);
				tagItems.add(item);
			}
		}
		labels.setTags(tagItems);
	}

	private void bindHeadCovers(List<GoodRecommendBean> recommendBeans,
									FrameLayout headContainer, String key, int maxDisplay,
									int circleWidth, String keyPrefix) {
		// Cleared first because the avatars are added as fresh views on every bind of a recycled
		// holder.
		headContainer.removeAllViews();
		int realCount = recommendBeans != null && recommendBeans.size() > 0 ?
				recommendBeans.size() : 0;
		// More than maxDisplay entries caps the count at maxDisplay + 1, where the extra slot is
		// the more button. A null or empty list gives 0, and nothing is drawn.
		if (realCount > maxDisplay) {
			realCount = maxDisplay + 1;
		}
		// 头像间距逐个累加
		int offset = 0;
		int minWidth = activity.getResources().getDimensionPixelOffset(R.dimen.homeHeadCoverSpacing);
		int baseMargin = minWidth * (realCount - 1);
		// Walks from the last slot down, so avatar 0 is added last and drawn on top of its
		// neighbours. Each avatar lands at leftMargin i*(circleWidth - spacing): with circleWidth
		// 40, spacing 10 and 5 beans, realCount is 4 and baseMargin is 30, so the margins come out
		// 0, 30 and 60, and the more button sits at 90 minus 2.33dp.
		for (int i = realCount - 1; i >= 0; --i) {
			int margin = circleWidth * i;
			if (i == realCount - 1 && realCount ==  maxDisplay + 1) {
				margin -= baseMargin + ScreenUtils.dpToPx(2.33F);
				ImageView more = new ImageView(activity);
				more.setBackgroundResource(R.drawable.store_home_add);
				headContainer.addView(more);
				FrameLayout.LayoutParams layoutParams =
						(FrameLayout.LayoutParams) more.getLayoutParams();
				// The more button is 2.33dp larger than an avatar on each axis, and its margin is
				// pulled left by the same 2.33dp.
				layoutParams.width = ScreenUtils.dpToPx(2.33F) + circleWidth;
				layoutParams.height = ScreenUtils.dpToPx(2.33F) + circleWidth;
				layoutParams.leftMargin = margin;
				layoutParams.gravity = Gravity.CENTER_VERTICAL;
				// With no key prefix, the key is used as is for the goods likers screen; otherwise
				// prefix_key goes to the common likers screen.
				if (TextUtils.isEmpty(keyPrefix)) {
					more.setOnClickListener(new GoodsLikersClickListener(this, key));//商品点赞列表
				} else {
					more.setOnClickListener(new CommonLikersClickListener(this, keyPrefix + "_" + key));
				}
			} else {
				GoodRecommendBean recommendBean = recommendBeans.get(i);
				CircleImageView circleView = new CircleImageView(activity);
				circleView.setBorderColor(activity.getResources().getColor(R.color.white));
				circleView.setBorderWidth(ScreenUtils.dpToPx(2.33F));
				circleView.setTag(recommendBean.getRid());
				headContainer.addView(circleView);
				FrameLayout.LayoutParams layoutParams =
						(FrameLayout.LayoutParams) circleView.getLayoutParams();
				layoutParams.width = circleWidth;
				layoutParams.height = circleWidth;
				layoutParams.gravity = Gravity.CENTER_VERTICAL;
				// The last slot is placed first and takes no running offset. Each earlier slot
				// adds one more spacing, and subtracting baseMargin then produces the even overlap
				// step.
				if (i != realCount - 1) {
					offset += minWidth;
					margin += offset;
				}
				margin -= baseMargin;
				layoutParams.leftMargin = margin;
				circleView.setLayoutParams(layoutParams);
				circleView.setOnClickListener(new RecommendUserClickListener(this,recommendBean));
				String url = CommonUtils.transformImageUrlBySize(recommendBean.getImg_path(),
						40.33F, 40.33F);
				Glide.with((Activity) activity).load(url)
						.placeholder(R.drawable.default_avatar120)
						.bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
						.into(circleView);
			}
		}
	}





	/**
	 * 绑定商品排序标签
	 */
	private void bindTabContent(StatsViewHolder holder, int typePosition) {
		// Hiding every tab and clearing its tag first means a module with fewer than four content
		// entries leaves the rest of the tabs hidden and untagged. selectTab relies on this to
		// keep selectedTag.
		hideTabs(holder);
		if (homeTypes != null && homeTypes.size() > typePosition) {
			HomeTypeContent homeTypeContent = homeTypes.get(typePosition);
			fragment.bindTabs(homeTypeContent);
			// Tabs fill in order from the first four content entries, with the title as text and
			// the sort column as the tag. Two entries show two tabs, and entries beyond the fourth
			// are not shown.
			if (homeTypeContent.getContent() != null &&
					homeTypeContent.getContent().size() > 0) {
				holder.onlineTimeView.setVisibility(View.VISIBLE);
				holder.onlineTimeView.setTag(homeTypeContent.getContent().get(0).getSortColumn());
				holder.onlineTimeText.setText(homeTypeContent.getContent().get(0).getTitle());
				if (homeTypeContent.getContent().size() > 1) {
					holder.browseCountView.setVisibility(View.VISIBLE);
					holder.browseCountView.setTag(homeTypeContent.getContent().get(1).getSortColumn());
					holder.browseCountText.setText(homeTypeContent.getContent().get(1).getTitle());
					if (homeTypeContent.getContent().size() > 2) {
						holder.saleCountView.setVisibility(View.VISIBLE);
						holder.saleCountView.setTag(homeTypeContent.getContent().get(2).getSortColumn());
						holder.saleCountText.setText(homeTypeContent.getContent().get(2).getTitle());
						if (homeTypeContent.getContent().size() > 3) {
							holder.otherCountView.setVisibility(View.VISIBLE);
							holder.otherCountView.setTag(homeTypeContent.getContent().get(3).getSortColumn());
							holder.otherCountText.setText(homeTypeContent.getContent().get(3).getTitle());
						}
					}
				}
			}
		}
	}

	/**
	 * Positions 0–3 pick a tab and read the tag that bindTabContent set; a tab the module's content
	 * does not reach has no tag and keeps selectedTag. Any other value still updates selectedIndex
	 * and the fragment without changing which tab is selected.
	 */
	void selectTab(int position, StatsViewHolder holder) {
		if (position == 0) {
			resetTabs(holder);
			holder.onlineTimeView.setSelected(true);
			selectedTag = tagOrDefault(holder.onlineTimeView, selectedTag);
		} else if (position == 1) {
			resetTabs(holder);
			holder.browseCountView.setSelected(true);
			selectedTag = tagOrDefault(holder.browseCountView, selectedTag);
		} else if (position == 2) {
			resetTabs(holder);
			holder.saleCountView.setSelected(true);
			selectedTag = tagOrDefault(holder.saleCountView, selectedTag);
		} else if (position == 3) {
			resetTabs(holder);
			holder.otherCountView.setSelected(true);
			selectedTag = tagOrDefault(holder.otherCountView, selectedTag);
		}
		// Stored even for positions outside 0 to 3. The fragment is told on every call, including
		// each rebind of the tab row from onBindViewHolder.
		selectedIndex = position;
		fragment.selectTab(position);
	}

	private void resetTabs(StatsViewHolder holder) {
		// Clears all four, so only the tab chosen afterwards in selectTab ends up selected.
		holder.onlineTimeView.setSelected(false);
		holder.browseCountView.setSelected(false);
		holder.saleCountView.setSelected(false);
		holder.otherCountView.setSelected(false);
	}

	private void hideTabs(StatsViewHolder holder) {
		// Tags are nulled along with visibility, so a recycled tab row never keeps a sort column
		// from an earlier module.
		holder.onlineTimeView.setVisibility(View.GONE);
		holder.browseCountView.setVisibility(View.GONE);
		holder.saleCountView.setVisibility(View.GONE);
		holder.otherCountView.setVisibility(View.GONE);
		holder.onlineTimeView.setTag(null);
		holder.browseCountView.setTag(null);
		holder.saleCountView.setTag(null);
		holder.otherCountView.setTag(null);
	}

	private String tagOrDefault(View view, String fallback) {
		Object tag = view.getTag();
		return tag != null ? tag.toString() : fallback;
	}

	public void setGoodsList(List<GoodsDetails> goodsList) {
		// Clearing goodsHidden here means goods hidden by a tab click reappear as soon as the next
		// list is set.
		goodsHidden = false;
		this.goodsList = goodsList;
		notifyDataSetChanged();
	}

	public void setFooterEnabled(boolean footerEnabled) {
		// No notifyDataSetChanged, so footer visibility changes only when the footer row is next
		// bound.
		this.footerEnabled = footerEnabled;
	}

	public void setGoodsHidden(boolean goodsHidden) {
		this.goodsHidden = goodsHidden;
		notifyDataSetChanged();
	}

	public String getSelectedTag() {
		return selectedTag;
	}

	public boolean isFooterEnabled() {
		return footerEnabled;
	}

	public int getFooterIndex() {
		// Returns the position of a trailing type 9 module, for example 3 when four modules end
		// with one. Otherwise, including for null or empty homeTypes, it returns -1.
		return homeTypes != null && homeTypes.size() > 0 
				&& homeTypes.get(homeTypes.size()-1).getType() == 9 ? homeTypes.size() - 1 : -1;
	}

	public void setSelectedIndex(int selectedIndex) {
		// Does not refresh the tab row or update selectedTag. The new index is applied, and its
		// tag read, when the row is next bound.
		this.selectedIndex = selectedIndex;
	}

}
