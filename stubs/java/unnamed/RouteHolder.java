// Stand-in for the audio output's routing listener (DispatchTask2 kinds 4 and 5): the handler a route change is applied on, the audio session being routed (null once released), and the capabilities monitor it updates.
package unnamed;

import android.os.Handler;

public final class RouteHolder {
    public final Handler handler;
    public final AudioRouteMonitor monitor;
    public Object session;

    public RouteHolder(Handler handler, AudioRouteMonitor monitor, Object session) {
        this.handler = handler;
        this.monitor = monitor;
        this.session = session;
    }
}
