/*
 * Builds a KMIP Query request with a single batch item from the query functions in the caller's
 * input. On reply, it turns the one returned batch item into an OutputInfo holding supported
 * operations, object types, server vendor data, application namespaces or extension information.
 * The same query target list drives both directions: makeSendTTLV writes one Query Function per
 * entry, and parseBatchItemList walks the list again to decide which payload fields to read. So
 * the list must stay the same between sending and parsing. Inherited Converter helpers build the
 * header and validate the batch item.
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
import lanvivan.sn2.kms.kmip.client.info.common.ApplicationSpecificInfo;
import lanvivan.sn2.kms.kmip.client.info.common.ExtensionInformation;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterQuery extends Converter {
	private static final String module = "ConverterQuery";

	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		final String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		InputInfo ii = ki.getInputInfo();
		// The list is used without a null check, so a null list fails at the loop below. An empty
		// list produces a payload with no Query Function.
		ArrayList<Integer> queryTarget = ii.getQueryTargetList();

		// Request Message

		TTLVStructure tReq = new TTLVStructure((byte) 120);
		// Request Header
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		if (rhc != null) {
			// The header is told there is exactly one batch item, matching the single batch item
			// built below. A null header is handed to getRequestHeader unchanged.
			rhc.setBatchCount(1);
		}
		tReq.addValue(getRequestHeader(rhc, 1));
		// Batch Item
		TTLVStructure tBI = new TTLVStructure((byte) 15);
		tReq.addValue(tBI);
		// Operation
		tBI.addValue(new TTLVEnumeration((byte) 92, 24 /* query */));
		// Request Payload
		TTLVStructure tRP = new TTLVStructure((byte) 121);
		tBI.addValue(tRP);
		// Query Function
		for (int i = 0; i < queryTarget.size(); i++) {
			// Each target becomes its own Query Function in list order, and duplicates are sent as
			// given. For example, targets [1, 3] yield two Query Function enumerations with values
			// 1 and 3.
			tRP.addValue(new TTLVEnumeration((byte) 116, queryTarget.get(i)));
		}
		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}

	/**
	 * Reads only the first Batch Item of the response into one new OutputInfo, after checkValue
	 * has validated the Batch Item. If checkBatchItem returns no payload, the OutputInfo is still
	 * appended, carrying only what checkBatchItem put into it.
	 */
	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
		final String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		ArrayList<OutputInfo> oiList = ki.getOutputInfoList();

		OutputInfo oi = new OutputInfo();
		// Batch Item (structure)
		checkValue(resvTTLV, (byte) 15, (byte) 1, 1);
		TTLVStructure tRP = checkBatchItem((TTLVStructure) resvTTLV.getValueList((byte) 15).get(0), oi);

		if (tRP != null) {
			ArrayList<Integer> queryTarget = ki.getInputInfo().getQueryTargetList();
			// Without the target list there is no way to know which payload fields to expect, so
			// the response is rejected.
			if (queryTarget == null) {
				throw new ResponseException();
			}
			for (int i = 0; i < queryTarget.size(); i++) {
				ArrayList<TTLV> al;
				switch (queryTarget.get(i)) {
				case 1:/* Query Operations */
					// Key and value are the same operation code, so the map works as a set, and
					// repeated operations in the response collapse into one entry.
					HashMap<Integer, Integer> hOpe = new HashMap<Integer, Integer>();
					// Operation
					al = tRP.getValueList((byte) 92);
					for (int j = 0; j < al.size(); j++) {
						// enumeration
						if (al.get(j).getType() != 5) {
							STD_LOGGER.info(module, method, " - check Type of Operation", " - invalid");
							throw new ResponseException();
						}
						TTLVEnumeration tOp = (TTLVEnumeration) al.get(j);
						Integer op = tOp.getValue();
						hOpe.put(op, op);
					}
					// Each target overwrites its field, so a target listed twice parses the
					// payload twice and keeps the last result.
					oi.setSupportedOperation(hOpe);/* Supported Operations */
					break;

				case 2:/* Query Objects */
					// Object types are collected like operations, keyed and valued by the
					// enumeration code.
					HashMap<Integer, Integer> hOj = new HashMap<Integer, Integer>();
					// Object Type
					al = tRP.getValueList((byte) 87);
					for (int j = 0; j < al.size(); j++) {
						// enumeration
						if (al.get(j).getType() != 5) {
							STD_LOGGER.info(module, method, " - check Type of Object", " - invalid");
							throw new ResponseException();
						}
						TTLVEnumeration tOj = (TTLVEnumeration) al.get(j);
						Integer op = tOj.getValue();
						hOj.put(op, op);
					}
					oi.setSupportedObject(hOj);/* Supported Objects */
					break;

				case 3:/* Query Server */
					// Vendor Identification (text string)
					checkValue(tRP, (byte) -99, (byte) 7, 1);
					TTLVTextString tt = (TTLVTextString) tRP.getValueList((byte) -99).get(0);
					// Vendor Identification
					oi.setVendorID(tt.getValue());
					// Server Information (structure)
					checkValue(tRP, (byte) -120, (byte) 1, 1);
					// The Server Information structure is stored whole, without reading inside it.
					oi.setServerInfo((TTLVStructure) tRP.getValueList((byte) -120).get(0));
					break;

				case 4:/* Query Application Namespaces */
					// Application Namespace
					ArrayList<TTLV> al2 = tRP.getValueList((byte) 3);
					// When getValueList returns null, the namespace list on the OutputInfo is left
					// unset rather than set to an empty list.
					if (al2 != null) {
						ArrayList<ApplicationSpecificInfo> appSpecInfoList = new ArrayList<ApplicationSpecificInfo>();
						for (int k = 0; k < al2.size(); k++) {
							// text string
							if (al2.get(k).getType() != 7) {
								STD_LOGGER.info(module, method, " - check Type of NameSpace", " - invalid");
								throw new ResponseException();
							}
							// Each namespace string gets its own ApplicationSpecificInfo carrying
							// only that namespace.
							ApplicationSpecificInfo asi = new ApplicationSpecificInfo();
							// Application Namespace
							TTLVTextString tANS = (TTLVTextString) al2.get(k);
							asi.setApplicationNamespace(tANS.getValue());
							appSpecInfoList.add(asi);
						}
						// Application Namespace List
						oi.setApplicationSpecificInfoList(appSpecInfoList);
					}
					break;

				case 5:/* Query Extension List */
				// Extension List and Extension Map are parsed identically from the Extension
				// Information items.
				case 6:/* Query Extension Map */
					// Extension Information
					ArrayList<TTLV> al3 = tRP.getValueList((byte) -92);
					if (al3 != null) {
						ArrayList<ExtensionInformation> exInfoList = new ArrayList<ExtensionInformation>();
						for (int k = 0; k < al3.size(); k++) {
							// structure
							if (al3.get(k).getType() != 1) {
								STD_LOGGER.info(module, method, " - check Type of Extention Infomation",
										" - invalid");
								throw new ResponseException();
							}
							TTLVStructure tEI = (TTLVStructure) al3.get(k);
							ExtensionInformation ei = new ExtensionInformation();
							// Extension Name (text string)
							checkValue(tEI, (byte) -91, (byte) 7, 1);
							TTLVTextString tEIN = (TTLVTextString) tEI.getValueList((byte) -91).get(0);
							ei.setName(tEIN.getValue());
							// Extension Tag (integer)
							checkValue(tEI, (byte) -90, (byte) 2, 1);
							TTLVInteger tEITag = (TTLVInteger) tEI.getValueList((byte) -90).get(0);
							ei.setTag(tEITag.getValue());
							// Extension Type (integer)
							checkValue(tEI, (byte) -89, (byte) 2, 1);
							TTLVInteger tEIType = (TTLVInteger) tEI.getValueList((byte) -89).get(0);
							ei.setType(tEIType.getValue());
							exInfoList.add(ei);
						}
						oi.setExtensionInformation(exInfoList);
					}
					break;
				// A target outside 1 to 6 fails the parse even after the server answered, while
				// makeSendTTLV sends such values without checking them.
				default:
					STD_LOGGER.info(module, method, " - check Type of Query Function", " - invalid");
					throw new ResponseException();
				}
			}
		}

		// The OutputInfo is appended to the list the caller supplied, and that same list object is
		// passed back through setOutputInfo.
		oiList.add(oi);
		ki.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}
}
