/*
 * Table model for the parity groups of the CLPR property dialog. getBasicDataList supplies the PG
 * list that SJctrClprPropertyDialogDC filtered and cached, decides through the CVS utility whether
 * encryption columns show, and sets the capacity flag. initTable defines five columns in display
 * order. No search terms or range are built, and the capacity unit step does nothing.
 */
package lanvivan.sn2.controller.wizard.vpm.comdialog.clprproperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrBaseEmulationTypeFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.vpm.SJctrMigratedColumeFromPgDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgTotalCapacityColumnPgDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * CLPRプロパティ パリティグループテーブルデータモデル
 *
 *
 *
 */
public class SJctrClprPropertyPgTableModel extends SJctrTableDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrClprPropertyPgTableModel() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// The list stays empty when the owner is not SJctrClprPropertyDialogDC, and it is still
		// passed to the encryption column check below.
		@SuppressWarnings("unchecked")
		List<SJmoPgDetail> basicDataList = Collections.EMPTY_LIST;

		Object dc = getDataController();

		if(dc instanceof SJctrClprPropertyDialogDC) {

			SJctrClprPropertyDialogDC clprPropDc = (SJctrClprPropertyDialogDC)dc;

			// 選択されたCLPR番号に関連するパリティグループ情報
			basicDataList = (List<SJmoPgDetail>)clprPropDc.getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
		}

		// パリティグループ情報の暗号プロパティにより、テーブル内の暗号情報カラムを表示対象／非表示対象とする
		this.getComUtility().getCVSUtility().chkPgEncTableInit(basicDataList, this);

		// 容量の単位はそのまま
		setCapacityFlg(true);

		return basicDataList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are added, so the returned list is always empty.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();


		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {

		// パリティグループID
		SJctrArrayGroupFromPgDetailColumn retPgID = new SJctrArrayGroupFromPgDetailColumn(
				"COM_COL_PARITYGROUP_ID");
		addColumn(retPgID);

		// マイグレーション中フラグ
		SJctrMigratedColumeFromPgDetail migrateFlg = new SJctrMigratedColumeFromPgDetail("COM_COL_MIGRATED");
		addColumn(migrateFlg);

		// RAIDレベル
		SJctrPgRaidLevelFromPgDetailColumn raidlv = new SJctrPgRaidLevelFromPgDetailColumn("COM_COL_RAIDLEV");
		addColumn(raidlv);

		// ベースエミュレーションタイプ
		SJctrBaseEmulationTypeFromPgDetailColumn  baseEmuType = new SJctrBaseEmulationTypeFromPgDetailColumn("COM_COL_BASE_EMU");
		addColumn(baseEmuType);
		
		// PG容量
		SJctrPgTotalCapacityColumnPgDetail pgCapColumn =
			new SJctrPgTotalCapacityColumnPgDetail("COM_COL_CAPACITY") {
				@Override
				public void initGuidance(SJctrComUtility util) {
					setLabel(SJctrClprPropertyPgTableModel.this.getComUtility().getGuidance("CAPACITY"));
				}
		};

		addColumn(pgCapColumn);

	}

	/**
	 * Left empty so that no unit conversion is set up for the capacity column.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// 容量の単位はそのまま
		return;
	}

}
