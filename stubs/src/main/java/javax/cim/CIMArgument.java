/* Stand-in for the JSR-48 WBEM client API (javax.cim), outside code we can't have: written from its callers. */
package javax.cim;

/**
 * An input or output argument of an extrinsic method call.
 */
public class CIMArgument<E> extends CIMValuedElement<E> {

	private static final long serialVersionUID = 1L;

	public CIMArgument(String name, CIMDataType type, E value) {
		super(name, type, value);
	}
}
