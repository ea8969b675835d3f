/*
 * Checks the TTLV classes against fixed byte strings: each item is built, sized with
 * getBinaryDataSize, encoded with makeSendData and compared, and the same bytes are decoded with
 * TTLVFactory.makeTTLVByBinary and encoded again to show a round trip. Every header is three tag
 * bytes, one type byte and a four-byte length, followed by the value padded to a multiple of eight
 * bytes. The class methods give the KMS log a folder when none is set.
 */
package lanvivan.sn2.kms.kmip.client.ttlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TTLV encoding and decoding rules (KMIP 1.0 section 9.1; the byte strings are the specification's
 * examples, tag 0x420020).
 */
public class TTLVFactoryTest {

	private static final byte TAG = 0x20;

	/**
	 * True only when this class made the folder, so clearLogFolder never removes a path set
	 * elsewhere.
	 */
	private static boolean dataPathSet = false;

	@BeforeClass
	public static void logFolder() throws Exception {
		// the KMS log goes below the data folder
		if (System.getProperty("SN_DataPath") == null) {
			System.setProperty("SN_DataPath", Files.createTempDirectory("kms-ttlv").toString());
			dataPathSet = true;
		}
	}

	@AfterClass
	public static void clearLogFolder() {
		if (dataPathSet) {
			System.clearProperty("SN_DataPath");
		}
	}

	/**
	 * Spaces and "|" only separate the fields for reading and are stripped before conversion.
	 */
	private static byte[] hex(String s) {
		return TTLVByteString.hexToBytes(s.replace(" ", "").replace("|", ""));
	}

	private static byte[] encode(TTLV t) {
		// makeSendData writes into a buffer the caller sizes from getBinaryDataSize.
		byte[] data = new byte[t.getBinaryDataSize()];
		t.makeSendData(data);
		return data;
	}

	@Test
	public void fixedSizeItemsArePaddedToEightBytes() {
		// Four-byte values keep length 4 but fill eight value bytes; the eight-byte Boolean and
		// Long Integer values need no padding.
		assertArrayEquals(hex("42 00 20 | 02 | 00 00 00 04 | 00 00 00 08 00 00 00 00"), encode(new TTLVInteger(TAG, 8)));
		assertArrayEquals(hex("42 00 20 | 05 | 00 00 00 04 | 00 00 00 FF 00 00 00 00"), encode(new TTLVEnumeration(TAG, 255)));
		assertArrayEquals(hex("42 00 20 | 06 | 00 00 00 08 | 00 00 00 00 00 00 00 01"), encode(new TTLVBoolean(TAG, true)));
		assertArrayEquals(hex("42 00 20 | 0A | 00 00 00 04 | 00 0D 2F 00 00 00 00 00"), encode(new TTLVInterval(TAG, "864000")));
		assertArrayEquals(hex("42 00 20 | 03 | 00 00 00 08 | 01 B6 9B 4B A5 74 92 00"), encode(new TTLVLongInteger(TAG, 123456789000000000L)));
	}

	@Test
	public void stringsKeepTheirLengthAndArePadded() {
		// The length field holds the real size, 0x0B = 11 for "Hello World", while the value
		// itself runs to 16 bytes.
		assertArrayEquals(hex("42 00 20 | 07 | 00 00 00 0B | 48 65 6C 6C 6F 20 57 6F 72 6C 64 00 00 00 00 00"),
				encode(new TTLVTextString(TAG, "Hello World")));
		TTLVByteString b = new TTLVByteString(TAG);
		b.setValue("010203");
		assertArrayEquals(hex("42 00 20 | 08 | 00 00 00 03 | 01 02 03 00 00 00 00 00"), encode(b));
		// setValue takes hex text, and getValueByString gives the same text back.
		assertEquals("010203", b.getValueByString());
	}

	@Test
	public void dateTimeIsSecondsOnTheWireAndMillisecondsInJava() {
		// The 123 ms are dropped on encoding, so decoding the same bytes yields 1205495800000.
		assertArrayEquals(hex("42 00 20 | 09 | 00 00 00 08 | 00 00 00 00 47 DA 67 F8"),
				encode(new TTLVDateTime(TAG, 1205495800123L)));
		TTLVDateTime t = (TTLVDateTime) TTLVFactory.makeTTLVByBinary(hex("42 00 20 | 09 | 00 00 00 08 | 00 00 00 00 47 DA 67 F8"));
		assertEquals(1205495800000L, t.getValue());
	}

