package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.SJkmsKmipConst;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.Authentication;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVBoolean;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * This class provides features of interpreting the result of executing request to KMS, and of generating TTLV object storing information to send.
 */
public abstract class Converter {
	private static final String module = "Converter";

	//  Version (fixed)
	public static final int KMIP_VERSION_MAJOR = 1;
	public static final int KMIP_VERSION_MINOR = 0;

	// Each result (Result Code) of Key Operation Request
	public static final int RS_SUCCESS = 0;
	public static final int RS_OPERATION_FAILED = 1;
	public static final int RS_OPERATION_PENDING = 2;
	public static final int RS_OPERATION_UNDONE = 3;

	// Member variable
	protected int verMajor = 0;
	protected int verMinor = 0;
	protected Date date = null;
	protected int responseBatchCount = 0;
	protected String kmsName = null;


	/**
	 * A function of the abstract class configuring the contents of a request command
	 * @param keyInfo  key information
	 * @return TTLV object in which a parameter is set
	 * @throws RequestCommandException
	 * @throws KeyInfoBlankException
	 */
	public abstract TTLV makeSendTTLV(KeyInfo keyInfo)
			throws RequestCommandException, KeyInfoBlankException;


	/**
	 * A function which configures the header part of a request command
	 * @param rhc  contents of request command header
	 * @param bc  batchCount (used only when rhc is null)
	 * @return TTLV object in which a header is set
	 * @throws KeyInfoBlankException  If the username of Username and Password credential is null
	 */
	protected TTLV getRequestHeader(RequestHeaderContents rhc, int bc) throws KeyInfoBlankException {
		final String method = "getRequestHeader";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(module, method, " - ", " - start");

		// Structure (Request Header)
		TTLVStructure tHeader = new TTLVStructure((byte) 119);

		// Add to Protocol Version (Major/Minor)
		TTLVStructure tVer = new TTLVStructure((byte) 105);
		tVer.addValue(new TTLVInteger((byte) 106, KMIP_VERSION_MAJOR));
		tVer.addValue(new TTLVInteger((byte) 107, KMIP_VERSION_MINOR));
		tHeader.addValue(tVer);

		// When setting Request Header Content, it is added based on the setting. (If it is null, it is not added)
		if (rhc != null) {
			// Maximum Response Size
			if (rhc.getContents()[0]) {
				// Each optional field below is added only when its flag is set, and fields are
				// appended in this fixed order.
				tHeader.addValue(new TTLVInteger((byte) 80, rhc.getMaximumResponseSize()));
			}

			// Asynchronous Indicator
			if (rhc.getContents()[1]) {
				tHeader.addValue(new TTLVBoolean((byte) 7, rhc.getAsynchronousIndicator()));
			}

			// Authentication
			if (rhc.getContents()[2]) {
				TTLVStructure tAuth = new TTLVStructure((byte) 12);
				tHeader.addValue(tAuth);

				// Credential
				TTLVStructure tCred = new TTLVStructure((byte) 35);
				tAuth.addValue(tCred);
				// When flag 2 is set, rhc.getAuthentication() is dereferenced without a null
				// check.
				Authentication auth = rhc.getAuthentication();

				// Credential Type
				tCred.addValue(new TTLVEnumeration((byte) 36, auth.getCredentialType()));

				// Credential Value
				TTLVStructure tCredValue = new TTLVStructure((byte) 37);
				tCred.addValue(tCredValue);

				// Switching subsequent processing on Credential Type
				switch (auth.getCredentialType()) {
				case 0x01:
					// Username and Password
					if (auth.getUsername() == null || auth.getUsername().length() < 0) {
						 throw new KeyInfoBlankException();
					}

					tCredValue.addValue(new TTLVTextString((byte) -103, auth.getUsername()));
					tCredValue.addValue(new TTLVTextString((byte) -95, auth.getPassword()));
					break;
				case 0x02:
					// Device
					tCredValue.addValue(new TTLVTextString((byte) -80, auth.getDeviceSerialNumber()));
					tCredValue.addValue(new TTLVTextString((byte) -95, auth.getPassword()));
					tCredValue.addValue(new TTLVTextString((byte) -94, auth.getDeviceIdentifier()));
					tCredValue.addValue(new TTLVTextString((byte) -85, auth.getNetworkIdentifier()));
					tCredValue.addValue(new TTLVTextString((byte) -87, auth.getMachineIdentifier()));
					tCredValue.addValue(new TTLVTextString((byte) -86, auth.getMediaIdentifier()));
					break;
				// An unknown credential type leaves the Credential Value structure empty.
				default:
					break;
				}
			}

			// Batch Error Continuation Option
			if (rhc.getContents()[3]) {
				tHeader.addValue(new TTLVEnumeration((byte) 14, rhc.getBatchErrorContinuationOption()));
			}

			// Batch Order Option
			if (rhc.getContents()[4]) {
				tHeader.addValue(new TTLVBoolean((byte) 16, rhc.getBatchOrderOption()));
			}

			// Time Stamp
			if (rhc.getContents()[5]) {
				tHeader.addValue(new TTLVDateTime((byte) -110, rhc.getTimeStamp()));
			}

			// Batch Count
			tHeader.addValue(new TTLVInteger((byte) 13, rhc.getBatchCount()));
		} else {
			// The only Batch Count is set
			tHeader.addValue(new TTLVInteger((byte) 13, bc));
		}

		STD_LOGGER.info(module, method, " - ", " - end");

		return tHeader;
	}


