package com.bellatro.pokerhandsfree;

class StageUpListener implements ButtonAction {

	final HandCompareView view;

	StageUpListener( HandCompareView view) {
		this.view = view;
	}

	@Override
	public void execute() {
		// Make the table data switch to a different hand.
		if( Main.detailIndex < 10) {
			view.buttons.showButton( view.scoreDownId);
			++Main.detailIndex;
			// startIndex restarts from the new row, so the level limits then apply to that row.
			view.startIndex = HandCompareView.layoutsByHand[Main.detailIndex][0];
			// No row starts at its last example; only the strongest starts at its first.
			view.buttons.showButton( view.downButtonId);
			if( view.startIndex > 2) view.buttons.showButton( view.upButtonId);
			else view.buttons.hideButton( view.upButtonId);
			view.computeRanks();
			view.invalidate();
			SoundPlayer.playClick();
		}
		// detailIndex stays at most 10; the button is hidden on the press that reaches it.
		if( Main.detailIndex >= 10) {
			view.buttons.hideButton( view.scoreUpId);
			view.invalidate();
		}
	}
}
