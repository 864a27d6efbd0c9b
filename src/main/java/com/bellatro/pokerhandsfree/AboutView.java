/*
 * Builds and shows the About panel: when DialogStack accepts it, the aboutview layout is inflated
 * into frameroot, and its headline and body are filled from string resources with the app name,
 * version, description and current year. The dismiss callback given to DialogStack is what later
 * takes the panel down again.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

abstract class AboutView {
    static void showAboutView(Activity activity) {
        ActionCallback dismiss = () -> dismissAboutView(activity);
        // The body runs only when DialogStack.push returns true; 55 is the same code the About
        // menu item passes to DialogStack.refreshAll.
        if (DialogStack.push(activity, R.id.about_view, 55, 0, 10, true, dismiss)) {
            final LinearLayout frame = activity.findViewById(R.id.frameroot);
            ViewGroup panel = (ViewGroup) Main.inflater.inflate(R.layout.aboutview, frame);

            final TextView headline = panel.findViewById(R.id.about_headline);
            String appName = AppInfo.getAppName();
            String aboutX = StringResources.getString(R.string.aboutX);
            headline.setText(aboutX.replace("X*", appName));

            String yearKey = "yyyy";
            String year = new SimpleDateFormat(yearKey, Locale.getDefault()).format(new Date());

            final TextView bodyText = panel.findViewById(R.id.about_body_text);
            String versionX = StringResources.getString(R.string.versionX);
            String version = "3.2.0";
            String body = versionX.replace("X*", version);
            body += "\n\n" + StringResources.getString(R.string.phapp_description);
            String copyright = StringResources.getString(R.string.copyrightYYYY);
            body += "\n\n" + copyright.replace("YYYY", year);
            bodyText.setText(body);
        }
    }

    private static void dismissAboutView(Activity activity) {
        removeAboutView(activity);
    }

    private static void removeAboutView(Activity activity) {
        if (activity != null) {
            View aboutView = activity.findViewById(R.id.about_view);
            if (aboutView != null) {
                ViewGroup parent = (ViewGroup) aboutView.getParent();
                // This removes every child of the panel's parent, not only the about view itself.
                parent.removeAllViews();
            }
        }
    }
}
