/*
 * Click handler for one cell of the publish photo grid, sharing the adapter's editMode and the
 * activity's imagePaths list. The "addPhoto" entry opens the image picker. In edit mode a tap
 * removes the tapped photo. Otherwise all real photos open in a multi-image viewer at this cell's
 * position.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app880.R;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;

class PhotoClickListener implements View.OnClickListener {

    final PublishPhotoAdapter owner;

    final String item;

    final int position;


    PhotoClickListener(PublishPhotoAdapter owner, String item, int position){
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if ("addPhoto".endsWith(item)) {
            owner.activity.resetAdapterState();
            owner.activity.pickImages();
        } else {
            if (owner.editMode) {
                owner.activity.imagePaths.remove(item);
                // The add entry is appended at the end of the list if it is not already in it.
                if(!owner.activity.imagePaths.contains("addPhoto")){
                    owner.activity.imagePaths.add("addPhoto");
                }
                owner.activity.imageAdapter.notifyDataSetChanged();
                // Size 1 means only the add entry is left; for example ["a.jpg","addPhoto"] after
                // removing "a.jpg" becomes ["addPhoto"]. With empty text and a publishType other
                // than 3, 5, 6 and 8, the right navigation button is then disabled; every other
                // case enables it.
                if(owner.activity.imagePaths.size()==1&&owner.activity.publishType!=3
                        &&owner.activity.contentEdit.getEditableText().length()==0
                        &&owner.activity.publishType!=5&&owner.activity.publishType!=6
                        &&owner.activity.publishType!=8){
                    owner.activity.setNavigationRightEnable(false);
                }else{
                    owner.activity.setNavigationRightEnable(true);
                }
            } else {
                ArrayList<String> photoList = new ArrayList<String>();
                // Paths starting with "http" are used as they are, while others get the
                // R.string.head prefix, so "a.jpg" becomes head + "a.jpg". The add entry is
                // skipped.
                String host = owner.activity.getString(R.string.head);
                for (String path : owner.activity.imagePaths) {
                    if(path.equals("addPhoto")){
                        continue;
                    }
                    if(path.startsWith("http")){
                        photoList.add(path);
                    }else{
                        photoList.add(host + path);
                    }
                }
                String[] data = photoList.toArray(new String[photoList.size()]);
                CommonUtils.viewMultiImage(owner.activity, null, data, position);
            }
        }
    }
}
