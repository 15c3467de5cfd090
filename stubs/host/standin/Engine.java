package standin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native Cocos2d-x engine, which is not rebuilt here. It calls the game's Java
 * side as the engine does through JNI (the private static methods of AndroidUtils and SDKUtils),
 * and records and prints every native call the Java side makes back (see the shadows beside it).
 */
public class Engine {
	public static final List<String> received = new ArrayList<String>();

	static void receive(String name, Object... args) {
		StringBuilder call = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			call.append(i == 0 ? "" : ", ").append(args[i]);
		}
		String line = call.append(')').toString();
		received.add(line);
		System.out.println("engine <- " + line);
	}

	/** Calls a static method of the game by name, private or not, as JNI does. */
	public static Object call(Class<?> type, String name, Object... args) throws Exception {
		for (Method method : type.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
				method.setAccessible(true);
				System.out.println("engine -> " + type.getSimpleName() + "." + name);
				return method.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}
}
