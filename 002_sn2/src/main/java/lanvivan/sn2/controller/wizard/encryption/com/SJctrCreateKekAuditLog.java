/*
 * Builds the audit log for creating KEKs: it gives the base audit log its title, header and result
 * guidance keys, and turns one KEK audit record into a single detail row of UUID, result text and
 * server reply.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;

/**
 * KEK作成監査ログを設定するクラス.
 */
public class SJctrCreateKekAuditLog extends SJctrEncryptionAuditLog implements SJctrEncryptionKeyDef {

	/**
	 * コンストラクタ
	 * @param userSession	ユーザ情報
	 */
	public SJctrCreateKekAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getFuncName() {
		return "ADT_FC_ENC";
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_CREATEKEK";
	}

	@Override
	protected String[][] getBaseKey() {
		String[][] rtn = {
				 {"COMMON", "ADT_TITLE_CREATEKEK"}
				,{"COMMON", "ADT_NUM_OF_KEYS"}
		};
		return rtn;
	}

	@Override
	protected String[][] getHeadKey() {
		String[][] rtn = {
				 {"COMMON", "UUID"}
				,{"COMMON", "ADT_RESULT"}
				,{"COMMON", "ADT_SERVER_REPRY"}
		};
		return rtn;
	}

	@Override
	protected String[][] getDataKey() {
		String[][] rtn = {
				 {"COMMON", "ADT_NORMAL_END"}
				,{"COMMON", "ADT_ERROR"}
		};
		return rtn;
	}

	@Override
	protected String getNumOfName() {
		return "ADT_NUM_OF_KEYS";
	}

	@Override
	protected List<List<String>> getDetailData(Object info) {
		// info must be an SJctrKekAuditLogData; any other type fails here with ClassCastException.
		SJctrKekAuditLogData adtLogData = (SJctrKekAuditLogData)info;

		List<List<String>> rtnList = new ArrayList<List<String>>();
		List<String> list = new ArrayList<String>();

		// Without creation info, the UUID cell shows "-".
		if(adtLogData.getCreateInf() != null) {
			list.add(adtLogData.getCreateInf().getUUID());
		} else {
			list.add("-");
		}

		// A null message means success, giving the normal-end text and "-" as the reply; otherwise
		// the utility splits the message into a detail appended to the error text and the server
		// reply.
		if(adtLogData.getMessage() == null) {
			list.add(getDataGuidance("COMMON", "ADT_NORMAL_END"));
			list.add("-");
		} else {
			String[] str = SJctrEncryptionKeysUtility.getStrServ_Reply(adtLogData.getMessage());
			list.add(getDataGuidance("COMMON", "ADT_ERROR") + str[0]);
			list.add(str[1]);
		}

		// There is always exactly one row, and its three cells line up by position with the three
		// header keys.
		rtnList.add(list);
		return rtnList;
	}
}