	@Test
	public void structureLengthIsTheSumOfItsItemsAndDecodesBack() {
		// Length 0x20 is 32: two items of 8 header bytes and 8 value bytes each.
		byte[] expected = hex("42 00 20 | 01 | 00 00 00 20 | 42 00 04 | 05 | 00 00 00 04 | 00 00 00 FE 00 00 00 00"
				+ " | 42 00 05 | 02 | 00 00 00 04 | 00 00 00 FF 00 00 00 00");
		TTLVStructure s = new TTLVStructure(TAG);
		s.addValue(new TTLVEnumeration((byte) 0x04, 254));
		s.addValue(new TTLVInteger((byte) 0x05, 255));
		assertArrayEquals(expected, encode(s));
		// parseLength gives the whole item, header included: 8 + 32 = 40 bytes, the array's
		// length.
		assertEquals(expected.length, TTLV.parseLength(expected, 0));

		TTLVStructure decoded = (TTLVStructure) TTLVFactory.makeTTLVByBinary(expected);
		assertEquals(TAG, decoded.getTag());
		assertEquals(2, decoded.getValueSize());
		// Decoded items are looked up by tag with getValueList, which returns a list.
		assertEquals(254, ((TTLVEnumeration) decoded.getValueList((byte) 0x04).get(0)).getValue());
		assertEquals(255, ((TTLVInteger) decoded.getValueList((byte) 0x05).get(0)).getValue());
		assertArrayEquals(expected, encode(decoded));
	}

	@Test
	public void nestedStructuresAndStringsRoundTrip() {
		TTLVStructure outer = new TTLVStructure((byte) 0x7B);
		TTLVStructure inner = new TTLVStructure((byte) 0x79);
		inner.addValue(new TTLVTextString((byte) 0x94, "a-uuid"));
		inner.addValue(new TTLVByteString((byte) 0x43, new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 }));
		outer.addValue(inner);
		outer.addValue(new TTLVBoolean((byte) 0x07, false));
		byte[] data = encode(outer);
		// The nine-byte byte string pads to 16, so the total stays a multiple of eight.
		assertEquals(0, data.length % 8);

		TTLVStructure decoded = (TTLVStructure) TTLVFactory.makeTTLVByBinary(data);
		// getValue takes items by position, in the order they were added.
		TTLVStructure decodedInner = (TTLVStructure) decoded.getValue(0);
		assertEquals("a-uuid", ((TTLVTextString) decodedInner.getValueList((byte) 0x94).get(0)).getValue());
		assertEquals("010203040506070809", ((TTLVByteString) decodedInner.getValueList((byte) 0x43).get(0)).getValueByString());
		assertEquals(false, ((TTLVBoolean) decoded.getValue(1)).getValue());
		assertArrayEquals(data, encode(decoded));
	}

	@Test
	public void malformedDataGivesNoItem() {
		// Each malformed input below yields null rather than an exception.
		assertNull(TTLVFactory.makeTTLVByBinary(null));
		// shorter than a header
		assertNull(TTLVFactory.makeTTLVByBinary(hex("42 00 20 01")));
		// structure length runs past the data
		assertNull(TTLVFactory.makeTTLVByBinary(hex("42 00 20 | 01 | 00 00 00 20 | 42 00 04 | 05 | 00 00 00 04 | 00 00 00 FE 00 00 00 00")));
		// text string longer than the data
		assertNull(TTLVFactory.makeTTLVByBinary(hex("42 00 20 | 07 | 7F FF FF FF | 48 65 6C 6C 6F 00 00 00")));
		// unknown type 0x0C
		assertNull(TTLVFactory.makeTTLVByBinary(hex("42 00 20 | 0C | 00 00 00 04 | 00 00 00 08 00 00 00 00")));
		// not a KMIP tag
		assertNull(TTLVFactory.makeTTLVByBinary(hex("54 00 20 | 02 | 00 00 00 04 | 00 00 00 08 00 00 00 00")));
		// an Integer must be 4 bytes long
		assertNull(TTLVFactory.makeTTLVByBinary(hex("42 00 20 | 02 | 00 00 00 08 | 00 00 00 08 00 00 00 00")));
	}

	@Test
	public void batchItemIdIsTheFourBytesOfTheNumber() {
		java.util.ArrayList<Byte> id = new java.util.ArrayList<Byte>();
		// convertByte appends the int's four bytes, highest first, giving "01020304".
		TTLV.convertByte(0x01020304, id);
		// (byte) -109 is 0x93, since -109 + 256 = 147; the tag's last byte is index 2 of the
		// encoding.
		TTLVByteString b = new TTLVByteString((byte) -109);
		b.setValue(id);
		assertEquals("01020304", b.getValueByString());
		assertTrue(encode(b)[2] == (byte) 0x93);
	}
}
