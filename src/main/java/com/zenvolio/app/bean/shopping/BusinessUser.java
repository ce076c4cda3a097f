/*
 * Holds one user's profile and earnings summary as plain state: account and payout strings,
 * nickname and avatar path, invite and seller codes, two upper-level rid values, team head counts,
 * and running totals and month figures for sales, bonus, commission and income. There is no logic;
 * every getter and setter stores and returns its value unchanged, so any consistency between
 * totals, month figures and team counts has to be kept by whoever fills the object.
 */
package com.zenvolio.app.bean.shopping;

public class BusinessUser {

    private String account;
    private int accountType;
    /**
     * createTime and updateTime are primitive longs that read 0 until set; no setter here touches
     * updateTime on its own.
     */
    private long createTime;
    /**
     * Money fields such as hasBonus, the month figures and the totals are primitive doubles: they
     * read 0.0 when never set, so an absent value cannot be told from a real zero, and they carry
     * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004 when a caller adds them.
     */
    private double hasBonus;
    private double hasCommission;
    private long iid;
    /**
     * The underscore stays in the accessor names getImg_path and setImg_path, so code that maps
     * properties by name sees img_path, not imgPath.
     */
    private String img_path;//用户头像图片地址
    private String label;
    private String loginName;
    private double monthIncome;
    private double monthSales;
    /**
     * monthSalesNum is a long while totalSalesNum below is an int, so copying a monthly count into
     * the total needs an explicit narrowing cast.
     */
    private long monthSalesNum;
    private String nickname;//昵称
    private String parentCode;//邀请人
    private String payAccount;
    private long rid;
    private String sellerCode;
    /**
     * The setter accepts any int; nothing here limits sex to the two codes noted beside the field.
     */
    private int sex;//1：男；2：女
    private int superRid1;
    private int superRid2;
    private double team1Bonus;
    private int team1Num;
    /**
     * teamNum, team1Num and team1Bonus are set independently; none of them is derived from another
     * in this class.
     */
    private int teamNum;//团队总人数
    private double totalBonus;
    private double totalCommission;
    private double totalIncome;

    private double totalSales;//总销售额

    private int totalSalesNum;

    private long updateTime;

    public String getAccount() {
        return account;
    }

    public int getAccountType() {
        return accountType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getHasBonus() {
        return hasBonus;
    }

    public double getHasCommission() {
        return hasCommission;
    }

    public long getIid() {
        return iid;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getLabel() {
        return label;
    }

    public String getLoginName() {
        return loginName;
    }

    public double getMonthIncome() {
        return monthIncome;
    }

    public double getMonthSales() {
        return monthSales;
    }

    public long getMonthSalesNum() {
        return monthSalesNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public long getRid() {
        return rid;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public int getSex() {
        return sex;
    }

    public int getSuperRid1() {
        return superRid1;
    }

    public int getSuperRid2() {
        return superRid2;
    }

    public double getTeam1Bonus() {
        return team1Bonus;
    }

    public int getTeam1Num() {
        return team1Num;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public double getTotalBonus() {
        return totalBonus;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getTotalSales() {
        return totalSales;
    }

    public int getTotalSalesNum() {
        return totalSalesNum;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHasBonus(double hasBonus) {
        this.hasBonus = hasBonus;
    }

    public void setHasCommission(double hasCommission) {
        this.hasCommission = hasCommission;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMonthIncome(double monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setMonthSales(double monthSales) {
        this.monthSales = monthSales;
    }

    public void setMonthSalesNum(long monthSalesNum) {
        this.monthSalesNum = monthSalesNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSuperRid1(int superRid1) {
        this.superRid1 = superRid1;
    }

    public void setSuperRid2(int superRid2) {
        this.superRid2 = superRid2;
    }

    public void setTeam1Bonus(double team1Bonus) {
        this.team1Bonus = team1Bonus;
    }

    public void setTeam1Num(int team1Num) {
        this.team1Num = team1Num;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public void setTotalBonus(double totalBonus) {
        this.totalBonus = totalBonus;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalSales(double totalSales) {
        this.totalSales = totalSales;
    }

    public void setTotalSalesNum(int totalSalesNum) {
        this.totalSalesNum = totalSalesNum;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
