package ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads service's banner: a View that shows nothing and takes no height. It keeps
 * what it was given and the state the Activity's lifecycle put it in.
 */
public class BannerView extends View {
    public String adUnitId;
    public BannerSize adSize;
    public AdLoadRequest request;
    public boolean paused;
    public boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdLoadRequest request) {
        this.request = request;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
