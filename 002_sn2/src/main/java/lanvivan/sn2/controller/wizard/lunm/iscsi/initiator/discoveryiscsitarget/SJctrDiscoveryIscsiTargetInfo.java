/*
 * Adds only an error slot to the inherited path fields, so a failed discovery path can be listed
 * together with its error.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrIscsiTargetPathInfo;

/**
 * iSCSI ターゲット検出の対象(ローカルポート、仮想ポート、リモートの IP アドレスと TCP ポート番号)。<br>
 * 検出に失敗した場合はそのエラーを持ちます。
 */
public class SJctrDiscoveryIscsiTargetInfo extends SJctrIscsiTargetPathInfo {

	private static final long serialVersionUID = 1L;

	/** 検出エラー(成功時は null) */
	private SJctrIscsiOperationError errorInfo = null;

	public SJctrIscsiOperationError getErrorInfo() {
		return errorInfo;
	}

	/**
	 * Passing null marks the path as having no error.
	 */
	public void setErrorInfo(SJctrIscsiOperationError errorInfo) {
		this.errorInfo = errorInfo;
	}
}
