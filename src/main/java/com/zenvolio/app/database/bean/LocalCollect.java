package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One cached favourite (table LOCAL_COLLECT): the server's Collect as Gson JSON, keyed by its
 * collect id, with the id of the role it belongs to, so the favourites list shows before the
 * server answers.
 */
@Entity
public class LocalCollect {

    @Id
    private Long id;
    private Long rid;
    private String collect;

    public LocalCollect() {
    }

    public LocalCollect(Long id) {
        this.id = id;
    }

    public LocalCollect(Long id, Long rid, String collect) {
        this.id = id;
        this.rid = rid;
        this.collect = collect;
    }

    public String getCollect() {
        return collect;
    }

    public Long getId() {
        return id;
    }

    public Long getRid() {
        return rid;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }
}
