// Stand-in for DSBridge's DWebView (wendu.dsbridge), served only outside the Maven registry: the code uses it
// as a plain WebView (clients, settings, added to a container) and calls none of its JavaScript bridge.
package wendu.dsbridge;

import android.content.Context;
import android.webkit.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }
}
