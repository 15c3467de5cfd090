package standin;

// SKELETON: to be written
class AccountApi {
	static void register(GameServer server) {
	}
}
