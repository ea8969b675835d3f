/*
 * Defines an error for an iSCSI path operation, built from an int pair. The first element is split
 * by 100 into two parts, and the second element is the error code.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/** 【　概要　】
     *      ISCSIパス設定、削除エラー共通クラス。
     */
public class SJctrRcIscsiPathsOperationError extends SJctrError implements
		SJmoKeyValueDefine_IF {
	private static final long serialVersionUID = -8504171014380366984L;
	/** エラーパーツのパスとエラーID分離digit*/
	protected static final int ERROR_PART_DIGIT = 100;
	/** エラーインデックス */
	private int index = -1;

	public SJctrRcIscsiPathsOperationError(int[] errMsgId) {
		// For example, {305, 12} gives parts 3 and 5 with code 12. The array needs at least two
		// elements.
		super(errMsgId[0]/ERROR_PART_DIGIT, errMsgId[0]%ERROR_PART_DIGIT, errMsgId[1]);
	}

	public SJctrRcIscsiPathsOperationError(int[] errMsgId, int index) {
		super(errMsgId[0]/ERROR_PART_DIGIT, errMsgId[0]%ERROR_PART_DIGIT, errMsgId[1]);
		this.index = index;
	}

	/**
	 * Returns -1 when the single-argument constructor was used.
	 */
	public int getIndex() {
		return index;
	}

}
