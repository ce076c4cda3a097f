/*
 * Lets the user pick a chat to forward something to. It reads an int "type" from the launching
 * intent and loads conversations with a background task that is cancelled in onDestroy. A tapped
 * row opens a two-button confirm dialog for that type, and its confirm listener forwards the
 * payload carried in the source intent. The header row opens a contact selector. An OK result from
 * the selector is passed back to this screen's caller and this screen finishes; result code 101
 * only finishes.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseConversationActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener{

	/**
	 * Taken from the "type" extra, -1 when absent. A value outside 2, 4, 5, 6, 7, 8 and 9 reaches
	 * the default branch of sendByType, so row taps then do nothing.
	 */
	private int conversationType;
	private ListView listView;
	private View headerView;
	List<MessageConversation> conversations = new ArrayList<MessageConversation>();
	/**
	 * Kept so onDestroy can cancel the load if the screen closes first.
	 */
	private AsyncTask loadTask;
	Intent sourceIntent;
	
	private void openContactSelector() {
		Intent intent = new Intent(this, SelectContactSendActivity.class);
		// Copies every extra of the launching intent, so the contact selector gets the same
		// payload; its result comes back under request code 100.
		intent.putExtras(sourceIntent.getExtras());
		startActivityForResult(intent, 100);
	}
	
	/**
	 * Returns early on a null conversation. That happens when the header row is tapped, because a
	 * header added without data yields null from the list's adapter.
	 */
	private void sendByType(final MessageConversation conversation, int type){
		if(conversation == null)
			return;
		// Every case shows the same title followed by the conversation name; only the confirm
		// listener and its payload differ. Case 8 passes the "card_obj" extra, case 2 passes the
		// "feed_string" extra, and case 7 uses confirmSendTo.
		switch (type) {
		case 6:
			TextButtonsDialog tbd6 = new TextButtonsDialog().show(this);
			tbd6.setTitleText("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
			tbd6.addTextButton("\u5426", new ChooseDismissListener7(this,tbd6));
			tbd6.addTextButton("\u662f", new ForwardImageClickListener(this,tbd6,conversation));
			break;
		case 7:
			confirmSendTo(conversation);
			break;
		case 8:
			String objStr = sourceIntent.getStringExtra("card_obj");
			TextButtonsDialog tbd3 = new TextButtonsDialog().show(this);
			tbd3.setTitleText("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
			tbd3.addTextButton("\u5426", new ChooseDismissListener2(this,tbd3));
			tbd3.addTextButton("\u662f", new ForwardCardClickListener(this,tbd3,objStr,conversation));
			break;
		case 2:
			String feedStr = sourceIntent.getStringExtra("feed_string");
			TextButtonsDialog tbd0 = new TextButtonsDialog().show(this);
			tbd0.setTitleText("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
			tbd0.addTextButton("\u5426", new ChooseDismissListener5(this,tbd0));
			tbd0.addTextButton("\u662f", new ForwardFeedClickListener(this,tbd0,feedStr,conversation));
			break;
		case 9:
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setTitleText("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
			dialog.addTextButton("\u5426", new ChooseDismissListener(this,dialog));
			dialog.addTextButton("\u662f", new ForwardVideoClickListener(this,dialog,conversation));
			break;
		case 5:
			TextButtonsDialog dialog2 = new TextButtonsDialog().show(this);
			dialog2.setTitleText("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
			dialog2.addTextButton("\u5426", new ChooseDismissListener6(this,dialog2));
			dialog2.addTextButton("\u662f", new ForwardOperateCardClickListener(this,dialog2,conversation));
			break;
		case 4:
			TextButtonsDialog dialog4 = new TextButtonsDialog().show(this);
			dialog4.setTitleText("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
			dialog4.addTextButton("\u5426", new ChooseDismissListener4(this,dialog4));
			dialog4.addTextButton("\u662f", new ReturnConversationClickListener(this,dialog4,conversation));
			break;
			default:
				break;
		}
	}
	
	private void loadConversations(){
		loadTask = new ConversationLoadTask(this);
		CommonUtils.executeAsyncTask(loadTask);
	}
	
	/**
	 * The header must be added before setAdapter; on platform versions before API 19, adding it
	 * afterwards throws.
	 */
	final void initList(){
		listView.addHeaderView(headerView);
		listView.setAdapter(new ChooseConversationAdapter(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);
		sourceIntent = getIntent();

		conversationType = sourceIntent.getIntExtra("type", -1);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		headerView = getLayoutInflater().inflate(R.layout.header_choose_conversation_layout, null);
		// The new-conversation button is routed to this activity's onClick, not to the list's item
		// listener.
		headerView.findViewById(R.id.tvNewConversation).setOnClickListener(this);
		loadConversations();
	}
	
	@Override
	protected void onDestroy() {
		// cancel(true) also interrupts the worker thread if the load is still running.
		if(loadTask != null)
			loadTask.cancel(true);
		super.onDestroy();
	}

	@Override
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tvNewConversation:
			openContactSelector();
			break;
			default:
				break;
		}
	}

	/**
	 * Public so other classes can show the same confirmation for plain text forwarding; sendByType
	 * uses it for type 7.
	 */
	public void confirmSendTo(final MessageConversation conversation) {
		TextButtonsDialog dg = new TextButtonsDialog().show(this);
		dg.setTitleText("\u786e\u5b9a\u53d1\u9001\u7ed9\uff1a" + conversation.getName());
		dg.addTextButton("\u5426", new ChooseDismissListener3(this,dg));
		dg.addTextButton("\u662f", new ForwardTextClickListener(this,dg,conversation));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so an OK from any started activity is passed to the caller
		// with its data. Code 101 closes without setting a result, and any other code keeps this
		// screen open.
		if(resultCode == RESULT_OK){
			setResult(resultCode, data);
			finish();
		}else if(resultCode == 101){
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position counts the header as row 0, so the item comes from the list's own adapter,
		// which allows for that offset.
		final MessageConversation conversation = (MessageConversation) parent.getAdapter().getItem(position);
		sendByType(conversation,conversationType);
	}
	
}
