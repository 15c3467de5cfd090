package standin;

// SKELETON: to be written
class PaymentApi {
	static void register(GameServer server) {
	}
}
