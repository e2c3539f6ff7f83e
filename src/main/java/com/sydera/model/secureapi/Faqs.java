/*
 * One FAQ entry, holding a title and its text in both HTML and plain form. Jackson binds the
 * fields to the capitalised properties "Title", "FaqTextHtml" and "FaqTextPlain".
 */
package com.sydera.model.secureapi;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Faqs implements Serializable {

	@JsonProperty("FaqTextHtml")
	String faqTextHtml;
	@JsonProperty("FaqTextPlain")
	String faqTextPlain;
	@JsonProperty("Title")
	String title;

	public void setFaqTextHtml(String faqTextHtml) {
		this.faqTextHtml = faqTextHtml;
	}
	
	
	public void setFaqTextPlain(String faqTextPlain) {
		this.faqTextPlain = faqTextPlain;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
	
	public String getFaqTextHtml() {
		return faqTextHtml;
	}
	
	public String getFaqTextPlain() {
		return faqTextPlain;
	}
	
}
