/*
 * A plain bean that UserPrefs.getLogonBean fills from cached JSON. Every field is a String, so a
 * grade value such as 300 is kept as the text "300". The empty bean returned when nothing is
 * cached has every field null.
 */
package com.beldalin.gps.bean;

/**
 * The signed-in user's cached data: grade id, grade values and audit status.
 */
public class LogonBean {

    private String gid;
    private String gradeValue;
    private String nextGrade;
    private String upgradeValue;
    private String auditStatus;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public void setGradeValue(String gradeValue) {
        this.gradeValue = gradeValue;
    }

    public String getNextGrade() {
        return nextGrade;
    }

    public void setNextGrade(String nextGrade) {
        this.nextGrade = nextGrade;
    }

    public String getUpgradeValue() {
        return upgradeValue;
    }

    public void setUpgradeValue(String upgradeValue) {
        this.upgradeValue = upgradeValue;
    }

    /**
     * On an empty bean this is null, and AuditDialogManager compares it with "0", so null takes
     * the not-passed message.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
