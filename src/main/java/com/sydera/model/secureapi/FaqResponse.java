/*
 * Maps an FAQ reply to a list of categories, each with a name and its FAQ entries. Jackson binds
 * the category fields from the "Category Name" and "Faqs" properties.
 */
package com.sydera.model.secureapi;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.tickets.TicketsResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaqResponse extends TicketsResponse implements OperationResponse,Serializable {

	@SuppressWarnings("unused")
	private static final String logTag = FaqResponse.class.getCanonicalName();
	/**
	 * Stays null until the payload or the setter supplies it.
	 */
	private List<FaqResponseObj> faqResponseObj;
	
	
	/**
	 * The faqs list starts empty, so a category without a "Faqs" property yields an empty list
	 * rather than null.
	 */
	public static class FaqResponseObj implements Serializable
	{
		@JsonProperty("Category Name")
		String category;
		@JsonProperty("Faqs")
		List<Faqs> faqs = new ArrayList<Faqs>();
		
		public void setCategory(String category) {
			this.category = category;
		}
		
		public void setFaqs(List<Faqs> faqs) {
			this.faqs = faqs;
		}
		
		
		public String getCategory() {
			return category;
		}
		
		public List<Faqs> getFaqs() {
			return faqs;
		}
		
	}
	
	public void setFaqResponseObj(List<FaqResponseObj> faqResponseObj) {
		this.faqResponseObj = faqResponseObj;
	}

	public List<FaqResponseObj> getFaqResponseObj() {
		return faqResponseObj;
	}
	
	
}
