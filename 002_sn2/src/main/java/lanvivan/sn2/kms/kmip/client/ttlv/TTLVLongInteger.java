/*
 * Holds a fixed eight-byte integer item of a tag-type-length-value encoding and writes it into a
 * shared output buffer. The header is written by makeTTL from TTLV, and the eight value bytes
 * follow it at offset 8. The value is set either from a long through convertByte or by copying
 * eight bytes out of a received buffer.
 */
package lanvivan.sn2.kms.kmip.client.ttlv;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class TTLVLongInteger extends TTLV {
	private static final String module = TTLVLongInteger.class.getSimpleName();

	/**
	 * After init this holds eight bytes, and setValue passes the same array to convertByte to
	 * fill.
	 */
	protected byte[] value;

	public TTLVLongInteger(byte tag) {
		super(tag);
	}

	public TTLVLongInteger(byte[] data, int pos) {
		super(data, pos);
		// Copies value.length bytes that start right after the eight-byte header at pos.
		System.arraycopy(data, pos + 8, value, 0, value.length);
	}

	public TTLVLongInteger(byte tag, long value) {
		super(tag);
		setValue(value);
	}

	@Override
	protected void init() {
		final String method = "init";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// The value size is fixed at eight bytes, so length does not depend on the number stored.
		length = 8;
		value = new byte[length];
		for (int i = 0; i < value.length; i++) {
			value[i] = 0;
		}

		STD_LOGGER.info(module, method, " - ", " - end");
	}

	@Override
	public byte getType() {
		final String method = "getType";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - done");
		return 3;
	}

	@Override
	public void makeSendData(byte[] data, int pos) {
		final String method = "makeSendData";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		makeTTL(data, pos);
		// Bytes from 8 + length up to getBinaryDataSize() are zeroed below, so padding does not
		// keep old buffer contents.
		System.arraycopy(value, 0, data, pos + 8, length);

		int goal = getBinaryDataSize();
		for (int i = 8 + length; i < goal; i++) {
			data[pos + i] = 0;
		}

		STD_LOGGER.info(module, method, " - ", " - end");
	}

	public void setValue(long newValue) {
		final String method = "setValue";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		convertByte(newValue, value);

		STD_LOGGER.info(module, method, " - ", " - end");
	}
}
