/*
 * Holds the Facebook business id and app uid that SendFbStringJsonAyncTask sends to the account
 * server.
 */
package com.aldatia.authclient_th;

public class FbUserDataObj {
	private String businessID, appUid;

	public String getBusinessID() {
		return businessID;
	}

	public void setBusinessID(String businessID) {
		this.businessID = businessID;
	}

	public String getAppUid() {
		return appUid;
	}

	public void setAppUid(String appUid) {
		this.appUid = appUid;
	}
}
