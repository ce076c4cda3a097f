package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Ordinals must match readEntity offsets and equal bind index minus one.
 */
public class BusinessMessageDao$Properties {
        /**
         * Id is not the key here (the flag is false); it is an ordinary nullable column.
         */
        public final static g Id = new g(0, Long.class, "id", false, "ID");
        public final static g Type = new g(1, Integer.class, "type", false, "TYPE");
        public final static g Title = new g(2, String.class, "title", false, "TITLE");
        public final static g GoodImg = new g(3, String.class, "goodImg", false, "GOOD_IMG");
        public final static g Desc = new g(4, String.class, "desc", false, "DESC");
        public final static g IsRead = new g(5, Integer.class, "isRead", false, "IS_READ");
        public final static g BusinessDetailId = new g(6, String.class, "businessDetailId", false, "BUSINESS_DETAIL_ID");
        public final static g Time = new g(7, Long.class, "time", false, "TIME");
        public final static g Syscode = new g(8, Integer.class, "syscode", false, "SYSCODE");
        public final static g Rid = new g(9, Long.class, "rid", false, "RID");
        public final static g TypeName = new g(10, String.class, "typeName", false, "TYPE_NAME");
        public final static g TransportNumber = new g(11, String.class, "transportNumber", false, "TRANSPORT_NUMBER");
        public final static g TransportCompany = new g(12, String.class, "transportCompany", false, "TRANSPORT_COMPANY");
        /**
         * This is the primary-key property, even though its Java name "primary_id" differs in
         * style from the constant name PrimaryId.
         */
        public final static g PrimaryId = new g(13, String.class, "primary_id", true, "PRIMARY_ID");
        public final static g Extra = new g(14, String.class, "extra", false, "EXTRA");
    }
