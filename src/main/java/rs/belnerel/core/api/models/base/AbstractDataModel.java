/*
 * Generic base for Gson-parsed API envelopes holding an error flag, a message and a typed data
 * payload. isNotError and isDataNotNull let a caller test both before using getData.
 */
package rs.belnerel.core.api.models.base;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractDataModel<T> {
    @SerializedName("error")
    protected boolean error;
    @SerializedName("message")
    protected String message;
    @SerializedName("data")
    protected T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDataNotNull() {
        return data != null;
    }

    /**
     * A missing error field leaves the boolean at false, so such a response counts as not an
     * error.
     */
    public boolean isNotError() {
        return !error;
    }
}
