package lanvivan.sn2.kms.kmip.client.ttlv;

import java.util.ArrayList;

/**
 * One KMIP TTLV item (Tag, Type, Length, Value), as sent to and received from a KMS.<br>
 * Encoding (KMIP 1.0, section 9.1): a 3-byte tag 0x42 0x00 nn (this class keeps nn, the byte the
 * converters name the tag by), a 1-byte type, a 4-byte big-endian length of the value, then the
 * value padded with zeros to a multiple of 8 bytes. Integer, Enumeration and Interval values are 4
 * bytes (padded to 8), Long Integer, Boolean and Date-Time values 8 bytes, Text and Byte Strings
 * their byte count (padded), and a Structure's value is the encoding of its items.
 */
public abstract class TTLV {

	/** First byte of every tag (the KMIP tag range 0x42xxxx) */
	public static final byte TAG_PREFIX = 0x42;

	/** Size of the tag, type and length fields */
	public static final int HEADER_SIZE = 8;

	/** Items are padded to a multiple of this many bytes */
	public static final int ALIGNMENT = 8;

	/** Low byte of the tag (0x42 0x00 tag) */
	protected byte tag;

	/** Length of the value in bytes, without padding */
	protected int length;

	/** Name of the KMS the item was received from (set on a response by the connector) */
	protected String kms = null;

	/**
	 * Makes an empty item with the given tag.
	 * @param tag low byte of the tag
	 */
	public TTLV(byte tag) {
		// init() runs from this constructor, before any subclass field initializers. A subclass
		// field given an initializer would overwrite what init() set.
		this.tag = tag;
		init();
	}

	/**
	 * Makes an item from the header of the encoded item at pos (tag and length); the subclass
	 * copies its value.
	 * @param data encoded message
	 * @param pos offset of the item
	 */
	public TTLV(byte[] data, int pos) {
		if (data == null || pos < 0 || pos + HEADER_SIZE > data.length) {
			throw new IllegalArgumentException("no TTLV header at " + pos);
		}
		// Only the low tag byte is kept; the first two tag bytes are not checked here.
		this.tag = data[pos + 2];
		// init() runs before the length is read, so the decoded length replaces the default that
		// init() set.
		init();
		// The length is read signed. A length with the high bit set is negative here, and the
		// subclasses' length checks reject it.
		this.length = readInt(data, pos + 4);
	}

	/**
	 * Sets up the empty value (and its length).
	 */
	protected abstract void init();

	/**
	 * @return the KMIP item type (1 Structure, 2 Integer, 3 Long Integer, 5 Enumeration, 6 Boolean,
	 *         7 Text String, 8 Byte String, 9 Date-Time, 10 Interval)
	 */
	public abstract byte getType();

	/**
	 * Writes the encoded item into data at pos; data must hold getBinaryDataSize() bytes from pos.
	 * @param data buffer
	 * @param pos offset
	 */
	public abstract void makeSendData(byte[] data, int pos);

	/**
	 * Writes the encoded item at the start of data.
	 * @param data buffer of getBinaryDataSize() bytes
	 */
	public void makeSendData(byte[] data) {
		makeSendData(data, 0);
	}

	/**
	 * Writes the tag, type and length fields at pos.
	 * @param data buffer
	 * @param pos offset
	 */
	protected void makeTTL(byte[] data, int pos) {
		data[pos] = TAG_PREFIX;
		data[pos + 1] = 0x00;
		data[pos + 2] = tag;
		data[pos + 3] = getType();
		writeInt(length, data, pos + 4);
	}

	/**
	 * @return size of the encoded item: header plus value padded to a multiple of 8
	 */
	public int getBinaryDataSize() {
		return HEADER_SIZE + padded(length);
	}

	public byte getTag() {
		return tag;
	}

	public int getLength() {
		return length;
	}

	public String getKms() {
		return kms;
	}

	public void setKms(String kms) {
		this.kms = kms;
	}

