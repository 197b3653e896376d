/*
 * A callback that receives a data object together with a ResponseData.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object data, ResponseData responseData);
}
