package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the newest app version: what it brings and where its APK is downloaded.
 */
public class AppVersion {
	@SerializedName("description")
	private String description;
	@SerializedName("download")
	private String download;

	public String getDescription() {
		return description;
	}

	public String getDownload() {
		return download;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownload(String download) {
		this.download = download;
	}
}
