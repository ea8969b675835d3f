/*
 * Builds the LUN path rows for the host group or iSCSI target selected on the screen. initTable
 * sets SJmoGetPortLunInfo as the primary class. getBasicDataList therefore takes requests for that
 * kind, finds the port-LUN entry of the selected port, and turns each LUN of the selected host
 * group into an SJctrPortLunTableKey. The rows are returned sorted, and other kinds pass through
 * unchanged. The controller's type decides where the port and the host group or target number come
 * from.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.lun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.lundetail.SJctrLunInfomationLinkAction;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * 選択されたホストグループ(または iSCSI ターゲット)の LUN パス一覧。行は SJctrPortLunTableKey。
 */
public class SJctrLUNsTableModel extends SJctrTableDataModel {

	/** テーブルカラム定義(ポート名称) */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	/** テーブルカラム定義(LUN ID) */
	public static final String KEY_COL_LUNID = "COM_COL_LUNID";
	/** テーブルカラム定義(LDEV ID) */
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	/** テーブルカラム定義(LDEV Name) */
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	/** テーブルカラム定義(Capacity) */
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	/** テーブルカラム定義(Attributes) */
	public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR";
	/** テーブルカラム定義(ALUA Asymmetric Access State) */
	public static final String KEY_COL_ALUASTATE = "COM_COL_ALUASTATE";
	/** テーブルカラム定義(T10 PI) */
	public static final String KEY_COL_T10PI = "COM_COL_T10PI";

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// フィルタ未使用
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// レンジ未使用
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> ret = super.getBasicDataList(cls);
		// Only SJmoGetPortLunInfo and its supertypes are rewritten into rows; any other kind gets
		// the fetched list as is.
		if (!cls.isAssignableFrom(SJmoGetPortLunInfo.class)) {
			return ret;
		}
		@SuppressWarnings("unchecked")
		List<SJmoPortLunInfo> ptLunList = (List<SJmoPortLunInfo>) ret;
		// The rows are sorted by the natural ordering of SJctrPortLunTableKey at the end, not by
		// fetch order.
		ArrayList<SJctrPortLunTableKey> rows = new ArrayList<SJctrPortLunTableKey>();
		SJctrDataController dc = getDataController();
		short port;
		short hostGroup;
		// ホストグループ(iSCSI ターゲット)が選択されている画面でのみ行を作る
		if (dc instanceof SJctrHostGroupSelectDC) {
			port = ((SJctrHostGroupSelectDC) dc).getSelectPort();
			hostGroup = ((SJctrHostGroupSelectDC) dc).getSelectHostGroup();
		} else if (dc instanceof SJctrIscsiTargetSelectDC) {
			port = ((SJctrIscsiTargetSelectDC) dc).getSelectPort();
			// For an iSCSI target, the target number takes the place of the host group number when
			// LUNs are looked up.
			hostGroup = ((SJctrIscsiTargetSelectDC) dc).getSelectIscsiTarget();
		} else {
			// Any other controller gets an empty list rather than the raw port-LUN data.
			return rows;
		}
		if (ptLunList != null) {
			for (SJmoPortLunInfo ptLun : ptLunList) {
				// Entries for ports other than the selected one are skipped.
				if (ptLun.getSPort() != port) {
					continue;
				}
				@SuppressWarnings("unchecked")
				List<SJmoPortLunDetail> lunList = ptLun.getAlHostGroupLun(hostGroup);
				if (lunList != null) {
					for (SJmoPortLunDetail lun : lunList) {
						rows.add(new SJctrPortLunTableKey(ptLun, lun));
					}
				}
				// The loop stops at the first entry for the selected port, even if that entry has
				// no LUNs. Later entries for the same port are never read.
				break;
			}
		}
		Collections.sort(rows);
		// trimToSize drops spare capacity left after the adds.
		rows.trimToSize();
		return rows;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
		SJctrLunIdColumnFromPortLunTableKey lunId = new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID);
		// Only the LUN ID cells carry a link action, the SJctrLunInfomationLinkAction.
		lunId.setLinkAction(new SJctrLunInfomationLinkAction());
		addColumn(lunId);
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));
		addColumn(new SJctrCapacityColumnFromPortLunTableKey(KEY_COL_LDEVCAP));
		addColumn(new SJctrLdevAttributeColumnFromPortLunInfoTableKey(KEY_COL_LDEVATTR));
		addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey(KEY_COL_ALUASTATE));
		addColumn(new SJctrT10PiColumnFromPortLunTableKey(KEY_COL_T10PI));

		// プライマリカラム設定
		setPrimaryColumn(KEY_COL_LUNID);
		// Setting SJmoGetPortLunInfo as the primary class ties the table rows to the branch of
		// getBasicDataList that builds port-LUN keys.
		setPrimaryClass(SJmoGetPortLunInfo.class);
	}
}
