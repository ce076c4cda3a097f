/*
 * Holds one module of an article as Gson reads it from JSON, with each field bound by its
 * @SerializedName key, a getter and setter per field, and a toString for logging.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleModule {

	@SerializedName("module_id")
	private Integer moduleId;
	@SerializedName("module_name")
	private String moduleName;
	@SerializedName("module_type")
	private Integer moduleType;
	/**
	 * The JSON key "p" fills the field paragraph, which is read and written through getP and setP
	 * rather than a getParagraph pair.
	 */
	@SerializedName("p")
	private String paragraph;
	@SerializedName("tags")
	private List<String> tags;
	
	public Integer getModuleId() {
		return moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public Integer getModuleType() {
		return moduleType;
	}

	public String getP() {
		return paragraph;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this object.
	 */
	public List<String> getTags() {
		return tags;
	}

	public void setModuleId(Integer moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setModuleType(Integer moduleType) {
		this.moduleType = moduleType;
	}

	public void setP(String paragraph) {
		this.paragraph = paragraph;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ArticleModule [moduleId=" + moduleId + ",moduleName=" + moduleName + ",moduleType=" + moduleType + ",p=" + paragraph + ",tags=" + tags + "]";
	}
}
