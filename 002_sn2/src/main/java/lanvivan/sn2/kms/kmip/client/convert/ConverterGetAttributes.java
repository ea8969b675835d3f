/*
 * Turns one KeyInfo into a single-item Get Attributes request and turns the matching response back
 * into one OutputInfo appended to the KeyInfo. makeSendTTLV reads the identifier and attribute
 * names from the InputInfo and nests a header, one batch item and a payload. parseBatchItemList
 * expects exactly one batch item and records the echoed identifier. It also builds a name-to-text
 * map of the returned attributes, using toText to render each value by its TTLV class. Both rely
 * on the Converter helpers getRequestHeader, getBatchItem, checkValue and checkBatchItem.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVBoolean;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInterval;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVLongInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * Builds a KMIP Get Attributes request for one object (the unique identifier of the input info)
 * and the attribute names of InputInfo#getAttributeNameList, and reads back the attributes as text
 * (OutputInfo#getAttributeMap): text strings as they are, numbers in decimal, Date-Time in
 * milliseconds since the epoch, byte strings in hexadecimal, structures as their hex encoding.
 */
public class ConverterGetAttributes extends Converter {

	private static final String module = "ConverterGetAttributes";

	/** Operation: Get Attributes */
	public static final int OPERATION_GET_ATTRIBUTES = 0x0B;

	@Override
	public TTLV makeSendTTLV(KeyInfo keyInfo) throws RequestCommandException, KeyInfoBlankException {
		final String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		InputInfo ii = keyInfo.getInputInfo();
		String uid = ii.getUniqueIdentifier();
		// A null or empty identifier is rejected before anything is built, so no partial request
		// ever leaves this method.
		if (uid == null || uid.length() == 0) {
			STD_LOGGER.info(module, method, " - check UUID", " - invalid");
			throw new KeyInfoBlankException();
		}

		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		// The batch count is forced to 1 because exactly one batch item is added below. With a
		// null header, the 1 passed to getRequestHeader is the only count given.
		if (rhc != null) {
			rhc.setBatchCount(1);
		}
		tReq.addValue(getRequestHeader(rhc, 1));
		TTLVStructure tBI = getBatchItem(OPERATION_GET_ATTRIBUTES);
		tReq.addValue(tBI);
		TTLVStructure tPay = new TTLVStructure((byte) 121);
		tBI.addValue(tPay);
		// The identifier is added first, then one text string per requested name in list order. An
		// empty name list yields a payload with only the identifier. The list itself must not be
		// null.
		tPay.addValue(new TTLVTextString((byte) -108, uid));
		for (String name : ii.getAttributeNameList()) {
			tPay.addValue(new TTLVTextString((byte) 0x0A, name));
		}

		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}

	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo keyInfo) throws ResponseException {
		final String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// Results are appended to the existing output list instead of replacing it. The OutputInfo
		// is added even when checkBatchItem returns no payload, so whatever it recorded in oi
		// still reaches the caller.
		ArrayList<OutputInfo> oiList = keyInfo.getOutputInfoList();
		OutputInfo oi = new OutputInfo();
		// Exactly one batch item is expected; checkValue is relied on to reject other shapes
		// before get(0) is read.
		checkValue(resvTTLV, (byte) 15, (byte) 1, 1);
		TTLVStructure tRP = checkBatchItem((TTLVStructure) resvTTLV.getValueList((byte) 15).get(0), oi);
		if (tRP != null) {
			// The response must carry one unique identifier, which is stored as a one-element
			// list.
			checkValue(tRP, (byte) -108, (byte) 7, 1);
			ArrayList<String> uidList = new ArrayList<String>();
			uidList.add(((TTLVTextString) tRP.getValueList((byte) -108).get(0)).getValue());
			oi.setUniqueIdentifierList(uidList);

			LinkedHashMap<String, String> attributes = new LinkedHashMap<String, String>();
			ArrayList<TTLV> al = tRP.getValueList((byte) 0x08);
			// A response with no attribute items leaves an empty map, not null.
			if (al != null) {
				for (TTLV t : al) {
					// Each item must report type 1 before the cast to TTLVStructure. Anything else
					// aborts the whole parse, and no OutputInfo is appended.
					if (t.getType() != 1) {
						throw new ResponseException();
					}
					TTLVStructure tAttr = (TTLVStructure) t;
					checkValue(tAttr, (byte) 0x0A, (byte) 7, 1);
					String name = ((TTLVTextString) tAttr.getValueList((byte) 0x0A).get(0)).getValue();
					// An item with zero values or with two values is rejected.
					if (tAttr.getValueSize((byte) 0x0B) != 1) {
						throw new ResponseException();
					}
					// An attribute may have several instances; the first one is kept.
					if (!attributes.containsKey(name)) {
						attributes.put(name, toText(tAttr.getValueList((byte) 0x0B).get(0)));
					}
				}
			}
			oi.setAttributeMap(attributes);
		}
		oiList.add(oi);
		keyInfo.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}

	/**
	 * @return the value of an attribute item as text
	 */
	private static String toText(TTLV t) {
		// Each known class is rendered through its own getter. For example, a TTLVInteger holding
		// 3 becomes "3" and a TTLVBoolean becomes "true" or "false".
		if (t instanceof TTLVTextString) {
			return ((TTLVTextString) t).getValue();
		} else if (t instanceof TTLVInteger) {
			return String.valueOf(((TTLVInteger) t).getValue());
		} else if (t instanceof TTLVDateTime) {
			return String.valueOf(((TTLVDateTime) t).getValue());
		} else if (t instanceof TTLVBoolean) {
			return String.valueOf(((TTLVBoolean) t).getValue());
		} else if (t instanceof TTLVInterval) {
			return String.valueOf(((TTLVInterval) t).getValue());
		} else if (t instanceof TTLVByteString) {
			return ((TTLVByteString) t).getValueByString();
		} else if (t instanceof TTLVLongInteger) {
			// The long integer is encoded with its header into a buffer of getBinaryDataSize bytes
			// and read back at offset HEADER_SIZE. The decimal text therefore comes from the
			// encoded bytes.
			byte[] b = new byte[t.getBinaryDataSize()];
			t.makeSendData(b);
			return String.valueOf(TTLV.readLong(b, TTLV.HEADER_SIZE));
		}
		// Any other class, such as a structure, is encoded in full, header included, and returned
		// as hex. An unexpected value type thus still yields text instead of an error.
		byte[] b = new byte[t.getBinaryDataSize()];
		t.makeSendData(b);
		return TTLVByteString.bytesToHex(b);
	}
}
