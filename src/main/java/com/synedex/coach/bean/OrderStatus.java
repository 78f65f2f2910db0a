/*
 * Five order states in a fixed order, each carrying a Chinese label that getName returns.
 */
package com.synedex.coach.bean;

public enum OrderStatus {
    UNPAID("未支付"),PAID("已支付"),CANCEL("已取消"),
    DONE("已完成"),REFUND("已退款");
    public String destription;

    OrderStatus(String destription) {
        this.destription = destription;
    }

    public String getName() {
        return destription;
    }
}
