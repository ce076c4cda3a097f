/*
 * Searches clubs by name within the interest of the current user role of bindIid. onCreate wires
 * the search box to SearchBoxClickListener and ClubSearchTextWatcher, the clear icon to onClick,
 * and the list to ClubListAdapter and ClubItemClickListener, each built with this activity.
 * searchClubs sends a name query whose result goes to ClubSearchResponseListener and whose error
 * goes to ClubSearchErrorListener. The package-visible fields clubs, handler, keyword, pending and
 * searchEnabled can be reached by those classes in the same package.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.garvarel.api.domain.Club;
import com.garvarel.api.request.ClubNameSearchParams;
import com.garvarel.api.request.ClubNameSearchRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class SearchClubActivity extends NavigationBarActivity {

    /**
     * Starts empty. The adapter below is created with this activity.
     */
    List<Club> clubs = new ArrayList<>();
    EditText searchEdit;
    View clearButton;
    Handler handler = new Handler();
    /**
     * searchClubs sends nothing while this is false, and it starts as true.
     */
    boolean searchEnabled = true;
    String keyword;
    boolean pending;
    View searchTextView;
    BaseAdapter adapter = new ClubListAdapter(this);
    private AdapterView.OnItemClickListener itemClickListener = new ClubItemClickListener(
            this);

    final void searchClubs(String keyword) {
        if (searchEnabled) {
            ClubNameSearchParams params = new ClubNameSearchParams(AppApplication.getAccessToken());
            params.setClubName(keyword);
            // Each request asks for page 0 with at most 60 clubs, and no later page is requested
            // here.
            params.setPageSize(60);
            params.setPageNo(0);
            params.setInterestId(AppApplication.getCurrentUserRole(bindIid)
                    .getInterestId());
            executeRequest(new ClubNameSearchRequest(params,
                    new ClubSearchResponseListener(this, this),
                    new ClubSearchErrorListener(this, this)));
        }
    }

    @Override
    public void onClick(View view) {
        // The base handling runs first for every view, including the clear icon.
        super.onClick(view);
        // Only the clear icon is handled here. Setting empty text also fires the text watcher
        // added in onCreate.
        if (view.getId() == R.id.clear_iv)
            searchEdit.setText("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_searh_circle);
        setNavigationTitle(getString(R.string.add_club));
        searchTextView = findViewById(R.id.insert_search_tv);
        clearButton = findViewById(R.id.clear_iv);
        clearButton.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.insert_search_et);
        searchEdit.setOnClickListener(new SearchBoxClickListener(this));
        searchEdit
                .addTextChangedListener(new ClubSearchTextWatcher(this));
        ListView clubListView = (ListView) findViewById(R.id.club_list);
        clubListView.setAdapter(adapter);
        clubListView.setOnItemClickListener(itemClickListener);
    }
}
