/*
 * Abstract base for list tables whose rows are CHAP users; it adds only a serial version.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 * CHAP ユーザを行とするリスト表のベース。行の一覧は setBasicDataList で設定します。
 */
public abstract class SJctrChapUserInfoTableModelBase extends SJctrTableModelBase<SJmoChapUserInfo> {

	private static final long serialVersionUID = 1L;
}
