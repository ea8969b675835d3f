/*
 * Turns one KeyInfo into a single-item Locate request and turns the response into one OutputInfo
 * listing the identifiers found. makeSendTTLV builds one attribute structure per map entry, each
 * holding a name and a text value. It also adds an optional Maximum Items limit.
 * parseBatchItemList accepts any number of identifiers, including none, and appends its OutputInfo
 * to the KeyInfo's existing list. Header and batch-item framing and the response checks come from
 * the Converter helpers.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;
import java.util.Map;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * Builds a KMIP Locate request for the objects having all the text-string attributes of the input
 * info (InputInfo#getLocateAttributeMap, e.g. Object Group and x-ProductID), and reads back the
 * Unique Identifiers found (in one OutputInfo).
 */
public class ConverterLocate extends Converter {

	private static final String module = "ConverterLocate";

	/** Operation: Locate */
	public static final int OPERATION_LOCATE = 0x08;

	@Override
	public TTLV makeSendTTLV(KeyInfo keyInfo) throws RequestCommandException, KeyInfoBlankException {
		final String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		InputInfo ii = keyInfo.getInputInfo();
		Map<String, String> attributes = ii.getLocateAttributeMap();
		// Without at least one attribute, no request is built.
		if (attributes == null || attributes.isEmpty()) {
			STD_LOGGER.info(module, method, " - check attributes", " - invalid");
			throw new KeyInfoBlankException();
		}

		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		// The count is set to 1 to match the single batch item added below.
		if (rhc != null) {
			rhc.setBatchCount(1);
		}
		tReq.addValue(getRequestHeader(rhc, 1));
		TTLVStructure tBI = getBatchItem(OPERATION_LOCATE);
		tReq.addValue(tBI);
		TTLVStructure tPay = new TTLVStructure((byte) 121);
		tBI.addValue(tPay);

		// Maximum Items
		if (ii.getMaximumItems() > 0) {
			tPay.addValue(new TTLVInteger((byte) 0x4F, ii.getMaximumItems()));
		}
		// Attribute (Attribute Name, Attribute Value)
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			// A null or empty value aborts the whole build with KeyInfoBlankException. Any
			// attributes already added are discarded along with tReq. Keys are not checked.
			if (entry.getValue() == null || entry.getValue().length() == 0) {
				STD_LOGGER.info(module, method, " - check " + entry.getKey(), " - invalid");
				throw new KeyInfoBlankException();
			}
			// Entries are added in map iteration order, which is insertion order for the
			// LinkedHashMap that InputInfo holds.
			TTLVStructure tAttr = new TTLVStructure((byte) 0x08);
			tAttr.addValue(new TTLVTextString((byte) 0x0A, entry.getKey()));
			tAttr.addValue(new TTLVTextString((byte) 0x0B, entry.getValue()));
			tPay.addValue(tAttr);
		}

		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}

	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo keyInfo) throws ResponseException {
		final String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// The OutputInfo is appended even when checkBatchItem returns no payload, so its recorded
		// result still reaches the caller.
		ArrayList<OutputInfo> oiList = keyInfo.getOutputInfoList();
		OutputInfo oi = new OutputInfo();
		checkValue(resvTTLV, (byte) 15, (byte) 1, 1);
		TTLVStructure tRP = checkBatchItem((TTLVStructure) resvTTLV.getValueList((byte) 15).get(0), oi);
		if (tRP != null) {
			ArrayList<String> uidList = new ArrayList<String>();
			// Every identifier is collected in response order. When none are present, the list
			// stays empty rather than null.
			ArrayList<TTLV> al = tRP.getValueList((byte) -108);
			if (al != null) {
				for (TTLV t : al) {
					// An identifier item of any type other than 7 fails the whole parse before the
					// cast to TTLVTextString.
					if (t.getType() != 7) {
						throw new ResponseException();
					}
					uidList.add(((TTLVTextString) t).getValue());
				}
			}
			oi.setUniqueIdentifierList(uidList);
		}
		oiList.add(oi);
		keyInfo.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}
}
