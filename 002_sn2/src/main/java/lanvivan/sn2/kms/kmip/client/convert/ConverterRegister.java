/*
 * Builds a KMIP Register request that stores backup data as a secret data object with a set of
 * named attributes, and reads the unique identifier the server returns in each batch item. The
 * sortOfData string drives the request. Its prefix must be one of three device names, and the part
 * after the colon picks the usage mask. getMode then maps the whole string to a mode that decides
 * how many text attributes go out and whether split attributes are added. Attributes flagged
 * through getAttrNeeds follow the fixed ones, and the backup data goes last as the key material.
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
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterRegister extends Converter {
	private static final String module = "ConverterRegister";

	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		final String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		InputInfo ii = ki.getInputInfo();

		// This initial value is never what gets sent, because every path below either assigns the
		// mask or throws.
		int cryptographicUsageMask = 12; // 00001100
		String sortOfData = ii.getSortOfData();
		if (sortOfData == null || sortOfData.length() == 0) {
			STD_LOGGER.info(module, method, " - check sortOfData", " - invalid");
			throw new KeyInfoBlankException();
		}
		// indexOf(...) != 0 means the string does not start with that prefix. So "VSP:DEK" passes,
		// while "XVSP:DEK" is rejected even though it contains VSP.
		if ((sortOfData.indexOf("VSP") != 0) && (sortOfData.indexOf("HUS_VM") != 0)
				&& (sortOfData.indexOf("R800") != 0)) {
			STD_LOGGER.info(module, method, " - check sortOfData", " - invalid");
			throw new KeyInfoBlankException();
		}
		
		// Takes everything after the first colon. With no colon, indexOf gives -1 and the whole
		// string is kept. For example, "VSPKEK" stays "VSPKEK", matches neither branch below and
		// is rejected.
		String keyType = sortOfData.substring(sortOfData.indexOf(":") + 1);
		// KEK is matched as a case-sensitive prefix, DEK as the whole remainder ignoring case. So
		// "VSP:dek" gets mask 12, while "VSP:kek" is rejected.
		if (keyType.startsWith("KEK") || keyType.startsWith("KEKdynamic")) {
			cryptographicUsageMask = 48;// 00110000
		} else if (keyType.compareToIgnoreCase("DEK") == 0) {
			cryptographicUsageMask = 12; // 00001100
		} else {
			STD_LOGGER.info(module, method, " - check sortOfData", " - invalid");
			throw new KeyInfoBlankException();
		}

		// Request Message
		TTLVStructure tReq = new TTLVStructure((byte) 120);
		// Request Header
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		if (rhc != null) {
			// The header announces exactly one batch item, matching the single batch item built
			// below.
			rhc.setBatchCount(1);
		}
		tReq.addValue(getRequestHeader(rhc, 1));
		// Batch Item (Register operation)
		TTLVStructure tBI = getBatchItem(3);
		tReq.addValue(tBI);
		// Request Payload
		TTLVStructure tPay = new TTLVStructure((byte) 121);
		tBI.addValue(tPay);
		// Object Type (secret data)
		tPay.addValue(new TTLVEnumeration((byte) 87, 7));

		// Template Attribute
		TTLVStructure tTempAttr = new TTLVStructure((byte) -111);
		tPay.addValue(tTempAttr);
		// The three arrays are parallel: index i gives an attribute's name, its value and whether
		// a blank value is an error. Their order matters, because mode 1 sends only indices 0 to
		// 6.
		String[] attrName = { "Object Group", "x-ProductID", "x-BackupDate", "x-BackupTaskName", "x-HashAlgorithm",
				"x-Hash", "x-BackupDataSize", "x-KeyMaterialFormatID", "x-BackupComment", "x-RegularBackup",
				"x-KEKUID" };
		// Numeric fields are sent as text. Hash algorithm, data size and format ID use lowercase
		// hex, so a data size of 255 becomes "ff", while the regular-backup flag uses decimal.
		String[] attrValue = { ii.getSortOfData(), ii.getProductID(), ii.getBackupDate(), ii.getBackupTaskName(),
				Integer.toHexString(ii.getHashAlgrithm()), ii.getHash(), Integer.toHexString(ii.getBackupDataSize()),
				Integer.toHexString(ii.getKeyMaterialFormatID()), ii.getBackupComment(),
				Integer.toString(ii.getRegularBackup()), ii.getUniqueIdentifier() };
		boolean[] attrNeed = { true, true, true, false, true, true, true, true, false, false, true };

		// getMode reads sortOfData again. A 0 here means the string passed the checks above but is
		// not one of the exact pairs getMode knows, for example "VSP:KEKdynamic".
		int mode = getMode(ii);
		if (mode == 0) {
			STD_LOGGER.info(module, method, " - check mode", " - invalid");
			throw new KeyInfoBlankException();
		}

		// Attribute: Attribute Name / Attribute Value
		TTLVStructure taCryptographic;
		// The usage mask attribute is always first in the template, ahead of the text attributes.
		taCryptographic = new TTLVStructure((byte) 8);
		taCryptographic.addValue(new TTLVTextString((byte) 10, "Cryptographic Usage Mask"));
		taCryptographic.addValue(new TTLVInteger((byte) 11, cryptographicUsageMask));
		tTempAttr.addValue(taCryptographic);

		// mode 1 sends only the first seven attributes
		int goal = (mode == 1) ? 7 : attrName.length;
		// A blank value is skipped silently when optional and throws when required. In mode 2, an
		// empty backup comment (index 8) is left out, but an empty x-KEKUID (index 10) fails the
		// request; in mode 1, index 10 is never checked.
		for (int i = 0; i < goal; i++) {
			if (attrValue[i] != null && attrValue[i].length() != 0) {
				TTLVStructure ta = new TTLVStructure((byte) 8);
				ta.addValue(new TTLVTextString((byte) 10, attrName[i]));
				ta.addValue(new TTLVTextString((byte) 11, attrValue[i]));
				tTempAttr.addValue(ta);
			} else if (attrNeed[i]) {
				STD_LOGGER.info(module, method, " - check " + attrName[i], " - invalid");
				throw new KeyInfoBlankException();
			}
		}

		// Only mode 3, which is HUS_VM:DEK or R800:DEK with the split flag false, adds the split
		// number and ID, and these are sent as integers rather than text.
		if (mode == 3) {
			TTLVStructure ta = new TTLVStructure((byte) 8);
			ta.addValue(new TTLVTextString((byte) 10, "x-SplitNum"));
			ta.addValue(new TTLVInteger((byte) 11, ii.getSplitNum()));
			tTempAttr.addValue(ta);
			ta = new TTLVStructure((byte) 8);
			ta.addValue(new TTLVTextString((byte) 10, "x-SplitID"));
			ta.addValue(new TTLVInteger((byte) 11, ii.getSplitID()));
			tTempAttr.addValue(ta);
		}

		if (ii.getAttrNeeds("Name")) {
			// Only the first entry of the name list is sent, and it needs both a non-empty value
			// and a nonzero type, otherwise the request is refused.
			Name name = (Name) ii.getNameList().get(0);
			if (name.getNameValue() == null || name.getNameValue().length() == 0) {
				throw new KeyInfoBlankException();
			}
			if (name.getNameType() == 0) {
				throw new KeyInfoBlankException();
			}
			TTLVStructure tAttr = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr);
			tAttr.addValue(new TTLVTextString((byte) 10, "Name"));
			// Name: Name Value / Name Type
			TTLVStructure tAttrName = new TTLVStructure((byte) 83);
			tAttr.addValue(tAttrName);
			tAttrName.addValue(new TTLVTextString((byte) 85, name.getNameValue()));
			tAttrName.addValue(new TTLVEnumeration((byte) 84, name.getNameType()));
		}
		if (ii.getAttrNeeds("Cryptographic Parameters")) {
			TTLVStructure tAttr = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr);
			tAttr.addValue(new TTLVTextString((byte) 10, "Cryptographic Parameters"));
			// Attribute Value

			TTLVStructure tAttrValue = new TTLVStructure((byte) 11);
			tAttr.addValue(tAttrValue);
			// Each parameter is added only when its index is flagged: 0 block cipher mode, 1
			// padding, 2 hashing, 3 key role type. With no flags set, an empty value structure is
			// still sent.
			CryptographicParameters cp = ii.getCryptographicParameters();
			// Block Cipher Mode
			if (ii.getCryptographicParameters().getAttrNeeds(0)) {
				tAttrValue.addValue(new TTLVEnumeration((byte) 17, cp.getBlockCipherMode()));
			}
			// Padding Method
			if (ii.getCryptographicParameters().getAttrNeeds(1)) {
				tAttrValue.addValue(new TTLVEnumeration((byte) 95, cp.getPaddingMethod()));
			}
			// Hashing Algorithm
			if (ii.getCryptographicParameters().getAttrNeeds(2)) {
				tAttrValue.addValue(new TTLVEnumeration((byte) 56, cp.getHashingAlgorithm()));
			}
			// Key Role Type
			if (ii.getCryptographicParameters().getAttrNeeds(3)) {
				tAttrValue.addValue(new TTLVEnumeration((byte) -125, cp.getKeyRoleType()));
			}
		}

		// The four date attributes follow in this fixed order, each sent only when flagged.
		if (ii.getAttrNeeds("Activation Date")) {
			TTLVStructure tAttr = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr);
			tAttr.addValue(new TTLVTextString((byte) 10, "Activation Date"));
			tAttr.addValue(new TTLVDateTime((byte) 11, ii.getActivationDate()));
		}
		if (ii.getAttrNeeds("Deactivation Date")) {
			TTLVStructure tAttr = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr);
			tAttr.addValue(new TTLVTextString((byte) 10, "Deactivation Date"));
			tAttr.addValue(new TTLVDateTime((byte) 11, ii.getDeactivationDate()));
		}
		if (ii.getAttrNeeds("Process Start Date")) {
			TTLVStructure tAttr = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr);
			tAttr.addValue(new TTLVTextString((byte) 10, "Process Start Date"));
			tAttr.addValue(new TTLVDateTime((byte) 11, ii.getProcessStartDate()));
		}
		if (ii.getAttrNeeds("Protect Stop Date")) {
			TTLVStructure tAttr = new TTLVStructure((byte) 8);
			tTempAttr.addValue(tAttr);
			tAttr.addValue(new TTLVTextString((byte) 10, "Protect Stop Date"));
			tAttr.addValue(new TTLVDateTime((byte) 11, ii.getProtectStopDate()));
		}

		// Secret Data
		TTLVStructure tSD = new TTLVStructure((byte) -123);
		tPay.addValue(tSD);
		// Secret Data Type
		tSD.addValue(new TTLVEnumeration((byte) -122, 1));
		// Key Block
		TTLVStructure tKB = new TTLVStructure((byte) 64);
		tSD.addValue(tKB);
		// Key Format Type
		tKB.addValue(new TTLVEnumeration((byte) 66, 2));
		// Key Value
		TTLVStructure tKV = new TTLVStructure((byte) 69);
		tKB.addValue(tKV);
		// Key Material
		TTLVByteString tKM = new TTLVByteString((byte) 67);
		// Checked last, so errors in the attributes above are reported before a blank backup data.
		String s = ii.getBackupData();
		if (s == null || s.length() == 0) {
			STD_LOGGER.info(module, method, " - check BackupData", " - invalid");
			throw new KeyInfoBlankException();
		}
		tKM.setValue(s);
		tKV.addValue(tKM);

		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}

	/**
	 * Maps sortOfData to a mode: 1 for any KEK pair, 2 for VSP:DEK, and for HUS_VM:DEK or
	 * R800:DEK, 2 when the split flag is set or 3 when it is not. It returns 0 for null or no
	 * match. Matching ignores case over the whole string, so "vsp:kek" gives 1 but "VSP:KEK2"
	 * gives 0.
	 */
	protected int getMode(InputInfo ii) {
		final String method = "getMode";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		String[] compareString = { "VSP:KEK", "HUS_VM:KEK", "R800:KEK", "VSP:DEK" };
		int[] mode = { 1, 1, 1, 2 };

		String s = ii.getSortOfData();
		if (s == null) {
			STD_LOGGER.info(module, method, " - check SortOfData", " - invalid");
			return 0;
		}
		for (int i = 0; i < compareString.length; i++) {
			if (s.compareToIgnoreCase(compareString[i]) == 0) {
				STD_LOGGER.info(module, method, " - ", " - end");
				return mode[i];
			}
		}
		String husvm_dek = "HUS_VM:DEK";
		String r800_dek = "R800:DEK";
		if ((s.compareToIgnoreCase(r800_dek) == 0) || (s.compareToIgnoreCase(husvm_dek) == 0)) {
			STD_LOGGER.info(module, method, " - ", " - end");
			return ii.getSplitFlag() ? 2 : 3;
		}
		STD_LOGGER.info(module, method, " - check SortOfData", " - mismatch");
		return 0;
	}

	/**
	 * Unlike the Query parser, this reads every Batch Item, each into its own OutputInfo, appended
	 * in response order. An item for which checkBatchItem returns no payload is still appended,
	 * without a unique identifier.
	 */
	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
		final String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		ArrayList<OutputInfo> oiList = ki.getOutputInfoList();

		// Batch Item
		if (resvTTLV.getValueSize((byte) 15) < 0) {
			return;
		}
		ArrayList<TTLV> al = resvTTLV.getValueList((byte) 15);
		for (int i = 0; i < al.size(); i++) {
			OutputInfo oi = new OutputInfo();
			// structure
			if (al.get(i).getType() != 1) {
				STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
				throw new ResponseException();
			}
			TTLVStructure tRP = checkBatchItem((TTLVStructure) al.get(i), oi);
			if (tRP != null) {
				// Unique Identifier (text string)
				checkValue(tRP, (byte) -108, (byte) 7, 1);
				TTLVTextString tUI = (TTLVTextString) tRP.getValueList((byte) -108).get(0);
				ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
				uniqueIdentifierList.add(tUI.getValue());
				oi.setUniqueIdentifierList(uniqueIdentifierList);
			}
			oiList.add(oi);
		}

		ki.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}
}
