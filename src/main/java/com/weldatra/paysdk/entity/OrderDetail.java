/*
 * Holds one order record: name, quantity, result code and message, start and end times, creation
 * and update stamps, status and remark. Every value is stored exactly as set, with no parsing.
 * Times and status stay plain strings, so any comparison or formatting happens outside this class.
 * quantity is the only primitive and reads 0 until set, while every String field reads null.
 */
package com.weldatra.paysdk.entity;

public class OrderDetail {
    private String name;
    private int quantity;
    private String code;
    private String message;
    private String startTime;
    private String endTime;
    private String createdAt;
    private String updatedAt;
    /**
     * status is free text; this class enforces no fixed set of values.
     */
    private String status;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
