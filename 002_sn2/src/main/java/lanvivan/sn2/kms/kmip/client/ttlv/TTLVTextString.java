/*
 * Holds a UTF-8 text item. The string is kept as its encoded bytes, and length counts those bytes.
 * Encoding writes them after the header, with zero padding up to getBinaryDataSize().
 */
package lanvivan.sn2.kms.kmip.client.ttlv;

import java.nio.charset.Charset;

import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class TTLVTextString extends TTLV {
	private static final String module = TTLVTextString.class.getSimpleName();

	protected byte[] value;

	public TTLVTextString(byte tag) {
		super(tag);
	}

	public TTLVTextString(byte[] data, int pos) {
		super(data, pos);
		// Rejects a length that would read past the buffer; for example, 20 bytes at pos 0 allow
		// at most 12 value bytes.
		if (length < 0 || length > data.length - pos - 8) {
			throw new IllegalArgumentException("invalid length: " + length);
		}
		value = new byte[length];
		System.arraycopy(data, pos + 8, value, 0, value.length);
	}

	public TTLVTextString(byte tag, String value) {
		super(tag);
		setValue(value);
	}

	@Override
	protected void init() {
		final String method = "init";
		SJkmsLogUtil.getLogger();

		length = 0;
		// With value null, makeSendData and getValue cannot be used until setValue has run.
		value = null;
	}

	@Override
	public byte getType() {
		final String method = "getType";
		SJkmsLogUtil.getLogger();

		return 7;
	}

	@Override
	public void makeSendData(byte[] data, int pos) {
		final String method = "makeSendData";
		SJkmsLogUtil.getLogger();

		makeTTL(data, pos);
		System.arraycopy(value, 0, data, pos + 8, value.length);

		int goal = getBinaryDataSize();
		for (int i = 8 + length; i < goal; i++) {
			data[pos + i] = 0;
		}
	}

	public String getValue() {
		final String method = "getValue";
		SJkmsLogUtil.getLogger();

		return new String(value, Charset.forName("UTF-8"));
	}

	/**
	 * For example, "né" gives length 3, since é encodes as two bytes.
	 */
	public void setValue(String newValue) {
		final String method = "setValue";
		SJkmsLogUtil.getLogger();

		// length is the encoded byte count, not the character count
		length = newValue.getBytes(Charset.forName("UTF-8")).length;
		value = newValue.getBytes(Charset.forName("UTF-8"));
	}
}
