// Stand-in for the Play Billing library's BillingFlowParams (as built): what a purchase flow asks for.
package purchase;

import com.google.android.gms.internal.play_billing.e_2;

import updates.SubscriptionUpdateParams;

import java.util.ArrayList;

public final class BillingFlowParamsBuilder {
    public boolean hasPackageName;
    public boolean offerPersonalized;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ArrayList skuDetailsList;
    public e_2 productDetailsParamsList;
}
