/*
 * Callback that ButtonPanel.handleTouch runs when a touch lands on a visible button.
 */
package com.bellatro.pokerhandsfree;

interface ButtonAction
{
    void execute();
}
