/*
 * Confirm table for the host edit wizard, with one row per WWN of the edited port host group list.
 * It ignores fetched models: setModelData substitutes the cached SJctrEditHostData as basic data.
 * getBasicDataList flattens that data's port, host group and WWN tree into the row keys the four
 * columns read.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortHGWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ホスト編集 確認画面のテーブル(編集後のホスト: ポート、HBA WWN、ホスト名、ホストグループ)。
 */
public class SJctrEditHostConfirmTableModel extends SJctrTableDataModel {

	public static final String KEY_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_HBA_WWN = "COM_COL_HTWWN";
	public static final String KEY_HTNAME = "COM_COL_HTNAME";
	public static final String KEY_HGNAME = "COM_COL_HGNAME";

	public SJctrEditHostConfirmTableModel() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<Object> retList = new ArrayList<Object>();
		// The requested class is ignored; rows always come from the first cached
		// SJctrEditHostData, and a missing or empty cache gives an empty table.
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditHostData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			return retList;
		}
		SJctrEditHostData data = (SJctrEditHostData) confirmDataList.get(0);
		// Walks ports, then their host groups, then their WWNs, so a host group without WWNs adds
		// no row. Two host groups with two WWNs and one WWN give three rows.
		for (SJmoPortHostGroupInfo ptHg : data.getPortHgInfoList()) {
			ArrayList<SJmoHostGroupInfo> hgList = ptHg.getAlPortHostGroup();
			for (SJmoHostGroupInfo hg : hgList) {
				ArrayList<SJmoWwn> wwnList = hg.getAlHostGroupWwn();
				for (SJmoWwn wwn : wwnList) {
					retList.add(new SJctrPortHostGroupWwnTableKey(ptHg, hg, wwn));
				}
			}
		}
		return retList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter and a null range suffice because setModelData discards whatever is
		// fetched.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_PTNAME));
		addColumn(new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_HBA_WWN));
		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_HTNAME));
		addColumn(new SJctrAssignedHGNameColumnFromPortHGWwnTableKey(KEY_HGNAME));
	}

	/** 取得したモデルは使わず、確認データを基本データにする */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The parent gets an empty map first, then the basic data is set from the confirm data, so
		// the table shows edited values rather than ones read from the device.
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditHostData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			// Without confirm data, only a log line is written and the table keeps the empty
			// model.
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		SJctrEditHostData data = (SJctrEditHostData) confirmDataList.get(0);
		setBasicData(SJmoGetPortDetail.class, data.getPortDetailList());
		setBasicData(SJmoGetPortHostGroupInfo.class, data.getPortHgInfoList());
	}
}
