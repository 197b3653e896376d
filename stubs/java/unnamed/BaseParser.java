// Stands for the part of Kotlin's text functions facade that NumberStrings builds on; it adds nothing itself.
package unnamed;

public abstract class BaseParser {
}
