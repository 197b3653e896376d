// Stands for the image loader's trace settings: mode and token are 0 while tracing is off.
package unnamed;

public final class Tracing {
    public static int mode;
    public static int token;
}
