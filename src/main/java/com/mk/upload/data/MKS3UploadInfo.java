/*
 * Carries the parameters for one S3 upload: target uri, object key, host prefix for download
 * links, the authorization and x-amz-date header values, and a CDN uri. It has only getters and
 * setters and no logic.
 */
package com.mk.upload.data;

public class MKS3UploadInfo {
    //上传的文件的url
    public String uri;
    //s3 key
    public String fileName;
    //下载链接头
    public String host;

    /**
     * s3上传文件需要
     */
    public String authorization;
    /**
     * Kept next to authorization, because in S3 signing the date header must match the date used
     * to compute that signature.
     */
    public String xamzDate;

    /**
     * cdn uri
     */
    public String cdnuri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getXamzDate() {
        return xamzDate;
    }

    public void setXamzDate(String xamzDate) {
        this.xamzDate = xamzDate;
    }

    public String getCdnuri() {
        return cdnuri;
    }

    public void setCdnuri(String cdnuri) {
        this.cdnuri = cdnuri;
    }
}
