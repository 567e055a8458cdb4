// Stand-in for the OneSignal push SDK (no push server here): initialisation only.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** A notification handler. */
    public interface q {
    }

    public static class Builder {
        public Builder c(q handler) {
            return this;
        }

        public Builder a(boolean flag) {
            return this;
        }

        public void init() {
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void init(Context context, String projectNumber, String appId, q openedHandler, q receivedHandler) {
    }
}
