package com.aldatia.niceplayevent;

import android.content.Context;
import android.os.Bundle;

// SKELETON: to be written
public class AldaTiaEvent {
	public AldaTiaEvent(Context context) {
	}

	public void logEvent(String eventType, Bundle parameters) {
	}
}
