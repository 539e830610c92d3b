/*
 * An immutable pair of a reflected Method and the arguments given to it, printed as Class.method()
 * [args].
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class InvocationRecord {
	public final Method method;
	public final List<?> args;

	public InvocationRecord(Method m, List<?> args) {
		this.method = m;
		// This is a read-only view, so changes made through the caller's list still show through
		// it.
		this.args = Collections.unmodifiableList(args);
	}

	@Override
	public final String toString() {
		String className = method.getDeclaringClass().getName();
		String methodName = method.getName();
		String argsStr = args.toString();

		// E.g. String.length with no arguments prints as "java.lang.String.length() []".
		return String.format ("%s.%s() %s", className, methodName, argsStr);
	}
}
