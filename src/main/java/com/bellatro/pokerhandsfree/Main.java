/*
 * Runs the app's single screen: onCreate loads settings, bitmaps, screen size and locale, then
 * lays out the main screen, wires the menu and help buttons and starts consent and ads. Panels
 * open by passing codes to DialogStack.refreshAll, and menu items, back press and the help button
 * all route through it. The language choice lives in Settings.languageIndex and is applied by
 * changing the default Locale and the resource configuration. Static fields keep state across
 * activity recreation, such as the captured startup language, the sound player and the selected
 * detail index.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class Main extends Activity {
    /**
     * This flag is static, so the startup language is captured only on the first onCreate of the
     * process, and later recreations keep that capture.
     */
    static boolean languageInitialized = false;
    /**
     * Read from the sw600dp and sw720dp boolean resources in onCreate.
     */
    static boolean isTablet600dp = false;
    static boolean isTablet720dp = false;
    static SoundPlayer soundPlayer;
    private ConsentInformation consentManager;
    /**
     * Guards scheduleAdStart so ads start at most once per activity instance.
     */
    private final AtomicBoolean adStartScheduled = new AtomicBoolean(false);
    /**
     * Set in onCreate before setupLayout, because the panels inflate through it.
     */
    static LayoutInflater inflater;
    static String language;
    /**
     * Hand rank 1 to 10 for the detail panel; HandRankView sets it on tap, and the menu falls back
     * to 10 when it is out of range.
     */
    static int detailIndex = 0;

    /**
     * Order matters: position 0 is the default entry with an empty code, which applyLanguage
     * treats as the captured startup language, and the others give languageIndex values 1 to 10.
     * This must run before Settings.loadSettings, which maps the saved tag to an index.
     */
    private static void addLanguages(Context ctx) {
        LanguageList.reset();
        LanguageList.add(StringResources.getString(R.string.defaults), "", "");
        LanguageList.add(StringResources.getString(R.string.en_english), "en", "");
        LanguageList.add(StringResources.getString(R.string.en_french), "fr", "");
        LanguageList.add(StringResources.getString(R.string.en_german), "de", "");
        LanguageList.add(StringResources.getString(R.string.en_hindi), "hi", "");
        LanguageList.add(StringResources.getString(R.string.en_indonesian), "in", "");
        LanguageList.add(StringResources.getString(R.string.en_italian), "it", "");
        LanguageList.add(StringResources.getString(R.string.en_japanese), "ja", "");
        LanguageList.add(StringResources.getString(R.string.en_portuguese), "pt", "");
        LanguageList.add(StringResources.getString(R.string.en_russian), "ru", "");
        LanguageList.add(StringResources.getString(R.string.en_spanish), "es", "");
    }

    private void setupLayout(Activity activity) {
        setContentView(R.layout.main);
        String title = StringResources.getString(R.string.en_company_name) + ' ' + AppInfo.getAppName();
        setTitle(title);
        showHandRanks(activity);

        Button menuButton = findViewById(R.id.Menu);
        menuButton.setOnClickListener(new MenuClickListener(this, activity, menuButton));
        Button helpButton = findViewById(R.id.Help);
        helpButton.setOnClickListener(v -> showInstructions(activity, v));

        long now = System.currentTimeMillis();
        // Once the saved rate request time has passed, code 51 is refreshed; on first run that
        // time is a month ahead, so nothing shows.
        if (now > Settings.rateRequestTime)
            DialogStack.refreshAll(activity, 51);
    }

    private void showHandRanks(Activity activity) {
        DialogStack.refreshAll(activity, 58);
    }

    final void showMenu(Activity activity, View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        MenuInflater inf = popup.getMenuInflater();
        inf.inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new MenuItemListener(this, activity));
        popup.show();
    }

    /**
     * The ad start can be reached twice: right away if consent is already usable, or later from
     * the consent callback. adStartScheduled makes sure it runs only once.
     */
    private void initAds(Activity activity) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // The consent result arrives asynchronously, either through requestConsent or dropped by
        // ignoreConsentError.
        consentManager = UserMessagingPlatform.getConsentInformation(activity);
        // Request the consent information, then load the consent form when it is needed
        consentManager.requestConsentInfoUpdate(activity, params,
                () -> requestConsent(activity),
                Main::ignoreConsentError
        );
        if (consentManager.canRequestAds()) {
            scheduleAdStart(activity);
        }
    }

    static void sendFeedback(Activity activity) {
        final String emailAddress = "contact@app.example";
        final String subject = AppInfo.getAppName() + " v" + AppLinks.versionName + " Feedback";
        final String message = "";
        FeedbackMailer.send(activity, emailAddress, subject, message);
    }

    private void scheduleAdStart(Activity activity) {
        // getAndSet returns the old value, so a second caller sees true and returns.
        if (adStartScheduled.getAndSet(true)) return;

        AdManager.enableAds();
        // A Handler bound to the calling thread's looper starts the banner 200 ms later.
        new Handler().postDelayed(() -> showBannerAd(activity), 200);
    }

    private static void showInstructions(Activity activity, View v) {
        SoundPlayer.playClick();
        DialogStack.refreshAll(activity, 31);
    }

    private void onConsentUpdated(Activity activity, FormError error) {
        // The form error is not inspected; only whether ads may now be requested matters.
        if (consentManager.canRequestAds())
            scheduleAdStart(activity);
    }

    private void requestConsent(Activity activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> onConsentUpdated(activity, formError));
    }

    private static void ignoreConsentError(FormError formError) {}

    private static void showBannerAd(Activity activity) {
        AdManager.initializeAds(activity);
    }

    static void loadBannerLayout(Activity activity) {
        LinearLayout layout = activity.findViewById(R.id.adroot);
        AdManager.refreshBanner(activity, layout);
    }

    private void recreateActivity() {
        recreate();
    }

    private void applyLanguage() {
        String language, country;
        // A chosen language wins; index 0 restores the captured startup language, and does nothing
        // before that language is known.
        if (Settings.languageIndex != 0) {
            language = LanguageList.codes[Settings.languageIndex];
            country = LanguageList.variants[Settings.languageIndex];
        } else {
            if (!languageInitialized) return;
            language = Main.language;
            country = "";
        }
        setLocale(language, country);
    }

    private void setLocale(String language, String country) {
        Locale locale;
        // An empty variant gives a language-only locale, so ("fr", "") becomes fr.
        if (country.length() > 0)
            locale = new Locale(language, country);
        else
            locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration cfg = new Configuration();
        // On API 24 and above the locale goes through setLocale; older versions set the field
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            cfg.setLocale(locale);
        else
            cfg.locale = locale;
        getBaseContext()
                .getResources()
                .updateConfiguration(cfg, null);
    }

    static void openWebsite(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringResources.getString(R.string.en_url)));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.i("PH", "Unable to start activity for website");
        }
    }

    void refreshLanguage(boolean recreate) {
        // With recreate true, the locale is applied and the activity is rebuilt so its views
        // reload their strings; with false, as from onCreate, only an explicit language choice is
        // applied.
        if (recreate) {
            applyLanguage();
            recreateActivity();
        } else {
            if (Settings.languageIndex != 0) applyLanguage();
        }
    }

    @Override
    public void onBackPressed() {
        // While a blocking panel is open, back returns to the hand rank list instead of finishing.
        if (DialogStack.hasBlocking()) {
            SoundPlayer.playClick();
            DialogStack.refreshAll(this, 58);
        }
        else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so views that look up the activity through ActivityHolder get this one.
        ActivityHolder.setActivity(this);

        final Context ctx = getBaseContext();
        PaintPool.initPaints();

        if (!languageInitialized) {
            language = LocaleHelper.defaultLocale(this).getLanguage();
            languageInitialized = true;
        }

        Resources res = getResources();
        isTablet600dp = res.getBoolean(R.bool.sw600dp);
        isTablet720dp = res.getBoolean(R.bool.sw720dp);

        AppLinks.loadVersion(this);
        // Languages are listed before settings load, and settings load before refreshLanguage
        // reads languageIndex.
        addLanguages(ctx);
        Settings.loadSettings(ctx);
        CardImageCache.reloadBitmaps(this);
        ScreenMetrics.initScreenSize(this);
        refreshLanguage(false);

        inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // requestFeature must run before setContentView in setupLayout, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Only one static SoundPlayer is made while sound is on; onDestroy releases it and sets it
        // to null.
        if (Settings.soundOn && soundPlayer == null)
            soundPlayer = new SoundPlayer(this);

        setupLayout(this);
        initAds(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.destroyBanner();

        SoundPlayer sp = soundPlayer;
        if (sp != null) {
            sp.release();
            soundPlayer = null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        AdManager.pauseBanner();

        SoundPlayer sp = soundPlayer;
        if (sp != null)
            sp.pauseSounds();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        View v = findViewById(R.id.Menu);
        showMenu(this, v);
        // Shows the popup anchored on the Menu button and returns false so the system options menu
        // is not shown.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.resumeBanner();
        SoundPlayer sp = soundPlayer;
        if (sp != null)
            sp.resumeSounds();
        // The chosen locale is applied again each time the activity resumes.
        applyLanguage();
    }

    @Override
    public void onStop(){
        super.onStop();
        // Settings are written on every stop.
        Settings.saveSettings(getBaseContext());
    }
}
