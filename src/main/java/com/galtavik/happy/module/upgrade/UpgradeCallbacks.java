package com.galtavik.happy.module.upgrade;

/**
 * <p><b>描述:</b></p>
 * 自升级回调
 * <p>
 * Callbacks for upgrade check
 */
public final class UpgradeCallbacks {

    /**
     * onPositive and onNegative match the two buttons of an upgrade prompt.
     */
    public interface UpgradeListener{
        void onPositive();
        void onNegative();
    }
}
