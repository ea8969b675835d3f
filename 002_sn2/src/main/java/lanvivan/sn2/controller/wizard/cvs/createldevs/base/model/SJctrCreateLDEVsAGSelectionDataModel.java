/*
 * Backs the drive-selection block of the LDEV creation wizard by composing three child models for
 * drive type, RAID level and free area. refData filters the parity groups down to those that allow
 * the chosen emulation, then feeds the filtered list to the drive-type model, that model's
 * selected groups to the RAID-level model, and the free-area list to the free model. The other
 * refData variants repeat only the later steps, so an upstream selection the user made is kept.
 * refData_External disables both selectors and shows a dash in each.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import flex.messaging.io.ArrayList;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 *
 * 論理デバイスの新規作成 Wizard 共通画面 ドライブ選択画面ブロック用のデータモデルクラス
 *
 */
public class SJctrCreateLDEVsAGSelectionDataModel extends SJctrSimpleDataModel
		implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsAGSelectionDataModel() {
		// 初期化
		initData();

	}

	/**
	 * データモデルの初期化
	 */
	private void initData() {

		// The keys registered here are the ones every refData method reads back through
		// getDataModel.
		addDataModel("COM_DRIVERPM", new SJctrCreateLDEVsDriveTypeDataModel());
		addDataModel("COM_RAIDLEV", new SJctrCreateLDEVsRAIDLevelDataModel());
		addDataModel("COM_FREE", new SJctrCreateLDEVsFreeDataModel());

	}

	/**
	 * データモデル初期化
	 *
	 * @param PGList
	 *            パリティグループ情報
	 * @param strEmu
	 *            エミュレーション
	 * @param selFreeList
	 *            空き領域リスト
	 */
	public void refData(List PGList, String strEmu, List selFreeList) {

		List emuPGList = getEmuPGList(PGList, strEmu);

		SJctrCreateLDEVsDriveTypeDataModel dvType = (SJctrCreateLDEVsDriveTypeDataModel) getDataModel("COM_DRIVERPM");
		// The drive type must be refreshed first, because the RAID-level list is built from the
		// groups it selects.
		dvType.refData(emuPGList);

		SJctrCreateLDEVsRAIDLevelDataModel rdLv = (SJctrCreateLDEVsRAIDLevelDataModel) getDataModel("COM_RAIDLEV");
		rdLv.refData(dvType.getSelectPGList(), strEmu);

		SJctrCreateLDEVsFreeDataModel freeData = (SJctrCreateLDEVsFreeDataModel) getDataModel("COM_FREE");
		freeData.refData(selFreeList);
	}

	/**
	 * 選択中のPGリスト取得
	 *
	 * @return PGList
	 * */
	public List getPGData() {
		SJctrCreateLDEVsRAIDLevelDataModel rdLv = (SJctrCreateLDEVsRAIDLevelDataModel) getDataModel("COM_RAIDLEV");
		// The current selection comes from the RAID-level model, the last filter in the chain.
		List PGList = rdLv.getSelectPGList();

		return PGList;
	}

	/**
	 * エミュレーションリストからPGリスト取得.
	 *
	 * @param PGList
	 *            PG情報リスト
	 * @param strEmu
	 *            エミュレーションタイプ
	 * @return LDEV作成対象のPG情報リスト
	 */
	public List getEmuPGList(List PGList, String strEmu) {

		// The cast assumes this model sits under an SJctrCreateLDEVsBaseDC, which supplies the
		// emulation lookups.
		SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC) this
				.getDataController();

		ArrayList rtn = new ArrayList();
		for (int i = 0; i < PGList.size(); i++) {

			SJctrPGDetail pginf = (SJctrPGDetail) PGList.get(i);

			String strBaseEmu = dc.getCVSUty().getEmulationTypeName(
					pginf.getBaseEmulationType());

			// Each group's base emulation is mapped to its name, and the names it may be created
			// as are looked up. The group is kept if strEmu appears in that list.
			String emu[] = dc.getCVSUty().getEmuTypeRestrict(strBaseEmu);

			// A group whose base type has no restriction list is skipped, and later groups are
			// still checked.
			if (emu == null) {
				continue;
			}

			for (int j = 0; j < emu.length; j++) {
				if (emu[j].equals(strEmu)) {
					rtn.add(pginf);
					// Stops at the first match so a group is added at most once.
					break;
				}
			}

		}

		return rtn;
	}

	/**
	 * データモデル初期化（ドライブ種別選択変更後）
	 *
	 * @param selFreeList
	 * @param strEmu
	 */
	public void refData_ChangeDriveType(List selFreeList, String strEmu) {

		// The drive-type model is not refreshed here, so the user's new drive choice stays while
		// the RAID levels follow it.
		SJctrCreateLDEVsDriveTypeDataModel dvType = (SJctrCreateLDEVsDriveTypeDataModel) getDataModel("COM_DRIVERPM");

		SJctrCreateLDEVsRAIDLevelDataModel rdLv = (SJctrCreateLDEVsRAIDLevelDataModel) getDataModel("COM_RAIDLEV");
		rdLv.refData(dvType.getSelectPGList(), strEmu);

		SJctrCreateLDEVsFreeDataModel freeData = (SJctrCreateLDEVsFreeDataModel) getDataModel("COM_FREE");
		freeData.refData(selFreeList);
	}

	/**
	 * データモデル初期化（RAIDレベル選択変更後）
	 *
	 * @param selFreeList
	 */
	public void refData_ChangeRaidLevel(List selFreeList) {

		// Only the free-area list depends on the RAID level, so it is the only model refreshed.
		SJctrCreateLDEVsFreeDataModel freeData = (SJctrCreateLDEVsFreeDataModel) getDataModel("COM_FREE");
		freeData.refData(selFreeList);
	}

	/**
	 * データモデル初期化（外部ボリューム使用の場合）
	 *
	 * @param selFreeList
	 */
	public void refData_External(List selFreeList) {

		SJctrCreateLDEVsDriveTypeDataModel dvType = (SJctrCreateLDEVsDriveTypeDataModel) getDataModel("COM_DRIVERPM");
		dvType.removeAllItems();
		dvType.setEnable(false);
		// A single "-" item keeps a valid selection at index 0 while the selector is disabled.
		dvType.addItem("-");
		dvType.setSelectedIndex(0);

		SJctrCreateLDEVsRAIDLevelDataModel rdLv = (SJctrCreateLDEVsRAIDLevelDataModel) getDataModel("COM_RAIDLEV");
		rdLv.removeAllItems();
		rdLv.setEnable(false);
		rdLv.addItem("-");
		rdLv.setSelectedIndex(0);

		SJctrCreateLDEVsFreeDataModel freeData = (SJctrCreateLDEVsFreeDataModel) getDataModel("COM_FREE");
		freeData.refData(selFreeList);

	}
}
