package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Bsl interface as the runtime hands it in: it records the last call, and answers with the value
 * that the test set for that member, else with false, 0 or null.
 */
final class Recorder implements InvocationHandler {

	String member;
	List<Object> arguments;
	final Map<String, Object> answers = new HashMap<>();

	<T> T as(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, this));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		member = method.getName();
		arguments = args == null ? List.of() : Arrays.asList(args);
		if (answers.containsKey(member))
			return answers.get(member);
		Class<?> result = method.getReturnType();
		return result == boolean.class ? Boolean.FALSE : result == int.class ? Integer.valueOf(0) : null;
	}
}
