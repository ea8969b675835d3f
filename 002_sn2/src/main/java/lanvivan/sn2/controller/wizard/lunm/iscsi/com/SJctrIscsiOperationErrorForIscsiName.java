package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * iSCSI ネーム(ホスト)登録のエラー。エラーの対象は iSCSI ネームです。
 */
public class SJctrIscsiOperationErrorForIscsiName extends SJctrIscsiOperationError {

	private static final long serialVersionUID = 1L;

	public SJctrIscsiOperationErrorForIscsiName(int func, int module, int error, SJmoIscsiName iscsiName) {
		super(func, module, error, iscsiName);
	}

	public SJmoIscsiName getIscsiName() {
		// If setKey has since stored something that is not an iSCSI name, this cast throws
		// ClassCastException.
		return (SJmoIscsiName) getKey();
	}

	/** The iSCSI name this error is about (the same object as getIscsiName). */
	public SJmoIscsiName getIscsiNameInfo() {
		return getIscsiName();
	}
}
