package com.aldatia.httpsclientdata;

import android.content.Context;

/**
 * Fetches the MOL billing channels, one string joined by "§", the same way GetJsonAyncTask fetches
 * a payment URL.
 */
public class GetJsonAyncChannelText extends GetJsonAyncTask {

	public interface OnMolChannelServiceListener extends OnMolServiceListener {
	}

	public GetJsonAyncChannelText(Context context) {
		super(context, "https://iap-api.example/MOLBilling/GetChannel", "channel");
	}
}
