/*
 * Request body pairing a purchase token with a product id, serialized by Gson under the keys
 * purchase_token and product_id.
 */
package rs.belnerel.payment.api.models.post;

import com.google.gson.annotations.SerializedName;

public class VerifyPaymentPostModel {
    @SerializedName("purchase_token")
    String purchaseToken;
    @SerializedName("product_id")
    String productId;

    public VerifyPaymentPostModel(String purchaseToken, String productId) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }
}