	/**
	 * Prints the encoded item as hex, one line, indented by level tabs.
	 * @param level indentation
	 * @return text
	 */
	public String printTTLV(int level) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}
		// The item is encoded again, so the dump shows what would be sent now, not the bytes it
		// was decoded from.
		byte[] data = new byte[getBinaryDataSize()];
		makeSendData(data, 0);
		for (int i = 0; i < data.length; i++) {
			sb.append(String.format(" %02X", data[i]));
		}
		sb.append('\n');
		return sb.toString();
	}

	// ---------------------------------------------------------------- helpers

	/**
	 * @param length value length
	 * @return the length rounded up to a multiple of 8
	 */
	public static int padded(int length) {
		// For example, 0 gives 0, 5 gives 8, 8 gives 8 and 13 gives 16.
		return (length + ALIGNMENT - 1) / ALIGNMENT * ALIGNMENT;
	}

	/**
	 * Size of the whole encoded item at pos, read from its header: 8 + the value length padded to
	 * a multiple of 8 (for a message, the number of bytes to receive).
	 * @param data encoded data holding at least the 8 header bytes from pos
	 * @param pos offset of the item
	 * @return size in bytes (Integer.MAX_VALUE when larger)
	 */
	public static int parseLength(byte[] data, int pos) {
		// The length is read unsigned and summed in a long, so a huge length cannot wrap negative.
		// A length of 13 gives 8 + 16 = 24; a length of 0xFFFFFFFF is capped to Integer.MAX_VALUE.
		long size = HEADER_SIZE + ((readInt(data, pos + 4) & 0xFFFFFFFFL) + ALIGNMENT - 1) / ALIGNMENT * ALIGNMENT;
		return (int) Math.min(Integer.MAX_VALUE, size);
	}

	/**
	 * Writes value big-endian into the whole of out (e.g. 8 bytes for a long).
	 * @param value value
	 * @param out buffer, overwritten
	 */
	public static void convertByte(long value, byte[] out) {
		// Fills from the last byte back, so an out shorter than 8 keeps only the low bytes; 4
		// bytes hold the low 32 bits.
		for (int i = out.length - 1; i >= 0; i--) {
			out[i] = (byte) (value & 0xFF);
			value >>= 8;
		}
	}

	/**
	 * Appends the 4 big-endian bytes of value to out.
	 * @param value value
	 * @param out list appended to
	 */
	public static void convertByte(int value, ArrayList<Byte> out) {
		for (int shift = 24; shift >= 0; shift -= 8) {
			out.add(Byte.valueOf((byte) (value >> shift)));
		}
	}

	/**
	 * Reads the 4 big-endian bytes at pos.
	 */
	public static int readInt(byte[] data, int pos) {
		// Masking with 0xFF stops bytes 0x80 and above from sign-extending into the upper bits.
		return ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos + 2] & 0xFF) << 8)
				| (data[pos + 3] & 0xFF);
	}

	/**
	 * Reads the 8 big-endian bytes at pos.
	 */
	public static long readLong(byte[] data, int pos) {
		long value = 0;
		for (int i = 0; i < 8; i++) {
			value = (value << 8) | (data[pos + i] & 0xFF);
		}
		return value;
	}

	/**
	 * Writes value as 4 big-endian bytes at pos.
	 */
	public static void writeInt(int value, byte[] data, int pos) {
		data[pos] = (byte) (value >> 24);
		data[pos + 1] = (byte) (value >> 16);
		data[pos + 2] = (byte) (value >> 8);
		data[pos + 3] = (byte) value;
	}

	/**
	 * Checks that the value of the item at pos (length bytes after the header) lies inside data.
	 */
	protected static void checkValueBounds(byte[] data, int pos, int length) {
		// The sum is taken in long, so a pos + length near Integer.MAX_VALUE cannot overflow and
		// pass the check.
		if (length < 0 || (long) pos + HEADER_SIZE + length > data.length) {
			throw new IllegalArgumentException("invalid length: " + length);
		}
	}

	/**
	 * Hex dump of data, 16 bytes a line ("null" for null).
	 * @param data bytes
	 * @return text
	 */
	public static String printBinaryData(byte[] data) {
		if (data == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			if (i % 16 == 0) {
				sb.append('\n');
			}
			sb.append(String.format(" %02X", data[i]));
		}
		return sb.toString();
	}
}
