/*
 * Unchecked exception offering no-argument, message and message-with-cause constructors.
 */
package unnamed;

public final class RuntimeFailure extends RuntimeException {
   public RuntimeFailure() {
   }

   public RuntimeFailure(String message) {
      super(message);
   }

   public RuntimeFailure(String message, Throwable cause) {
      super(message, cause);
   }
}
