package com.galtavik.happy.module.billing.ui.intent;

/** One payment choice of a list: its icon (remote, with a local one shown first) and bonus. */
public class InvokeItem {
    public boolean selected;
    public String iconUrl;
    public int iconRes;
    public int bonusCoins;
}
