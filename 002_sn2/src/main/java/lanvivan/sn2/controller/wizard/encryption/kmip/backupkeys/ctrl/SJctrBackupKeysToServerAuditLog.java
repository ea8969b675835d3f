package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * Output of audit log for the key backup to server.<br>
 */
public class SJctrBackupKeysToServerAuditLog extends SJctrEncryptionAuditLog implements SJctrEncryptionKeyDef {

	/**
	 * Baseline of audit log output information is general to each process.<br>
	 * <br>
	 * @param userSession the user session
	 */
	public SJctrBackupKeysToServerAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	/**
	 * Return baseline key value retained in a resource bundle .<br>
	 * <br>
	 * @return Auditing of baseline key value retained in the resources bundle.
	 */
	@Override
	protected String[][] getBaseKey() {
		// These keys are resource-bundle lookups, and the title reuses the create-key entry.
		String[][] rtn = {
				{"COMMON", "ADT_TITLE_CREATEKEY_SERVER"},
				{"COMMON", "ADT_NUM_OF_KEYS"}
		};
		return rtn;
	}

	/**
	 * Get the data line header of key value held by the resource bundle .<br>
	 * <br>
	 * @return Data line header of key value that contains resource bundle.
	 */
	@Override
	protected String[][] getDataKey() {
		String[][] rtn = {
				{"COMMON", "ADT_NORMAL_END"},
				{"COMMON", "ADT_ERROR"}
		};
		return rtn;
	}

	/**
	 * The specify function identifier.<br>
	 * e.g.) ADT_FC_UA .<br>
	 * <br>
	 * @return Function identifier of audit log.
	 */
	@Override
	protected String getFuncName() {
		return "ADT_FC_ENC";
	}

	/**
	 * Line header that contains a data identifiers .<br>
	 * <br>
	 * @return Line header that contains a data identifiers.
	 */
	@Override
	protected String[][] getHeadKey() {
		// The four headers match the four cells that getDetailData adds to each row, in the same
		// order.
		String[][] rtn = {
				{"COMMON", "ADT_KEY_TYPE"},
				{"COMMON", "UUID"},
				{"COMMON", "ADT_RESULT"},
				{"COMMON", "ADT_SERVER_REPRY"},
		};
		return rtn;
	}

	/**
	 * The specified number of the name of the variable .<br>
	 * <br>
	 * @return The number of name of the variable.
	 */
	@Override
	protected String getNumOfName() {
		return "ADT_NUM_OF_KEYS";
	}

	/**
	 * Output task name for the audit log .<br>
	 * <br>
	 * @return Operation name for the audit log. (Localization)
	 */
	@Override
	protected String getOperationName() {
		return "ADT_TITLE_CREATEKEY_SERVER";
	}

	/**
	 * Output data is set to return a list of the list.<br>
	 * List inside The list is a single-line content.<br>
	 * <br>
	 * @param wkInfo Dialog box information.
	 * @return Output data is to return a list of the list.
	 */
	@Override
	protected List<List<String>> getDetailData(Object wkInfo) {
		// There is always exactly one row, for the KEK.
		List<List<String>> rtnList = new ArrayList<List<String>>();

		// Create data.
		SJctrCreateKMSInfo data = (SJctrCreateKMSInfo)wkInfo;

		// Data of KEK.
		List<String> strData = new ArrayList<String>();
		strData.add("KEK");
		strData.add(data.getStrUuid());
		// A null result string means success, because setCreateKMSInfo fills it only when an error
		// is given.
		if(data.getStrResult() == null){
			strData.add(getDataGuidance("COMMON", "ADT_NORMAL_END"));}
		else{
			// On failure, the error code text follows the localized error word, for example
			// "Error(E07-12)".
			strData.add(getDataGuidance("COMMON", "ADT_ERROR") +data.getStrResult());}
		strData.add(data.getStrServ_Reply());
		rtnList.add(strData);

		return rtnList;
	}

}
