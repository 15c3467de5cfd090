package standin;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/** Stand-in for the game's event and push servers: records what they receive, in memory. */
public class EventApi {
	/** Every logged event's parameters, EventType included, in the order received. */
	public static final List<Map<String, String>> events = new CopyOnWriteArrayList<Map<String, String>>();
	/** Every push registration id received. */
	public static final List<String> pushIds = new CopyOnWriteArrayList<String>();

	static void register(GameServer server) {
		server.route("/Event/Log", query -> {
			events.add(query);
			return new JSONObject().put("code", 1).put("EventType", query.get("EventType"))
					.put("received", events.size()).toString();
		});
		server.route("/Push/Register", query -> {
			pushIds.add(query.get("regid"));
			return new JSONObject().put("code", 1).put("regid", query.get("regid"))
					.put("received", pushIds.size()).toString();
		});
	}
}
