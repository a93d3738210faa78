/*
 * Carries a download result either as raw bytes or as a success flag plus a location typed as
 * Object; each constructor fills only its own part, so the byte constructor leaves downloadSuccess
 * false and uri null, and the other leaves response null.
 */
package com.quadevio.domain.bean;

public class ResponseDownload {
    private byte[] response;
    private Object uri;

    boolean downloadSuccess;

    public ResponseDownload(boolean downloadSuccess, Object uri) {
        this.downloadSuccess = downloadSuccess;
        setUri(uri);
    }

    public byte[] getResponse() {
        return response;
    }

    public Object getUri() {
        return uri;
    }

    public boolean isDownloadSuccess() {
        return downloadSuccess;
    }

    public void setDownloadSuccess(boolean downloadSuccess) {
        this.downloadSuccess = downloadSuccess;
    }

    public void setResponse(byte[] response) {
        this.response = response;
    }

    public void setUri(Object uri) {
        this.uri = uri;
    }

    public ResponseDownload(byte[] response) {
        setResponse(response);
    }
}
