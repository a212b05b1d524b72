// Stand-in for the ad SDK's initialisation status: no adapters.
package adinit;

import java.util.Collections;
import java.util.Map;

public class InitStatus {

    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
