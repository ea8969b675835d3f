package lanvivan.sn2.kms.kmip.client.ttlv;

/**
 * Makes TTLV items from received bytes: the item at a position by its type, and a Structure with
 * all the items inside it.
 */
public class TTLVFactory {

	/** Deepest structure nesting accepted */
	private static final int MAX_DEPTH = 32;

	private TTLVFactory() {
	}

	/**
	 * Decodes a whole message (one item, normally the Response Message structure).
	 * @param data received bytes (null or too short gives null)
	 * @return the item, or null when data holds no complete, well-formed item
	 */
	public static TTLV makeTTLVByBinary(byte[] data) {
		// Input shorter than one header cannot hold an item, so null is returned without parsing.
		if (data == null || data.length < TTLV.HEADER_SIZE) {
			return null;
		}
		try {
			return makeTTLV(data, 0, data.length, 0);
		} catch (IllegalArgumentException e) {
			return null;
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * Decodes the item at pos, which must end by end.
	 * @throws IllegalArgumentException when the item is malformed or of an unknown type
	 */
	public static TTLV makeTTLV(byte[] data, int pos, int end, int depth) {
		if (pos + TTLV.HEADER_SIZE > end || data[pos] != TTLV.TAG_PREFIX) {
			throw new IllegalArgumentException("no TTLV item at " + pos);
		}
		// The long cast stops pos plus a huge declared length from wrapping negative and slipping
		// past the bound check.
		if ((long) pos + TTLV.parseLength(data, pos) > end || TTLV.readInt(data, pos + 4) < 0) {
			throw new IllegalArgumentException("item at " + pos + " runs past its container");
		}
		byte type = data[pos + 3];
		switch (type) {
		case 1: {
			// Nesting is capped so deeply nested input fails with an exception instead of
			// overflowing the stack.
			if (depth >= MAX_DEPTH) {
				throw new IllegalArgumentException("structure nested too deep");
			}
			TTLVStructure s = new TTLVStructure(data, pos);
			int childEnd = pos + TTLV.HEADER_SIZE + s.getLength();
			if (s.getLength() < 0 || childEnd > end) {
				throw new IllegalArgumentException("structure at " + pos + " runs past its container");
			}
			int childPos = pos + TTLV.HEADER_SIZE;
			// Each child must end inside this structure. The position advances by the child's full
			// encoded size.
			while (childPos < childEnd) {
				TTLV child = makeTTLV(data, childPos, childEnd, depth + 1);
				s.addValue(child);
				childPos += child.getBinaryDataSize();
			}
			return s;
		}
		case 2:
			return new TTLVInteger(data, pos);
		case 3:
			return new TTLVLongInteger(data, pos);
		case 5:
			return new TTLVEnumeration(data, pos);
		case 6:
			return new TTLVBoolean(data, pos);
		case 7:
			return new TTLVTextString(data, pos);
		case 8:
			return new TTLVByteString(data, pos);
		case 9:
			return new TTLVDateTime(data, pos);
		case 10:
			return new TTLVInterval(data, pos);
		// Type 4, type 0 and anything above 10 are rejected.
		default:
			throw new IllegalArgumentException("unsupported TTLV type " + type + " at " + pos);
		}
	}
}
