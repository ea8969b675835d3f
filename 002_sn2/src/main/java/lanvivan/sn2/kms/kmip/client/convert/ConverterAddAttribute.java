/*
 * Builds a request that attaches attributes to one object, one batch item per attribute name, and
 * reads the reply back into output records. makeSendTTLV gathers names in a fixed order. The six
 * fixed names come first, and only when the sort of data is one of two accepted values. The names
 * from the input's attribute-needs map follow. getMode then picks how each name's value is
 * encoded. parseBatchItemList checks each returned batch item and appends one OutputInfo per item
 * to the list the KeyInfo already holds.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.CryptographicParameters;
import lanvivan.sn2.kms.kmip.client.info.common.Name;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterAddAttribute extends Converter {

	private static final String module = "ConverterAddAttribute";

	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {

		String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		InputInfo ii = ki.getInputInfo();
		//UUIDチェック
		String uniqueIdentifier = ii.getUniqueIdentifier();
		// A null or empty identifier stops the request before anything is built, because every
		// batch item below carries this identifier.
		if (uniqueIdentifier == null || uniqueIdentifier.length() == 0) {
			STD_LOGGER.info(module, method, " - check UUID", " - No UUID");
			throw new KeyInfoBlankException();
		}
		String sortOfData = ii.getSortOfData();

		ArrayList<String> attrName = new ArrayList<String>();
		// Holds values for the six fixed names in the same order they are added to attrName, so
		// attrValue[i] lines up with attrName.get(i) for i from 0 to 5.
		String attrValue[] = new String[6];
		//Sort of Data
		if (sortOfData != null && sortOfData.length() > 0) {
			//チェック
			if ((sortOfData.compareToIgnoreCase("R800:KEKdynamic")) == 0 ||
					 sortOfData.compareToIgnoreCase("HUS_VM:KEKdynamic") == 0
			 ) {

				//ここでprotocal毎に属性をfixする
				attrName.add("Object Group");
				attrName.add("x-KeyMaterialFormatID");
				attrName.add("x-ProductID");
				attrName.add("x-AddAttributeDate");

				attrName.add("x-HashAlgorithm");
				attrName.add("x-Hash");

				attrValue[0] = sortOfData;
				// Numeric fields are sent as lowercase hex text; for example a format ID of 255
				// becomes "ff".
				attrValue[1] = Integer.toHexString(ii.getKeyMaterialFormatID());
				attrValue[2] = ii.getProductID();
				attrValue[3] = ii.getAddAttributeDate();

				attrValue[4] = Integer.toHexString(ii.getHashAlgrithm());
				attrValue[5] = ii.getHash();

			} else {
				STD_LOGGER.info(module, method, " - check sortOfData ", " - invalid");
				throw new KeyInfoBlankException();
			}
		}

		// Only the keys of the map are used here, appended after the fixed names in the key set's
		// iteration order; the map's values are not read.
		if (ii.getAttrNeedsMap() != null) {
			String[] attributeNameArray = ii.getAttrNeedsMap().keySet().toArray(new String[0]);
			for (int i = 0; i < attributeNameArray.length; i++) {
				attrName.add(attributeNameArray[i]);
			}
		}

		//日付取得
		HashMap<String, Long> dateValues = new HashMap<String, Long>();
		dateValues.put("Activation Date", ii.getActivationDate());
		dateValues.put("Deactivation Date", ii.getDeactivationDate());
		dateValues.put("Process Start Date", ii.getProcessStartDate());
		dateValues.put("Protect Stop Date", ii.getProtectStopDate());

		TTLVStructure tReq = new TTLVStructure((byte) 0x78);

		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		if (rhc != null) {
			// The header's batch count equals the number of names, matching the one batch item
			// built per name in the loop below.
			rhc.setBatchCount(attrName.size());
		}
		tReq.addValue(getRequestHeader(rhc, attrName.size()));
		for (int i = 0; i < attrName.size(); i++) {
			//Batch
			TTLVStructure batchItem = getBatchItem(0x0D, (i + 1));
			tReq.addValue(batchItem);
			//Payload
			TTLVStructure payload = new TTLVStructure((byte) 0x79);
			batchItem.addValue(payload);
			//UUID
			payload.addValue(new TTLVTextString((byte) 0x94, uniqueIdentifier));
			//Attribute
			TTLVStructure attributeStruct = new TTLVStructure((byte) 0x08);
			// A name that getMode returns 0 for still produces a batch item whose payload holds
			// only the identifier, because the payload and identifier are added before the switch.
			int mode = getMode(i, attrName);

			switch (mode) {
			case 1: {
				//Attribute
				if (attrValue[i] == null || attrValue[i].length() == 0) {
					throw new KeyInfoBlankException();
				}
				attributeStruct.addValue(new TTLVTextString((byte) 0x0A, attrName.get(i)));
				attributeStruct.addValue(new TTLVTextString((byte) 0x0B, attrValue[i]));
				payload.addValue(attributeStruct);
				break;
			}
			case 2: {
				// Only the first entry of the name list is used, however many it holds.
				Name name = (Name) ii.getNameList().get(0);
				if (name.getNameValue() == null || name.getNameValue().length() == 0) {
					throw new KeyInfoBlankException();
				} else {
					// A name type of 0 is treated as unset and rejected like an empty name value.
					if (name.getNameType() == 0) {
						throw new KeyInfoBlankException();
					}

					attributeStruct.addValue(new TTLVTextString((byte) 0x0A, attrName.get(i)));
					TTLVStructure tAttrName = new TTLVStructure((byte) 0x53);
					attributeStruct.addValue(tAttrName);
					tAttrName.addValue(new TTLVTextString((byte) 0x55, name.getNameValue()));
					tAttrName.addValue(new TTLVEnumeration((byte) 0x54, name.getNameType()));
				}
				payload.addValue(attributeStruct);
				break;
			}
			case 3: {
				attributeStruct.addValue(new TTLVTextString((byte) 0x0A, attrName.get(i)));
				TTLVStructure tAttrValue = new TTLVStructure((byte) 0x0B);
				attributeStruct.addValue(tAttrValue);
				CryptographicParameters cp = ii.getCryptographicParameters();
				// Each of the four need flags adds one field. If none are set, the value structure
				// is sent empty.
				if (ii.getCryptographicParameters().getAttrNeeds(0)) {
					//BlockCipherMode
					tAttrValue.addValue(new TTLVEnumeration((byte) 0x11, cp.getBlockCipherMode()));
				}
				if (ii.getCryptographicParameters().getAttrNeeds(1)) {
					//PaddingMethod
					tAttrValue.addValue(new TTLVEnumeration((byte) 0x5F, cp.getPaddingMethod()));
				}
				if (ii.getCryptographicParameters().getAttrNeeds(2)) {
					//HashingAlgorithm
					tAttrValue.addValue(new TTLVEnumeration((byte) 0x38, cp.getHashingAlgorithm()));
				}
				if (ii.getCryptographicParameters().getAttrNeeds(3)) {
					//KeyRoleType
					tAttrValue.addValue(new TTLVEnumeration((byte) 0x83, cp.getKeyRoleType()));
				}
				payload.addValue(attributeStruct);
				break;

			}
			case 4: {
				attributeStruct.addValue(new TTLVTextString((byte) 0x0A, attrName.get(i)));
				// The value comes from the date map built above, keyed by the exact attribute
				// name.
				attributeStruct.addValue(new TTLVDateTime((byte) 0x0B, dateValues.get(attrName.get(i))));
				payload.addValue(attributeStruct);
				break;
			}
			default: {
				//何もしない
				break;
			}
			}
		}
		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}

	private int getMode(int i, ArrayList<String> attrName) {
		String method = "getMode";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// Comparisons ignore case and run in this order, so the fixed names are matched before the
		// Name, parameters and date checks.
		if (attrName.get(i).equalsIgnoreCase("Object Group") ||
				attrName.get(i).equalsIgnoreCase("x-KeyMaterialFormatID") ||
				attrName.get(i).equalsIgnoreCase("x-ProductID") ||
				attrName.get(i).equalsIgnoreCase("x-AddAttributeDate") ||
				attrName.get(i).equalsIgnoreCase("x-HashAlgorithm") ||
				attrName.get(i).equalsIgnoreCase("x-Hash")

				) {
			STD_LOGGER.info(module, method, " - ", " - end");
			return 1;
		} else if (attrName.get(i).equalsIgnoreCase("Name")) {
			STD_LOGGER.info(module, method, " - ", " - end");
			return 2;
		} else if (attrName.get(i).equalsIgnoreCase("Cryptographic Parameters")) {
			STD_LOGGER.info(module, method, " - ", " - end");
			return 3;
		} else if (attrName.get(i).indexOf("Date") > 0) {
			STD_LOGGER.info(module, method, " - ", " - end");
			return 4;
		} else {
			//処理なし
			STD_LOGGER.info(module, method, " - ", " - end");
			return 0;
		}
	}

	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {

		String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		//Responseチェックと必要な項目の取得
		ArrayList<OutputInfo> outputInfoList = ki.getOutputInfoList();

		if (resvTTLV.getValueSize((byte) 0x0F) >= 0) {
			ArrayList<TTLV> batchItems = resvTTLV.getValueList((byte) 0x0F);
			for (int i = 0; i < batchItems.size(); i++) {
				OutputInfo outputInfo = new OutputInfo();
				// The type check guards the cast to TTLVStructure below; any other type rejects
				// the whole response.
				if (batchItems.get(i).getType() != 0x01) {
					STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
					throw new ResponseException();
				}

				// When checkBatchItem returns null, the item is still recorded, only without an
				// identifier list.
				TTLVStructure responsePayload = checkBatchItem((TTLVStructure) batchItems.get(i), outputInfo);

				if (responsePayload != null) {
					checkValue(responsePayload, (byte) 0x94, (byte) 0x07, 1);
					TTLVTextString uniqueIdentifierValue = (TTLVTextString) responsePayload.getValueList((byte) 0x94).get(0);
					ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
					uniqueIdentifierList.add(uniqueIdentifierValue.getValue());
					outputInfo.setUniqueIdentifierList(uniqueIdentifierList);
				}
				// Entries are appended to the list already held by the KeyInfo, so earlier entries
				// stay ahead of these.
				outputInfoList.add(outputInfo);
			}
		} else {
			return;
		}
		ki.setOutputInfo(outputInfoList);

		STD_LOGGER.info(module, method, " - ", " - end");
		return;

	}

}
