package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

/**
 * iSCSI ネームと iSCSI ターゲットの組を行とするリスト表のベース。行の一覧は setBasicDataList で設定します。
 */
public abstract class SJctrIscsiNameWithTgInfoTableModelBase extends SJctrTableModelBase<SJctrIscsiNameWithTgInfo> {

	/**
	 * The row type is the name-and-target pair; the rows come only from setBasicDataList.
	 */
	private static final long serialVersionUID = 1L;
}
