/*
 * Mutable holder for four independent int values, each with its own getter and setter. All four
 * start at 0, and nothing here checks their values or ties them together.
 */
package com.torvolia.core.common.ad;

public final class IntQuad {
    int third;
    int fourth;
    int first;
    int second;

    public final int getThird() {
        return third;
    }

    public final int getFourth() {
        return fourth;
    }

    public final int getFirst() {
        return first;
    }

    public final int getSecond() {
        return second;
    }

    public final void setThird(int third) {
        this.third = third;
    }

    public final void setFourth(int fourth) {
        this.fourth = fourth;
    }

    public final void setFirst(int first) {
        this.first = first;
    }

    public final void setSecond(int second) {
        this.second = second;
    }
}
