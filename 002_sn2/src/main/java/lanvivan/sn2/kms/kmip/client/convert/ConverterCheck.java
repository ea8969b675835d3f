/*
 * Builds a single-batch-item request for one object identifier plus at most one optional limit
 * value, and parses the reply into output records. makeSendTTLV adds the identifier first and then
 * the first optional value that is set. parseBatchItemList records one OutputInfo per returned
 * batch item, with the identifier echoed back, and appends them to the KeyInfo's existing list.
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
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInterval;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVLongInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 *
 *
 * リクエスト
 * <Request Message> ::=
 * <Request Header>
 * <Batch Item> ::=
 * <Operation>
 * <Maximum Response Size>
 * <Unique Batch Item ID>
 * <Request Payload> ::=
 * <Unique Identifier>
 * <Usage Limits>
 * <レスポンス>
 * <Response Message> ::=
 * <Response Header>
 * <Batch Item> ::=
 * <Operation>
 * <Unique Batch Item ID>
 * <Response Payload> ::=
 * <Unique Identifier>
 * <Usage Limits>
 *
 */

public class ConverterCheck extends Converter {

	private static final String module = "ConverterCheck";

	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		InputInfo ii = ki.getInputInfo();
		//UUIDチェック
		String uniqueIdentifier = ii.getUniqueIdentifier();
		// A null or empty identifier rejects the request, since the payload is built around it.
		if (uniqueIdentifier == null || uniqueIdentifier.length() == 0) {
			STD_LOGGER.info(module, method, " - check UUID num", " - No UUID");
			throw new KeyInfoBlankException();
		}

		TTLVStructure tReq = new TTLVStructure((byte) 0x78);
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		// Exactly one batch item is sent, so the header count is fixed at 1.
		if (rhc != null) {
			rhc.setBatchCount(1);
		}
		tReq.addValue(getRequestHeader(rhc, 1));
		TTLVStructure batchItem = getBatchItem(0x09, 1);

		tReq.addValue(batchItem);
		TTLVStructure payload = new TTLVStructure((byte) 0x79);
		batchItem.addValue(payload);

		payload.addValue(new TTLVTextString((byte) 0x94, uniqueIdentifier));
		long usageLimitCount = ii.getUsageLimitCount();
		// Each optional field is added only while the payload still holds just the identifier, so
		// at most one is sent, in the order count, mask, lease time. For example, a usage limit of
		// 100 with a mask of 12 sends only the count. Zero or negative numbers count as unset.
		if (payload.getValueSize()==1 && usageLimitCount > 0L) {
			payload.addValue(new TTLVLongInteger((byte) 0x96, usageLimitCount));
		}
		int cryptographicUsageMask = ii.getCryptographicUsageMask();
		if (payload.getValueSize()==1 && cryptographicUsageMask >0) {
			payload.addValue(new TTLVInteger((byte) 0x2C, cryptographicUsageMask));
		}
		String leaseTime = ii.getLeaseTime();
		// An empty lease time string counts as unset, like null.
		if (payload.getValueSize()==1 && leaseTime != null && leaseTime.length() > 0) {
			payload.addValue(new TTLVInterval((byte) 0x49, leaseTime));
		}
		if (payload.getValueSize()==0) {
			throw new KeyInfoBlankException();
		}



		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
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
				// This type check guards the cast to TTLVStructure below; a mismatch rejects the
				// whole response.
				if (batchItems.get(i).getType() != 0x01) {
					STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
					throw new ResponseException();
				}

				TTLVStructure responsePayload = checkBatchItem((TTLVStructure) batchItems.get(i), outputInfo);

				// A null payload still adds an OutputInfo, but one with no identifier list.
				if (responsePayload != null) {
					checkValue(responsePayload, (byte) 0x94, (byte) 0x07, 1);
					TTLVTextString uniqueIdentifierValue = (TTLVTextString) responsePayload.getValueList((byte) 0x94).get(0);
					ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
					uniqueIdentifierList.add(uniqueIdentifierValue.getValue());
					outputInfo.setUniqueIdentifierList(uniqueIdentifierList);
				}

				// Appended to the existing output list, so results from earlier calls stay in
				// front.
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
