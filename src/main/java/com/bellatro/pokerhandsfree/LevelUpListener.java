/*
 * Each press moves view.startIndex up one step within the current hand's layout table, then
 * recomputes ranks and redraws.
 */
package com.bellatro.pokerhandsfree;

class LevelUpListener implements ButtonAction {

	final HandCompareView view;

	LevelUpListener( HandCompareView view) {
		this.view = view;
	}

	@Override
	public void execute() {
		if( view.startIndex < HandCompareView.layoutsByHand[Main.detailIndex].length - 1 ) {
			view.buttons.showButton( view.upButtonId);
			view.startIndex++;
			view.computeRanks();
			view.invalidate();
			SoundPlayer.playClick();
		}
		// Checked after the step, so downButtonId hides on the press that reaches the table's last
		// index, length minus one.
		if( view.startIndex >= HandCompareView.layoutsByHand[Main.detailIndex].length - 1) {
			view.buttons.hideButton( view.downButtonId);
			view.invalidate();
		}
	}
}
