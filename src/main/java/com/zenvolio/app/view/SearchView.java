/*
 * Search bar built from an inflated layout with an input field, a hint label and a clear button.
 * Tapping the input hides the hint, shows the clear button and opens the soft keyboard; the clear
 * button empties the input. Text changes and touches go to SearchTextWatcher and
 * SearchViewTouchListener, which receive this view and can reach its package-private fields,
 * including searchListener.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

/**
 * 搜索框
 */
public class SearchView extends RelativeLayout implements View.OnClickListener{

    SearchListener searchListener;

	AutoCompleteTextView searchInput;
	TextView searchHintView;
	ImageView clearButton;

	public SearchView(Context context) {
		super(context);
		init(context);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot true adds the layout's views under this view, so the findViewById calls
		// below find them.
		inflator.inflate(R.layout.search_layout, this, true);

		searchInput = (AutoCompleteTextView)findViewById(R.id.club_search_at);
		searchHintView = (TextView)findViewById(R.id.club_search_tv);
		clearButton = (ImageView)findViewById(R.id.clear_iv);

		searchInput.setOnClickListener(this);
		searchInput.setOnTouchListener(new SearchViewTouchListener(this));
		clearButton.setOnClickListener(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		// The input and hint ids take the same branch.
		switch(v.getId()){
		case R.id.club_search_at:
		case R.id.club_search_tv:
			clearButton.setVisibility(View.VISIBLE);
			searchHintView.setVisibility(View.GONE);
			// Cursor and focus are turned on before asking for the keyboard, since showSoftInput
			// acts on the focused view.
			searchInput.setCursorVisible(true);
			searchInput.setFocusable(true);
			searchInput.requestFocus();
			// 弹出输入法
			InputMethodManager inputManager = (InputMethodManager) searchInput
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(searchInput, 0);
			break;
		case R.id.clear_iv:
			// Clearing goes through setText, so the text watcher sees the change like typed input;
			// the clear button itself stays visible.
			searchInput.setText("");
			break;
		}
	}

	public void setSearchHint(String text) {
		// Sets the label text only; the input field's own hint is untouched.
		searchHintView.setText(text);
	}

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }
}
