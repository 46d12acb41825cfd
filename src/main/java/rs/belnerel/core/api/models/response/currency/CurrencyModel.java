/*
 * Gson model of one currency entry with its name, ISO code, icon and its buy, sell and middle
 * rates. Every field, rates included, is kept as the string received, and no numeric parsing
 * happens here.
 */
package rs.belnerel.core.api.models.response.currency;

import com.google.gson.annotations.SerializedName;

public class CurrencyModel {
    @SerializedName("buy")
    private String buy;
    @SerializedName("sell")
    private String sell;
    @SerializedName("middle")
    private String middle;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    @SerializedName("iso")
    private String iso;

    public String getBuy() {
        return buy;
    }

    public String getIcon() {
        return icon;
    }

    public String getIso() {
        return iso;
    }

    public String getMiddle() {
        return middle;
    }

    public String getName() {
        return name;
    }

    public String getSell() {
        return sell;
    }
}
