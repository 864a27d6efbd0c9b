package com.bellatro.pokerhandsfree;

/**
 * Action run when a dialog is dismissed.
 */
interface ActionCallback {

  /**
   * Run when the dialog is dismissed or closed for reopening.
   */
  void runAction();
}
