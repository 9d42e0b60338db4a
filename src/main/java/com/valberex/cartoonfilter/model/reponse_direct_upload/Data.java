/*
 * Gson model for a response holding an upload url and the form fields that come with it; each
 * field fills only from the JSON key named in its SerializedName.
 */
package com.valberex.cartoonfilter.model.reponse_direct_upload;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("url")
    private String url;
    @SerializedName("inputs")
    private Inputs inputs;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Inputs getInputs() {
        return inputs;
    }

    public void setInputs(Inputs inputs) {
        this.inputs = inputs;
    }
}
