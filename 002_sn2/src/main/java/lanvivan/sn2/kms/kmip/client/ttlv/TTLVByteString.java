package lanvivan.sn2.kms.kmip.client.ttlv;

import java.util.ArrayList;

/**
 * KMIP Byte String item (type 8): the bytes, padded with zeros to a multiple of 8. As text (the
 * String setter and getValueByString) the bytes are written in hexadecimal, two upper-case digits
 * a byte.
 */
public class TTLVByteString extends TTLV {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	protected byte[] value;

	public TTLVByteString(byte tag) {
		super(tag);
	}

	public TTLVByteString(byte[] data, int pos) {
		super(data, pos);
		checkValueBounds(data, pos, length);
		value = new byte[length];
		System.arraycopy(data, pos + HEADER_SIZE, value, 0, length);
	}

	public TTLVByteString(byte tag, byte[] value) {
		super(tag);
		setValue(value);
	}

	@Override
	protected void init() {
		length = 0;
		value = new byte[0];
	}

	@Override
	public byte getType() {
		return 8;
	}

	@Override
	public void makeSendData(byte[] data, int pos) {
		makeTTL(data, pos);
		// Copies value.length bytes, which equals length because every setter updates both
		// together.
		System.arraycopy(value, 0, data, pos + HEADER_SIZE, value.length);
		for (int i = HEADER_SIZE + length; i < getBinaryDataSize(); i++) {
			data[pos + i] = 0;
		}
	}

	/**
	 * @return a copy of the bytes
	 */
	public byte[] getValue() {
		// Returns a copy, so callers cannot change the bytes except through a setter, which keeps
		// length in step.
		return value.clone();
	}

	public void setValue(byte[] newValue) {
		// Cloned so that a later change to the caller's array does not alter what is sent; null
		// throws NullPointerException.
		value = newValue.clone();
		length = value.length;
	}

	public void setValue(ArrayList<Byte> newValue) {
		byte[] b = new byte[newValue.size()];
		for (int i = 0; i < b.length; i++) {
			b[i] = newValue.get(i).byteValue();
		}
		setValue(b);
	}

	/**
	 * @param hex the bytes in hexadecimal (even number of digits, either case)
	 * @throws IllegalArgumentException when the text is not hexadecimal
	 */
	public void setValue(String hex) {
		setValue(hexToBytes(hex));
	}

	/**
	 * @return the bytes in hexadecimal, upper case
	 */
	public String getValueByString() {
		return bytesToHex(value);
	}

	public static String bytesToHex(byte[] bytes) {
		char[] c = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Shifting a signed byte keeps its sign, so the mask is needed; 0xF0 gives the digits
			// F and 0.
			c[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
			c[i * 2 + 1] = HEX[bytes[i] & 0x0F];
		}
		return new String(c);
	}

	public static byte[] hexToBytes(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("odd number of hex digits");
		}
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			// Character.digit returns -1 for a character that is not hexadecimal, which the check
			// below catches; "0aFF" gives 0x0A, 0xFF.
			int hi = Character.digit(hex.charAt(i * 2), 16);
			int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
			if (hi < 0 || lo < 0) {
				throw new IllegalArgumentException("not a hex digit at " + (i * 2));
			}
			b[i] = (byte) ((hi << 4) | lo);
		}
		return b;
	}
}
