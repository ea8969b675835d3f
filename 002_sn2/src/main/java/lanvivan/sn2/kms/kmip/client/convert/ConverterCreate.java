/*
 * Builds the request that creates AES-256 keys and reads back the identifiers of the created keys.
 * makeSendTTLV first derives the batch count and usage mask from sortOfData. It then writes a
 * header with that count and one batch item per key, each holding three fixed attributes plus the
 * optional ones the input asks for. parseBatchItemList checks the inherited responseBatchCount
 * against the requested key count. It then turns each returned batch item into an OutputInfo
 * appended to the key info's output list.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;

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
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterCreate extends Converter {

	private static final String module = "ConverterCreate";


	@Override
	public TTLV makeSendTTLV(KeyInfo keyInfo) throws RequestCommandException, KeyInfoBlankException {

		String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		/*パラメータ格納用*/
		InputInfo inputInfo = keyInfo.getInputInfo();

		/*---------- 要求種別ごとに必須属性指定 ----------*/
		int batchCount = inputInfo.getRequiredKeyNum();
		// Default usage mask; only key types starting with KEK change it, to 48, while DEK keeps
		// 12.
		int cryptographicUsageMask = 12;

		String sortOfData = inputInfo.getSortOfData();
	    if(sortOfData == null || sortOfData.length() == 0) {
			STD_LOGGER.info(module, method, " - check sortOfData", " - invalid");
	    	throw new KeyInfoBlankException();
	    }
	    else if(sortOfData.indexOf("VSP") == 0 || sortOfData.indexOf("HUS_VM") == 0 || sortOfData.indexOf("R800") == 0) {
	    	// The key type is the text after the first colon, so "HUS_VM:KEK" gives "KEK". With no
	    	// colon, indexOf returns -1 and substring(0) keeps the whole string, so "VSP" alone
	    	// becomes key type "VSP" and is rejected below.
	    	String keyType = sortOfData.substring(sortOfData.indexOf(":") + 1);
	    	// Any key type starting with KEK is sent as exactly one key with mask 48, whatever
	    	// requiredKeyNum holds.
	    	if(keyType.startsWith("KEK") || keyType.startsWith("KEKdynamic")) {
	    		batchCount = 1;
	    		cryptographicUsageMask = 48;
			}
			else if(keyType.compareToIgnoreCase("DEK") == 0){
				if(batchCount < 1) {
					STD_LOGGER.info(module, method, " - check requiredKeyNum", " - invalid");
			    	throw new KeyInfoBlankException();
				}
				else {
					cryptographicUsageMask = 12;
				}
			}
	    	else {
				STD_LOGGER.info(module, method, " - check sortOfData", " - invalid");
		    	throw new KeyInfoBlankException();
	    	}
		}
	    else {
			STD_LOGGER.info(module, method, " - check sortOfData", " - invalid");
	    	throw new KeyInfoBlankException();
	    }

		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = inputInfo.getRequestHeaderContents();
		// Both the caller's header contents, when present, and the count passed to
		// getRequestHeader get batchCount, so the header matches the number of batch items added
		// below.
		if(rhc != null) rhc.setBatchCount(batchCount);
		tReq.addValue(getRequestHeader(rhc, batchCount));

		// One batch item per key, each built with 1 and the one-based position i+1; all items
		// share the same attributes except the name.
		for (int i = 0; i < batchCount; i++) {

			TTLVStructure tBI = getBatchItem(1, i+1);
			tReq.addValue(tBI);
			TTLVStructure tPay = new TTLVStructure((byte) 121);
			tBI.addValue(tPay);

			tPay.addValue(new TTLVEnumeration((byte) 87, 2));
			TTLVStructure tTempAttr = new TTLVStructure((byte) -111);
			tPay.addValue(tTempAttr);

			/*----- 共通追加属性 ↓-----*/
			/* アルゴリズム */
			TTLVStructure tAttr1 = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr1);
			tAttr1.addValue(new TTLVTextString((byte) 10, "Cryptographic Algorithm"));
			tAttr1.addValue(new TTLVEnumeration((byte) 11, 3));	//AES
			/* 鍵の長さ */
			TTLVStructure tAttr2 = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr2);
			tAttr2.addValue(new TTLVTextString((byte) 10, "Cryptographic Length"));
			tAttr2.addValue(new TTLVInteger((byte) 11, 256));	//256固定
			/* 使用用途 */
			TTLVStructure tAttr3 = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr3);
			tAttr3.addValue(new TTLVTextString((byte) 10, "Cryptographic Usage Mask"));
			tAttr3.addValue(new TTLVInteger((byte) 11, cryptographicUsageMask));
			/*----- 共通追加属性 ↑-----*/

			//Name
			if(inputInfo.getAttrNeeds("Name")) {
				// Names are taken by position, so when Name is requested the name list needs at
				// least batchCount entries or get(i) throws IndexOutOfBoundsException. An entry
				// with an empty value or type 0 throws after earlier batch items were built, and
				// the partial request is discarded.
				Name name = (Name)inputInfo.getNameList().get(i);
			    if(name.getNameValue() == null || name.getNameValue().length() == 0) throw new KeyInfoBlankException();
			    if(name.getNameType() == 0) throw new KeyInfoBlankException();

				TTLVStructure tAttr = new TTLVStructure((byte) 8);
				tTempAttr.addValue(tAttr);
				tAttr.addValue(new TTLVTextString((byte) 10, "Name"));

				TTLVStructure tAttrName = new TTLVStructure((byte) 83);
				tAttr.addValue(tAttrName);
				tAttrName.addValue(new TTLVTextString((byte) 85, name.getNameValue()));		//Name Value
				tAttrName.addValue(new TTLVEnumeration((byte) 84, name.getNameType()));			//Name Type
			}

			//Cryptographic Parameters
			if(inputInfo.getAttrNeeds("Cryptographic Parameters")) {
				TTLVStructure tAttr = new TTLVStructure((byte) 8);
				tTempAttr.addValue(tAttr);
				tAttr.addValue(new TTLVTextString((byte) 10, "Cryptographic Parameters"));
				TTLVStructure tAttr5Value = new TTLVStructure((byte) 11);
				tAttr.addValue(tAttr5Value);

				// One CryptographicParameters object serves every key; flags 0 to 3 choose which
				// of the four fields are written, always in this order.
				CryptographicParameters cp = inputInfo.getCryptographicParameters();

				if(inputInfo.getCryptographicParameters().getAttrNeeds(0)) {
					tAttr5Value.addValue(new TTLVEnumeration((byte) 17, cp.getBlockCipherMode()));
				}
				if(inputInfo.getCryptographicParameters().getAttrNeeds(1)) {
					tAttr5Value.addValue(new TTLVEnumeration((byte) 95, cp.getPaddingMethod()));
				}
				if(inputInfo.getCryptographicParameters().getAttrNeeds(2)) {
					tAttr5Value.addValue(new TTLVEnumeration((byte) 56, cp.getHashingAlgorithm()));
				}
				if(inputInfo.getCryptographicParameters().getAttrNeeds(3)) {
					tAttr5Value.addValue(new TTLVEnumeration((byte) -125, cp.getKeyRoleType()));
				}
			}

			//Activation Date
			if(inputInfo.getAttrNeeds("Activation Date")) {
				// Each date attribute takes a single value from inputInfo, so every key in the
				// request gets the same dates.
				TTLVStructure tAttr = new TTLVStructure((byte) 8);
				tTempAttr.addValue(tAttr);
				tAttr.addValue(new TTLVTextString((byte) 10, "Activation Date"));
				tAttr.addValue(new TTLVDateTime((byte) 11, inputInfo.getActivationDate()));
			}

			//Deactivation Date
			if(inputInfo.getAttrNeeds("Deactivation Date")) {
				TTLVStructure tAttr = new TTLVStructure((byte) 8);
				tTempAttr.addValue(tAttr);
				tAttr.addValue(new TTLVTextString((byte) 10, "Deactivation Date"));
				tAttr.addValue(new TTLVDateTime((byte) 11, inputInfo.getDeactivationDate()));
			}

			//Process Start Date
			if(inputInfo.getAttrNeeds("Process Start Date")) {
				TTLVStructure tAttr = new TTLVStructure((byte) 8);
				tTempAttr.addValue(tAttr);
				tAttr.addValue(new TTLVTextString((byte) 10, "Process Start Date"));
				tAttr.addValue(new TTLVDateTime((byte) 11, inputInfo.getProcessStartDate()));
			}

			//Protect Stop Date
			if(inputInfo.getAttrNeeds("Protect Stop Date")) {
				TTLVStructure tAttr = new TTLVStructure((byte) 8);
				tTempAttr.addValue(tAttr);
				tAttr.addValue(new TTLVTextString((byte) 10, "Protect Stop Date"));
				tAttr.addValue(new TTLVDateTime((byte) 11, inputInfo.getProtectStopDate()));
			}
		}

		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}


	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo keyInfo) throws ResponseException {

		String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// responseBatchCount is inherited and must already hold the response's count when this
		// runs. It is compared with requiredKeyNum, the number of keys asked for, and any
		// difference fails the whole response.
		if(responseBatchCount != keyInfo.getInputInfo().getRequiredKeyNum()) {
			STD_LOGGER.info(module, method, " - check created key num", " - invalid");
			throw new ResponseException();
		}

		ArrayList<OutputInfo> oiList = keyInfo.getOutputInfoList();

		//Batch Item（複数ある場合あり）を繰り返し
		if(resvTTLV.getValueSize((byte) 15) < 0) return;
		// A negative size has already returned without storing the output list; zero items run an
		// empty loop and still store it.
		ArrayList<TTLV> al = resvTTLV.getValueList((byte) 15);

		for (int i = 0; i < al.size(); i++) {
			OutputInfo oi = new OutputInfo();
			// A batch item of any type other than 1 fails the whole response, though earlier
			// OutputInfo objects are already in oiList.
			if(al.get(i).getType() != 1) {
				STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
				throw new ResponseException();
			}

			TTLVStructure tRP = checkBatchItem((TTLVStructure)al.get(i), oi);

			//レスポンスペイロード
			if(tRP != null) {
				// After checkValue for tag -108, the first such value is read as text and becomes
				// a one-element identifier list.
				checkValue(tRP, (byte) -108, (byte) 7, 1);
				TTLV tUI = tRP.getValueList((byte) -108).get(0);
				ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
				uniqueIdentifierList.add(((TTLVTextString)tUI).getValue());
				oi.setUniqueIdentifierList(uniqueIdentifierList);
			}
			// Items without a payload are still added, carrying only what checkBatchItem set.
			oiList.add(oi);
		}

		keyInfo.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}

}
