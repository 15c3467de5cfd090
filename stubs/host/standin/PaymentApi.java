package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the game's payment servers, on the stand-in GameServer. IAP: each trade create gets
 * a new trade id remembered with its item, and a receipt passes only for a known trade whose order
 * names that item. MOL: the billing channels, and per channel and player a payment page this server
 * serves, whose link returns to the game (the end of the payment).
 */
class PaymentApi {
	private static final String[] CHANNELS = { "12call", "TrueMoney", "MOLPoints" };

	static void register(final GameServer server) {
		final Map<String, String> tradeItems = new HashMap<String, String>();
		final Map<String, String> molPayments = new HashMap<String, String>();

		server.route("/IAP/GoogleIAPCreate", query -> {
			String tradeid = "T" + (tradeItems.size() + 1);
			tradeItems.put(tradeid, query.get("i"));
			return answer(1, "trade created").put("tradeid", tradeid).toString();
		});
		server.route("/IAP/Receipt", query -> {
			String item = tradeItems.get(query.get("tradeid"));
			if (item == null) {
				return answer(2, "unknown trade id").toString();
			}
			String sku = new JSONObject(query.get("order")).optString("productId");
			if (!item.equals(sku)) {
				return answer(3, "the order is for " + sku + ", the trade for " + item).toString();
			}
			return answer(1, "receipt verified, order " + query.get("receipt")).toString();
		});

		server.route("/MOLBilling/GetChannel", query -> answer(1, "OK").put("channel", String.join("§", CHANNELS)).toString());
		server.route("/MOLBilling/GetPayUrl", query -> {
			String uid = query.get("uid");
			if (uid == null || uid.isEmpty()) {
				return answer(4, "no game account given").toString();
			}
			if (!Arrays.asList(CHANNELS).contains(query.get("channel"))) {
				return answer(5, "unknown channel " + query.get("channel")).toString();
			}
			String id = String.valueOf(molPayments.size() + 1);
			molPayments.put(id, query.get("channel") + " for account " + uid + ", server " + query.get("server")
					+ ", role " + query.get("role"));
			return answer(1, "OK").put("url", server.url() + "/MOLBilling/MolPay?Mref_ID=" + id).toString();
		});
		server.route("/MOLBilling/MolPay", query -> {
			String payment = molPayments.get(query.get("Mref_ID"));
			if (payment == null) {
				return "<html><body>Unknown payment</body></html>";
			}
			return "<html><body><p>Pay with " + payment + "</p><a href=\"" + server.url()
					+ "/MOLBilling/MolBackView?Mref_ID=" + query.get("Mref_ID") + "&amp;Status=Success\">Pay</a></body></html>";
		});
		server.route("/MOLBilling/MolBackView", query -> "<html><body>Payment " + query.get("Mref_ID") + ": "
				+ query.get("Status") + "</body></html>");
	}

	private static JSONObject answer(int code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message);
	}
}
