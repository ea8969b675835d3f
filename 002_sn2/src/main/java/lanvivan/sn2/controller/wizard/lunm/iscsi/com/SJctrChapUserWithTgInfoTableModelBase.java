package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

/**
 * CHAP ユーザと iSCSI ターゲットの組を行とするリスト表のベース。行の一覧は setBasicDataList で設定します。
 */
public abstract class SJctrChapUserWithTgInfoTableModelBase extends SJctrTableModelBase<SJctrChapUserWithTgInfo> {

	/**
	 * This base only fixes the row type and adds no members.
	 */
	private static final long serialVersionUID = 1L;
}
