/*
 * Builds a request that deletes named attributes from one managed object and reads back the
 * identifier each returned batch item reports. makeSendTTLV needs a non-empty unique identifier
 * and a non-empty list of attribute names. It sends one batch item per name, each repeating the
 * same identifier. parseBatchItemList turns every returned batch item into an OutputInfo appended
 * to the key info's output list.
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
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterDeleteAttribute extends Converter {

	private static final String module = "ConverterDeleteAttribute";


	@Override
	public TTLV makeSendTTLV(KeyInfo keyInfo) throws RequestCommandException, KeyInfoBlankException {

		String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		/*パラメータ格納用*/
		InputInfo inputInfo = keyInfo.getInputInfo();

		String uniqueIdentifier = inputInfo.getUniqueIdentifier();
	    if(uniqueIdentifier == null || uniqueIdentifier.length() == 0) {
	    	STD_LOGGER.info(module, method, " - check UUID num", " - invalid");
	    	throw new KeyInfoBlankException();
	    }

	    ArrayList<String> attrList = inputInfo.getRegisteredAttributesList();
	    if(attrList == null || attrList.size() == 0) {
	    	STD_LOGGER.info(module, method, " - check registeredAttributes num", " - invalid");
	    	throw new KeyInfoBlankException();
	    }

		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = inputInfo.getRequestHeaderContents();
		// The batch count equals the number of attribute names, so deleting three attributes sends
		// three batch items carrying the same identifier.
		if(rhc != null) rhc.setBatchCount(attrList.size());
		tReq.addValue(getRequestHeader(rhc, attrList.size()));

		for (int i = 0; i < attrList.size(); i++) {

			TTLVStructure tBI = getBatchItem(15, i+1);
			tReq.addValue(tBI);
			TTLVStructure tPay = new TTLVStructure((byte) 121);
			tBI.addValue(tPay);

			tPay.addValue(new TTLVTextString((byte) -108, uniqueIdentifier));

			TTLVStructure ta = new TTLVStructure((byte) 8);
			String attrName = attrList.get(i);
			// Each name is checked only when its turn comes, so an empty name at position 2 throws
			// after the first two batch items were already added. The partial request is discarded
			// with the exception.
			if(attrName == null || attrName.length() == 0) {
				STD_LOGGER.info(module, method, " - check attribute name", " - invalid");
		    	throw new KeyInfoBlankException();
			}
			ta.addValue(new TTLVTextString((byte) 10, attrName));
			// Every attribute structure pairs the name with the same integer 0 under tag 9.
			ta.addValue(new TTLVInteger((byte) 9, 0));
			tPay.addValue(ta);
		}

		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}


	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo keyInfo) throws ResponseException {

		String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// Unlike the create converter, no batch count is compared here; every batch item that
		// arrives becomes an output.
		ArrayList<OutputInfo> oiList = keyInfo.getOutputInfoList();

		//Batch Item（複数ある場合あり）を繰り返し
		if(resvTTLV.getValueSize((byte) 15) < 0) return;
		ArrayList<TTLV> al = resvTTLV.getValueList((byte) 15);

		for (int i = 0; i < al.size(); i++) {
			OutputInfo oi = new OutputInfo();
			// A batch item of any type other than 1 fails the whole response after earlier items
			// were already appended to oiList.
			if(al.get(i).getType() != 1) {
				STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
				throw new ResponseException();
			}

			TTLVStructure tRP = checkBatchItem((TTLVStructure)al.get(i), oi);

			//レスポンスペイロード
			if(tRP != null) {
				// A payload must pass checkValue for tag -108 before its first text value is read
				// as the single identifier.
				checkValue(tRP, (byte) -108, (byte) 7, 1);
				TTLV tUI = tRP.getValueList((byte) -108).get(0);
				ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
				uniqueIdentifierList.add(((TTLVTextString)tUI).getValue());
				oi.setUniqueIdentifierList(uniqueIdentifierList);
			}
			oiList.add(oi);
		}

		keyInfo.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}

}
