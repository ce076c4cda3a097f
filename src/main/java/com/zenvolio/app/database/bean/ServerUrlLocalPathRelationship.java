/*
 * Mutable record linking a server URL string to a local path string and a file length held in a
 * long; fields not passed to a constructor keep null or zero.
 */
package com.zenvolio.app.database.bean;

public class ServerUrlLocalPathRelationship {

    private String serverUrl;
    private String localPath;
    /**
     * Stays 0 after the one-argument constructor, so this class alone can't tell a zero length
     * from an unset one.
     */
    private long fileLength;

    public ServerUrlLocalPathRelationship() {
    }

    public ServerUrlLocalPathRelationship(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public ServerUrlLocalPathRelationship(String serverUrl, String localPath, long fileLength) {
        this.serverUrl = serverUrl;
        this.localPath = localPath;
        this.fileLength = fileLength;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

}
