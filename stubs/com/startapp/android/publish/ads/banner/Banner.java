// Stand-in for the StartApp ad SDK (no ad server here): a banner view that stays empty.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
