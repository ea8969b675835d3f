/*
 * Runs the input screen for editing parity-group encryption. checkConstructData matches the
 * selected indexes against the cached PG details and rejects external groups. It builds
 * SJctrPGDetail rows filled with the cached scattered, PDEV and encryption info, and prepares the
 * enable/disable radio. checkEndData then caches an SJctrEditEncryptionData holding copies of
 * those rows with the chosen value. getModelDirect lists the model kinds whose caches these
 * methods read. Errors go through outputErrorList, which always throws, so any invalid selection
 * stops construction.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.concrete.SJctrEnableDisableRadioButtonModel;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * パリティグループの暗号化編集 (Edit Encryption) の入力画面.
 * <p>
 * 一覧画面で選ばれた PG (キャッシュ {@code KEY_SELECT_PG_INDEX}) を表示し、暗号化の
 * 有効/無効を選ばせる。外部 PG は編集できないのでエラー一覧を出して中断する (205130、
 * コピーバックモード編集と同じ)。鍵の生成ポリシが暗号化を許さない (装置の鍵生成情報が
 * 取れない・0) 場合は「有効」を選べない。全 PG の現在値が同じならそれを初期選択にする。
 * </p>
 */
public class SJctrEditEncryptionDC extends SJctrWizardDataController {

	/** 画面ID (採番の記録がないので CBM 編集 (17832337/17832351) の近くに置いた値) */
	public static final int DISP_ID = 17832369;

	/** 選択 PG のキャッシュキー (一覧画面から渡される) */
	public static final String KEY_SELECT_PG_INDEX = "KEY_SELECT_PG_INDEX";

	/** 外部 PG を選んだ場合のエラー */
	static final int ERR_EXTERNAL_PG = 205130;

	/** 一覧にない PG を選んだ場合のエラー */
	static final int ERR_NOT_EXIST_PG = 205155;

	/** 選択 PG 一覧 */
	private SJctrEditEncryptionTableModel table;

	/** 暗号化の有効/無効 */
	private SJctrEnableDisableRadioButtonModel encryption;

	/** フッタ */
	private SJctrFooterDataModel footer;

	/** 選択 PG (現在の値) */
	private List<SJctrPGDetail> selectedPgs = new ArrayList<SJctrPGDetail>();

	/**
	 * 画面を作る.
	 */
	public SJctrEditEncryptionDC() {
		super(DISP_ID);
		// The models are created once here; checkConstructData only refills them.
		initDataModel();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("PG", SJctrEditEncryptionSubWizard.TITLE);
	}

