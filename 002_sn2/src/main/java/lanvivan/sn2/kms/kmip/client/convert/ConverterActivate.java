package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * This function parse and compose Activate request messages
 * (request header, RequestBatchItem, response header, ResponseBatchItem)
 */
public class ConverterActivate extends Converter {
	private static final String module = "ConverterActivate";

	/**
	 * A function configuring the contents of request
	 * @param keyInfo key information
	 * @throws KeyInfoBlankException
	 * @return TTLV object in which a parameter is set
	 */
	@Override
	public TTLV makeSendTTLV(KeyInfo keyInfo) throws RequestCommandException,
			KeyInfoBlankException {
		final String method = "makeSendTTLV";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(module, method, " - ", " - start");

		InputInfo ii = keyInfo.getInputInfo();

		// check UUID (Unique Identifier ) at least 1 UUID is needed
		ArrayList<String> uiList = ii.getLocatedUniqueIdentifierList();

		// An empty list is rejected because the batch count equals the UUID count and would
		// otherwise be zero.
		if (uiList == null || uiList.size() == 0) {
			STD_LOGGER.info(module, method, " - check UUID num",
					" - No UUID");

			throw new KeyInfoBlankException();
		}


		// Request message
		TTLVStructure tReq = new TTLVStructure((byte) 120);

		// Request header
		RequestHeaderContents rhc = ii.getRequestHeaderContents();

		// Set BatchCount to the number of UUID
		if (rhc != null) {
			// This overwrites the caller's batch count on rhc so the header matches the number of
			// items built below.
			rhc.setBatchCount(uiList.size());
		}

		tReq.addValue(getRequestHeader(rhc, uiList.size()));

		// Request Batch Item
		// Create Batch Item by each required number of UUID (Unique Identifier)
		for (int i = 0; i < uiList.size(); i++) {
			// Set to Batch Item
			TTLVStructure tBI = new TTLVStructure((byte) 15);
			tReq.addValue(tBI);

			// Operation request (Activate)
			tBI.addValue(new TTLVEnumeration((byte) 92, 18));

			// Request Payload
			TTLVStructure tRP = new TTLVStructure((byte) 121);
			tBI.addValue(tRP);

			// Set UUID
			tRP.addValue(new TTLVTextString((byte) -108, uiList.get(i)));
		}
		STD_LOGGER.info(module, method, " - ", " - end");

		return tReq;
	}


	/**
	 * Parsing Response Batch Item and passing the contents to key management information
	 * @param resvTTLV received TTLV object (response)
	 * @param keyInfo  Key management information
	 * @throws ResponseException
	 */
	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo keyInfo)
			throws ResponseException {
		final String method = "parseBatchItemList";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(module, method, " - ", " - start");

		ArrayList<OutputInfo> oiList = keyInfo.getOutputInfoList();

		// Check the number of Batch Item occurrences
		if (resvTTLV.getValueSize((byte) 15) < 0) {
			return;
		}

		ArrayList<TTLV> al = resvTTLV.getValueList((byte) 15);

		// Check corresponding Batch Item by the number
		for (int i = 0; i < al.size(); i++) {
			// Output Infomation
			OutputInfo oi = new OutputInfo();

			// Check Batch Item Type (structure)
			if (al.get(i).getType() != 1) {
				STD_LOGGER.info(module, method, " - check Type of Batch Item",
						" - invalid");

				throw new ResponseException();
			}

			// Parse Response Payload
			// null is returned when Result Status is not Success
			TTLVStructure tRP = checkBatchItem(((TTLVStructure) al.get(i)), oi);

			if (tRP != null) {
				// There should be only 1 occurrence of response (UUID)
				checkValue(tRP, (byte) -108, (byte) 7, 1);
				// only 1 occurrence
				TTLVTextString tUI = (TTLVTextString) tRP.getValueList((byte) -108).get(0);

				// update keyInfo.UniqueIdentifier
				ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
				uniqueIdentifierList.add(tUI.getValue());
				oi.setUniqueIdentifierList(uniqueIdentifierList);
			}

			// Each item adds an OutputInfo even on failure. A failed item carries status and
			// reason but no identifier.
			oiList.add(oi);
		}

		// oiList is the same list object, so this reassignment does not change the contents.
		keyInfo.setOutputInfo(oiList);

		STD_LOGGER.info(module, method, " - ", " - end");
	}
}
