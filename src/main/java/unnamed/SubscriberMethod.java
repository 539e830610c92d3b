/*
 * Describes one event subscriber method: the reflected method, its event type, thread mode,
 * priority and sticky flag. Equality compares a lazily built, cached string of the declaring
 * class, method name and event type. Two records for the same method and event type therefore
 * match even when they were built separately; hashCode uses the Method's hash.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
	public final Method method;
	public final ThreadMode threadMode;
	public final Class<?> eventType;
	public final int priority;
	public final boolean sticky;
	public String methodString;

	public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
		this.method = method;
		this.threadMode = threadMode;
		this.eventType = eventType;
		this.priority = priority;
		this.sticky = sticky;
	}
	/**
	 * Synchronized so that concurrent equals calls build the string only once per instance; later
	 * calls return at once.
	 */
	public final synchronized void prepareMethodString() {
		if (this.methodString == null) {
			Class<?> declaringClass = this.method.getDeclaringClass();
			// E.g. method onEvent in class a.B taking c.D produces "a.B#onEvent(c.D".
			StringBuilder builder = new StringBuilder(64);
			String declaringClassName = declaringClass.getName();
			builder.append(declaringClassName);
			builder.append('#');
			String methodName = this.method.getName();
			builder.append(methodName);
			builder.append('(');
			Class<?> eventTypeClass = this.eventType;
			String eventTypeName = eventTypeClass.getName();
			builder.append(eventTypeName);
			String methodString = builder.toString();
			this.methodString = methodString;
		}
	}
	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (other instanceof SubscriberMethod) {
			// Both sides are prepared before the comparison, because methodString starts out null.
			this.prepareMethodString();
			SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
			otherSubscriberMethod.prepareMethodString();
			String s = this.methodString;
			String otherMethodString = otherSubscriberMethod.methodString;
			return s.equals(otherMethodString);
		} else {
			return false;
		}
	}
	@Override
	public final int hashCode() {
		// Method.hashCode depends only on the declaring class and the method name, and both are
		// part of methodString, so records that are equal produce equal hashes.
		return this.method.hashCode();
	}
}
