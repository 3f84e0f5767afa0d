/*
 * A no-title dialog for sending a chat message, with a free-text field and a list of preset
 * phrases that fill the field when tapped. Sending runs the text through BadWords.fixString, then
 * getChangedString at 36 characters per line. Any non-empty result goes to
 * MainActivity.TextMessage before the keyboard is hidden and the dialog closes. Unlike the name
 * dialog, the text is not trimmed first; fixString still drops leading whitespace, so a blank
 * message becomes "" and is not sent. show clears the field and opens the keyboard after 200 ms,
 * and cancelling also hides the keyboard.
 */
package com.zentelio.archery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogSendMessage extends Dialog implements
		DialogInterface.OnCancelListener {
	private EditText edit_text;
	private Handler initHandler;
	/**
	 * List positions index straight into this array in onItemClick, so the adapter rows must be
	 * built from it in the same order.
	 */
	private static final String[] words = { "Hi", "Well played", "Nice shot",
			"You're awesome!", "Oops", "That was silly!", "Hahaha!", "Thanks",
			"Good game", "Good luck", "Watch and learn!", "&*%#$@!",
			"One more game?", "Sorry gotta run", "Bad network!",
			"Best shot ever", "May the force be with you!",
			"You are so lucky!" };

	public DialogSendMessage(Context mainActivity) {
		super(mainActivity, R.style.NobackDialogX);
		setOnCancelListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_send_message);

		edit_text = findViewById(R.id.dialog_send_message_text);
		edit_text.setText("");
		// Limits how many lines the field shows at once, not how much can be typed; the three-line
		// cap is applied only when sending.
		edit_text.setMaxLines(4);
		edit_text.setTextSize(13.0F);
		initHandler = new Handler();
		findViewById(R.id.dialog_send_msg_button_yes).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (edit_text != null) {
							String text = BadWords.fixString(edit_text.getText()
									.toString());
							// Example: an 80-letter message with no newlines is sent as lines of
							// 36, 36 and 8 characters. Longer text is cut after three lines, and
							// "\n..." is added when some text is left over.
							text = BadWords.getChangedString(text, 36);
							if (text != null && !text.equals("")) {
								MainActivity.TextMessage(text);
							}
							// Hides the keyboard while edit_text is still attached, before dismiss
							// removes the window.
							closeKeyboard();
							dismiss();
						}
					}
				});

		findViewById(R.id.dialog_send_msg_button_no).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						closeKeyboard();
						dismiss();
					}
				});

		ListView listView = findViewById(R.id.message_listview);
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Each phrase goes into its own map under "ItemText", the key SimpleAdapter binds to
		// R.id.context in each R.layout.item row.
		for (int i = 0; i < words.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("ItemText", words[i]);
			list.add(map);
		}
		listView.setAdapter(new SimpleAdapter(getContext(), list,
				R.layout.item, new String[] { "ItemText" },
				new int[] { R.id.context }));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Replaces whatever was typed with the chosen phrase rather than appending to it.
				edit_text.setText(words[position]);
			}
		});
	}

	@Override
	public void show() {
		super.show();
		// No null check is needed here, because super.show() has already run onCreate on the first
		// show.
		edit_text.setText("");
		// Focus and the keyboard request wait 200 ms on initHandler. Unlike in the name dialog,
		// exceptions from this task are not caught.
		initHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				edit_text.requestFocus();
				openKeyboard();
			}
		}, 200);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Hides the keyboard before closing, as both buttons do.
		closeKeyboard();
		dismiss();
	}

	private void openKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit_text, 0);
	}

	private void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit_text.getWindowToken(), 0);
	}
}
