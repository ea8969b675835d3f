/*
 * Drives the input page of the host group edit wizard. checkStartData requires at least one
 * selected host group. checkConstructData then fixes that selection in the cache and seeds the
 * name box, host mode combo and option table from it. checkEndData turns the page state into one
 * SJctrEditHGApplyParam, cached under KEY_CLASS_APPLY_PARAM. createConfirmData applies that
 * parameter to copies of the selected host groups and caches them with the port, attribute and
 * resource group lists that getModelDirect asks to be fetched; the two area fields are the state
 * shared by these steps.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * ホストグループ編集ウィザードの入力画面コントローラ。<br>
 * 選択ホストグループ(SJctrPortHostGroupTableKey)の名前とホストモード/オプションの変更を受け、
 * 適用パラメータ(SJctrEditHGApplyParam)と確認画面用データ(SJctrEditHGConfirmData)を作る。
 */
public class SJctrEditHGDC extends SJctrWizardDataController {

	/** 画面ID (確認画面 17825823 の 14 前) */
	protected static final int DISP_ID = 17825809;
	/** 適用パラメータのキャッシュキー */
	public static final Class<?> KEY_CLASS_APPLY_PARAM = SJctrEditHGApplyParam.class;
	/** 編集対象ホストグループのキャッシュキー(サブウィザードが読む) */
	public static final String KEY_CLASS_PORTHGINDEX = "KEY_CLASS_PORTHGINDEX";
	/** ホストグループ名エリアのキー */
	public static final String KEY_HG_AREA = "COM_HG_AREA";
	/** ホストモードエリアのキー */
	public static final String KEY_HOSTMODE_AREA = "COM_HOSTMODE_AREA";
	/** 選択なしのエラー(確認画面の詳細と同じ) */
	private static final int EC_NOT_SELECT = SJctrEditHGConfirmDC.EC_NOT_SELECT_DETAIL_DATA;

	/**
	 * Name area: its checkbox decides whether the name is changed, and its text box holds the new
	 * name.
	 */
	private final SJctrHGArea hgArea = new SJctrHGArea();
	/**
	 * Host mode area: checkbox, host mode combo and option table; the combo and table are read in
	 * checkEndData only when the checkbox is selected.
	 */
	private final SJctrHostModeArea hostModeArea = new SJctrHostModeArea();

