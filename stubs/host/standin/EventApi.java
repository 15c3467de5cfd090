package standin;

// SKELETON: to be written
class EventApi {
	static void register(GameServer server) {
	}
}
