/*
 * Shows an alert dialog with a drawable resource as its icon and the gate message as its title,
 * and runs the callback only from its positive button.
 */
package com.peldeto.changer.salon.engagement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.peldeto.changer.salon.R;

/**
 * Shows the next sticker to unlock. Its OK button completes the gate.
 */
public class EngagementGate {
    /**
     * sticker is a drawable resource id, not a position.
     */
    public static void show(Activity activity, int sticker, final EngagementCallback callback) {
        new AlertDialog.Builder(activity)
                .setIcon(sticker)
                .setTitle(R.string.engagement_gate_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onComplete();
                    }
                })
                .show();
    }
}
