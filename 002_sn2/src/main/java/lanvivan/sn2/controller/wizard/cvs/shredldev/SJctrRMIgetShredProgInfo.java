/*
 * RMI request that names the remote method "getShreddingStatus" and passes the given argument
 * types and values on unchanged.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Shred進捗情報を取得するアクションのRMIラッパクラス。
 *
 */
public class SJctrRMIgetShredProgInfo extends SJmoGetThroughRmiData {
	
	/**
	 * コンストラクタ
	 */
	public SJctrRMIgetShredProgInfo(Class[] refArgs, Object[] refParam) {

		super("getShreddingStatus",refArgs,refParam);
	}
}
