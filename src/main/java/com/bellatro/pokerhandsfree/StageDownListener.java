package com.bellatro.pokerhandsfree;

class StageDownListener implements ButtonAction {

	final HandCompareView view;

	StageDownListener( HandCompareView view) {
		this.view = view;
	}

	@Override
	public void execute() {
		if( Main.detailIndex > 1) {
			view.buttons.showButton( view.scoreUpId);
			--Main.detailIndex;
			view.startIndex = HandCompareView.layoutsByHand[Main.detailIndex][0];
			// The weaker rows start between their first and last examples.
			view.buttons.showButton( view.upButtonId);
			view.buttons.showButton( view.downButtonId);
			view.computeRanks();
			view.invalidate();
			SoundPlayer.playClick();
		}
		// detailIndex stays at least 1; the button is hidden on the press that reaches it.
		if( Main.detailIndex <= 1) {
			view.buttons.hideButton( view.scoreDownId);
			view.invalidate();
		}
	}
}
