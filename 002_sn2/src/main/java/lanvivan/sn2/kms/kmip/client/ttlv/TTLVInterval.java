package lanvivan.sn2.kms.kmip.client.ttlv;

/**
 * KMIP Interval item (type 10): an unsigned 32-bit number of seconds, encoded in 4 bytes
 * big-endian followed by 4 bytes of padding.
 */
public class TTLVInterval extends TTLV {

	/** Largest interval (unsigned 32 bits) */
	public static final long MAX_VALUE = 0xFFFFFFFFL;

	protected long value;

	public TTLVInterval(byte tag) {
		super(tag);
	}

	public TTLVInterval(byte[] data, int pos) {
		super(data, pos);
		if (length != 4) {
			throw new IllegalArgumentException("invalid length: " + length);
		}
		checkValueBounds(data, pos, padded(length));
		// The mask reads the 4 bytes unsigned, so 0xFFFFFFFF becomes 4294967295, not -1.
		value = readInt(data, pos + HEADER_SIZE) & MAX_VALUE;
	}

	public TTLVInterval(byte tag, long seconds) {
		super(tag);
		setValue(seconds);
	}

	/**
	 * @param tag tag
	 * @param seconds number of seconds as decimal text, e.g. "3600"
	 * @throws NumberFormatException when the text is not a number
	 */
	public TTLVInterval(byte tag, String seconds) {
		// Surrounding spaces are allowed; "-1" parses, but setValue then throws
		// IllegalArgumentException.
		this(tag, Long.parseLong(seconds.trim()));
	}

	@Override
	protected void init() {
		length = 4;
		value = 0;
	}

	@Override
	public byte getType() {
		return 10;
	}

	@Override
	public void makeSendData(byte[] data, int pos) {
		makeTTL(data, pos);
		// The cast keeps the low 32 bits, which are the unsigned encoding because setValue bounds
		// the value; 4294967295 is written as FF FF FF FF.
		writeInt((int) value, data, pos + HEADER_SIZE);
		for (int i = HEADER_SIZE + 4; i < getBinaryDataSize(); i++) {
			data[pos + i] = 0;
		}
	}

	public long getValue() {
		return value;
	}

	/**
	 * @param seconds 0 to 4294967295
	 */
	public void setValue(long seconds) {
		if (seconds < 0 || seconds > MAX_VALUE) {
			throw new IllegalArgumentException("interval out of range: " + seconds);
		}
		value = seconds;
	}
}
