/*
 * Plain holder for one album row: display name, image count kept as a string, cover image path and
 * bucket id. The all flag marks the combined entry that loadFolders builds with a null count.
 */
package com.zenvolio.app.view.imagepicker;

public class ImageFolder {
	private boolean all;
	private String name;
	private String count;
	private String coverPath;
	private String bucketId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAll(boolean all) {
		this.all = all;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public boolean isAll() {
		return all;
	}

	public String getBucketId() {
		return bucketId;
	}

	public void setBucketId(String bucketId) {
		this.bucketId = bucketId;
	}
}
