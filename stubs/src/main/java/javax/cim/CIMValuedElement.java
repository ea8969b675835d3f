/* Stand-in for the JSR-48 WBEM client API (javax.cim), outside code we can't have: written from its callers. */
package javax.cim;

import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * A named element holding a typed value (base of properties and method arguments).
 */
public abstract class CIMValuedElement<E> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final CIMDataType dataType;

	private final E value;

	protected CIMValuedElement(String name, CIMDataType dataType, E value) {
		if (null == name) {
			throw new IllegalArgumentException("name is null");
		}
		this.name = name;
		this.dataType = dataType;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public CIMDataType getDataType() {
		return dataType;
	}

	public E getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (null == o || o.getClass() != getClass()) {
			return false;
		}
		CIMValuedElement<?> e = (CIMValuedElement<?>) o;
		return name.equalsIgnoreCase(e.name) && valueEquals(value, e.value);
	}

	@Override
	public int hashCode() {
		return name.toLowerCase().hashCode();
	}

	/** Compares two values, element by element for arrays. */
	static boolean valueEquals(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		if (a.getClass().isArray() && b.getClass().isArray()) {
			int len = Array.getLength(a);
			if (len != Array.getLength(b)) {
				return false;
			}
			for (int i = 0; i < len; i++) {
				if (!valueEquals(Array.get(a, i), Array.get(b, i))) {
					return false;
				}
			}
			return true;
		}
		return a.equals(b);
	}

	/** Writes a value the way MOF shows it: strings quoted, arrays in braces. */
	static String valueString(Object v) {
		if (v == null) {
			return "NULL";
		}
		if (v.getClass().isArray()) {
			StringBuilder sb = new StringBuilder("{");
			for (int i = 0; i < Array.getLength(v); i++) {
				if (i > 0) {
					sb.append(',');
				}
				sb.append(valueString(Array.get(v, i)));
			}
			return sb.append('}').toString();
		}
		if (v instanceof String) {
			return '"' + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
		}
		if (v instanceof CIMObjectPath) {
			return '"' + v.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
		}
		return v.toString();
	}

	@Override
	public String toString() {
		return name + "=" + valueString(value);
	}
}
