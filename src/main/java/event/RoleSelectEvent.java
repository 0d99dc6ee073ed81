package event;

/**
 * Posted when a player role was chosen: the zone id and the open id of the role.
 */
public class RoleSelectEvent {

    private final String zoneId;
    private final String openId;

    public RoleSelectEvent(String zoneId, String openId) {
        this.zoneId = zoneId;
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
