// Stand-in for the third-party login and payment SDK, which no registry serves: the game ships the real one.
package com.brsdk.android.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/** A player's role uploaded to the SDK; toString lists what was set. */
public class BRSdkRole {
    public enum Gender { male, female }

    public enum Event { online, create, levelUp }

    private final Map<String, Object> values = new LinkedHashMap<>();

    private BRSdkRole set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public BRSdkRole setRoleId(String v) { return set("roleId", v); }
    public BRSdkRole setRoleName(String v) { return set("roleName", v); }
    public BRSdkRole setRoleLevel(String v) { return set("roleLevel", v); }
    public BRSdkRole setServerId(String v) { return set("serverId", v); }
    public BRSdkRole setServerName(String v) { return set("serverName", v); }
    public BRSdkRole setBalance(String v) { return set("balance", v); }
    public BRSdkRole setCreateTime(String v) { return set("createTime", v); }
    public BRSdkRole setPartyId(String v) { return set("partyId", v); }
    public BRSdkRole setPartyName(String v) { return set("partyName", v); }
    public BRSdkRole setVipLevel(String v) { return set("vipLevel", v); }
    public BRSdkRole setRolePower(String v) { return set("rolePower", v); }
    public BRSdkRole setReincarnation(String v) { return set("reincarnation", v); }
    public BRSdkRole setProfession(String v) { return set("profession", v); }
    public BRSdkRole setGender(Gender v) { return set("gender", v); }
    public BRSdkRole setRoleEvent(Event v) { return set("roleEvent", v); }

    @Override
    public String toString() {
        return values.toString();
    }
}
