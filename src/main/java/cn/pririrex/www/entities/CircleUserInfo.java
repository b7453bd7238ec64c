package cn.pririrex.www.entities;

/**
 * A user's circle page: avatar url, fans and followed counts.
 */
public class CircleUserInfo {

    private String avatar;
    private int fansCount;
    private int interestCount;

    public String getAvatar() {
        return avatar;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getInterestCount() {
        return interestCount;
    }
}
