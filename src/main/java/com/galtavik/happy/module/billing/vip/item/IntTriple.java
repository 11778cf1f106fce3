/*
 * Mutable holder of three public int fields, set from the constructor's arguments.
 */
package com.galtavik.happy.module.billing.vip.item;

public final class IntTriple {
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    public IntTriple(int first, int second, int third) {
        firstValue = first;
        thirdValue = third;
        secondValue = second;
    }
}
