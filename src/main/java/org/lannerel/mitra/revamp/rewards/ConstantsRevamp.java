/*
 * Holds the extra keys that ScratchCardPage and RewardDetailPage read and write; its private
 * constructor means it is never instantiated.
 */
package org.lannerel.mitra.revamp.rewards;

/**
 * Intent extra keys shared by the reward screens.
 */
public final class ConstantsRevamp {
    public static final String TOKEN = "school_token";
    public static final String FMS_TOKEN = "fms_token";
    public static final String USER_ID = "user_id";
    public static final String STUDNET_ID = "student_id";
    public static final String REWARD_OBJECT = "reward_object";

    private ConstantsRevamp() {
    }
}
