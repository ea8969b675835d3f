/*
 * KEK registration audit log: it reuses the KEK creation audit log and changes only the operation
 * name and the base keys.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.base.session.SJbaseUserSession;

public class SJctrRegistKekAuditLog extends SJctrCreateKekAuditLog {
	public SJctrRegistKekAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	/**
	 * 操作名
	 */
	@Override
	protected String getOperationName(){
		return "ADT_TITLE_REGISTKEK";
	}

	/**
	 * ベースキー値を設定
	 */
	@Override
	protected String [][] getBaseKey(){
		// Registration title first, then the key-count entry.
		String [][] rtn = {
			  {"COMMON","ADT_TITLE_REGISTKEK"}
			 ,{"COMMON","ADT_NUM_OF_KEYS"}
		};
		return rtn;
	}
}
