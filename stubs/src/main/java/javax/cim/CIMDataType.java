/* Stand-in for the JSR-48 WBEM client API (javax.cim), outside code we can't have: written from its callers. */
package javax.cim;

import java.io.Serializable;

/**
 * The data type of a CIM property, argument or value: one of the intrinsic types, possibly an
 * array, or a reference to a named class.
 */
public class CIMDataType implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int UINT8 = 1;
	public static final int SINT8 = 2;
	public static final int UINT16 = 3;
	public static final int SINT16 = 4;
	public static final int UINT32 = 5;
	public static final int SINT32 = 6;
	public static final int UINT64 = 7;
	public static final int SINT64 = 8;
	public static final int STRING = 9;
	public static final int BOOLEAN = 10;
	/**
	 * This stub defines only these type codes, while the javax.cim class also has real32, real64,
	 * datetime, char16 and further types.
	 */
	public static final int REFERENCE = 15;

	public static final CIMDataType UINT8_T = new CIMDataType(UINT8, false);
	public static final CIMDataType UINT16_T = new CIMDataType(UINT16, false);
	public static final CIMDataType UINT32_T = new CIMDataType(UINT32, false);
	public static final CIMDataType UINT64_T = new CIMDataType(UINT64, false);
	public static final CIMDataType STRING_T = new CIMDataType(STRING, false);
	public static final CIMDataType BOOLEAN_T = new CIMDataType(BOOLEAN, false);
	public static final CIMDataType UINT16_ARRAY_T = new CIMDataType(UINT16, true);
	public static final CIMDataType UINT32_ARRAY_T = new CIMDataType(UINT32, true);
	public static final CIMDataType STRING_ARRAY_T = new CIMDataType(STRING, true);

	private final int type;

	private final boolean array;

	private final String refClassName;

	/**
	 * This constructor is private here, so callers can build only the constants above and
	 * references; the javax.cim class has public constructors that take a type and an array size.
	 */
	private CIMDataType(int type, boolean array) {
		this.type = type;
		this.array = array;
		this.refClassName = null;
	}

	/**
	 * A reference to instances of the named class.
	 */
	public CIMDataType(String refClassName) {
		this.type = REFERENCE;
		this.array = false;
		this.refClassName = refClassName;
	}

	public int getType() {
		return type;
	}

	public boolean isArray() {
		return array;
	}

	public String getRefClassName() {
		return refClassName;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CIMDataType)) {
			return false;
		}
		CIMDataType t = (CIMDataType) o;
		return t.type == type && t.array == array
				&& (refClassName == null ? t.refClassName == null : refClassName.equalsIgnoreCase(t.refClassName));
	}

	@Override
	public int hashCode() {
		return type * 2 + (array ? 1 : 0);
	}

	@Override
	public String toString() {
		String name;
		switch (type) {
		case UINT8: name = "uint8"; break;
		case SINT8: name = "sint8"; break;
		case UINT16: name = "uint16"; break;
		case SINT16: name = "sint16"; break;
		case UINT32: name = "uint32"; break;
		case SINT32: name = "sint32"; break;
		case UINT64: name = "uint64"; break;
		case SINT64: name = "sint64"; break;
		case STRING: name = "string"; break;
		case BOOLEAN: name = "boolean"; break;
		default: name = refClassName + " REF"; break;
		}
		return array ? name + "[]" : name;
	}
}
