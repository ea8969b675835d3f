/*
 * Shows a fixed set of parity-group rows, set from outside through setRows, under four columns
 * ending with encryption. The model fetch hooks return no filter and no range, and setModelData
 * drops whatever the framework fetched and puts the stored rows back, so the rows never come from
 * a model query.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDriveTypeRpmFromPgDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * 暗号化編集の PG 一覧 (入力画面の選択 PG、確認画面の変更後 PG).
 * <p>
 * 行はモデル取得ではなく {@link #setRows(List)} で渡された PG だけを表示する。
 * </p>
 */
public class SJctrEditEncryptionTableModel extends SJctrTableDataModel {

	/** 表示する PG */
	private List<SJctrPGDetail> rows = new ArrayList<SJctrPGDetail>();

	/**
	 * 選択行なしの一覧を作る.
	 */
	public SJctrEditEncryptionTableModel() {
		super(false);
	}

	/**
	 * 表示する PG を設定する.
	 * @param rows 表示する PG (null は空)
	 */
	public void setRows(List<SJctrPGDetail> rows) {
		// The list is copied, so later changes to the caller's list do not change the table; null
		// becomes an empty table.
		this.rows = (rows == null) ? new ArrayList<SJctrPGDetail>() : new ArrayList<SJctrPGDetail>(rows);
		setBasicData(SJmoPgDetail.class, this.rows);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The same row list is returned whatever class is asked for.
		return rows;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> cls) {
		// An empty filter and a null range mean this table adds no search conditions of its own.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> cls) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrArrayGroupFromPgDetailColumn("COM_COL_ARYGRP"));
		addColumn(new SJctrPgRaidLevelFromPgDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrDriveTypeRpmFromPgDetailColumn("COM_COL_DRIVETYPE_RPM"));
		addColumn(new SJctrEncryptionFromPgDetailColumn("COM_COL_ENCRYPTION"));
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// 行はモデルから作らず、設定済みの PG だけを使う
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());
		setBasicData(SJmoPgDetail.class, rows);
	}
}
