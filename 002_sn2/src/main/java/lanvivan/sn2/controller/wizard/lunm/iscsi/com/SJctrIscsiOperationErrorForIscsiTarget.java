/*
 * Error for creating one iSCSI target. It keeps the port and target numbers, and it builds an
 * SJmoIscsiTargetIndex from them as the inherited key. It also carries separate lists of iSCSI
 * name errors and initiator CHAP errors for that target, which start empty.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;

/**
 * iSCSI ターゲット作成のエラー。<br>
 * エラーの対象は iSCSI ターゲットで、そのターゲットに登録する iSCSI ネームとイニシエータ CHAP
 * ユーザのエラーも持ちます。
 */
public class SJctrIscsiOperationErrorForIscsiTarget extends SJctrIscsiOperationError {

	private static final long serialVersionUID = 1L;

	/** ポート番号 */
	private final short portId;
	/** iSCSI ターゲット番号 */
	private final short iscsiTargetId;
	/** iSCSI ネームのエラー */
	private List<SJctrIscsiOperationErrorForIscsiName> errorIscsiNameList = new ArrayList<SJctrIscsiOperationErrorForIscsiName>();
	/** イニシエータ CHAP ユーザのエラー */
	private List<SJctrIscsiOperationErrorForInitiatorChap> errorInitiatorChapList = new ArrayList<SJctrIscsiOperationErrorForInitiatorChap>();

	/**
	 * コンストラクタ
	 * @param func 機能番号
	 * @param module モジュール番号
	 * @param error エラーコード
	 * @param portId ポート番号
	 * @param iscsiTargetId iSCSI ターゲット番号
	 */
	public SJctrIscsiOperationErrorForIscsiTarget(int func, int module, int error, int portId, int iscsiTargetId) {
		// The key starts as null and is replaced by the target index once the ids are stored.
		super(func, module, error, null);
		// The int ids are narrowed to short, so out-of-range values wrap; for example, 70000
		// becomes 4464.
		this.portId = (short) portId;
		this.iscsiTargetId = (short) iscsiTargetId;
		SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
		index.setSPort(this.portId);
		index.setSIscsiTarget(this.iscsiTargetId);
		// The index is built from the narrowed values, so the key and the getters always agree.
		setKey(index);
	}

	public short getPortId() {
		return portId;
	}

	public short getIscsiTargetId() {
		return iscsiTargetId;
	}

	/**
	 * The live list is returned, so anything a caller adds becomes part of this error.
	 */
	public List<SJctrIscsiOperationErrorForIscsiName> getErrorIscsiNameList() {
		return errorIscsiNameList;
	}

	/**
	 * The list is replaced outright, and null is not rejected.
	 */
	public void setErrorIscsiNameList(List<SJctrIscsiOperationErrorForIscsiName> errorIscsiNameList) {
		this.errorIscsiNameList = errorIscsiNameList;
	}

	public List<SJctrIscsiOperationErrorForInitiatorChap> getErrorInitiatorChapList() {
		return errorInitiatorChapList;
	}

	public void setErrorInitiatorChapList(List<SJctrIscsiOperationErrorForInitiatorChap> errorInitiatorChapList) {
		this.errorInitiatorChapList = errorInitiatorChapList;
	}
}
