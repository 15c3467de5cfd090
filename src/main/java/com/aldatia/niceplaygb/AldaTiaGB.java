/*
 * Runs two server calls in the background and hands their JSON results to callbacks on the UI
 * thread. tradeInfoCreate and verifyReceipt each start an AsyncTask whose background step passes
 * the context and bundle to ServerUtilities.getTradeInfoWithGet with its own endpoint.
 * onPostExecute then reads "code" and "message", plus "tradeid" for trade creation, and calls the
 * listener. A null result is reported as code -99 with a no-network message.
 */
package com.aldatia.niceplaygb;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AldaTiaGB {
	
	
	public interface OnAldaTiaTradeInfoCreateFinishedListener{
		void onAldaTiaTradeInfoCreateFinished(int code , String message ,  String tradeid );
	}
	
	public interface OnAldaTiaVerifyReceiptFinishedListener {
		void onAldaTiaVerifyReceiptFinishedListener(int code , String message );
	}

	public static void tradeInfoCreate(final Context context,final Bundle bundle , final OnAldaTiaTradeInfoCreateFinishedListener listener) {
		new AsyncTask<Void, Void, JSONObject>() {

			protected JSONObject doInBackground(Void... arg0) {
				return ServerUtilities.getTradeInfoWithGet(context , bundle ,"https://iap-api.example/IAP/GoogleIAPCreate");
			}

			protected void onPostExecute(JSONObject jObj) {
				super.onPostExecute(jObj);
				if (listener != null && jObj !=null) {
					Log.d("AldaTiaGB", "getTradeInfoCreateInfo: " + jObj);
					Log.d("AldaTiaGB", "VersionCode: " + ServerUtilities.versionCode);
					try
					{
						// If any key is missing or has the wrong type, the JSONException is only
						// printed and the listener is never called. A null listener means the
						// result is dropped.
						listener.onAldaTiaTradeInfoCreateFinished(jObj.getInt("code") , jObj.getString("message") , jObj.getString("tradeid"));
					}
					catch(JSONException e)
					{
						e.printStackTrace();
					}
				}
				else if (listener != null)
				{
					// A null object from the background call is treated as no connection, so
					// tradeid is null here.
					listener.onAldaTiaTradeInfoCreateFinished(-99 , "there is no network connection" , null);
				}
			}
		}.execute(null, null, null);
		
	}
	

	public static void verifyReceipt(final Context context,final Bundle bundle , final OnAldaTiaVerifyReceiptFinishedListener listener) {
		new AsyncTask<Void, Void, JSONObject>() {

			protected JSONObject doInBackground(Void... arg0) {
				return ServerUtilities.getTradeInfoWithGet(context , bundle ,"https://iap-api.example/IAP/Receipt");
			}

			protected void onPostExecute(JSONObject jObj) {
				super.onPostExecute(jObj);
				if (listener != null && jObj !=null) {
					Log.d("AldaTiaGB", "getVerifyReceiptInfo: " + jObj);
					try
					{
						listener.onAldaTiaVerifyReceiptFinishedListener(jObj.getInt("code") ,jObj.getString("message") );
					}
					catch(JSONException e)
					{
						e.printStackTrace();
					}
				}
				else if (listener != null)
				{
					listener.onAldaTiaVerifyReceiptFinishedListener(-99 , "there is no network connection" );
				}
			}
		}.execute(null, null, null);
		
	}
	
}
