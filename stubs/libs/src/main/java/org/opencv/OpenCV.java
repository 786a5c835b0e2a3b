// Stand-in for the OpenCV loader of the WeChatQRCode library, which no registry serves here: the
// detector stand-in decodes through zxing, so there is no native library to load.
package org.opencv;

import android.content.Context;

public final class OpenCV {
    private OpenCV() {
    }

    /** Nothing to load. */
    public static void initAsync(Context context) {
    }
}
