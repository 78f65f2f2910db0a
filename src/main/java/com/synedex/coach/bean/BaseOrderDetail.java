/*
 * Holds the details of one order and formats its money values for display; few fields have
 * setters, so most are read-only here. The amount getters turn null into 0, the Str variants
 * always print two decimals, and getPrice drops the decimals of whole numbers. getLogStr joins the
 * log lines with newlines. Three nested enums pair each constant with Chinese display text kept in
 * a public destription field.
 */
package com.synedex.coach.bean;

import java.util.List;

/**
 * 订单详情BaseBean
 */
public class BaseOrderDetail {
    private Long orderId;
    //订单号
    private String orderNum;
    //状态
    private OrderStatus orderOrderStatus;
    //状态描述
    private String orderOrderStatusDescription;
    //实收金额
    private Double orderActMoney;
    //总金额
    private Double orderMoney;
    private Double orderMagicValue;
    //业务状态
    private BusinessStatus businessStatus;
    /**
     * Returned as stored by getOrderFeeFlag, so it may be null.
     */
    private YNEnum orderFeeFlag;
    //支付方式描述
    private String orderPayTypeDescription;

    private List<String> logs;

    /**
     * Null reads as 0, so callers can unbox the result without a check.
     */
    public Double getOrderMoney() {
        if (orderMoney == null) return 0D;
        return orderMoney;
    }

    /**
     * Formats any value passed in, not a field: whole numbers use %.0f, e.g. 25.0 gives "25",
     * others use Double.toString, e.g. 25.5 gives "25.5". The price must not be null, since the
     * remainder unboxes it.
     */
    public String getPrice(Double price) {
        if (price % 1 == 0) {
            return String.format("%.0f", price);
        } else {
            return String.valueOf(price);
        }
    }

    public String getOrderMoneyStr() {
        // Always two decimals, e.g. 12.5 gives "12.50" and null gives "0.00"; the decimal mark
        // follows the default locale.
        return String.format("%.2f", (orderMoney == null? 0D:orderMoney));
    }

    public Double getOrderActMoney() {
        return orderActMoney == null ? 0D : orderActMoney;
    }

    public String getOrderActMoneyStr() {
        return String.format("%.2f", (orderActMoney == null ? 0D : orderActMoney));
    }

    public Double getOrderMagicValue() {
        return orderMagicValue == null ? 0D : orderMagicValue;
    }

    public String getOrderMagicValueStr() {
        return String.format("%.2f", (orderMagicValue == null ? 0D : orderMagicValue));
    }

    public BaseOrderDetail() {
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public YNEnum getOrderFeeFlag() {
        return orderFeeFlag;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderOrderStatusDescription() {
        return orderOrderStatusDescription;
    }

    public OrderStatus getOrderOrderStatus() {
        return orderOrderStatus;
    }

    public BusinessStatus getBusinessStatus() {
        return businessStatus;
    }

    public List<String> getLogs() {
        return logs;
    }

    public void setLogs(List<String> logs) {
        this.logs = logs;
    }

    public String getOrderPayTypeDescription() {
        return orderPayTypeDescription;
    }

    /**
     * 将日志逐行拼接，行间以换行分隔
     */
    public String getLogStr() {
        // Starts empty so null or empty logs give "" rather than null.
        String logStr = "";
        if (logs != null && !logs.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < logs.size(); i++) {
                stringBuilder.append(logs.get(i));
                // A newline follows each item except the last, e.g. ["a","b","c"] gives "a\nb\nc";
                // a single item gets none.
                if (logs.size() > 1) {
                    if (i < logs.size() - 1) {
                        stringBuilder.append("\n");
                    }
                }
            }
            logStr = stringBuilder.toString();
        }
        return logStr;
    }

    public enum BusinessStatus {
        UNHANDLED("待处理"),
        REGISTER("取件登记"),
        UNCONSIGN("待取件"),
        CONSIGN("已取件"),
        ARCHIVE("已入档"),
        DONE("已完成"),
        VALID("已生效"),
        INVALID("未生效");
        /**
         * Public and not final, and enum constants are single shared instances, so a change here
         * is seen everywhere.
         */
        public String destription;
        BusinessStatus(String description){
            this.destription = description;
        }
    }

    /**
     * The display text is read from destription.
     */
    public enum OrderStatus {
        UNPAID("未支付"),
        PAID("已支付"),
        CANCEL("已取消"),
        DONE("已完成"),
        REFUND("已退款");
        public String destription;

        OrderStatus(String description) {
            this.destription = description;
        }
    }

    /**
     * Unlike the other two enums, this one also exposes the label through getDestription.
     */
    public enum CarDetailBtnStatus{
        GO_PAY("去支付"),
        GO_COMMENT("去评论"),
        NOW_PAY("立即支付"),
        NOW_COMMENT("立即评论"),
        CANCEL_ORDER("取消订单"),
        CANCEL_BOOK("取消预约"),
        STUDENT_CONFIRM("练车确认"),
        CANTACT_COACH("联系教练"),
        APPLY_REFUND("申请退款");

        public String destription;
        CarDetailBtnStatus(String destription){
            this.destription = destription;
        }

        public String getDestription() {
            return destription;
        }
    }
}
