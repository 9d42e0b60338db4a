/*
 * Gson model of the form fields that come back with a direct upload URL, with one plain getter and
 * setter per field. Every value is kept as the String received; nothing here parses, checks or
 * changes it. A JSON key that differs in spelling or case from its SerializedName leaves that
 * field null.
 */
package com.valberex.cartoonfilter.model.reponse_direct_upload;

import com.google.gson.annotations.SerializedName;

/**
 * Form fields that come with a direct upload URL. Each SerializedName string keeps the field's exact name,
 * with hyphens and mixed case such as "Content-Type" and "X-amz-date", which Java names cannot
 * hold, so the fields use camelCase. Any field may be null.
 */
public class Inputs {
    @SerializedName("key")
    private String key;
    @SerializedName("acl")
    private String acl;
    @SerializedName("Content-Type")
    private String contentType;
    /**
     * The algorithm, credential, date and signature values stay as opaque text; the date is not
     * turned into a date type.
     */
    @SerializedName("X-amz-algorithm")
    private String xAmzAlgorithm;
    @SerializedName("X-amz-credential")
    private String xAmzCredential;
    @SerializedName("X-amz-date")
    private String xAmzDate;
    @SerializedName("Cache-Control")
    private String cacheControl;
    /**
     * Stored as a String, not a number, so a value such as "201" has to be compared as text.
     */
    @SerializedName("success_action_status")
    private String successActionStatus;
    /**
     * Like the X-amz values, the policy is held as received.
     */
    @SerializedName("policy")
    private String policy;
    @SerializedName("X-amz-signature")
    private String xAmzSignature;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAcl() {
        return acl;
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Gson maps by field, not by getter name, so the XAmz spelling of these accessors does not
     * affect parsing.
     */
    public String getXAmzAlgorithm() {
        return xAmzAlgorithm;
    }

    public void setXAmzAlgorithm(String xAmzAlgorithm) {
        this.xAmzAlgorithm = xAmzAlgorithm;
    }

    public String getXAmzCredential() {
        return xAmzCredential;
    }

    public void setXAmzCredential(String xAmzCredential) {
        this.xAmzCredential = xAmzCredential;
    }

    public String getXAmzDate() {
        return xAmzDate;
    }

    public void setXAmzDate(String xAmzDate) {
        this.xAmzDate = xAmzDate;
    }

    public String getCacheControl() {
        return cacheControl;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    public String getSuccessActionStatus() {
        return successActionStatus;
    }

    public void setSuccessActionStatus(String successActionStatus) {
        this.successActionStatus = successActionStatus;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getXAmzSignature() {
        return xAmzSignature;
    }

    public void setXAmzSignature(String xAmzSignature) {
        this.xAmzSignature = xAmzSignature;
    }
}
