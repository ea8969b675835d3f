/*
 * Properties dialog controller for a single parity group chosen on the confirmation step. The
 * constructor registers a summary model, a drive table and a footer with a close button.
 * checkConstructData loads drive box info, falling back to the list passed under the drive box
 * class's toString() key, then requires exactly one selected scattered info with a non-null CLPR
 * before filling both models. Otherwise it throws an internal parity group exception.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrPGPropertyDriveTableModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrPGPropertySummaryModel;
import lanvivan.sn2.model.connector.kind.SJmoGetDriveBoxInfo;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * パリティグループのプロパティダイアログのDataController
 *
 */
public class SJctrParityGroupPropertiesDC extends SJctrDialogDataController {

	/** サマリデータモデル */
	private SJctrPGPropertySummaryModel summary;

	/** ドライブテーブルデータモデル */
	private SJctrPGPropertyDriveTableModel table;

	/**
	 * コンストラクタ
	 */
	public SJctrParityGroupPropertiesDC() throws SJcException {

		super(33595539);
		// The models are created in the constructor so they exist before checkConstructData fills
		// them.
		initDataModel();
	}

	/**
	 * ダイアログのタイトルを取得します。
	 */
	@Override
	public String getDispName() {
		// The title comes from the guidance text, not from a fixed string.
		return getComUtility().getGuidance("PG", "TSK_DD93");
	}

	/**
	 * データモデルの初期化を行います。
	 */
	private void initDataModel() {
		addDataObjectModel("COM_SUMMARY",
			summary = new SJctrPGPropertySummaryModel());
		addDataObjectModel("COM_TABLE",
			table = new SJctrPGPropertyDriveTableModel());
		// The footer is configured with BGO_CLOSE.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 * 構築データチェックを行います。
	 */
	@Override
	public boolean checkConstructData() {
		@SuppressWarnings("unchecked")
		List<SJmoDriveBoxInfo> driveBoxInfo = SJctrParityGroupUtility.getCache(this, SJmoGetDriveBoxInfo.class);

		// 取得できない場合は、受け渡されたドライブボックス情報を使用する
		if (driveBoxInfo.isEmpty()) {
			// Uses the list the confirmation step put under SJmoGetDriveBoxInfo.class.toString()
			// when the direct cache lookup returns nothing.
			driveBoxInfo = SJctrParityGroupUtility.getModifiableCache(this, SJmoGetDriveBoxInfo.class.toString());
		}

		@SuppressWarnings("unchecked")
		List<SJctrParityGroupUtility.ScatteredPgInfo> selecteds = SJctrParityGroupUtility.getModifiableCache(this, "KEY_SELECTED_PGINFO");
		// Exactly one entry is required: null, empty or several entries all go to the exception
		// branch.
		if (selecteds != null && selecteds.size() == 1) {
			SJctrParityGroupUtility.ScatteredPgInfo selected = selecteds.get(0);

			// Clpr が設定されていない場合は、指定されたPGなどが不正。
			if (selected.getClpr() == null) {
				// A missing CLPR is logged and treated as an internal error rather than shown.
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "Clpr is empty");
				throw SJctrParityGroupUtility.createPgInternalException();
			}

			// Both models are refreshed and then marked dirty so the dialog redraws them.
			summary.refreshData(selected);
			summary.setDirtyAll();
			// Drive rows are built by combining the drive box list with the selected group's
			// drives.
			table.setupPdevData(driveBoxInfo, selected);
			table.setDirtyAll();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "selecteds is not correct");
			throw SJctrParityGroupUtility.createPgInternalException();
		}

		return true;
	}
}