	/**
	 * A function which configures Batch Item part of a request command
	 * @param operation  Operation Type of operation request
	 * @return TTLV object in which Batch Item is set
	 */
	protected TTLVStructure getBatchItem(int operation) {
		final String method = "getBatchItem";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(module, method, " - ", " - start");

		// Stucture (Batch Item)
		TTLVStructure tBI = new TTLVStructure((byte) 15);

		// Add to Operation Type
		tBI.addValue(new TTLVEnumeration((byte) 92, operation));

		STD_LOGGER.info(module, method, " - ", " - end");

		return tBI;
	}


	/**
	 * A function which configures Batch Item part of a request command.
	 * 　(Used when specifying Unique Batch Item ID)
	 * @param operation  Operation Type of operation types
	 * @param batchItemID  Batch Item ID
	 * @return TTLV object in which Batch Item is set
	 */
	protected TTLVStructure getBatchItem(int operation, int batchItemID) {
		final String method = "getBatchItem";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(module, method, " - ", " - start");

		TTLVStructure tBI = getBatchItem(operation);

		// Add to Batch Item ID
		TTLVByteString tBIID = new TTLVByteString((byte) -109);
		ArrayList<Byte> batchID = new ArrayList<Byte>();
		// The int ID is turned into bytes by TTLV.convertByte and sent as a Byte String.
		TTLV.convertByte(batchItemID, batchID);
		tBIID.setValue(batchID);
		tBI.addValue(tBIID);

		STD_LOGGER.info(module, method, " - ", " - end");

		return tBI;
	}


