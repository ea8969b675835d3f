/*
 * Builds a single-batch-item request that lists the protocol versions the client offers, and
 * collects the versions returned in the response. makeSendTTLV writes one version structure per
 * entry of the input's protocol version list, in list order. parseBatchItemList reads one batch
 * item and turns each returned version structure into a ProtocolVersion stored on a single
 * OutputInfo.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.ProtocolVersion;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterDiscoverVersions extends Converter {

	private static final String module = "ConverterDiscoverVersions";


	@Override
	public TTLV makeSendTTLV(KeyInfo keyInfo) throws RequestCommandException, KeyInfoBlankException {

		String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = keyInfo.getInputInfo().getRequestHeaderContents();
		if(rhc != null) rhc.setBatchCount(1);
		tReq.addValue(getRequestHeader(rhc, 1));

		// The batch item is built directly here rather than through getBatchItem; it holds an
		// enumeration of value 30 followed by the payload.
		TTLVStructure tBI = new TTLVStructure((byte) 15);
		tReq.addValue(tBI);
		tBI.addValue(new TTLVEnumeration((byte) 92, 30));
		TTLVStructure tRP = new TTLVStructure((byte) 121);
		tBI.addValue(tRP);

		// The list is used without a null check; an empty list sends a payload with no versions.
		ArrayList<ProtocolVersion> al = keyInfo.getInputInfo().getProtocolVersionList();
		for (int i = 0; i < al.size(); i++) {
			ProtocolVersion version = al.get(i);
			// Each version goes into its own Protocol Version structure inside the request payload.
			TTLVStructure tPV = new TTLVStructure((byte) 105);
			tPV.addValue(new TTLVInteger((byte) 106, version.getMajor()));
			tPV.addValue(new TTLVInteger((byte) 107, version.getMinor()));
			tRP.addValue(tPV);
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

		OutputInfo oi = new OutputInfo();
		// checkValue is applied for tag 15 with type 1 and 1 before the first batch item is cast
		// to TTLVStructure; only that first item is read.
		checkValue(resvTTLV, (byte) 15, (byte) 1, 1);
		TTLVStructure tRP = checkBatchItem((TTLVStructure)resvTTLV.getValueList((byte) 15).get(0), oi);

		ArrayList<ProtocolVersion> result = new ArrayList<ProtocolVersion>();
		//レスポンスペイロード
		if(tRP != null && tRP.getValueSize((byte) 105) > 0) {
			ArrayList<TTLV> al = tRP.getValueList((byte) 105);
			for (int i = 0; i < al.size(); i++) {
				// Each entry must be of type 1 and hold integers under tags 106 and 107, read as
				// major and minor; major 1 and minor 2 become ProtocolVersion(1, 2).
				if(al.get(i).getType() != 1) {
					STD_LOGGER.info(module, method, " - check Type of Protocol Version", " - invalid");
					throw new ResponseException();
				}
				TTLVStructure tPV = (TTLVStructure)al.get(i);

				checkValue(tPV, (byte) 106, (byte) 2, 1);
				TTLVInteger tiMajor = (TTLVInteger)tPV.getValueList((byte) 106).get(0);

				checkValue(tPV, (byte) 107, (byte) 2, 1);
				TTLVInteger tiMinor = (TTLVInteger)tPV.getValueList((byte) 107).get(0);

				result.add(new ProtocolVersion(tiMajor.getValue(), tiMinor.getValue())) ;
			}
			oi.setProtocolVersionList(result);
		}

		// Exactly one OutputInfo is appended per call, even when the payload is missing.
		oiList.add(oi);
		keyInfo.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}

}
