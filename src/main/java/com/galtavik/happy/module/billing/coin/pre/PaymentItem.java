/*
 * Mutable row model for one channel; the binder reads selected and skipAnimation.
 */
package com.galtavik.happy.module.billing.coin.pre;

public class PaymentItem {

  public String title;
  public String label;
  public int iconRes;
  public int bonus;
  boolean skipAnimation;
  boolean selected;
}