	private void initDataModel() {
		table = new SJctrEditEncryptionTableModel();
		addDataObjectModel("COM_TABLE", table);
		encryption = new SJctrEnableDisableRadioButtonModel();
		addDataObjectModel("COM_ENCRYPTION", encryption);
		// Every change of the radio selection re-evaluates the footer, so the Finish button
		// follows the selection.
		encryption.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				updateFooter();
			}
		});
		footer = new SJctrFooterDataModel();
		addDataObjectModel(KEY_FOOTER, footer);
	}

	@Override
	public boolean checkConstructData() {
		// getSelectedPgDetails throws whenever an index is not found. An empty list here therefore
		// means no index was selected at all.
		List<SJmoPgDetail> pgs = getSelectedPgDetails();
		if (pgs.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "No row is selected");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		List<SJmoPgDetail> pgDetails = SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class);
		List<Object> scattered = SJctrParityGroupUtility.getCache(this, SJmoGetPgScatteredInfo.class);
		List<Object> pdevs = SJctrParityGroupUtility.getCache(this, SJmoGetPdevDetail.class);
		List<SJmoPgEncryptionInfo> encs = SJctrParityGroupUtility.getCache(this,
				SJctrEncryptionKeyDef.KEY_CLASS_PGENCRYPTIONINFO);

		ArrayList<SJctrErrorColumnData> errors = new ArrayList<SJctrErrorColumnData>();
		// selectedPgs is rebuilt from scratch on each construction, so rows from an earlier pass
		// do not remain.
		selectedPgs = new ArrayList<SJctrPGDetail>();
		for (SJmoPgDetail pg : pgs) {
			// External groups are collected rather than thrown one by one, so a single dialog
			// lists all of them. Construction then stops at outputErrorList after the loop.
			if (SJctrParityGroupUtility.isExternal(pg)) {
				errors.add(new SJctrErrorColumnData(pg, SJctrParityGroupUtility.createPgError(ERR_EXTERNAL_PG)));
				continue;
			}
			SJctrPGDetail detail = new SJctrPGDetail(pg.getFB4(), pg.getPG());
			detail.setPGScatteredList(scattered);
			detail.setBasicDataList(pgDetails, null, null, null);
			detail.setPDEVList(pdevs);
			detail.setEncriptionList(encs);
			selectedPgs.add(detail);
		}
		if (!errors.isEmpty()) {
			outputErrorList(errors);
		}
		table.setRows(selectedPgs);

		// 鍵の生成ポリシが暗号化を許さなければ「有効」は選べない
		encryption.initItems();
		// The Enable choice is switched off whenever isEncryptionAllowed returns false.
		encryption.setEnable(SJctrEnableDisableRadioButtonModel.COM_ENABLE, isEncryptionAllowed());
		Integer current = commonEncryption(selectedPgs);
		// With mixed or unknown current values nothing is preselected. updateFooter then keeps
		// Finish disabled while getSelect() is null.
		if (current != null) {
			// A current value of 1 selects Enable, and 0 selects Disable.
			encryption.setSelectEnabled(current.intValue() == 1);
		}
		return true;
	}

	/**
	 * 全 PG の暗号化が同じならその値を返す.
	 * @param pgs PG
	 * @return 共通の値 (0/1)、異なる・不明を含む場合 null
	 */
	static Integer commonEncryption(List<SJctrPGDetail> pgs) {
		// [1, 1] gives 1 and [1, 0] gives null. [1, 2] gives null because 2 is neither 0 nor 1. An
		// empty list gives null because no value was seen.
		Integer value = null;
		for (SJctrPGDetail pg : pgs) {
			int enc = pg.getEncriptionData();
			if (enc != 0 && enc != 1) {
				return null;
			}
			if (value == null) {
				value = Integer.valueOf(enc);
			} else if (value.intValue() != enc) {
				return null;
			}
		}
		return value;
	}

	/**
	 * 装置の鍵生成情報が暗号化を許すか (作成 PG の設定と同じ判定).
	 * @return 許す場合 true
	 */
	@SuppressWarnings("unchecked")
	private boolean isEncryptionAllowed() {
		List<SJmoEncryptionKeyInfoMgr> mgrs =
				(List<SJmoEncryptionKeyInfoMgr>) getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
		// A missing cache, an empty list or missing generation info all count as not allowed.
		if (mgrs == null || mgrs.isEmpty() || mgrs.get(0).getGenerationInfo() == null) {
			return false;
		}
		// Any positive policy allows encryption, so policy 0 blocks Enable while 1 or 2 allow it.
		return mgrs.get(0).getGenerationInfo().getIEncKeyGenerationInfo() > 0;
	}

	/**
	 * 選択 PG の索引を PG 詳細に引き当てる. 見つからない PG はエラー一覧を出して中断する.
	 * @return 選択 PG の詳細 (昇順)
	 */
	private List<SJmoPgDetail> getSelectedPgDetails() {
		List<SJmoPgIndex> indexes = SJctrParityGroupUtility.getModifiableCache(this, KEY_SELECT_PG_INDEX);
		List<SJmoPgDetail> pgDetails = SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class);
		List<SJmoPgDetail> result = new ArrayList<SJmoPgDetail>();
		ArrayList<SJctrErrorColumnData> errors = new ArrayList<SJctrErrorColumnData>();
		// Each index is found by a linear scan of the cached details and needs both FB4 and PG to
		// match. For n indexes and m groups that is up to n*m comparisons.
		for (SJmoPgIndex index : indexes) {
			SJmoPgDetail found = null;
			for (SJmoPgDetail pg : pgDetails) {
				if (pg.getFB4() == index.getFB4() && pg.getPG() == index.getPG()) {
					found = pg;
					break;
				}
			}
			if (found != null) {
				result.add(found);
			} else {
				// Unmatched indexes are collected so one dialog lists all of them. outputErrorList
				// then throws, so the sort below runs only when every index matched.
				errors.add(new SJctrErrorColumnData(index, SJctrParityGroupUtility.createPgError(ERR_NOT_EXIST_PG)));
			}
		}
		if (!errors.isEmpty()) {
			outputErrorList(errors);
		}
		// Rows are sorted by SJmoPgDetail's own ordering, so the input order of the selection does
		// not affect them.
		Collections.sort(result);
		return result;
	}

	@Override
	protected void updateFooter() {
		super.updateFooter();
		// Finish is enabled only while a radio choice exists.
		footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, encryption.getSelect() != null);
		footer.setDirtyAll();
	}

	@Override
	public boolean checkEndData() {
		// The single radio choice decides the value for every group; the same flag goes into each
		// row and into the cached data.
		boolean enable = encryption.isSelectedEnable();
		List<SJctrPGDetail> changed = new ArrayList<SJctrPGDetail>(selectedPgs.size());
		for (SJctrPGDetail pg : selectedPgs) {
			// Each row is copied via setPGDetailEx and given a one-element encryption list holding
			// the new value. The rows held in selectedPgs are not changed.
			SJctrPGDetail copy = new SJctrPGDetail();
			copy.setPGDetailEx(pg);
			SJmoPgEncryptionInfo enc = new SJmoPgEncryptionInfo();
			enc.setFB4(pg.getFB4());
			enc.setPG(pg.getPG());
			enc.setEncrypt(enable ? SJctrParityGroupUtility.RMI_VALUE_ENC_ENABLED
					: SJctrParityGroupUtility.RMI_VALUE_ENC_DISABLED);
			List<SJmoPgEncryptionInfo> encs = new ArrayList<SJmoPgEncryptionInfo>();
			encs.add(enc);
			copy.setEncriptionList(encs);
			changed.add(copy);
		}
		SJctrEditEncryptionData data = new SJctrEditEncryptionData();
		data.setPgDetailList(changed);
		data.setEncryption(enable);
		List<SJctrEditEncryptionData> list = new ArrayList<SJctrEditEncryptionData>();
		list.add(data);
		// The data is cached under its own class so that SJctrEditEncryptionConfirmDC finds it
		// with the same key.
		putCache(SJctrEditEncryptionData.class, list);
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds, to the parent's set, the five model kinds whose caches checkConstructData and
		// isEncryptionAllowed read.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJmoGetPgDetail.class));
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJmoGetPgScatteredInfo.class));
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJmoGetPdevDetail.class));
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJctrEncryptionKeyDef.KEY_CLASS_PGENCRYPTIONINFO));
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));
		return set;
	}

	/**
	 * エラー一覧のダイアログを出して中断する (例外を投げる).
	 * @param errColumnList エラー行
	 */
	private void outputErrorList(ArrayList<SJctrErrorColumnData> errColumnList) {
		SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
		SJctrUserController uc = getWizardWindow().getOwner();
		SJctrErrorDataController errDC = (SJctrErrorDataController) uc.getDataController(errDisp);
		// The error dialog shows the error rows against the parent screen's COM_TABLE model.
		errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList);
		// The exception takes its func, module and error codes from the first error row only.
		SJctrError error = errColumnList.get(0).getError();
		SJcException exp = new SJctrError(error.getFunc(), error.getModule(), error.getError()).createException();
		// The dialog is attached to the exception before it is thrown, and the method never
		// returns normally.
		exp.setErrDisp(errDisp);
		throw exp;
	}
}
