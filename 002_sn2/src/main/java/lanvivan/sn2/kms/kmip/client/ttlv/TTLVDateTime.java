package lanvivan.sn2.kms.kmip.client.ttlv;

/**
 * KMIP Date-Time item (type 9): on the wire a signed 64-bit count of seconds since
 * 1970-01-01T00:00:00Z. The Java value is in milliseconds, like java.util.Date#getTime(): it is
 * divided by 1000 (rounding down) when sent and multiplied by 1000 when received.
 */
public class TTLVDateTime extends TTLV {

	/** Milliseconds since the epoch (a whole number of seconds once received) */
	protected long value;

	public TTLVDateTime(byte tag) {
		super(tag);
	}

	public TTLVDateTime(byte[] data, int pos) {
		super(data, pos);
		if (length != 8) {
			throw new IllegalArgumentException("invalid length: " + length);
		}
		checkValueBounds(data, pos, length);
		// Converts seconds to milliseconds, so a received value is always a whole number of
		// seconds.
		value = readLong(data, pos + HEADER_SIZE) * 1000L;
	}

	/**
	 * @param tag tag
	 * @param millis milliseconds since the epoch
	 */
	public TTLVDateTime(byte tag, long millis) {
		super(tag);
		this.value = millis;
	}

	@Override
	protected void init() {
		length = 8;
		value = 0;
	}

	@Override
	public byte getType() {
		return 9;
	}

	@Override
	public void makeSendData(byte[] data, int pos) {
		makeTTL(data, pos);
		byte[] b = new byte[8];
		// floorDiv rounds toward negative infinity, so 1999 ms sends 1 s and -1500 ms sends -2 s;
		// the sub-second part is lost.
		convertByte(Math.floorDiv(value, 1000L), b);
		System.arraycopy(b, 0, data, pos + HEADER_SIZE, 8);
	}

	/**
	 * @return milliseconds since the epoch
	 */
	public long getValue() {
		return value;
	}

	/**
	 * @param millis milliseconds since the epoch
	 */
	public void setValue(long millis) {
		value = millis;
	}
}
