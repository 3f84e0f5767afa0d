/*
 * A no-title dialog for entering a player name. Confirming trims the text, runs it through
 * BadWords.fixString and passes any non-empty result to MainActivity.TextUserName, then hides the
 * keyboard and closes. Cancelling does the same without sending anything. show clears the field
 * and, 100 ms later, focuses it and opens the soft keyboard. The first super.show() runs onCreate,
 * which sets edit_text and initHandler before the delayed task uses them.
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
import android.widget.EditText;
import android.widget.TextView;

public class DialogEditName extends Dialog implements
		DialogInterface.OnCancelListener {
	private EditText edit_text;
	private Handler initHandler;

	public DialogEditName(Context mainActivity) {
		super(mainActivity, R.style.NobackDialogX);
		// Back presses and outside taps that cancel the dialog are routed to onCancel below.
		setOnCancelListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, so this has to come before
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_change_name);
		
		TextView titleText = findViewById(R.id.dialog_name_title);
		titleText.setTextSize(16.0F);

		edit_text = findViewById(R.id.dialog_edit_text);
		edit_text.setTextSize(16.0F);
		initHandler = new Handler();
		
		findViewById(R.id.dialog_edit_button_yes).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (edit_text != null) {
							// Trimming first means a name made only of whitespace becomes "",
							// which is not sent, but the dialog still closes.
							String text = BadWords.fixString(edit_text.getText()
									.toString().trim());
							if (text != null && !text.equals("")) {
								MainActivity.TextUserName(text);
							}
							// Runs before dismiss, while edit_text is still attached and has a
							// window token to hide the keyboard from.
							closeKeyboard();
							dismiss();
						}
					}
				});
		findViewById(R.id.dialog_edit_button_no).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						closeKeyboard();
						dismiss();
					}
				});
	}
	@Override
	public void show() {
		super.show();
		if (edit_text != null) {
			// Clears any name typed during the previous use of the same dialog.
			edit_text.setText("");
		}
        // Focus and the keyboard request run on initHandler 100 ms after show returns. Any
        // exception is only printed, so the dialog stays open without a keyboard.
        initHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
           	 try {
           		edit_text.requestFocus();
           		openKeyboard();
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }, 100);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Unlike the two buttons, cancelling does not call closeKeyboard.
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
