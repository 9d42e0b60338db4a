/*
 * Holds the parts of a bridge around one WebView: its owner, listener and name, plus an empty
 * prefix, a handler list and a handler map keyed by name.
 */
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebViewBridge {
    public final BridgeOwner owner;
    public final WebView webView;
    public final BridgeListener listener;
    public final String name;
    public final String prefix;
    /**
     * Both collections start empty, and nothing in this class adds to them.
     */
    public final List<BridgeHandler> messages = new ArrayList();
    public final Map<String, BridgeHandler> handlersByName = new HashMap();

    // The third argument is accepted but not stored; the prefix is always empty
    public WebViewBridge(BridgeOwner owner, WebView webView, String data, String name, BridgeListener listener) {
        this.owner = owner;
        this.webView = webView;
        this.listener = listener;
        this.name = name;
        this.prefix = "";
    }

}
