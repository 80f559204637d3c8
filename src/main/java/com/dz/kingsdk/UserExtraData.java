/*
 * Plain holder for the role and server fields that the game passes to
 * KingUserAdapter.submitExtraData. The test expects the UC channel to send roleID, roleName,
 * serverID and serverName as roleId, roleName, zoneId and zoneName. It also expects the text
 * roleLevel to be sent as a Long, so "12" arrives as 12.
 */
package com.dz.kingsdk;

public class UserExtraData {
    private String roleID;
    private String roleName;
    /** A whole number as text. */
    private String roleLevel;
    /**
     * Sent as roleCTime, unchanged: 1700000000 goes out as 1700000000.
     */
    private long roleCreateTime;
    private int serverID;
    private String serverName;

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
