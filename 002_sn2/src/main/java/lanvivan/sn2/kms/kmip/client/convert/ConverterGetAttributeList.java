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

/**
 * Builds and parses a request for the attribute names held by one object, using operation code 12
 * and a single batch item.
 */
public class ConverterGetAttributeList extends Converter {
	private static final String module= "ConverterGetAttributeList";

	/**
	 * Make send data (request TTLV)
	 * @param ki
	 * @return request TTLV
	 * @throws RequestCommandException
	 * @throws KeyInfoBlankException
	 */
	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		final String method= "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		InputInfo ii= ki.getInputInfo();
		
		//✓ Request Message
		//	  ✓ Request Header
		TTLVStructure tReq= new TTLVStructure((byte) 120);
		//	  	✓ Protcol Version
		//	  	✓ Maximum Response Size
		//	  	Authentication
		//	  	Asynchronous Indicator
		//	  	Asynchronous Correlation Value
		//	  	✓ Required Attribute
		//	  	 ✓ Attribute Name
		//	  	 ✓ Attribute Value
		//	  	✓ Batch Count
		//	  ✓ Batch Item
		//	   	✓ Operation
		//	   	Request Payload
		RequestHeaderContents rhc= ii.getRequestHeaderContents();
		// The batch count is set only when header contents exist; a null value is passed on to
		// getRequestHeader as it is.
		if(rhc != null)
			rhc.setBatchCount(1);
		tReq.addValue(this.getRequestHeader(rhc, 1));
		TTLVStructure tBI= this.getBatchItem(12);
		tReq.addValue(tBI);
		
		//		✓ Request Payload
		//			✓ Unique Identifier
		//			[Attribute Name]
		//			Attribute Reference
		TTLVStructure tPay= new TTLVStructure((byte) 121);
		tBI.addValue(tPay);
		String s= ii.getUniqueIdentifier();
		
		// A null or empty identifier is rejected before the request is returned.
		if(s == null || s.length() == 0) {
			STD_LOGGER.info(module, method, " - check UUID", " - invalid");
			throw new KeyInfoBlankException();
		}
		
		tPay.addValue(new TTLVTextString((byte) -108, s));
		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}

	
	/**
	 * Parse batch item list
	 * @param resvTTLV receive TTLV object
	 * @param ki
	 * @throws ResponseException
	 */
	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
		final String method= "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		
		//Only the first batch item is parsed.
		
		//✓ Response Message
		//	  ✓ Response Header
		//	   	 ✓ Protcol Version
		//	   	 ✓ Time Stamp
		//	   	 ✓ Batch Count
		//	  ✓ Batch Item
		//	   	✓ Operation
		//	   	✓ Result Status
		//	   	Result Reason
		//	   	Result Message
		//	   	Asynchronous Correlation Value
		//	   	 ✓ Response Payload
		//			✓ Unique Identifier
		//			✓ Attribute Name
		ArrayList<OutputInfo> oiList= ki.getOutputInfoList();
		OutputInfo oi= new OutputInfo();
		
		// A negative size means there is no batch item. This is not treated as an error, and no
		// output info is added.
		if(resvTTLV.getValueSize((byte) 15) < 0)		// if No batch item
			return;		//return no items doesn't mean exception.
		
		ArrayList<TTLV> al= resvTTLV.getValueList((byte) 15);
		if(al.get(0).getType() != 1) {
			STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
			throw new ResponseException();
		}
		TTLVStructure tRP= this.checkBatchItem((TTLVStructure)al.get(0), oi);
		if(tRP != null) {
			// The identifier is taken as returned and is not compared with the requested one.
			this.checkValue(tRP, (byte) -108, (byte) 7, 1);
			TTLVTextString tUI= (TTLVTextString)tRP.getValueList((byte) -108).get(0);
			ArrayList<String> uniqueIdentifierList= new ArrayList<String>();
			uniqueIdentifierList.add(tUI.getValue());
			oi.setUniqueIdentifierList(uniqueIdentifierList);
			
			// Any number of attribute names is accepted, including none, which stores an empty
			// list; each one must have type 7, a text string.
			al= tRP.getValueList((byte) 10);
			ArrayList<String> registeredAttributesList= new ArrayList<String>();
			for(int j= 0; j<al.size(); j++) {
				if(al.get(j).getType() != 7) {
					STD_LOGGER.info(module, method, " - check Type of Attribute Name", " - invalid");
					throw new ResponseException();
				}
				TTLVTextString tt= (TTLVTextString)al.get(j); 
				registeredAttributesList.add(tt.getValue());
			}
			oi.setRegisteredAttributesList(registeredAttributesList);
		}
		// The result is appended to the existing output list, which is then stored back on the key
		// info.
		oiList.add(oi);
		ki.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}
}