	/**
	 * Response message (Header Part) Parsing
	 * @param resvTTLV  Responce TTLV object
	 * @param keyInfo  Information of Key Management Object
	 */
	public void parseResvTTLV(TTLV resvTTLV, KeyInfo keyInfo) {
		final String method = "parseResvTTLV";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(module, method, " - ", " - start");

		try {
			// Tag (Response Message) and type (Structure) check.
			checkTT(resvTTLV, (byte) 123, (byte) 1);

			// Type casting (TTLV -> TTLVStructure)
			TTLVStructure tReq = ((TTLVStructure) resvTTLV);

			// Set KMS name
			kmsName = tReq.getKms();

			// Maximum data quantity of the child elements of check (At least 1)
			if (tReq.getValueSize() < 1) {
				throw new ResponseException();
			}

			// Response Message
			// (Tag) Response Header, (Type) Structure
			TTLV t = tReq.getValue(0);
			checkTT(t, (byte) 122, (byte) 1);
			TTLVStructure th = ((TTLVStructure) t);

			// Verify the correspondence with the child element of header part
			// There should be only 1 occurrence of Protocol Version
			checkValue(th, (byte) 105, (byte) 1, 1);

			// Get each value of Protocol Version child element (Major/Minor)

			// Protocol Version Child Elements (Protocol Version Major)
			TTLVStructure tp = ((TTLVStructure) th.getValueList((byte) 105).get(0));
			// There should be only 1 occurrence of Protocol Version Major
			checkValue(tp, (byte) 106, (byte) 2, 1);
			// (get the head because there is only one occurrence)
			TTLVInteger ti = (TTLVInteger) tp.getValueList((byte) 106).get(0);
			verMajor = ti.getValue();
			STD_LOGGER.info(module, method, " - Protocol Version Major", " - " + verMajor);

			// Protocol Version Child Elements (Protocol Version Minor)
			// There should be only 1 occurrence of Protocol Version Minor
			checkValue(tp, (byte) 107, (byte) 2, 1);
			// (get the head because there is only one occurrence)
			ti = (TTLVInteger) tp.getValueList((byte) 107).get(0);
			verMinor = ti.getValue();
			STD_LOGGER.info(module, method, " - Protocol Version Minor", " - " + verMinor);

			// Corresponding Time Stamp
			// There should be only 1 occurrence
			checkValue(th, (byte) -110, (byte) 9, 1);

			// Get the value (only 1 occurrence)
			TTLVDateTime dt = (TTLVDateTime) th.getValueList((byte) -110).get(0);
			keyInfo.setKmsTimeStamp(dt.getValue());
			// The value is passed straight to Date, which reads it as milliseconds since the
			// epoch.
			date = new Date(dt.getValue()); // transfer UNIX TIME into Data Time value
			STD_LOGGER.info(module, method, " - Date Time(Unix Time)", " - " + date);

			// Batch Count corresponding to child elements of header part
			// There should be only 1 occurrence
			checkValue(th, (byte) 13, (byte) 2, 1);

			// Obtain the value (only 1 occurrence)
			ti = (TTLVInteger) th.getValueList((byte) 13).get(0);
			responseBatchCount = ti.getValue();
			STD_LOGGER.info(module, method, " - Batch Count", " - " + responseBatchCount);

			// Response Batch Item
			parseBatchItemList(tReq, keyInfo);
		} catch (ResponseException exception) {
			OutputInfo outputInfo = new OutputInfo();
			outputInfo.setResultStatus("response error");
			outputInfo.setResultReason(exception.toString());

			STD_LOGGER.error(module, method, " - ", " - " + exception);
			keyInfo.getOutputInfoList().add(outputInfo);
		}

		STD_LOGGER.info(module, method, " - ", " - end");
	}


