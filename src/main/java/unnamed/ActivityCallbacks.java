package unnamed;

/**
 * Receives the result of a runtime permission request (MainActivity hands it on to the fragment
 * that asked, by the request index in the code's upper 16 bits).
 */
public interface ActivityCallbacks {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
