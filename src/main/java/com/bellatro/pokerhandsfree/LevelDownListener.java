package com.bellatro.pokerhandsfree;

class LevelDownListener implements ButtonAction {

	final HandCompareView view;

	LevelDownListener( HandCompareView view) {
		this.view = view;
	}

	@Override
	public void execute() {
		if( view.startIndex > 2) {
			view.buttons.showButton( view.downButtonId);
			view.startIndex--;
			view.computeRanks();
			view.invalidate();
			SoundPlayer.playClick();
		}
		// This check runs after the change, so the button is hidden on the press that reaches 2.
		if( view.startIndex <= 2) {
			view.buttons.hideButton( view.upButtonId);
			view.invalidate();
		}
	}
}