	/**
	 * Response Batch Item Parsing (abstract class)
	 * @param resvTTLV TTLV object (response)
	 * @param keyInfo Key management Infomation
	 * @throws ResponseException  when response error is occurred
	 */
	public abstract void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo keyInfo) throws ResponseException;


	/**
	 * The fuction which check ( tag & type) inspection of received TTLV
	 * @param t  TTLV object
	 * @param tag  Tag
	 * @param type  Type
	 * @throws ResponseException  When response error occurred
	 */
	protected void checkTT(TTLV t, byte tag, byte type) throws ResponseException {
		final String method = "checkTT";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		if (t == null) {
			STD_LOGGER.info(module, method, " - check TTLV object", " - TTLV object is null");
			throw new ResponseException();
		}

		if (t.getTag() != tag) {
			STD_LOGGER.info(module, method, " - check Tag", " - invalid");
			throw new ResponseException();
		}

		if (t.getType() != type) {
			STD_LOGGER.info(module, method, " - check Type", " - invalid");
			throw new ResponseException();
		}
	}


	/**
	 * The function which checks the number and type of the child elements with the given tag
	 * @param ts  TTLVStructure object
	 * @param tag  Tag
	 * @param type  Type
	 * @param count  Number of occurrence
	 * @throws ResponseException
	 */
	protected void checkValue(TTLVStructure ts, byte tag, byte type, int count) throws ResponseException {
		final String method = "checkValue";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		if (ts == null) {
			STD_LOGGER.info(module, method, " - check TTLV structure", " - TTLV structure is null");
			throw new ResponseException();
		}
		// A mismatch in count fails, whether the child is missing or duplicated.
		if (ts.getValueSize(tag) != count) {
			STD_LOGGER.info(module, method, " - check Tag num", " - mismuch Tag num");
			throw new ResponseException();
		}

		ArrayList<TTLV> tList = ts.getValueList(tag);

		if (tList != null) {
			for (int i = 0; i < tList.size(); i++) {
				if (tList.get(i).getType() != type) {
					STD_LOGGER.info(module, method, "check Type", " - mismuch Type");
					throw new ResponseException();
				}
			}
		}
	}


	/**
	 * The function to check Response Batch Item (Header Part)
	 * @param tBI  TTLV object of Batch Item
	 * @param oi  Output Infomation (Key managemen information)
	 * @return Response Payload when Result Status is Success, otherwise null
	 * @throws ResponseException
	 */
	protected TTLVStructure checkBatchItem(TTLVStructure tBI, OutputInfo oi)
			throws ResponseException {
		final String method = "checkBatchItem";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		// Tag (Batich Item) and type (Structure) check
		checkTT(tBI, (byte) 15, (byte) 1);

		// Correspondence verification of Operation child elements
		// There should be only 1 occurrence
		checkValue(tBI, (byte) 92, (byte) 5, 1);

		// Obtain Operation types (only 1 occurrence)
		TTLVEnumeration tOP = (TTLVEnumeration) tBI.getValueList((byte) 92).get(0);

		// An operation code that is missing from OperationMap only logs null and is not rejected.
		String operation = SJkmsKmipConst.OperationMap.get(tOP.getValue());

		STD_LOGGER.info(module, method, " - Operation", " - " + operation);

		// Corresponding Result Status child element
		// There should be only 1 occurrence
		checkValue(tBI, (byte) 127, (byte) 5, 1);

		// Obtain Result Status values (only 1 occurrence)
		TTLVEnumeration tRS = (TTLVEnumeration) tBI.getValueList((byte) 127).get(0);

		// Set Result Status value to Output Information
		int r = tRS.getValue();

		switch (r) {
		case RS_SUCCESS:
			oi.setResultStatus("0:Success");
			STD_LOGGER.info(module, method, " - Result Status", " - 0:Success");
			break;
		case RS_OPERATION_FAILED:
			oi.setResultStatus("1:Operation Failed");
			STD_LOGGER.info(module, method, " - Result Status", " - 1:Operation Failed");
			break;
		case RS_OPERATION_PENDING:
			oi.setResultStatus("2:Operation Pending");
			STD_LOGGER.info(module, method, " - Result Status", " - 2:Operation Pending");
			break;
		case RS_OPERATION_UNDONE:
			oi.setResultStatus("3:Operation Undone");
			STD_LOGGER.info(module, method, " - Result Status", " - 3:Operation Undone");
			break;
		default:
			oi.setResultStatus("unKnown error");
			STD_LOGGER.info(module, method, " - Result Status", " - unKnown error");
			break;
		}

		// When an error occurs (correspondence of Result Reason and Result Message)
		if (r > RS_SUCCESS) {
			// Corresponding Result Reason child element
			// There should be only 1 occurrence
			checkValue(tBI, (byte) 126, (byte) 5, 1);

			// Obtain Result Reason values (only 1 occurrence)
			TTLVEnumeration tRR = (TTLVEnumeration) tBI.getValueList((byte) 126).get(0);

			// Set o Result Reason to Output Information (Hexadecimal number)
			oi.setResultReason(Integer.toHexString(tRR.getValue()));
			STD_LOGGER.info(module, method, " - Result Reason", " - " + Integer.toHexString(tRR.getValue()));

			// Set Result Message (Option)
			// It appears 0 or 1 time, so it is used only when there is exactly 1 occurrence
			if (tBI.getValueSize((byte) 125) == 1) {
				TTLV t = (TTLV) tBI.getValueList((byte) 125).get(0);
				// Type 7 marks a Text String, so only a text Result Message is cast and kept.
				// Other types are ignored.
				if (t.getType() == 7) {
					// If valid Result Message is obtained
					// Add Result Message to Result Message of Output Information
					TTLVTextString tt = (TTLVTextString) t;
					oi.setResultMessage(tt.getValue());
					STD_LOGGER.info(module, method, " - Result Message", " - " + tt.getValue());
				}
			}
		}

		// Get the return value (when Result Status is a Successful)
		TTLVStructure ts = null;

		if (r == RS_SUCCESS) {
			// Obtain the body of Response Batch Item
			checkValue(tBI, (byte) 124, (byte) 1, 1);
			ts = (TTLVStructure) tBI.getValueList((byte) 124).get(0);
		}

		// Set KMS name
		oi.setKms(kmsName);

		return ts;
	}
}
