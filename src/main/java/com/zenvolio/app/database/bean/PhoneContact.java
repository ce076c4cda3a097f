package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One name and number read from the phone's address book, kept (table PHONE_CONTACT) so that
 * only new numbers are uploaded again.
 */
@Entity
public class PhoneContact {

    @Id
    private Long id;
    private String name;
    private String phoneNum;

    public PhoneContact() {
    }

    public PhoneContact(Long id, String name, String phoneNum) {
        this.id = id;
        this.name = name;
        this.phoneNum = phoneNum;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
