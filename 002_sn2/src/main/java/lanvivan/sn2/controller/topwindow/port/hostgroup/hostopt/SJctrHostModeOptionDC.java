/*
 * Controller for the host group option screen. The constructor passes DISP_ID to the superclass,
 * registers four models under the KEY_ constants, then binds MAKE_EDITHG to makeEditHGs. When the
 * action menu fires that state, makeEditHGs reads the selected port/host group key from the
 * summary model, wraps it for SJctrEditHGSubWizard and hands the created wizard to addUpdateDisp.
 * getModelDirect extends the superclass's fetch set with system options and port attributes.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.hostopt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSummaryModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrEditHGSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;

public class SJctrHostModeOptionDC extends SJctrHostGroupSelectDC {
	// ホストグループオプションテーブルメイン画面ID
	public static final int DISP_ID = 1808;

	// キー名
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	public static final String KEY_SUMACTION_MENU = "COM_SUMACTION_MENU";

	/**
	 * データモデル初期化
	 */
	private void initDataModel(){
		// summaryモデル追加
		addDataObjectModel(KEY_SUMMARY,
				new SJctrHostGroupSummaryModel());
		// テーブルモデル追加
		SJctrHostModeOptionTableModel tableModel =
				new SJctrHostModeOptionTableModel();
		// Registered under KEY_TABLE, the same key the menu's export listener reads to find the
		// table it passes with MAKE_EXPORT.
		addDataObjectModel(KEY_TABLE,tableModel);
		// アクションデータモデル追加
		addDataObjectModel(KEY_ACTION_MENU,
				new SJctrHostModeOptionActionMenuModel());
		// summaryアクションモデル追加
		addDataObjectModel(KEY_SUMACTION_MENU,
				new SJctrLdevSummaryActionMenuModel());
	}

	/**
	 * コントローラー生成。
	 * @throws SJcException 取得失敗時
	 */
	public SJctrHostModeOptionDC() throws SJcException {
		// Models are added before the listener is bound, so the summary model already exists under
		// KEY_SUMMARY whenever MAKE_EDITHG can be handled.
		super(DISP_ID);
		// データモデル初期化
		initDataModel();
		// リスナー登録
		initListener();
	}

	/**
	 * 拡張通知ステート(ハンドリング対処ごと）
	 */
	public static enum HOSTMODEOPT_NOTIFY_STATE
			implements SJctrNotifyState{
		/**
		 * The only extra state. EditHGSelectListener in the action menu fires it, and initListener
		 * maps it to makeEditHGs.
		 */
		MAKE_EDITHG
	}

	/**
	 * リスナー登録処理
	 */
	private void initListener(){
		// EditHGs実行
		addMessageEventListener(
				HOSTMODEOPT_NOTIFY_STATE.MAKE_EDITHG,
				new SJctrMessageEventListener(){
			public void doMessageAction( SJctrMessageEvent e,
							SJctrDataObjectModel<?> dstModel) {
				makeEditHGs(e,dstModel);
			}
		});

	}

	/**
	 * EditHGサブ画面生成
	 */
	@SuppressWarnings("unchecked")
	private void makeEditHGs(SJctrMessageEvent e,
			SJctrDataObjectModel<?> dstModel) {
		// サマリモデルから選択ホストグループを取得する。
		SJctrHostGroupSummaryModel summary =
			(SJctrHostGroupSummaryModel)getDataObjectModel(KEY_SUMMARY);
		// 選択ホストグループのテーブルキーを取得する
		SJctrPortHostGroupTableKey portHgKey = summary.getSelectPortHGTableKey();
		// EditHGSubWizardへ渡すパラメータを作成する
		List<SJctrPortHostGroupTableKey> porthgList
				= new ArrayList<SJctrPortHostGroupTableKey>();
		// The wizard input is always a one-element list holding the summary's current selection.
		// The map key is the key class's fully qualified name.
		porthgList.add(portHgKey);
		Map<String,List<?>> param
				= new HashMap<String,List<?>>();
		param.put(SJctrPortHostGroupTableKey.class.getName(), porthgList);
		// EditHGウィザード作成
		SJctrRelatedDispDataObject wizardRelated = createWizard(
				SJctrEditHGSubWizard.class, param);
		// 当画面のrelatedリスナーを呼び出す
		addUpdateDisp(wizardRelated);
	}

	@Override
	/**
	 * モデル取得指定の追加
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds to the set returned by the superclass rather than replacing it, so the superclass's
		// fetch directions stay in place.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// システムオプション取得
		SJmoGetKind_IF kind = new SJctrGetSystemOption();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = null;
		// Both fetches added here pass a null range and a null filter list.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		// Port属性情報取得
		kind = new SJmoGetPortAttributeInfo();
		range = null;
		filterList = null;
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}

}
