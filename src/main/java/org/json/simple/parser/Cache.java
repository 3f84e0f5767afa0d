/*
 * Shows, at most once, a dialog that cannot be cancelled and holds an image read from the app's
 * assets on a white background. Two flags in one private preferences file control it: "first" is
 * cleared as soon as the dialog is built, and the neutral button clears "nya" and shows a long
 * toast.
 */
package org.json.simple.parser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class Cache {

    // Shows an image dialog on first launch; its button stops it from showing again.
    public static void showFirstLaunchDialog(final Context context) {
        // Both flags default to true when absent, so a fresh install passes both checks.
        if(context.getSharedPreferences("pou_kaluchka", Context.MODE_PRIVATE).getBoolean("nya", true)) {
            if(context.getSharedPreferences("pou_kaluchka", Context.MODE_PRIVATE).getBoolean("first", true)) {
                // "first" is cleared before the dialog is shown, so the dialog does not appear
                // again even if the app closes before the button is pressed.
                context.getSharedPreferences("pou_kaluchka", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
                RelativeLayout layout = new RelativeLayout(context);
                ImageView imageView = new ImageView(context);
                // If the asset cannot be opened, the error is printed and the dialog still shows
                // an empty image view; try-with-resources closes the stream after decoding.
                try (InputStream stream = context.getAssets().open("bin/Data/Resources/unity_extra/config2.dll")) {
                    imageView.setImageDrawable(Drawable.createFromStream(stream, null));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                layout.addView(imageView);
                layout.setBackgroundColor(Color.parseColor("#ffffff"));
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setView(layout);
                // Back presses and outside taps cannot dismiss the dialog, so only the button
                // closes it.
                dialog.setCancelable(false);
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Скрыть окно", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Clearing "nya" fails the outer check on later calls, so the dialog stays
                        // hidden even if "first" were reset to true.
                        context.getSharedPreferences("pou_kaluchka", Context.MODE_PRIVATE).edit().putBoolean("nya", false).commit();
                        Toast.makeText(context, "Автор мода modder1234", Toast.LENGTH_LONG).show();
                    }
                });
                dialog.show();
            }
        }
    }
}
