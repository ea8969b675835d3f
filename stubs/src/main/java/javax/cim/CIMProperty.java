/* Stand-in for the JSR-48 WBEM client API (javax.cim), outside code we can't have: written from its callers. */
package javax.cim;

/**
 * A property of a CIM instance or a key of an object path.
 */
public class CIMProperty<E> extends CIMValuedElement<E> {

	private static final long serialVersionUID = 1L;

	private final boolean key;

	public CIMProperty(String name, CIMDataType type, E value, boolean key) {
		super(name, type, value);
		this.key = key;
	}

	public CIMProperty(String name, CIMDataType type, E value) {
		this(name, type, value, false);
	}

	public boolean isKey() {
		return key;
	}
}
