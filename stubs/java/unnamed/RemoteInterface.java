// Stands for a binder-backed remote interface; it is the platform's IInterface.
package unnamed;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
