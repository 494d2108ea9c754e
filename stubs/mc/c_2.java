// Stands in for Firebase In-App Messaging's ThickContent proto: G = its triggering conditions,
// D = whether it is a test campaign.
package mc;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<ja.i> conditions = new ArrayList<>();
    public boolean testCampaign;

    public List<ja.i> G() {
        return conditions;
    }

    public boolean D() {
        return testCampaign;
    }
}
