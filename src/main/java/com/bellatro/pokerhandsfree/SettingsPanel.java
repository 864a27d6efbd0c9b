/*
 * Shows and closes the settings dialog: showSettings registers it with DialogStack and, when the
 * push succeeds, inflates the layout and wires the Back button, sound checkbox and language
 * spinner. Closing through Back or back navigation goes through dismissSettings, which saves
 * settings and refreshes the activity's language only when Settings.languageIndex differs from the
 * index captured when the spinner was built.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;

abstract class SettingsPanel
{
	static void showSettings(final Activity activity)
	{
		// The lambda becomes the back action; nothing is inflated when push returns false.
		if (DialogStack.push(activity, R.id.settingsview, 3, 0, 10, true, () -> dismissOnBack(activity)))
		{
			LinearLayout root = activity.findViewById(R.id.frameroot);
			ViewGroup dlgView = (ViewGroup)Main.inflater.inflate(R.layout.settingsview, root);

			Button backButton = dlgView.findViewById(R.id.Back);
			backButton.setOnClickListener(view -> onBackClicked(activity, view));

			final CheckBox playsounds = dlgView.findViewById(R.id.playsounds);
			playsounds.setChecked(Settings.soundOn);
			playsounds.setOnClickListener(view -> onPlaySoundsToggled(playsounds, activity, view));

			setupLanguageSpinner(dlgView);
		}
	}

	static void dismissSettings(Activity activity)
	{
		if (activity != null)
		{
			Settings.saveSettings(activity);
			// selectedLanguage holds the index captured at spinner setup; it is updated afterwards
			// so a repeated dismiss does not refresh again.
			if (selectedLanguage != Settings.languageIndex)
				((Main)activity).refreshLanguage(true);
			selectedLanguage = Settings.languageIndex;
			View view = activity.findViewById(R.id.settingsview);
			if (view != null)
			{
				// Every child of the settings view's parent is removed, not only the settings
				// view.
				ViewGroup dlgView = (ViewGroup)view.getParent();
				dlgView.removeAllViews();
			}
		}
	}

	private static int selectedLanguage;

	private static void setupLanguageSpinner(ViewGroup view)
	{
		Spinner langSpinner = view.findViewById(R.id.languagespin);
		// Only the first LanguageList.count names are offered, copied into a list for the adapter.
		ArrayList<String> names = new ArrayList<>(Arrays.asList(LanguageList.names).subList(0, LanguageList.count));
		ArrayAdapter<String> aa = new ArrayAdapter<>(
				view.getContext(),
				R.layout.spinner_item,
				names);
		aa.setDropDownViewResource(R.layout.spinner_dropdown_item);
		langSpinner.setAdapter(aa);
		selectedLanguage = Settings.languageIndex;
		langSpinner.setSelection(selectedLanguage);
		langSpinner.setOnItemSelectedListener(new ItemSelectionListener());
	}

	private static void onPlaySoundsToggled(CheckBox sender, Activity activity, View view)
	{
		// The assignment stores the checkbox state; a SoundPlayer is created the first time sound
		// is turned on, and the click is requested either way.
		if ((Settings.soundOn = sender.isChecked()) && Main.soundPlayer == null)
			Main.soundPlayer = new SoundPlayer(activity);
		SoundPlayer.playClick();
	}

	private static void onBackClicked(Activity activity, View view)
	{
		SoundPlayer.playClick();
		dismissSettings(activity);
		DialogStack.refreshAll(activity, 58);
	}

	private static void dismissOnBack(Activity activity)
	{
		dismissSettings(activity);
	}
}
