/*
 * Shows a popup asking the user to rate the app and, from the button pressed, sets when to ask
 * again. DialogStack.push registers the popup with a callback that removes it; when push returns
 * false, nothing is inflated. Each button plays a click, moves Settings.rateRequestTime forward
 * and calls DialogStack.refreshAll.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The rate menu popup.
 */
abstract class RateMenu {

	private static void closeRateMenu(Activity act) {
		removeRateMenu(act);
	}
	
	static void showRateMenu( Activity act) {
		if( !DialogStack.push( act, R.id.rate_menu_view, 51, 0, 
				8, false, ()->closeRateMenu(act)) ) return;
		LinearLayout mainView = act.findViewById(R.id.frameroot);
		ViewGroup popView = (ViewGroup) Main.inflater.inflate(R.layout.ratemenu, mainView);
		popView.findViewById( R.id.yes).setOnClickListener( 
				view->onRateClicked( act, view) );
		popView.findViewById( R.id.nothanks).setOnClickListener( 
				view->onNoThanksClicked( act, view) );
		popView.findViewById( R.id.remindme).setOnClickListener( 
				view->onRemindClicked( act, view) );
	}

	private static void onRateClicked( Activity act, View view) {
		SoundPlayer.playClick();
		// Ask again after 60 spans of 30 days, 1800 days; the int partial product 155,520,000 fits
		// before the final long factor widens it.
		Settings.rateRequestTime = System.currentTimeMillis() + 60*30*24*60*60*1000l;
		AppLinks.rateApp( act);
		DialogStack.refreshAll( act, 58);
	}

	private static void onNoThanksClicked( Activity act, View view) {
		SoundPlayer.playClick();
		// 12 spans of 30 days, 360 days.
		Settings.rateRequestTime = System.currentTimeMillis() + 12*30*24*60*60*1000l;
		DialogStack.refreshAll( act, 58);
	}
	
	private static void onRemindClicked( Activity act, View view) {
		SoundPlayer.playClick();
		Settings.rateRequestTime = System.currentTimeMillis() + 30*24*60*60*1000l;
		DialogStack.refreshAll( act, 58);
	}


	private static void removeRateMenu(Activity act) {
		if( act == null) return;
		View rateMenuView = act.findViewById( R.id.rate_menu_view);
		if( rateMenuView == null) return;
		ViewGroup mainView = (ViewGroup) rateMenuView.getParent();
		// Clears every child of the menu's parent, not only the menu view.
		mainView.removeAllViews();
	}
}
