package lanvivan.sn2.kms.kmip.client.ttlv;

/**
 * KMIP Enumeration item (type 5): encoded like an Integer (4 bytes big-endian and 4 bytes of
 * padding); the value is one of the enumeration's codes.
 */
public class TTLVEnumeration extends TTLVInteger {

	public TTLVEnumeration(byte tag) {
		super(tag);
	}

	public TTLVEnumeration(byte[] data, int pos) {
		super(data, pos);
	}

	public TTLVEnumeration(byte tag, int value) {
		super(tag, value);
	}

	@Override
	public byte getType() {
		// Only the type differs from TTLVInteger, so instanceof TTLVInteger also matches
		// enumerations.
		return 5;
	}
}
