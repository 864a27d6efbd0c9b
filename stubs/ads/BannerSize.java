package ads;

import android.content.Context;

/** Stand-in for the ads service's adaptive banner size: it keeps the width asked for, in dp. */
public class BannerSize {
    public final int width;

    BannerSize(int width) {
        this.width = width;
    }

    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize(width);
    }
}
