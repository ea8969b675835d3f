/*
 * Builds a nested item whose value is a sequence of child items, each of which encodes itself.
 * Children are kept twice: in value, in list order for encoding, and in valueHash, grouped by tag
 * for lookup. Encoding writes the children first, starting at pos + 8, and adds their sizes into
 * length. Only then does it write the structure's own header. getBinaryDataSize and printTTLV also
 * walk the children recursively.
 */
package lanvivan.sn2.kms.kmip.client.ttlv;

import java.util.ArrayList;
import java.util.Hashtable;

import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class TTLVStructure extends TTLV {
	private static final String module = TTLVStructure.class.getSimpleName();

	protected ArrayList<TTLV> value;

	/**
	 * Maps each tag to its children in the order addValue was called for them; each addValue call
	 * adds the child to value and to one list here.
	 */
	protected Hashtable<Byte, ArrayList<TTLV>> valueHash;

	public TTLVStructure(byte tag) {
		super(tag);
	}

	public TTLVStructure(byte[] data, int pos) {
		super(data, pos);
	}

	@Override
	protected void init() {
		final String method = "init";
		SJkmsLogUtil.getLogger();

		length = 0;
		value = new ArrayList<TTLV>();
		valueHash = new Hashtable<Byte, ArrayList<TTLV>>();
	}

	@Override
	public byte getType() {
		final String method = "getType";
		SJkmsLogUtil.getLogger();

		return 1;
	}

	@Override
	public void makeSendData(byte[] data, int pos) {
		final String method = "makeSendData";
		SJkmsLogUtil.getLogger();

		int childPos = pos + 8;
		length = 0;
		for (int i = 0; i < value.size(); i++) {
			TTLV t = value.get(i);
			t.makeSendData(data, childPos);
			int j = t.getBinaryDataSize();
			childPos += j;
			length += j;
		}

		// The header is written last because length only holds the children's total after the loop
		// above.
		makeTTL(data, pos);
	}

	@Override
	public int getBinaryDataSize() {
		final String method = "getBinaryDataSize";
		SJkmsLogUtil.getLogger();

		length = 0;
		for (int i = 0; i < value.size(); i++) {
			length += value.get(i).getBinaryDataSize();
		}

		// Adds the eight-byte header; for example, two children of 16 bytes each give 32 + 8 = 40.
		// Calling this also overwrites length.
		return length + 8;
	}

	public void addValue(TTLV ttlv) {
		final String method = "addValue";
		SJkmsLogUtil.getLogger();

		value.add(ttlv);
		Byte key = Byte.valueOf(ttlv.getTag());
		if (valueHash.containsKey(key)) {
			valueHash.get(key).add(ttlv);
		} else {
			ArrayList<TTLV> al = new ArrayList<TTLV>();
			al.add(ttlv);
			valueHash.put(key, al);
		}
	}

	public void addValue(int index, TTLV ttlv) {
		final String method = "addValue";
		SJkmsLogUtil.getLogger();

		// The child goes to the given position in value but is appended to the end of its tag
		// list, so the two orders can differ.
		value.add(index, ttlv);
		Byte key = Byte.valueOf(ttlv.getTag());
		if (valueHash.containsKey(key)) {
			valueHash.get(key).add(ttlv);
		} else {
			ArrayList<TTLV> al = new ArrayList<TTLV>();
			al.add(ttlv);
			valueHash.put(key, al);
		}
	}

	public int getValueSize() {
		final String method = "getValueSize";
		SJkmsLogUtil.getLogger();
		return value.size();
	}

	public TTLV getValue(int index) {
		final String method = "getValue";
		SJkmsLogUtil.getLogger();
		return value.get(index);
	}

	public int getValueSize(byte tag) {
		final String method = "getValueSize";
		SJkmsLogUtil.getLogger();
		Byte key = Byte.valueOf(tag);
		if (valueHash.containsKey(key)) {
			return valueHash.get(key).size();
		}
		return 0;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<TTLV> getValueList(byte tag) {
		final String method = "getValueList";
		SJkmsLogUtil.getLogger();
		Byte key = Byte.valueOf(tag);
		if (valueHash.containsKey(key)) {
			// Returns a shallow copy, so callers cannot change the stored tag list. It returns
			// null, not an empty list, when no child has the tag.
			return (ArrayList<TTLV>) valueHash.get(key).clone();
		}
		return null;
	}

	@Override
	public String printTTLV(int level) {
		String msg = "";
		for (int i = 0; i < level; i++) {
			msg = msg + "\t";
		}

		// The whole structure is encoded just to read its eight header bytes, and each nested
		// level repeats this for itself.
		byte[] data = new byte[getBinaryDataSize()];
		makeSendData(data, 0);

		for (int i = 0; i < 8; i++) {
			msg = msg + String.format(" %02X", data[i]);
		}
		msg = msg + "\n";

		for (int i = 0; i < value.size(); i++) {
			msg = msg + value.get(i).printTTLV(level + 1);
		}

		return msg;
	}
}
