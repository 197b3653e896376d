// Stands for AndroidX KeyEventDispatcher's action-bar hook: the reflected onMenuKeyEvent method, looked up once per process.
package unnamed;

import java.lang.reflect.Method;

public final class ActionBarMenuKeys {
    public static boolean menuKeyMethodFetched;
    public static Method menuKeyMethod;
}
