/*
 * Immutable value pairing a message with an allowed flag, compared and hashed on both fields;
 * equals and hashCode call methods on message, so message is expected to be non-null.
 */
package unnamed;

public final class AccessResult {
   public final String message;
   public final boolean allowed;

   public AccessResult(String message, boolean allowed) {
      this.allowed = allowed;
      this.message = message;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessResult)) {
         return false;
      } else {
         AccessResult otherResult = (AccessResult)other;
         if (this.allowed != otherResult.allowed) {
            return false;
         } else {
            return this.message.equals(otherResult.message);
         }
      }
   }

   public final int hashCode() {
      // Multiplies the flag's hash by 31 and adds the message hash, the same two fields equals
      // compares.
      return Boolean.hashCode(this.allowed) * 31 + this.message.hashCode();
   }

   public final String toString() {
      return "Result(allowed=" + this.allowed + ", message=" + this.message + ")";
   }
}
