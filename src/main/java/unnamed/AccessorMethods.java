/*
 * Holds three reflected Method objects, for getting, setting and clearing a value, as public
 * mutable fields; the no-argument constructor leaves all three null.
 */
package unnamed;

import java.lang.reflect.Method;

public final class AccessorMethods {
    public Method getterMethod;
    public Method setterMethod;
    public Method clearMethod;

    public AccessorMethods(Method method, Method method2, Method method3) {
        this.getterMethod = method;
        this.setterMethod = method2;
        this.clearMethod = method3;
    }

    public AccessorMethods() {
    }
}
