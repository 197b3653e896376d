// Stands for the image loader's request headers: the name-to-value map sent with a URL request.
package unnamed;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getResolvedHeaders();
}
