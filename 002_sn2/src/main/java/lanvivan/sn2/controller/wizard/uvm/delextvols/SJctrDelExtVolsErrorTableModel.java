/*
 * Defines the one-column table of parity groups that failed a check. It shows the key list given
 * to the constructor as is and adds no filter or range to any request.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrParityGroupColumnFromPgIndex;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * エラーが発生したパリティグループ一覧表示のテーブル定義クラスです。
 *
 */
public class SJctrDelExtVolsErrorTableModel extends SJctrTableDataModel {

	private static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";

	private List<SJmoPgIndex> tableKeyData = null;

	/**
	 * コンストラクタ
	 */
	public SJctrDelExtVolsErrorTableModel(List<SJmoPgIndex> tableKeyData)  {

		// The list is stored as given and is returned by getBasicDataList for any class.
		this.tableKeyData = tableKeyData;
	}

	public List<?> getBasicDataList(Class<?> cls){

		List<?> retList = this.tableKeyData;

		return retList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> classKind) {

		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> classKind) {

		SJmoGetRange_IF ret = null;

		return ret;
	}

	@Override
	protected void initTable() {
		// The only column shows the parity group ID of each SJmoPgIndex row.
		addColumn(new SJctrParityGroupColumnFromPgIndex(KEY_PARITYGRPID));
	}
}
