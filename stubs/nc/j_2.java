// Stands in for Firebase In-App Messaging's FetchEligibleCampaignsResponse proto (D = the campaigns).
package nc;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final List<mc.c_2> campaigns = new ArrayList<>();

    public List<mc.c_2> D() {
        return campaigns;
    }
}
