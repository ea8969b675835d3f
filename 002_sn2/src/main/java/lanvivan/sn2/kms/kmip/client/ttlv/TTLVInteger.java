package lanvivan.sn2.kms.kmip.client.ttlv;

/**
 * KMIP Integer item (type 2): a signed 32-bit value, encoded in 4 bytes big-endian followed by 4
 * bytes of padding.
 */
public class TTLVInteger extends TTLV {

	/** Value length of a 4-byte item */
	protected static final int VALUE_LENGTH = 4;

	protected int value;

	public TTLVInteger(byte tag) {
		super(tag);
	}

	public TTLVInteger(byte[] data, int pos) {
		super(data, pos);
		if (length != VALUE_LENGTH) {
			throw new IllegalArgumentException("invalid length: " + length);
		}
		// The 4 padding bytes must be present as well as the 4 value bytes.
		checkValueBounds(data, pos, padded(length));
		value = readInt(data, pos + HEADER_SIZE);
	}

	public TTLVInteger(byte tag, int value) {
		super(tag);
		setValue(value);
	}

	@Override
	protected void init() {
		length = VALUE_LENGTH;
		value = 0;
	}

	@Override
	public byte getType() {
		return 2;
	}

	@Override
	public void makeSendData(byte[] data, int pos) {
		makeTTL(data, pos);
		writeInt(value, data, pos + HEADER_SIZE);
		// Zeros the 4 padding bytes so a reused buffer carries no old data.
		for (int i = HEADER_SIZE + VALUE_LENGTH; i < getBinaryDataSize(); i++) {
			data[pos + i] = 0;
		}
	}

	public int getValue() {
		return value;
	}

	public void setValue(int newValue) {
		value = newValue;
	}
}
