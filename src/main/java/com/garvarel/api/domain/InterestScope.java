/*
 * Maps one entry of Interest's scopes array through Gson, binding the snake_case key "scope_level"
 * to the camelCase field scopeLevel.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class InterestScope {

	@SerializedName("iid")
	private Long iid;
	
    @SerializedName("scope")
    private String scope;

    /**
     * The JSON key must stay "scope_level" in the annotation for the value to be read, whatever
     * the field itself is called.
     */
    @SerializedName("scope_level")
    private Long scopeLevel;
	
    public Long getIid() {
		return iid;
	}

	public String getScope() {
        return scope;
    }

    public Long getScopeLevel() {
        return scopeLevel;
    }

    public void setIid(Long iid) {
		this.iid = iid;
	}
    
	public void setScope(String scope) {
        this.scope = scope;
    }

    public void setScopeLevel(Long scopeLevel) {
        this.scopeLevel = scopeLevel;
    }

    @Override
    public String toString() {
        return "InterestScope [iid=" + iid + ",scope=" + scope + ",scopeLevel=" + scopeLevel + "]";
    }
}
