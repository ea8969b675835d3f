/* Stand-in for the JSR-48 WBEM client API (javax.cim), outside code we can't have: written from its callers. */
package javax.cim;

/**
 * A CIM uint32 value: 0 to 4294967295.
 */
public class UnsignedInteger32 extends Number implements Comparable<UnsignedInteger32> {

	private static final long serialVersionUID = 1L;

	public static final long MAX_VALUE = 0xFFFFFFFFL;

	public static final long MIN_VALUE = 0L;

	private final long value;

	/**
	 * @throws NumberFormatException when the value is outside 0..4294967295
	 */
	public UnsignedInteger32(long value) {
		if (value < MIN_VALUE || value > MAX_VALUE) {
			throw new NumberFormatException("uint32 out of range: " + value);
		}
		this.value = value;
	}

	public UnsignedInteger32(String value) {
		this(Long.parseLong(value));
	}

	@Override
	public int intValue() {
		return (int) value;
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

	public int compareTo(UnsignedInteger32 o) {
		return value < o.value ? -1 : (value == o.value ? 0 : 1);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UnsignedInteger32 && ((UnsignedInteger32) o).value == value;
	}

	@Override
	public int hashCode() {
		return (int) (value ^ (value >>> 32));
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}
