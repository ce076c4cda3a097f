/*
 * Caches the avatar and nickname views of one role row; RoleAdapter.getHolder stores the holder in
 * the row's tag.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

 class RoleHolder {

	final RoleAdapter adapter;
	CircleImageView avatar;
	TextView nickname;
	
	public RoleHolder(RoleAdapter adapter, View rootView){
		this.adapter = adapter;
		avatar = (CircleImageView) rootView.findViewById(R.id.imageView);
		nickname = (TextView) rootView.findViewById(R.id.textView);
	}
}
