package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

abstract class FeedbackMailer {
    /**
     * Opens the user's mail app on a message to the address. Failing to start it is only logged.
     */
    static void send(Activity activity, String address, String subject, String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.i("PH", "Unable to start activity for feedback");
        }
    }
}
