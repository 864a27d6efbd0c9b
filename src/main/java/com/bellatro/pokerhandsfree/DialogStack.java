package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;

/**
 * Stack of the dialogs open in the frameroot overlay. Dialogs from the
 * topmost modal one upwards stay visible; those below it are hidden.
 * Entries without flag 4 are dismissed before each push or refresh.
 */
abstract class DialogStack {
  /**
   * Six parallel arrays; only the first count entries are valid.
   */
  private static int count;
  private static final int[] kinds = new int[6];
  private static final int[] args = new int[6];
  private static final int[] flags = new int[6];
  private static final boolean[] modal = new boolean[6];
  private static final int[] viewIds = new int[6];
  private static final ActionCallback[] callbacks = new ActionCallback[6];

  /**
   * Dismisses and reopens the dialogs from the topmost modal one upwards,
   * then opens the dialog identified by `kind`.
   */
  static void refreshAll(Activity activity, int kind) {
    // Entries without flag 4 go first, so they are neither shown nor reopened.
    dropFinished();

    boolean visible = true;
    int keep = 0;

    for (int i = count - 1; i >= 0; i--) {
      View view = activity.findViewById(viewIds[i]);
      if (view != null) {
        if (visible) {
          view.setVisibility(View.VISIBLE);
        } else {
          view.setVisibility(View.GONE);
        }

        // keep ends as the topmost modal index; views above and including it stay visible.
        if (modal[i] && visible) {
          keep = i;
          visible = false;
        }
      }
    }

    // Entries from the topmost modal upwards are closed and dispatched again.
    // n leaves out the entries that dispatch pushes again; i steps back onto the entry that
    // removeAt shifts into its slot.
    for (int i = 0, n = count; i < n; i++) {
      if (i >= keep) {
        callbacks[i].runAction();
        int k = kinds[i];
        int a = args[i];
        removeAt(i--);
        n--;
        dispatch(activity, k, a);
      }
    }

    dispatch(activity, kind, 0);
    // With no modal entry left, frameroot is made visible.
    if (noModalOpen()) {
      activity.findViewById(R.id.frameroot).setVisibility(View.VISIBLE);
    }
  }

  /** Test whether `kind` is currently on the stack. */
  static boolean isShowing(int kind) {
    for (int i = 0; i < count; i++) {
      if (kinds[i] == kind) {
        return true;
      }
    }
    return false;
  }

  private static void dispatch(Activity activity, int kind, int arg) {
    switch (kind) {
      case 3:
        SettingsPanel.showSettings(activity);
        break;
      case 31:
        InstructionsPanel.showInstructions(activity);
        break;
      case 51:
        RateMenu.showRateMenu(activity);
        break;
      case 55:
        AboutView.showAboutView(activity);
        break;
      case 56:
        WhoWinsPanel.showWhoWins(activity);
        break;
      case 57:
        DetailPanel.showDetailView(activity);
        break;
      case 58:
        HandRankPanel.showHandRankView(activity);
        break;
      // Unknown kinds open nothing.
      default:
        break;
    }
  }

  private static boolean noModalOpen() {
    if (count == 0) {
      return true;
    } else {
      for (int i = 0; i < count; i++) {
        if (modal[i]) {
          return false;
        }
      }

      return true;
    }
  }

  private static void dropFinished() {
    for (int i = 0; i < count; i++) {
      if ((flags[i] & 4) == 0) {
        callbacks[i].runAction();
        removeAt(i--);
      }
    }
  }

  private static void removeAt(int index) {
    // Guard keeps count from going negative on an empty stack.
    if (count > 0) {
      count--;
    }

    for (int i = index; i < count; i++) {
      kinds[i] = kinds[i + 1];
      args[i] = args[i + 1];
      flags[i] = flags[i + 1];
      modal[i] = modal[i + 1];
      viewIds[i] = viewIds[i + 1];
      callbacks[i] = callbacks[i + 1];
    }

  }

  static boolean hasBlocking() {
    for (int i = 0; i < count; i++) {
      // Flag 8 marks a blocking dialog.
      if ((flags[i] & 0x08) != 0) return true;
    }
    return false;
  }

  /**
   * Records a newly opened dialog and hides the views below the topmost
   * modal one. Returns false if the dialog is already open or the stack
   * is full.
   */
  static boolean push(Activity activity, int viewId, int kind, int arg, int dialogFlags, boolean isModal, ActionCallback callback) {
    if (activity == null) {
      return true;
    } else if (isShowing(kind)) {
      return false;
    } else {
      // Dropping entries first can free room below the six-entry limit.
      dropFinished();
      if (count >= 6) {
        return false;
      } else {
        kinds[count] = kind;
        args[count] = arg;
        flags[count] = dialogFlags;
        modal[count] = isModal;
        viewIds[count] = viewId;
        callbacks[count] = callback;

        if (isModal) {
          View frame = activity.findViewById(R.id.frameroot);
          if (frame != null) {
            frame.setVisibility(View.VISIBLE);
          }
        }

        count++;
        boolean visible = true;

        for (int i = count - 1; i >= 0; i--) {
          View view = activity.findViewById(viewIds[i]);
          if (view != null) {
            if (visible) {
              view.setVisibility(View.VISIBLE);
            } else {
              view.setVisibility(View.GONE);
            }
          }

          // Checked after setting visibility, so the modal view itself stays visible.
          if (modal[i]) {
            visible = false;
          }
        }

        return true;
      }
    }
  }

}
