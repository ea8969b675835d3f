/*
 * Abstract base for list tables whose rows are iSCSI names; it adds only a serial version.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * iSCSI ネーム(ホスト)を行とするリスト表のベース。行の一覧は setBasicDataList で設定します。
 */
public abstract class SJctrIscsiNameInfoTableModelBase extends SJctrTableModelBase<SJmoIscsiName> {

	private static final long serialVersionUID = 1L;
}
