/*
 * Holds the player's uid, server and role, which GetJsonAyncTask sends as query values when asking
 * for a MOL payment URL.
 */
package com.aldatia.niceplaymol;

public class MolDataObj {
	private String uid, server, role;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}
}
