/*
 * Builds a request that destroys every object in the located identifier list and reads back the
 * identifier each batch item returns. makeSendTTLV sends one batch item per identifier, in list
 * order, with the identifier as the only payload value. parseBatchItemList converts each returned
 * batch item into an OutputInfo appended to the key info's output list.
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
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterDestroy extends Converter {

	private static final String module = "ConverterDestroy";


	@Override
	public TTLV makeSendTTLV(KeyInfo keyInfo) throws RequestCommandException, KeyInfoBlankException {

		String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		/*パラメータ格納用*/
		InputInfo inputInfo = keyInfo.getInputInfo();

		ArrayList<String> uidList = inputInfo.getLocatedUniqueIdentifierList();
	    // A null or empty identifier list is rejected before any structure is built, so a request
	    // always has at least one batch item.
	    if(uidList == null || uidList.size() < 1) {
	    	STD_LOGGER.info(module, method, " - check UUID num", " - invalid");
	    	throw new KeyInfoBlankException();
	    }

		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = inputInfo.getRequestHeaderContents();
		// The header batch count is the list size; it is set in the caller's RequestHeaderContents
		// when present and also passed to getRequestHeader.
		if(rhc != null) rhc.setBatchCount(uidList.size());
		tReq.addValue(getRequestHeader(rhc, uidList.size()));

		for (int i = 0; i < uidList.size(); i++) {

			TTLVStructure tBI = getBatchItem(20, i+1);
			tReq.addValue(tBI);
			TTLVStructure tPay = new TTLVStructure((byte) 121);
			tBI.addValue(tPay);

			String uid = uidList.get(i);
			// Entries are checked one at a time, so a null or empty identifier in the middle
			// throws after earlier batch items were built.
			if(uid == null || uid.length() == 0) {
				STD_LOGGER.info(module, method, " - check UUID", " - invalid");
		    	throw new KeyInfoBlankException();
			}
			tPay.addValue(new TTLVTextString((byte) -108, uid));
		}

		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}


	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo keyInfo) throws ResponseException {

		String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		ArrayList<OutputInfo> oiList = keyInfo.getOutputInfoList();

		//Batch Item（複数ある場合あり）を繰り返し
		if(resvTTLV.getValueSize((byte) 15) < 0) return;
		// A negative size has already returned without storing the output list; zero items still
		// store it unchanged.
		ArrayList<TTLV> al = resvTTLV.getValueList((byte) 15);

		for (int i = 0; i < al.size(); i++) {
			OutputInfo oi = new OutputInfo();
			if(al.get(i).getType() != 1) {
				STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
				throw new ResponseException();
			}

			TTLVStructure tRP = checkBatchItem((TTLVStructure)al.get(i), oi);

			//レスポンスペイロード
			if(tRP != null) {
				// Each payload yields a one-element identifier list from the first text value
				// under tag -108, read after checkValue.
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