	/**
	 * The areas registered here are the same instances later read directly through the fields, so
	 * each key and field refer to one object.
	 */
	public SJctrEditHGDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_HG_AREA, hgArea);
		addDataObjectModel(KEY_HOSTMODE_AREA, hostModeArea);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", SJctrEditHGSubWizard.TITLE);
	}

	@SuppressWarnings("unchecked")
	private List<SJctrPortHostGroupTableKey> getTargets() {
		// Prefers the list already pinned by checkConstructData. Before that, it copies the keys
		// cached under the table key's class name, casting each element, and returns an empty list
		// when neither cache entry exists.
		List<SJctrPortHostGroupTableKey> list = (List<SJctrPortHostGroupTableKey>) getCache(KEY_CLASS_PORTHGINDEX);
		if (list == null) {
			list = new ArrayList<SJctrPortHostGroupTableKey>();
			List<?> param = getCache(SJctrPortHostGroupTableKey.class.getName());
			if (param != null) {
				for (Object o : param) {
					list.add((SJctrPortHostGroupTableKey) o);
				}
			}
		}
		return list;
	}

	@Override
	public boolean checkStartData() {
		// An empty selection stops the wizard here, with the same error code the confirm page uses
		// for missing detail data.
		if (getTargets().isEmpty()) {
			throw new SJctrError(10, 22, EC_NOT_SELECT).createException();
		}
		return true;
	}

	/** 選択ホストグループから初期値(名前・ホストモード・オプション)を作る */
	@Override
	public boolean checkConstructData() {
		List<SJctrPortHostGroupTableKey> targets = getTargets();
		// A copy is stored under KEY_CLASS_PORTHGINDEX so that later getTargets calls, and
		// anything else reading that key, see exactly this selection.
		putCache(KEY_CLASS_PORTHGINDEX, new ArrayList<SJctrPortHostGroupTableKey>(targets));

		SJctrTextBoxDataModel name = (SJctrTextBoxDataModel) hgArea.getDataModel(SJctrHGArea.KEY_HOSTGROUPNAME);
		// The current nickname is prefilled only for a single target; with two or more groups the
		// box starts empty because no one name applies.
		name.setValue(targets.size() == 1 ? targets.get(0).getHostGroupInfo().getStrHostgroupNickName() : "");

		// ホストモードが全部同じならそれを選び、異なるなら空を選択肢に入れる
		Byte hostMode = null;
		// Example: modes 3, 3 leave same true and hostMode 3; modes 3, 5 set same to false, and
		// hostMode keeps the first value.
		boolean same = true;
		for (SJctrPortHostGroupTableKey key : targets) {
			byte mode = key.getHostGroupInfo().getByHostMode();
			if (hostMode == null) {
				hostMode = mode;
			} else if (hostMode.byteValue() != mode) {
				same = false;
			}
		}
		SJctrHostModeComboModel combo = (SJctrHostModeComboModel) hostModeArea.getDataModel(SJctrHostModeArea.KEY_HOSTMODE);
		// hostMode stays null only when targets is empty, and that case also takes the empty-item
		// branch.
		if (same && hostMode != null) {
			combo.initItemListWithSelect(getComUtility().getPortUtility(), hostMode);
			// 一覧は先頭(00)を選ぶので、対象のホストモードを選び直す(オプション行はこの後で設定)
			combo.setSelection(Byte.toString(hostMode));
		} else {
			// Mixed host modes get a list with an empty entry, so no real mode is preselected.
			combo.initItemListWithEmpty(getComUtility().getPortUtility());
		}
		SJctrHostModeOptTableModel opt = (SJctrHostModeOptTableModel) hostModeArea.getDataModel(SJctrHostModeArea.KEY_TABLE_OPTION);
		// The option table is filled from all targets, whichever combo branch ran.
		opt.initBitSet(targets);
		return true;
	}

	/** 入力から適用パラメータを作ってキャッシュする */
	@Override
	public boolean checkEndData() {
		SJctrEditHGApplyParam param = new SJctrEditHGApplyParam();
		SJctrCheckBoxDataModel nameCheck = (SJctrCheckBoxDataModel) hgArea.getDataModel(SJctrHGArea.KEY_CHECKBOX);
		// The change flags are always copied, but each value only when its checkbox is on, so an
		// unchecked area leaves that part of the parameter unset.
		param.setChgHGNameFlg(nameCheck.isSelect());
		if (nameCheck.isSelect()) {
			param.setStrHostgroupNickName(
					((SJctrTextBoxDataModel) hgArea.getDataModel(SJctrHGArea.KEY_HOSTGROUPNAME)).getValue());
		}
		SJctrCheckBoxDataModel modeCheck = (SJctrCheckBoxDataModel) hostModeArea.getDataModel(SJctrHostModeArea.KEY_CHECKBOX);
		param.setChgHostModeFlg(modeCheck.isSelect());
		if (modeCheck.isSelect()) {
			SJctrHostModeComboModel combo = (SJctrHostModeComboModel) hostModeArea.getDataModel(SJctrHostModeArea.KEY_HOSTMODE);
			param.setByHostMode(combo.getSelectedHostModeValue());
			SJctrHostModeOptTableModel opt = (SJctrHostModeOptTableModel) hostModeArea.getDataModel(SJctrHostModeArea.KEY_TABLE_OPTION);
			// The bit set is cloned so that later clicks in the option table cannot alter the
			// parameter already cached.
			param.setBtOption((BitSet) opt.getBtOption().clone());
		}
		List<SJctrEditHGApplyParam> list = new ArrayList<SJctrEditHGApplyParam>(1);
		list.add(param);
		// Cached as a one-element list keyed by the class itself.
		putCache(KEY_CLASS_APPLY_PARAM, list);
		return true;
	}

	/**
	 * 確認画面用データを作る: 各ホストグループの写しに変更後の名前・ホストモード・オプションを入れる。
	 */
	@SuppressWarnings("unchecked")
	public void createConfirmData(List<SJctrPortHostGroupTableKey> index, SJctrEditHGApplyParam param) {
		// A null index gives confirm data with no host group rows but still carries the cached
		// port lists.
		List<SJctrPortHostGroupTableKey> keys = new ArrayList<SJctrPortHostGroupTableKey>();
		if (index != null) {
			for (SJctrPortHostGroupTableKey key : index) {
				SJmoHostGroupInfo hg;
				try {
					// Edits go into a clone so the selected host group objects keep their current
					// values.
					hg = (SJmoHostGroupInfo) key.getHostGroupInfo().clone();
				} catch (CloneNotSupportedException e) {
					hg = key.getHostGroupInfo();
				}
				if (param.getChgHGNameFlg()) {
					hg.setStrHostgroupNickName(param.getStrHostgroupNickName());
				}
				if (param.getChgHostModeFlg()) {
					// HOST_MODE_EMPTY means the mixed-mode combo was left empty; each group then
					// keeps its own mode and display name, while the options below are still
					// replaced.
					if (param.getByHostMode() != SJctrHostModeComboModel.HOST_MODE_EMPTY) {
						hg.setByHostMode(param.getByHostMode());
						// 表示名も選んだホストモードのもの(選択肢の表示)にする
						hg.setStrHostModeDisplayName(
								getComUtility().getPortUtility().toHostModeDisplay(param.getByHostMode()));
					}
					hg.setBtOption(param.getBtOption());
				}
				// Each row pairs the unchanged port host group info with the edited host group
				// copy.
				keys.add(new SJctrPortHostGroupTableKey(key.getPortHostGroupInfo(), hg));
			}
		}
		SJctrEditHGConfirmData data = new SJctrEditHGConfirmData();
		data.setPortHGTableKey(keys);
		// These lists come from the kinds requested in getModelDirect; the unchecked casts assume
		// each cache entry holds that kind's data type.
		data.setPortDetailList((List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class));
		data.setPortHgList((List<SJmoPortHostGroupInfo>) getCache(SJmoGetPortHostGroupInfo.class));
		data.setPortAttributeList((List<SJmoPortAttributeInfo>) getCache(SJmoGetPortAttributeInfo.class));
		data.setAllRsgList((List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class));
		List<SJctrEditHGConfirmData> list = new ArrayList<SJctrEditHGConfirmData>(1);
		list.add(data);
		// Keyed by the simple class name, unlike the apply parameter, which is keyed by the class
		// object; readers must use the same form.
		putCache(SJctrEditHGConfirmData.class.getSimpleName(), list);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Each kind is requested with a null second argument and an empty search term list, and
		// the set from the parent is extended rather than replaced.
		SJmoGetKind_IF[] kinds = { new SJmoGetPortDetail(), new SJmoGetPortHostGroupInfo(),
				new SJmoGetPortAttributeInfo(), new SJmoGetRSGgetAllRsgs(), new SJctrGetSystemOption() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
