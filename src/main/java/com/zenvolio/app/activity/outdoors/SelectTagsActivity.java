/*
 * Lets the user pick tags, up to a cap, from a list loaded for the current user role and a type,
 * and returns the picks to the caller. launch starts it for a result with the cap, the previously
 * chosen tags and the type; onCreate reads these, loads the tag list and builds rows of checkboxes
 * with earlier picks pre-checked. Every tag sits at row i, column j for index i*3+j, a mapping
 * that building, collecting and enabling all rely on. Each check change enforces the cap and
 * enables the navigation right button only while at least one box is checked.
 */
package com.zenvolio.app.activity.outdoors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.InterestPrefUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTagsActivity extends NavigationBarActivity implements CompoundButton.OnCheckedChangeListener{

    private LinearLayout tagContainer;
    private String [] tagNames;
    private String [] selectedTags;
    private int maxCount;

    // Tags are laid out three per row
    private int getRowCount(){
        // Rounds up: 7 tags give 7/3=2 full rows plus one, so 3 rows, while 6 tags give exactly 2.
        if(tagNames.length%3==0){
            return tagNames.length/3;
        }else{
            return tagNames.length/3+1;
        }
    }

    /**
     * One extra key carries the preselected tags in and the chosen tags back out, so a previous
     * result can be passed straight into the next launch.
     */
    public static void launch(Activity activity, int request,int maxCount,String [] extra,int type){
        Intent intent = new Intent(activity, SelectTagsActivity.class);
        intent.putExtra("count",maxCount);
        intent.putExtra("extra_array",extra);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent, request);
    }

    private void populateTags(String[] tagNames){
        int rowCount = getRowCount();
        for(int i=0;i<rowCount;i++){
            // The row layout must hold three CheckBox children, because the cast at child index j
            // depends on it.
            LinearLayout rowLayout = (LinearLayout) mLayoutInflater.inflate(
                    R.layout.select_tags_row_layout,tagContainer,false);
            tagContainer.addView(rowLayout);
            for(int j=0;j<3;j++){
                // Skips slots past the last tag: with 7 tags, row 2 fills only column 0, which is
                // index 6.
                if(tagNames.length>=i*3+j+1){
                    CheckBox checkBox = (CheckBox) rowLayout.getChildAt(j);
                    checkBox.setText(tagNames[i*3+j]);
                    checkBox.setVisibility(View.VISIBLE);
                    // Restored picks are checked before the listener is attached, so they skip the
                    // cap check and its toast.
                    if (selectedTags != null && selectedTags.length > 0) {
                        for (String s : selectedTags) {
                            if (tagNames[i * 3 + j].equals(s)) {
                                checkBox.setChecked(true);
                                break;
                            }
                        }
                    }
                    checkBox.setOnCheckedChangeListener(this);
                }
            }
        }

        // Enables the confirm button at once if any restored tag was pre-checked.
        updateRightEnable();
    }

    public static String[] getTagsFromIntent(Intent intent){
        return intent.getStringArrayExtra("extra_array");
    }

    private String[] getCheckedTags(){
        List<String> checkedTagList = new ArrayList<String>();

        int rowCount = getRowCount();
        for(int i=0;i<rowCount;i++){
            // Row i of the container must be the row i that populateTags added, so nothing else
            // may be put into tagContainer.
            LinearLayout rowLayout = (LinearLayout) tagContainer.getChildAt(i);
            for(int j=0;j<3;j++){
                if(tagNames.length>=i*3+j+1){
                    CheckBox checkBox = (CheckBox) rowLayout.getChildAt(j);
                    if(checkBox.isChecked()){
                        checkedTagList.add(tagNames[i*3+j]);
                    }
                }
            }
        }

        // The result follows the loaded tag order, not the order in which boxes were clicked.
        return checkedTagList.toArray(new String[checkedTagList.size()]);
    }

    private void updateRightEnable(){
        int rowCount = getRowCount();
        boolean isEnalbe = false;
        for(int i=0;i<rowCount;i++){
            LinearLayout rowLayout = (LinearLayout) tagContainer.getChildAt(i);
            for(int j=0;j<3;j++){
                if(tagNames.length>=i*3+j+1){
                    CheckBox checkBox = (CheckBox) rowLayout.getChildAt(j);
                    if(checkBox.isChecked()){
                        isEnalbe = true;
                        break;
                    }
                }
            }
            // The inner break only leaves the column loop, so this one stops the row loop after
            // the first checked box.
            if(isEnalbe){
                break;
            }
        }

        setNavigationRightEnable(isEnalbe);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Checking the box fires this listener before the count is read, so the new tag is already
        // included; unchecking it here re-enters with isChecked false and refreshes the confirm button.
        if(isChecked && getCheckedTags().length > maxCount){
            view.setChecked(false);
            Toast.makeText(this, "最多可以选择" + maxCount + "个兴趣点", Toast.LENGTH_SHORT).show();
        }else {
            updateRightEnable();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no count extra the cap is 0, so every check is undone with the toast.
        maxCount = getIntent().getIntExtra("count",0);
        selectedTags = getIntent().getStringArrayExtra("extra_array");
        int type = getIntent().getIntExtra("type",0);

        setContentView(R.layout.activity_select_tags);
        setNavigationTitle("选择兴趣点");
        setNavigationRightText("确认");
        // Stays disabled until populateTags or a check change finds a checked box.
        setNavigationRightEnable(false);
        tagContainer = (LinearLayout) findViewById(R.id.tagsView);
        List<String> list = InterestPrefUtils.getInterestTags(AppApplication.getCurrentUserRole(bindIid).getInterestId(),type);
        if(list!=null && list.size()>0){
            tagNames = new String[list.size()];
            list.toArray(tagNames);
        }
        // When no tags are loaded, no rows are built and the confirm button stays disabled.
        if(tagNames == null || tagNames.length < 1){
            return;
        }
        populateTags(tagNames);
    }


    @Override
    public void onNavigationRightClick() {
        Intent intent = new Intent();
        // Returned under the same key that getTagsFromIntent reads.
        intent.putExtra("extra_array",getCheckedTags());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
