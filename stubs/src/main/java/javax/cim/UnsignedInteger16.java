/* Stand-in for the JSR-48 WBEM client API (javax.cim), outside code we can't have: written from its callers. */
package javax.cim;

/**
 * A CIM uint16 value: 0 to 65535.
 */
public class UnsignedInteger16 extends Number implements Comparable<UnsignedInteger16> {

	private static final long serialVersionUID = 1L;

	public static final int MAX_VALUE = 0xFFFF;

	public static final int MIN_VALUE = 0;

	private final int value;

	/**
	 * @throws NumberFormatException when the value is outside 0..65535
	 */
	public UnsignedInteger16(int value) {
		if (value < MIN_VALUE || value > MAX_VALUE) {
			throw new NumberFormatException("uint16 out of range: " + value);
		}
		this.value = value;
	}

	public UnsignedInteger16(String value) {
		this(Integer.parseInt(value));
	}

	@Override
	public int intValue() {
		return value;
	}

	@Override
	public long longValue() {
		return value;
	}

	@Override
	public float floatValue() {
		return value;
	}

	@Override
	public double doubleValue() {
		return value;
	}

	public int compareTo(UnsignedInteger16 o) {
		return value < o.value ? -1 : (value == o.value ? 0 : 1);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UnsignedInteger16 && ((UnsignedInteger16) o).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	@Override
	public String toString() {
		return Integer.toString(value);
	}
}
