/*
 * Encodes one boolean item into a buffer and decodes it back, with the value length fixed at 8 by
 * init.
 */
package lanvivan.sn2.kms.kmip.client.ttlv;

/**
 * KMIP Boolean item (type 6): 8 bytes, 0x0000000000000001 for true and all zeros for false.
 */
public class TTLVBoolean extends TTLV {

	protected boolean value;

	public TTLVBoolean(byte tag) {
		super(tag);
	}

	public TTLVBoolean(byte[] data, int pos) {
		super(data, pos);
		if (length != 8) {
			throw new IllegalArgumentException("invalid length: " + length);
		}
		checkValueBounds(data, pos, length);
		// Any non-zero 8-byte value reads as true, not only 1.
		value = readLong(data, pos + HEADER_SIZE) != 0;
	}

	public TTLVBoolean(byte tag, boolean value) {
		super(tag);
		this.value = value;
	}

	@Override
	protected void init() {
		length = 8;
		value = false;
	}

	@Override
	public byte getType() {
		return 6;
	}

	@Override
	public void makeSendData(byte[] data, int pos) {
		makeTTL(data, pos);
		// Zeroes all 8 value bytes first because the buffer may hold earlier data; true then sets
		// only the last byte.
		for (int i = 0; i < 8; i++) {
			data[pos + HEADER_SIZE + i] = 0;
		}
		if (value) {
			data[pos + HEADER_SIZE + 7] = 1;
		}
	}

	public boolean getValue() {
		return value;
	}

	public void setValue(boolean newValue) {
		value = newValue;
	}
}
