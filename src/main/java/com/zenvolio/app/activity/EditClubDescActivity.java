/*
 * Edits a circle's description. The text is prefilled from the club_desc extra, and the right
 * navigation button sends an update for the club id taken from apiCid.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.garvarel.api.request.ClubsUpdateDescCall;
import com.garvarel.api.request.ClubsUpdateDescRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;

public class EditClubDescActivity extends NavigationBarActivity {

    EditText descEdit;
    /**
     * Set to -1 when apiCid is missing, and sent as it is.
     */
    private long clubId;

    private void submitDesc() {
        String desc = descEdit.getText().toString();
        ClubsUpdateDescRequest clubsUpdateDescRequest = new ClubsUpdateDescRequest(AppApplication.getAccessToken());
        // Empty text sets the clean flag, and the empty string is still sent as the description.
        if (TextUtils.isEmpty(desc))
            clubsUpdateDescRequest.setIsCleanClubDesc(true);
        clubsUpdateDescRequest.setClubId(clubId);
        clubsUpdateDescRequest.setClubDesc(desc);
        ClubsUpdateDescCall updateDescCall =
                new ClubsUpdateDescCall(clubsUpdateDescRequest,
                        new UpdateClubDescListener(this, this),
                        new UpdateClubDescErrorListener(this, this));
        executeRequest(updateDescCall);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_club_desc);
        setNavigationTitle(getString(R.string.edit_club_desc));
        setNavigationRightText("确定");
        clubId = getIntent().getLongExtra("apiCid", -1);

        descEdit = (EditText) findViewById(R.id.desc_et);
        descEdit.setText(getIntent().getStringExtra("club_desc"));
        // Selecting all the text lets the first keystroke replace the old description.
        descEdit.selectAll();
        //监听edittext的输入
        descEdit.addTextChangedListener(new DescTextWatcher(this));
    }

    @Override
    public void onNavigationRightClick() {
        submitDesc();
    }
}
