/*
 * Holds a circle's page configuration: a slogan string, menu items, article modules and a
 * three-state display flag. All of these are set and read through plain accessors.
 */
package com.zenvolio.app.bean;

import com.garvarel.api.domain.ArticleModule;
import com.garvarel.api.domain.InterestMenuItem;

import java.util.List;

public class InterestConfig {
    private long id;
    private String slogen;
    private List<InterestMenuItem> menuInfo;
    private List<ArticleModule> modules;
    /**
     * The initializer matters. Without it a new instance would start at 0 and look like the
     * not-shown state before any request had answered.
     */
    private long throughShowType=-1;//-1还没请求、0不显示、1显示

    public long getId() {
        return id;
    }

    public List<InterestMenuItem> getMenuInfo() {
        return menuInfo;
    }

    public List<ArticleModule> getModules() {
        return modules;
    }

    public String getSlogen() {
        return slogen;
    }

    public long getThroughShowType() {
        return throughShowType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMenuInfo(List<InterestMenuItem> menuInfo) {
        this.menuInfo = menuInfo;
    }

    public void setModules(List<ArticleModule> modules) {
        this.modules = modules;
    }

    public void setSlogen(String slogen) {
        this.slogen = slogen;
    }

    public void setThroughShowType(long throughShowType) {
        this.throughShowType = throughShowType;
    }
}
