// Stands for the library type that comes with a result handed to a ResultCallback (nothing here reads it yet).
package unnamed;

public final class ResponseData {
}
