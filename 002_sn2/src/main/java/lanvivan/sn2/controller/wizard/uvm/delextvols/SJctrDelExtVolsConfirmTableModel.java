/*
 * Builds the confirm table: one row for each external volume in the cached confirm data, sorted by
 * parity group, with columns for parity group ID, top LDEV ID, top LDEV name, external volume
 * attribute and forcible deletion. It does not query for data: the filter is empty and the range
 * is null. The models it is given are replaced by an empty map, and its data comes from the
 * confirm data through setTableBasicData.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeAttributeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrDelExtVolsConfirmTableModel extends SJctrTableDataModel {

	private static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";
	private static final String KEY_TOPLDEVID = "COM_COL_LDEVID";
	private static final String KEY_TOPLDEVNAME = "COM_COL_LDEVNAME";
	private static final String KEY_COL_EXDATTR = "COM_COL_EXDATTR";
	private static final String KEY_FORCIBLEDELETION = "COM_COL_FORCIBLEDELETION";

	// パリティグループID比較オブジェクト
	private SJctrPgIndexComparator pgComp = null;

	 public SJctrDelExtVolsConfirmTableModel() {
	 	super(false);

	    // パリティグループID比較オブジェクトの初期化
	    pgComp = new SJctrPgIndexComparator();
	}



	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		 List<?> retList=new ArrayList<Object>();

		 // 確認情報から外部ボリューム一覧を取得
		 List<?> confirmDataList = getDataController().getProxy().getCache(SJctrDelExtVolsConfirmData.class);
		 if ((confirmDataList != null) && (confirmDataList.size() > 0)) {
			 SJctrDelExtVolsConfirmData confirmData = (SJctrDelExtVolsConfirmData) confirmDataList.get(0);
	         List<SJmoExdVolumeInfo> tableKeyList = confirmData.getExdVolumeInfo();
              if (tableKeyList != null) {
              	// パリティグループ順にソート
              	retList = tableKeyList;
              	// Collections.sort reorders the confirm data's own list in place; if there is no
              	// data, an empty list is returned.
              	Collections.sort(retList,pgComp);
              }
         }
		 return retList;
	}


	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The models passed in are ignored, and super receives an empty map, so nothing fetched
		// reaches the table.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrDelExtVolsConfirmData.class);
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			// Without confirm data only a log line is written, and no basic data is set.
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		SJctrDelExtVolsConfirmData confirmData = (SJctrDelExtVolsConfirmData) confirmDataList.get(0);
		setTableBasicData(confirmData);
	}

	public void setTableBasicData(SJctrDelExtVolsConfirmData confirmData) {

		setBasicData(SJmoGetExDVirtualPgInfo.class, confirmData.getExdVpgInfo());
        setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNameInfo());

        // The option is wrapped in a one-element list keyed by the delete-option kind nested in
        // the forcible deletion column class, so it is stored like the other basic data.
        List<Integer> optList = new ArrayList<Integer>(1);
        optList.add(confirmData.getOption());
        setBasicData(SJctrForcibleDeletionColumn.SJctrGetDeleteOption.class,optList);

	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are returned, because rows come from the confirm data and not from a
		// query.
		List<SJmoSearchTerm_IF> retList=new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}


	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range goes with the empty filter, since nothing is fetched.
		SJmoGetRange_IF ret = null;
		return ret;
	}

	@Override
	protected void initTable() {
         addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID));
         addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_TOPLDEVID));
         addColumn(new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_TOPLDEVNAME));
         addColumn(new SJctrExternalVolumeAttributeColumnFromExdVolumeInfo(KEY_COL_EXDATTR));
         addColumn(new SJctrForcibleDeletionColumn(KEY_FORCIBLEDELETION));

         // Rows are keyed by SJmoExdVolumeInfo, and the parity group column is the primary column.
         setPrimaryColumn(KEY_PARITYGRPID);
         setPrimaryClass(SJmoExdVolumeInfo.class);
	}
}
