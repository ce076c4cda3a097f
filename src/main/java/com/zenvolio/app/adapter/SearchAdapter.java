/*
 * Shows mixed search results grouped by type in a single list. Each row compares its type with its
 * neighbours to decide whether to show a group title above and a 'see more' footer below, so
 * entries of the same type must arrive next to each other. The keyword given to setData is
 * highlighted in titles and passed on by SearchItemClickListener.
 */
package com.zenvolio.app.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.SearchObj;
import com.zenvolio.app.fragment.SearchFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
	private List<SearchObj> searchResults;
	private LayoutInflater inflater;
	SearchFragment fragment;
	private final int moduleTypeOne = 9;
	private final int moduleTypeTwo = 10;
	private final int moduleTypeThree = 11;
	String keyword;

	public SearchAdapter(LayoutInflater inflater, SearchFragment fragment) {
		this.inflater = inflater;
		this.fragment = fragment;
	}

	public void setData(List<SearchObj> searchResults, String keyword) {
		this.searchResults = searchResults;
		this.keyword = keyword;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return searchResults != null ? searchResults.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return searchResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_global_search, parent, false);
		}
		ImageView searchImg = (ImageView) convertView.findViewById(R.id.search_img);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView moreTv = (TextView) convertView.findViewById(R.id.more_tv);

		TextView searchTheme = (TextView) convertView.findViewById(R.id.search_theme);
		TextView searchDesc = (TextView) convertView.findViewById(R.id.search_desc);
		TextView searchMore = (TextView) convertView.findViewById(R.id.search_more);

		View moreView = convertView.findViewById(R.id.more_view);
		View moreList = convertView.findViewById(R.id.more_list);

		SearchObj so = (SearchObj) getItem(position);
		// A group title shows on the first row and wherever the type differs from the previous
		// row; with types 1, 1, 2, rows 0 and 2 show titles.
		if (position == 0) {
			title.setVisibility(View.VISIBLE);
			title.setText(so.getTypeName());
		} else {
			SearchObj s = (SearchObj) getItem(position - 1);
			if (so.getType() == s.getType()) {
				title.setVisibility(View.GONE);
			} else {
				title.setText(so.getTypeName());
				title.setVisibility(View.VISIBLE);
			}
		}

		// A footer shows on the last row and wherever the next row's type differs; with types 1,
		// 1, 2, rows 1 and 2 get 查看更多 footers.
		if (position + 1 < getCount()) {
			SearchObj s = (SearchObj) getItem(position + 1);
			if (so.getType() == s.getType()) {
				moreView.setVisibility(View.GONE);
			} else {
				moreView.setVisibility(View.VISIBLE);
				moreTv.setText(String.format("查看更多%s",
						so.getTypeName()));
			}
		} else {
			moreView.setVisibility(View.VISIBLE);
			moreTv.setText(String.format("查看更多%s",
					so.getTypeName()));
		}

		// Clicking the footer opens the full list for this row's type, not this single result.
		moreList.setOnClickListener(new SearchItemClickListener(this, so));
		
		String titleStr = so.getTitle();
		if (titleStr != null) {
			// Only the first match is highlighted. The title is split into the text before it, the
			// keyword and the text after, and the keyword is wrapped in a font-colour tag for
			// Html.fromHtml; for example, 'abcab' with keyword 'ab' gives a tagged 'ab' followed
			// by 'cab'. The keyword must be non-null here, since contains throws on null.
			if (titleStr.contains(keyword)) {
				int startIndex = titleStr.indexOf(keyword);
				int keywordLength = keyword.length();
				String start = titleStr.substring(0, startIndex);
				String end = titleStr.substring(startIndex,
						startIndex + keywordLength);
				String last = titleStr.substring(startIndex + keywordLength,
						titleStr.length());
				Spanned spanned = Html.fromHtml(start + "<font color=#199FE4>"
						+ end + "</font>" + last);
				searchTheme.setText(spanned);
			} else {
				searchTheme.setText(so.getTitle());
			}
		} else {
			searchTheme.setText(titleStr);
		}

		searchMore.setText(so.getDesc());
		searchDesc.setText(so.getDesc2());
		Glide.with(fragment).load(CommonUtils.transformImageUrlBySize(so.getImg(), ScreenUtils.dpToPx(90.0F), ScreenUtils.dpToPx(90.0F))).placeholder(R.color.default_img).crossFade().into(searchImg);
		return convertView;
	}
}
