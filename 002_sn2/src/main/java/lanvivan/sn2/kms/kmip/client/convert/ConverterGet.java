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
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * Builds and parses a Get request for one object, named by the unique identifier in the input
 * info; the request always carries exactly one batch item.
 */
public class ConverterGet extends Converter {
	private static final String module= "ConverterGet";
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
		// A missing header contents object is passed on as null, so the batch count is set only
		// when one exists; the request holds a single batch item either way.
		if(rhc != null)
			rhc.setBatchCount(1);
		tReq.addValue(this.getRequestHeader(rhc, 1));
		// The operation code 10 goes into the batch item; the payload is attached below.
		TTLVStructure tBI= this.getBatchItem(10);
		tReq.addValue(tBI);
		
		//		✓ Request Payload
		//			✓ Unique Identifier
		//			Key Format Type
		//			Key Compression Type
		//			Key Wrapping Specification
		TTLVStructure tPay= new TTLVStructure((byte) 121);
		// The payload is linked into the batch item before the identifier is checked, so a blank
		// identifier throws and the half-built request is discarded.
		tBI.addValue(tPay);
		String s= ii.getUniqueIdentifier();
		
		// A null or empty identifier cannot name an object, so no request is built for it.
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
		//This parser assume that Batch Count value is 1.
		if(responseBatchCount != 1) {
			throw new ResponseException();
		}
		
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
		//	   	 ✓ Response Payload
		//			✓ Unique Identifier
		//			✓ Secret Data
		ArrayList<OutputInfo> oiList= ki.getOutputInfoList();
		OutputInfo oi= new OutputInfo();
		
		// A negative size means the response has no batch item; the method returns without error
		// and without adding anything to the output list.
		if(resvTTLV.getValueSize((byte) 15) < 0)		// if No batch item
			return;		//return no items doesn't mean exception.
		
		ArrayList<TTLV> al= resvTTLV.getValueList((byte) 15);
		// The first entry under tag 15 must have type 1, a structure, before it can be cast.
		if(al.get(0).getType() != 1) {
			STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
			throw new ResponseException();
		}
		// A null payload still adds the output info, holding whatever checkBatchItem filled in,
		// with no identifier or key data.
		TTLVStructure tRP= this.checkBatchItem((TTLVStructure)al.get(0), oi);
		if(tRP != null) {
			this.checkValue(tRP, (byte) -108, (byte) 7, 1);
			TTLVTextString tUI= (TTLVTextString)tRP.getValueList((byte) -108).get(0);
			String ui= tUI.getValue();
			// The returned identifier must match the requested one, ignoring case, or the response
			// is rejected.
			if(ui.compareToIgnoreCase(ki.getInputInfo().getUniqueIdentifier()) != 0) {
				STD_LOGGER.info(module, method, " - check UUID", " - invalid(mismatch)");
				throw new ResponseException();
			}
			ArrayList<String> uiList= new ArrayList<String>();
			uiList.add(ui);
			oi.setUniqueIdentifierList(uiList);
			this.checkValue(tRP, (byte) 87, (byte) 5, 1);
			TTLVEnumeration tOT= (TTLVEnumeration)tRP.getValueList((byte) 87).get(0);
			
			TTLVStructure tKB= null;
			 
			// The object type decides where the key block sits: under tag -113 for value 2, under
			// tag -123 for value 7. Any other type is rejected.
			switch (tOT.getValue()) {
				// SYMMETRIC KEY
				case 0x00000002: {
					this.checkValue(tRP, (byte) -113, (byte) 1, 1);
					TTLVStructure tSK= (TTLVStructure)tRP.getValueList((byte) -113).get(0);
					
					this.checkValue(tSK, (byte) 64, (byte) 1, 1);
					tKB= (TTLVStructure)tSK.getValueList((byte) 64).get(0);
					
					this.checkValue(tKB, (byte) 40, (byte) 5, 1);
					TTLVEnumeration tCA= (TTLVEnumeration)tKB.getValueList((byte) 40).get(0);
					// Only this branch records algorithm and length; for the other object type
					// they stay unset.
					oi.setCryptographicAlgorithm(tCA.getValue());
					
					this.checkValue(tKB, (byte) 42, (byte) 2, 1);
					TTLVInteger tCL= (TTLVInteger)tKB.getValueList((byte) 42).get(0);
					oi.setCryptographicLength(tCL.getValue());
					break;
				}
				
				// SECRET DATA
				case 0x00000007: {
					this.checkValue(tRP, (byte) -123, (byte) 1, 1);
					TTLVStructure tSD= (TTLVStructure)tRP.getValueList((byte) -123).get(0);
					
					this.checkValue(tSD, (byte) 64, (byte) 1, 1);
					tKB= (TTLVStructure)tSD.getValueList((byte) 64).get(0);
					break;
				}

				default:
					throw new ResponseException();
			}
			//	Read Key Block -> Key Value -> Key Material
			this.checkValue(tKB, (byte) 69, (byte) 1, 1);
			TTLVStructure tKV=(TTLVStructure)tKB.getValueList((byte) 69).get(0);
			this.checkValue(tKB, (byte) 66, (byte) 5, 1);
			TTLVEnumeration tKFT=(TTLVEnumeration)tKB.getValueList((byte) 66).get(0);
			int keyFormatType= tKFT.getValue();
			// Format type 7 wraps the bytes in a structure under tag 67, with the bytes under tag
			// 63 inside it. Format types 1 and 2 hold the bytes directly under tag 67.
			if(keyFormatType == 0x00000007) {
				this.checkValue(tKV, (byte) 67, (byte) 1, 1);
				TTLVStructure tKM=(TTLVStructure)tKV.getValueList((byte) 67).get(0);
				this.checkValue(tKM, (byte) 63, (byte) 8, 1);
				TTLVByteString tK= (TTLVByteString)tKM.getValueList((byte) 63).get(0);
				oi.setBackupData(tK.getValueByString());
			}
			// raw or opaque key material
			else if(keyFormatType == 2 || keyFormatType == 1) {
				this.checkValue(tKV, (byte) 67, (byte) 8, 1);
				TTLVByteString tKM=(TTLVByteString)tKV.getValueList((byte) 67).get(0);
				oi.setBackupData(tKM.getValueByString());
			}
			else {
				throw new ResponseException();
			}
		}
		// The entry is appended to the list already held by the key info, then that list is stored
		// back.
		oiList.add(oi);
		ki.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}

}
