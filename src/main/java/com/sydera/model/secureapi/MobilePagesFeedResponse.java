/*
 * Holds a feed of content pages, each with an ID, a title and content, bound by Jackson from the
 * matching property names. getObjectWithId searches the list to pick one page.
 */
package com.sydera.model.secureapi;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.tickets.TicketsResponse;

import java.io.Serializable;
import java.util.List;

public class MobilePagesFeedResponse extends TicketsResponse implements OperationResponse,Serializable {

	private List<MobilePagesFeedObject> tcResponseObj;
	
	
	public static class MobilePagesFeedObject implements Serializable
	{
		@JsonProperty("pageContent")
		String pageContent;
		@JsonProperty("pageID")
		String pageID;
		@JsonProperty("pageTitle")
		String pageTitle;
		
		public void setPageContent(String pageContent) {
			this.pageContent = pageContent;
		}
		
		
		public void setPageID(String pageID) {
			this.pageID = pageID;
		}
		
		public void setPageTitle(String pageTitle) {
			this.pageTitle = pageTitle;
		}

		public String getPageID() {
			return pageID;
		}
		
		public String getPageTitle() {
			return pageTitle;
		}
		
		public String getPageContent() {
			return pageContent;
		}
	}
	
	public void setTcResponseObj(List<MobilePagesFeedObject> tcResponseObj) {
		this.tcResponseObj = tcResponseObj;
	}

	public List<MobilePagesFeedObject> getTcResponseObj() {
		return tcResponseObj;
	}
	
	/**
	 * Matches when pageID contains id as a substring rather than equalling it, so "terms" also
	 * finds "terms-and-conditions". The first match in list order is returned, and the result is
	 * null when the list is unset or nothing matches.
	 */
	public MobilePagesFeedObject getObjectWithId(String id){
		if (tcResponseObj != null) {
			for (MobilePagesFeedObject mpFeedObj : tcResponseObj) {
				if (mpFeedObj.getPageID().contains(id)) {
					return mpFeedObj;
				}
			}
		}
		return null;
	}
	
}
