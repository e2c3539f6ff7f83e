/*
 * Plain bean for one customer order, holding its item, order number, merchant reference and
 * activation time behind setters and getters.
 */
package com.sydera.model.tickets.order;

import com.sydera.model.tickets.OrderItem;

import java.util.Date;

public class CustomerOrder {

	OrderItem orderItem;
	String orderNumber;
	String merchantReference;
	/**
	 * This field has no format annotation, so any JSON date is read with the mapper's default date
	 * handling.
	 */
	Date activationTime;

	public void setActivationTime(Date activationTime) {
		this.activationTime = activationTime;
	}
	public void setMerchantReference(String merchantReference) {
		this.merchantReference = merchantReference;
	}
	public void setOrderItem(OrderItem orderItem) {
		this.orderItem = orderItem;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public OrderItem getOrderItem() {
		return this.orderItem;
	}
	public String getOrderNumber() {
		return this.orderNumber;
	}
	public String getMerchantReference() {
		return this.merchantReference;
	}
	public Date getActivationTime() {
		return this.activationTime;
	}
}
