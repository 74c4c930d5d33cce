/*
 * Plain data object for one user, filled from JSON by Gson in User or through the full
 * constructor, with read-only getters.
 */
package cool.aipie.appsdk.user;

import cool.aipie.appsdk.utils.SdkUtils;

public class UserEntity {
    private int userId;             // 用户ID
    private String userCode;        // 用户code
    private String nickname;        // 昵称
    private String portrait;        // 头像
    private int level;              // 用户等级
    private long levelCutTime;      // 用户等级到期时间戳
    private String salt;            // 盐值

    /**
     * Gson uses this no-argument constructor, so fields absent from the stored JSON keep userId -1
     * and a newly generated salt.
     */
    public UserEntity() {
        this.userId = -1;
        this.salt = SdkUtils.generateUUID();
    }

    public UserEntity(int userId, String userCode, String nickname, String portrait, int level, long levelCutTime) {
        this.userId = userId;
        this.userCode = userCode;
        this.nickname = nickname;
        this.portrait = portrait;
        this.level = level;
        this.levelCutTime = levelCutTime;
        // Salt is not a constructor parameter; each new instance gets its own value from
        // generateUUID.
        this.salt = SdkUtils.generateUUID();
    }

    public int getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getLevel() {
        return level;
    }

    public long getLevelCutTime() {
        return levelCutTime;
    }

}
