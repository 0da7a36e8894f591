/*
 * Stand-in for the Pangle/CSJ ad SDK's AdSlot and its Builder: keeps the reward amount/name and
 * the accepted image size that the stand-in ads report back; the other settings are ignored.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private int rewardAmount;
    private String rewardName;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * The code id, like the load type, orientation and ad count below, is dropped in this
         * stub; the SDK's AdSlot keeps the code id, and the SDK uses it to choose which ad to
         * load.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
