/*
 * Holds one MOL billing channel name as a plain mutable value.
 */
package com.aldatia.niceplaymol;

public class MolObj {
	private String channel;

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
