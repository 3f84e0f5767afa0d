package com.zentelio.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.tornelor.fast.activities.ForceManifestOrientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ForceManifestOrientation activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(ForceManifestOrientation.class).setup().get();
    }

    @Test
    public void nameDialogSendsTheTrimmedFilteredNameAndNothingWhenBlank() {
        Dialog dialog = enterName("  Robin   Hood ", R.id.dialog_edit_button_yes);
        assertFalse(dialog.isShowing());
        enterName("shit", R.id.dialog_edit_button_yes);
        enterName("   ", R.id.dialog_edit_button_yes);
        enterName("Marian", R.id.dialog_edit_button_no);
        assertFalse(dialog.isShowing());
        enterName("Marian", 0).onBackPressed();
        assertFalse(dialog.isShowing());

        assertEquals(Arrays.asList("_Platform.TextUserName(Robin Hood)", "_Platform.TextUserName(***)"), engineMessages());
    }

    @Test
    public void messageDialogSendsAPhraseOrAWrappedTextAndNothingWhenEmpty() {
        activity.ShowSendMessageDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView phrases = dialog.findViewById(R.id.message_listview);
        phrases.performItemClick(null, 2, 2);
        assertEquals("Nice shot", text(dialog).getText().toString());
        dialog.findViewById(R.id.dialog_send_msg_button_yes).performClick();
        assertFalse(dialog.isShowing());

        activity.ShowSendMessageDialog();
        text(dialog).setText("0123456789012345678901234567890123456789012345678901234567890123456789"
                + "0123456789012345678901234567890123456789");
        dialog.findViewById(R.id.dialog_send_msg_button_yes).performClick();
        activity.ShowSendMessageDialog();
        dialog.findViewById(R.id.dialog_send_msg_button_yes).performClick();
        activity.ShowSendMessageDialog();
        dialog.findViewById(R.id.dialog_send_msg_button_no).performClick();
        assertFalse(dialog.isShowing());

        assertEquals(Arrays.asList("_Platform.TextMessage(Nice shot)",
                "_Platform.TextMessage(012345678901234567890123456789012345\n678901234567890123456789012345678901\n"
                        + "234567890123456789012345678901234567\n...)"), engineMessages());
    }

    @Test
    public void backClosesTheMessageDialogAndItsKeyboard() {
        activity.ShowSendMessageDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        InputMethodManager keyboard = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    // Opens the name dialog, types the name and presses the button (none for 0).
    private Dialog enterName(String name, int button) {
        activity.ShowEditNameDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText(name);
        if (button != 0) dialog.findViewById(button).performClick();
        return dialog;
    }

    private static EditText text(Dialog dialog) {
        return dialog.findViewById(R.id.dialog_send_message_text);
    }

    private static List<String> engineMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
