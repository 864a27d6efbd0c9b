/*
 * Shows the instructions panel: the phinstructions string gets its /POKER_HAND_LIST/ placeholder
 * replaced by a generated list of all ten hands, and the result fills the panel's text view when
 * DialogStack accepts it.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class InstructionsPanel {
    /**
     * Lists hands from 10 down to 1, three lines each. For hand 10 the text is a newline, the
     * display name, a newline, eight spaces, the hand name, a newline, eight spaces, the example
     * label, a space, the example, then a newline before hand 9.
     */
    private static String buildHandListText() {
        StringBuilder text = new StringBuilder();
        String example = StringResources.getString(R.string.EX);
        text.append("\n");
        for (int hand = 10; hand >= 1; --hand) {
            text.append(HandRankNames.getDisplayName(hand));
            text.append("\n");
            text.append("        ");
            text.append(HandRankNames.getHandName(hand));
            text.append("\n");
            text.append("        ");
            text.append(example);
            text.append(" ");
            text.append(HandRankNames.getExample(hand));
            // No newline follows hand 1, so the list ends right after its last example.
            if (hand != 1) text.append("\n");
        }
        return text.toString();
    }

    static void showInstructions(Activity activity) {
        ActionCallback dismiss = () -> dismissInstructions(activity);
        if (DialogStack.push(activity, R.id.instructionsview, 31, 0, 10, true, dismiss)) {
            final LinearLayout frame = activity.findViewById(R.id.frameroot);
            ViewGroup panel = (ViewGroup) Main.inflater.inflate(R.layout.instructionsview, frame);

            final TextView tv = panel.findViewById(R.id.instructions);
            String instructions = StringResources.getString(R.string.phinstructions);
            instructions = instructions.replace("/POKER_HAND_LIST/", buildHandListText());
            tv.setText(instructions);
        }
    }

    private static void dismissInstructions(Activity activity) {
        removeInstructions(activity);
    }

    private static void removeInstructions(Activity activity) {
        if (activity != null) {
            View instructionsview = activity.findViewById(R.id.instructionsview);
            if (instructionsview != null) {
                ViewGroup parent = (ViewGroup) instructionsview.getParent();
                // Every child of the parent is removed, not only the instructions view.
                parent.removeAllViews();
            }
        }
    }
}
