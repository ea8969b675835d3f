/*
 * Base controller for one wizard page, which works with its enclosing wizard window controller
 * through the owning user controller. It shares the window's proxy and cache map, and handles
 * footer messages (back, next, finish, cancel, close, setting start and end) by asking the window
 * to move, re-initialising the page it lands on and queuing a redraw of the window's display. On
 * first construct it keeps the proxy's cache map as a backup and hands the proxy a working copy,
 * so rollback can restore the earlier entries. Flags record whether this page stored cache data
 * while settings were being applied, or passed checkEndData. The page before it reads that through
 * isSetData to set its rollback information and footer check. It also snapshots the reservation
 * data of each resource utility held in the cache, so finish can restore them.
 */
package lanvivan.sn2.controller.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.confirm.SJctrConfirmDC;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * ウィザードの基底コントローラクラス。
 */
public abstract class SJctrWizardDataController extends SJctrDataController {

	/**
	 * footerのキー。
	 */
	public static final String KEY_FOOTER = "COM_FOOTER";

	/**
	 * ロールバックを判別するためのキー。
	 */
	private static final String KEY_ROLLBACK = "COM_ROLLBACK";

	/**
	 * DialogDC用のキャッシュkeep情報：utilClass情報。
	 */
	protected static final String KEY_CACHE_KEEP_UTIL_CLS = "KEY_CACHE_KEEP_UTIL_CLS";

	/**
	 * DialogDC用のキャッシュkeep情報：RscUtilに渡すための予定データ。
	 */
	protected static final String KEY_CACHE_KEEP_RSV_DATA = "KEY_CACHE_KEEP_RSV_DATA";

	/**
	 * Message states for footer and wizard events; initListener attaches handlers to BACK, NEXT,
	 * FINISH, CANCEL, CLOSE, SET_START and SET_END, and SET_START/SET_END toggle settingDataFlg so
	 * putCache calls between them count as settings made on this page.
	 */
	public enum WIZ_MSG implements SJctrNotifyState {
		/**
		 * 戻る。
		 */
		BACK,

		/**
		 * 次へ。
		 */
		NEXT,

		/**
		 * 完了。
		 */
		FINISH,

		/**
		 * 適用。
		 */
		APPLY,

		/**
		 * キャンセル。
		 */
		CANCEL,

		/**
		 * OK。
		 */
		OK,

		/**
		 * ダイアログキャンセル。
		 */
		DLG_CANCEL,

		/**
		 * クローズ。
		 */
		CLOSE,

		/**
		 * はい。
		 */
		YES,

		/**
		 * いいえ。
		 */
		NO,

		/**
		 * サブウィザード追加。
		 */
		ADD_SUBWIZ,

		/** 
		 * セッティング開始。
		 * 対のSET_ENDまでの間、putCacheでの格納を本画面での設定として扱う。
		 */
		SET_START,

		/** 
		 * セッティング終了。
		 * 対の定義SET_STARTでセッティング開始後に使用する。
		 */
		SET_END,

	}

	/**
	 * ウィザードのバックアップとして持っているcacheMap。<br/>
	 * ロールバック時にこの状態に戻す。
	 */
	private Map<String, List<?>> oldCache;

	/**
	 * 現在管理している表示用キャッシュデータ。
	 */
	private Map<String, List<?>> currentCache;

	/**
	 * Constructor.
	 * @param dispId 表示ID
	 * @throws SJcException 例外が発生した場合。
	 */
	public SJctrWizardDataController(int dispId) throws SJcException {
		super(dispId);

		// Listeners are registered in the constructor, so footer messages reach this page from the
		// moment it exists.
		initListener();

	}
	/**
	 * 一連の処理終了時の入力チェック。
	 * @return falseでチェックNG。
	 */
	public boolean checkEndData(){
		// Default passes; nextEvent and finishEvent store the result in chkEndFlg and stop the
		// move when it is false, so an override returning false blocks both next and finish.
		return true;
	}

	/**
	 * 完了ボタン押下時の入力チェック。
	 * @param event サブミットイベント
	 * @param dstModel dstModel。DialogModel
	 * @return trueの場合、完了処理を行わない。
	 */
	public boolean checkFinishData(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// Opposite sense to the other checks: true suppresses finishEvent. The FINISH listener
		// calls this on the window's current page, which may be a different controller from the
		// one receiving the message.
		return false;
	}

	/**
	 * 当画面に遷移時の入力チェック。
	 * @return falseでチェックNG。
	 */
	public boolean checkStartData(){
		// nextEvent and finishEvent call this on the page being entered before showing it; a
		// RuntimeException thrown here ends the move, and in finishEvent the window is sent back
		// and rolled back.
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 未構築の場合はウィザード用の初期化を行い、構築後にfooterを更新する。
	 */
	@Override
	public void construct() throws SJcException {
		// wizardConctruct runs only while isConstruct reports false, so a page that is already
		// built keeps its existing cache backup instead of taking a new one.
		if (!isConstruct()) {
			wizardConctruct();
		}
		super.construct();
		// The footer is refreshed on every construct, so button states and the rollback check
		// follow the window's current position.
		updateFooter();
	}

	/**
	 * 画面名を取得する。
	 * @return 画面名
	 */
	public abstract String getDispName();

	/** 
	 * 複数の画面を跨る場合のCache格納。
	 *
	 * @param key このキャッシュを識別するためのクラス。クラス名をキーとする。
	 * @param list Cacheに格納するデータ。先頭要素がSJmoRscUtilの場合はRsvDataも保存する。
	 */
	@SuppressWarnings({ "rawtypes" })
	public void putCache(Class<?> key ,List<?> list){
		// The key is the fully qualified class name, so the Class and String overloads read and
		// write the same entry.
		putCache(key.getName() ,list);
	}

	/** 
	 * 複数の画面を跨る場合のCache格納。
	 *
	 * @param key このキャッシュを識別するための任意のキー名
	 * @param list Cacheに格納するデータ。先頭要素がSJmoRscUtilの場合はRsvDataも保存する。
	 */
	@SuppressWarnings({ "rawtypes", })
	public void putCache(String key, List<?> list){

		// リソース系の再設定用に、rsvdataの情報を確保。
		if (list != null && list.size() > 0){
			Object obj = list.get(0);
			// Only the first element is examined; when it is an SJmoRscUtil its reservation data
			// is copied into rscUtilRsvDataMap under the same key before storing, which relies on
			// that map already having been created by initUtilRsvDataMap.
			if (obj instanceof SJmoRscUtil){
				putRscCache(key ,(SJmoRscUtil)obj);
			}
		}

		// ウィザードをロールバックする。
		getWizardWindow().rollback();

		// 指定されたCacheキーで格納。
		getProxy().putCache(key, list);

		// セッティング中に格納された場合は、フラグを変更。
		if (settingDataFlg) {
			// putCacheFlg is raised only while settingDataFlg is set, meaning during the root
			// model's setDataObject or between SET_START and SET_END; it then stays true until
			// rollback clears it.
			putCacheFlg = true;
		}

	}

	/** 
	 * 複数の画面を跨る場合のCache取得。
	 *
	 * @param key このキャッシュを識別するためのクラス。クラス名をキーとする。
	 */
	@SuppressWarnings({ "rawtypes" })
	public List getCache(Class<?> key) {
		// Same class-name key as the Class overload of putCache.
		return getCache(key.getName());
	}

	/** 
	 * 複数の画面を跨る場合のCache取得。
	 *
	 * @param key このキャッシュを識別するための任意のキー名
	 */
	@SuppressWarnings({ "rawtypes" })
	public List getCache(String key) {
		// Reads through the proxy taken from the wizard window in initProxy, so every page of that
		// window reads the same cache map.
		return getProxy().getCache(key);
	}

	/**
	 * ロールバック情報を取得する。
	 * @return ロールバック情報。未設定の場合false
	 */
	@Override
	public final boolean getRollBackInfo() {
		Boolean flg = Boolean.FALSE;
		// A missing entry or any non-Boolean value leaves the result false.
		Object obj = getManageData().getData(KEY_ROLLBACK);
		if (obj instanceof Boolean) {
			flg = (Boolean) obj;
		}
		return flg;
	}

	/**
	 * footerの次タスクを初期化する。
	 * @param actions 次タスクの候補
	 */
	public void initNextTask(SJctrActionDefine[] actions) {
		// When the model under KEY_FOOTER is absent or not a footer model, the call does nothing.
		SJctrDataObjectModel<?> dataModel = getDataObjectModel(KEY_FOOTER);
		if (dataModel instanceof SJctrFooterDataModel) {
			SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;
			footer.initNextTask(actions);
		}
	}

	/**
	 * キャッシュとデータを初期状態に戻す。
	 */
	public void rollback() {
		// currentCache is the working copy made in initCache. Refilling it from oldCache returns
		// the proxy to the state at construction. Clearing the flags makes isSetData false
		// again.
		currentCache.clear();
		clearData();
		if (oldCache != null) {
			currentCache.putAll(oldCache);
		}
		// With no backup at construction, the proxy is given null again rather than the empty
		// working map, matching what initCache found.
		getProxy().setCacheMap(oldCache != null ? currentCache : null);
		putCacheFlg = false;
		chkEndFlg = false;
	}

	/**
	 * 次タスク選択時の処理。
	 * @param action 選択された次タスク
	 */
	public void selectNextTask(SJctrActionDefine action) {}

	/**
	 * ロールバック情報を設定する。
	 * @param flg ロールバック情報
	 */
	public final void setRollBackInfo(boolean flg) {
		// Written by the root model's getDataObject each time data is fetched, and read back by
		// getRollBackInfo.
		getManageData().setData(KEY_ROLLBACK, flg);
	}

	/**
	 * {@inheritDoc}
	 * 取得後にRscUtilの制御データを作成する。
	 */
	@Override
	protected final Map<SJctrGetDirectWrapper, List<?>> getDataInf(Set<SJctrGetDirectWrapper> directList) {
		// The control data is rebuilt after the base fetch, so utilList and the reservation
		// snapshot match the cache as it stands after each fetch.
		Map<SJctrGetDirectWrapper, List<?>> map = super.getDataInf(directList);
		makeRscUtilCtrlData();
		return map;
	}

	/**
	 * ダイアログ用にキープするキャッシュデータを返す。
	 * utilクラス一覧とRsvDataの一時保存情報を格納する。
	 * @return キープ情報。
	 */
	@Override
	@SuppressWarnings({ "rawtypes"})
	protected final Map<String, List<?>> putDialogCacheData() {
		// Two entries: the utility class names, and rscUtilRsvDataMap wrapped in a one-element
		// list because values must be lists. Both are the live objects, so later changes to them
		// appear in the returned map.
		HashMap<String, List<?>> retMap = new HashMap<String, List<?>>();
		retMap.put(KEY_CACHE_KEEP_UTIL_CLS ,utilList);
		List<Map<String ,List<?>>> rsvDataList = new ArrayList<Map<String,List<?>>>();
		rsvDataList.add(rscUtilRsvDataMap);
		retMap.put(KEY_CACHE_KEEP_RSV_DATA ,rsvDataList);
		return retMap;
	}

	/**
	 * utilList。
 	 */
	@SuppressWarnings({ "rawtypes" })
	protected List<String> utilList;

	/**
	 * Resourceに紐づく予定データ一時保存情報。
 	 */
	@SuppressWarnings({ "rawtypes" })
	protected Map<String ,List<?>> rscUtilRsvDataMap;

	/**
	 * RscUtilを保存済みのRsvDataで再設定する。<br/>
	 * ウィザードウィンドウがあり、ロールバック中でない場合は何もしない。
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void resetRscUtil(){
		SJctrWizardWindowDC wizWindow = getWizardWindow();
		// Without a wizard window the reset always runs; with one, it runs only while the window
		// reports a rollback in progress.
		if (wizWindow != null){
			if (!wizWindow.isDoRollback()){
				return;
			}
		}

		resetRscUtilMain();

	}

	/**
	 * Util Reset Main.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void resetRscUtilMain(){
		SJctrLogUty.info(getClass().getSimpleName() ,"resetRscUtilMain" ,"Start Reset Resource Utility!!");
		// Needs utilList from initUtilList; each name is also the cache key under which the
		// utility was stored.
		for (String rscUtilCls : utilList){

			List rscUtilList = getCache(rscUtilCls);
			// A missing or empty cache entry is logged and skipped, so one absent utility does not
			// stop the others.
			if (rscUtilList == null || rscUtilList.size() <= 0){
				SJctrLogUty.warn(getClass().getSimpleName() ,"resetRscUtilMain" ,"Cache Miss : " + rscUtilCls);
				continue;
			}
			SJmoRscUtil rscUtil = (SJmoRscUtil)rscUtilList.get(0);
			rscUtil.clearModelData();
			rscUtil.renewModelData(rscUtil);

			// 古いRsvを破棄し、保存済みのRsvに切り替える。
			rscUtil.clearRsvData();
			// When no snapshot exists for this class, the utility keeps the empty reservation data
			// left by clearRsvData.
			List<?> lsRsvData = rscUtilRsvDataMap.get(rscUtilCls);
			if (lsRsvData != null){
				rscUtil.setRsvData(lsRsvData);
				SJctrLogUty.info(getClass().getSimpleName() ,"resetRscUtilMain" ,"Reset Rsv Data : " + rscUtilCls);
			} else {
				SJctrLogUty.info(getClass().getSimpleName() ,"resetRscUtilMain" ,"Rsv Data Miss : " + rscUtilCls);
			}
		}
	}

	/**
	 * RscUtilList/Rsv初期化。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void makeRscUtilCtrlData(){

		// 変数初期化
		initUtilList();

		// Must follow initUtilList, because the reservation snapshot iterates utilList.
		initUtilRsvDataMap();

	}

	/**
	 * Util List初期化。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void initUtilList(){
		// A fresh list on each call, so class names from an earlier fetch do not pile up.
		utilList = new ArrayList<String>();

		List<String> utilClsList = getProxy().getRscUtilClsList();
		utilList.addAll(utilClsList);
		SJctrLogUty.info(getClass().getSimpleName() ,"initUtilList" ,"Initialize utilList. size = " + utilList.size());
	}

	/**
	 * RscUtilRsvDataMap初期化。キャッシュ中の各RscUtilのRsvDataを複製して保持する。
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	protected void initUtilRsvDataMap(){
		// A new map on each call, which also discards entries added earlier by putRscCache.
		rscUtilRsvDataMap = new HashMap<String, List<?>>();

		for (String rscUtilCls : utilList) {
			List rscUtilList = getCache(rscUtilCls);
			if (rscUtilList == null || rscUtilList.size() <= 0) {
				continue;
			}
			SJmoRscUtil rscUtil = (SJmoRscUtil) rscUtilList.get(0);
			List rsvData = rscUtil.getRsvData();
			// Copies only the outer list: for reservation data [[a,b],[c]] the stored list is new,
			// but it holds the same inner lists [a,b] and [c].
			List storeRsvData = new ArrayList(rsvData.size());
			storeRsvData.addAll(rsvData);
			rscUtilRsvDataMap.put(rscUtilCls ,storeRsvData);
		}

	}

	/**
	 * Data Cacheを行う。<br/>
	 * RscUtilobjectの場合、RsvDataのみ抽出し保存。
	 * @param utilCls 取得したRscUtilのclass名。resetさせる為に必要。
	 * @param rscUtil RscUtilobject。
	 */
	@SuppressWarnings({"unchecked", "rawtypes" })
	private void putRscCache(String utilCls ,SJmoRscUtil rscUtil){
		// Each element must be an ArrayList. Unlike initUtilRsvDataMap this copies one level
		// deeper: [[a,b],[c]] is saved as a new outer list holding new copies of [a,b] and [c].
		List<ArrayList> lsRsvData = rscUtil.getRsvData();
		List saveRsvData = new ArrayList(lsRsvData.size());
		for (ArrayList lsRsvDataSub : lsRsvData) {
			ArrayList saveRsvDataSub = new ArrayList(lsRsvDataSub.size());
			saveRsvDataSub.addAll(lsRsvDataSub);
			saveRsvData.add(saveRsvDataSub);
		}
		rscUtilRsvDataMap.put(utilCls, saveRsvData);
		SJctrLogUty.info(getClass().getSimpleName() ,"putRscCache" ,"Resource Util Cache stored. : " + utilCls);
	}

	/**
	 * ルートデータモデルを生成する。<br/>
	 * データ取得時に、次の画面の設定状況からロールバック情報を設定する。
	 */
	@Override
	protected SJctrSimpleDataModel createRootDataModel() {

		// Root model whose fetch sets this page's rollback information, and whose setDataObject
		// marks settings in progress for putCache.
		return new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// 戻りフラグ判定設定用。
				SJctrWizardWindowDC wizDc = getWizardWindow();
				if (wizDc != null) {

					boolean nextConstruct = false;

					boolean rollBackInfo = false;

					// The rollback information depends on the page after this one: whether that
					// page already stored settings or passed its end check.
					SJctrWizardDataController dc = wizDc.getNextIndexWizardDataController();
					if (dc != null) {
						nextConstruct = dc.isSetData();
					}
					// A confirm page always gives false; a page of the two wizard display kinds
					// gives its isSetData; any other page, or none, leaves false. Example: the
					// next wizard page stored cache while being set, so this page gets true.
					if (dc instanceof SJctrConfirmDC) {
						rollBackInfo = false;
					} else if (isWizardDC(dc)) {
						rollBackInfo = nextConstruct;
					}
					setRollBackInfo(rollBackInfo);
				}
				return super.getDataObject(inputObject);
			}

			/**
			 * 設定処理中はsettingDataFlgをtrueにする。
			 */
			@Override
			public final void setDataObject(Object setObject) {
				// settingDataFlg is raised only for the duration of the base set and is always
				// lowered in finally, even on an exception; this also ends any SET_START still
				// active.
				try {
					settingDataFlg = true;
					super.setDataObject(setObject);
				} finally {
					settingDataFlg = false;
				}
			};
		};
	}

	/**
	 * データ設定中フラグ。<br/>
	 * rootモデルのsetDataObject実行中、またはSET_START～SET_END間にtrue。
	 */
	private boolean settingDataFlg = false;

	/**
	 * データ設定中にputCacheが実行された場合、true
	 */
	private boolean putCacheFlg = false;

	/**
	 * このwizardDC画面で値を設定したかどうか。
	 * putCacheでの格納、または{@link SJctrWizardDataController#checkEndData()}の実行済みでtrue。
	 */
	private boolean isSetData() {
		// True once this page stored cache during settings or passed checkEndData, until rollback
		// clears both flags.
		return putCacheFlg || chkEndFlg;
	}

	/**
	 * {@link SJctrWizardDataController#checkEndData()}のチェック済みフラグ。
	 */
	private boolean chkEndFlg = false;

	/**
	 * 引数のDCが、wizard用DCか判別する。
	 * @param dc 判定対象のDialogController。
	 * @return true-wizard用。false-それ以外
	 */
	private boolean isWizardDC(SJctrDataController dc){

		boolean result = false;

		// A null controller is never treated as a wizard page.
		if (dc == null){
			return result;
		}

		int dispId = dc.getDisplayId();

		// Only display ids of these two kinds, as judged by isDispKind, count as wizard pages.
		if (isDispKind(dispId, 16777216)
			|| isDispKind(dispId, 17825792)
				){

			result = true;
		}

		return result;
	}

	/**
	 * 当画面がWizardDCの場合、その親のWizardWindowDCを取得する。
	 *
	 * @return SJctrWizardWindowDC
	 */
	protected SJctrWizardWindowDC getWizardWindow() {
		SJctrUserController uc = getOwner();
		// The window is the controller registered under the owner's related display for
		// SJctrWizardWindowDC.
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		return dc;
	}

	/**
	 * トップレベルのウィザードを保持する。
	 */
	private SJctrWizardWindowDC topWizard;

	/**
	 * トップレベルのウィザードを取得する。
	 * @return トップレベルのウィザード。未登録の場合null
	 */
	public SJctrWizardWindowDC getTopWizard() {
		return topWizard;
	}

	/**
	 * トップレベルのウィザードを登録する。
	 * @param topWiz トップレベルのウィザード
	 */
	public void setTopWizard(SJctrWizardWindowDC topWiz) {
		this.topWizard = topWiz;
	}

	/**
	 * wizard用関連ダイアログを管理クラスに登録する。
	 * @param related 登録対象の関連ダイアログ情報
	 */
	protected void registerDataController(SJctrRelatedDispDataObject related) {
		// Dialogs are registered with the top-level wizard; without one, the call is only logged
		// and createDialog still returns the dialog.
		SJctrWizardWindowDC topWiz = getTopWizard();
		if (topWiz != null) {
			topWiz.registerDataController(related);
		} else {
			getLogUty().putlog("registerDataController", "topWiz is null.");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void finish() throws SJcException {
		// The top wizard reference is dropped before the base finish.
		this.topWizard = null;
		super.finish();
	}

	/**
	 * ダイアログ表示。
	 */
	@Override
	public SJctrRelatedDispDataObject createDialog(Class<? extends SJctrDialogDataController> dialog, Map<String, List<?>> param) {
		SJctrRelatedDispDataObject related = super.createDialog(dialog, param);
		// Registration follows creation, so the top wizard receives the related display created by
		// the base class.
		registerDataController(related);
		return related;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initProxy() {
		// The proxy comes from the wizard window, so a window must already be reachable here, and
		// initCache uses this proxy afterwards.
		proxy = getWizardWindow().getProxy();
	}

	/**
	 * footerの情報を更新する。
	 *
	 */
	protected void updateFooter() {

		SJctrDataObjectModel<?> dataModel = this.getDataObjectModel(KEY_FOOTER);

		if (dataModel instanceof SJctrFooterDataModel) {

			SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;

			SJctrWizardWindowDC wizard = getWizardWindow();

			if (wizard != null) {
				// Button enablement mirrors the window state and is left unchanged when no window
				// is found.
				footer.setEnableButton(SJctrFooterDataModel.Button.APPLY, wizard.isApply());
				footer.setEnableButton(SJctrFooterDataModel.Button.BACK, wizard.isBack());
				footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, wizard.isFinish());
				footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, wizard.isNext());
			}

			SJctrWizardDataController wizDc = null;
			if (wizard != null) {
				wizDc = wizard.getNextIndexWizardDataController();
			}

			// 次のDCの種別でロールバックチェックの表示を切り替える。
			if (wizDc instanceof SJctrConfirmDC) {
				footer.setTemporaryRollBackCheck(SJctrFooterDataModel.Button.FINISH ,false);
			} else if (isWizardDC(wizDc)) {
				footer.setTemporaryRollBackCheck(SJctrFooterDataModel.Button.FINISH ,true);
			} else {
				footer.setTemporaryRollBackCheck(SJctrFooterDataModel.Button.FINISH ,false);
			}

			// Marked dirty even without a window, because the rollback check is rewritten on every
			// call.
			footer.setDirty();

		}
	}

	/**
	 * キャッシュの初期化を行う。
	 * 現在のキャッシュをバックアップし、その複製を使用する。
	 */
	public void initCache(){
		// The backup is the proxy's existing map object, and the proxy is switched to a new
		// HashMap holding the same entries. Example: backup {A}; the working map later gains B;
		// rollback empties the working map and refills it with {A}.
		oldCache = proxy.getCacheMap();

		if (oldCache != null) {
			currentCache = new HashMap<String, List<?>>(oldCache);
		} else {
			currentCache = new HashMap<String, List<?>>();
		}
		proxy.setCacheMap(currentCache);
	}

	/**
	 * ウィザード構築時の初期化処理。
	 */
	protected void wizardConctruct(){
		// Called from construct only before the page is first built.
		initCache();
	}

	/**
	 * フッターのボタン押下時のメッセージを受信し、処理を行う。
	 */
	private void initListener() {

		// 前の画面に戻る。
		addMessageEventListener(WIZ_MSG.BACK,
			new SJctrMessageEventListener(){
				@Override
				public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
					// After a successful back, this page's root model is cleared of changes and
					// the page now current is re-initialised. Its display target is reset with
					// null crumb and child data and queued for redraw.
					logUty.putlog("doMediatorAction", "WIZ_MSG.BACK");
					SJctrUserController uc = getOwner();
					SJctrRelatedDispDataObject relatedDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
					SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(relatedDisp);
					if (dc.back()) {
						SJctrSimpleDataModel rootModel = getRootDataModel();
						rootModel.clearDirty();
						SJctrWizardDataController nowDc = dc.getNowWizardDataController();
						nowDc.moveInit();
						SJctrDataObject target = new SJctrDataObject();
						target.setData("COM_CRUMB", null);
						target.setData("COM_CHILD", null);
						relatedDisp.target(target);
						addUpdateDisp(relatedDisp);
					}
				}
		});

		// 次の画面に遷移する。
		this.addMessageEventListener(WIZ_MSG.NEXT,
		        new SJctrMessageEventListener() {

		            @Override
		            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// preNextEvent acts as a gate; returning false skips nextEvent entirely.
						if (preNextEvent(event, dstModel)){
							nextEvent(event, dstModel);
						}
		            }
		        });

			// 完了ボタン押下で実行されるイベント。
			this.addMessageEventListener(WIZ_MSG.FINISH,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						SJctrUserController uc = getOwner();
						SJctrRelatedDispDataObject relatedDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
						SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(relatedDisp);
						SJctrWizardDataController nowDc = dc.getNowWizardDataController();

						// DC毎のFinish処理。
						boolean msgFlg = nowDc.checkFinishData(event, dstModel);
						if (!msgFlg) {
							finishEvent(event, dstModel);
						}

				}
			});


		// キャンセル時。
		addMessageEventListener(WIZ_MSG.CANCEL,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						logUty.putlog("doMediatorAction", "WIZ_MSG.CANCEL");
						// Cancel and close both end in closeEvent, which aborts the whole wizard
						// window.
						closeEvent();
				}
		});

		// 閉じる時。
		this.addMessageEventListener(WIZ_MSG.CLOSE,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						logUty.putlog("doMediatorAction", "WIZ_MSG.CLOSE");
						closeEvent();
				}
		});

		// ■セッティング開始
		this.addMessageEventListener(WIZ_MSG.SET_START,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						logUty.putlog("doMessageAction", "WIZ_MSG.SET_START");
						// From here until SET_END, putCache calls mark this page as having set
						// data.
						setSettingDataFlg(true);
				}
		});

		// ■セッティング終了
		this.addMessageEventListener(WIZ_MSG.SET_END,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						logUty.putlog("doMessageAction", "WIZ_MSG.SET_END");
						setSettingDataFlg(false);
				}
		});

	}

	/**
	 * データ設定中フラグ値更新処理。
	 *
	 * @param set t-セッティング中。f-セッティング終わり。
	 */
	private void setSettingDataFlg(Boolean set){
		settingDataFlg = set;
	}

	/**
	 * ウィザードを閉じる。
	 */
	protected void closeEvent() {

		SJctrUserController uc = getOwner();
		// With no owner nothing happens; otherwise the window is aborted first, then its related
		// display is removed by the window's uId and queued for update.
		if(uc != null) {
			SJctrWizardWindowDC dc = getWizardWindow();
			dc.abort();
			SJctrRelatedDispDataObject relateDisp = uc.removeRelatedDispData(dc.getuId());
			addUpdateDisp(relateDisp);
		}

	}

	/**
	 * 次へ実行前フック処理。
	 * @param event サブミットイベント
	 * @param dstModel dstModel。DialogModel
	 * @return true-OK
	 */
	protected boolean preNextEvent(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// Default lets NEXT proceed; overrides can veto it before any check runs.
		return true;
	}

	/**
	 * 次へ実行処理。
	 * @param event サブミットイベント
	 * @param dstModel dstModel。DialogModel
	 */
	@SuppressWarnings("unchecked")
	protected void nextEvent(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		SJctrSimpleDataModel rootModel = getRootDataModel();

		SJctrWizardDataController nextDc = getWizardWindow().getNextIndexWizardDataController();
		// With no next page the move is only logged; no check runs.
		if (nextDc == null) {
			getLogUty().putlog("nextEvent","nextDc is null");
			return;
		}

		// 次の画面が未構築か、画面上でデータ変更されている場合、再チェック。
		if (!nextDc.isConstruct() || rootModel.isChange()){
			// The end check is forced again when the next page is unbuilt or this page's data
			// changed. Example: the user passed the check, went back and changed nothing, so the
			// check is skipped.
			chkEndFlg = false;
		}

		// 問題ないかチェック。
		if (!chkEndFlg) {
			// chkEndFlg becomes true only when checkEndData returns true without throwing. A false
			// result or an SJcException leaves the flag false, so the next attempt checks again.
			try {
				chkEndFlg = checkEndData();
			} catch (SJcException e){
				chkEndFlg = false;
				throw e;
			}
			if (!chkEndFlg) {
				return;
			}
		}


		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject relatedDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(relatedDisp);

		// Assumes the KEY_FOOTER model is a footer model; its selected next task decides whether a
		// sub-wizard is added.
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);

		SJctrActionDefine action = footer.getNextTask();

		// 選択したサブウィザードが既に追加済みのもので無いかチェック
		boolean subWizAdded = false;
		if (action != null) {
			SJctrWizardDataController next = dc.getNextWizardDataController();
			Class<? extends SJctrSubWizard> subWiz = dc.getSubWizard(next);
			// A sub-wizard is added only when the page after the current one has none, or a
			// different one. The window is rolled back before the new sub-wizard is added.
			if (subWiz == null || !subWiz.equals(action.getSubWizard())) {
				dc.rollback();
				boolean addResult = dc.addSubWizard(action.getSubWizard());
				subWizAdded = addResult;
				if (addResult) {
					SJctrSubWizard addSubWizard = dc.getSubWizard(action.getSubWizard());
					// The new sub-wizard takes its unit selection from the window's parent
					// controller.
					addSubWizard.setUnitSelect(dc.getParentDC().getUnitSelect());
					try {
						selectNextTask(action);
					} catch (RuntimeException e) {
						// 失敗して例外の場合画面表示されない為SubWizardは削除
						dc.removeSubWizard(action.getSubWizard());
						throw e;
					}
				}
			}

		}

		boolean next = false; // 遷移できた場合true

		try {

			// Fetched again after any sub-wizard change, because adding one can alter which page
			// follows.
			SJctrWizardDataController nextDc1 = dc.getNextWizardDataController();
			if (nextDc1 == null) {
				getLogUty().putlog("nextEvent", "nextDc is null");
				return;
			}

			// 次の開始時事前チェック。
			nextDc1.checkStartData();

			// The new page is shown only when the window's next succeeds; the display target is
			// reset and queued just as for BACK.
			if (dc.next()) {								// 遷移出来る場合のみtrue。

				SJctrSimpleDataModel rootModel1 = getRootDataModel();
				rootModel1.clearDirty();

				// 画面を新規に構築。
				nextDc1.moveInit();
				SJctrDataObject target = new SJctrDataObject();
				target.setData("COM_CRUMB", null);
				target.setData("COM_CHILD", null);
				relatedDisp.target(target);
				addUpdateDisp(relatedDisp);

				next = true;

			} else {
				getLogUty().putlog("nextEvent", "next fail:" + nextDc1);
			}

		} finally {

			// Runs on every exit, including the early return and exceptions: a sub-wizard added in
			// this call but never reached is removed. A failed removal is only logged, so it
			// cannot replace an exception already in flight.
			if (!next && subWizAdded) {
				// 遷移できなかった場合画面表示されない為SubWizardは削除
				Class<? extends SJctrSubWizard> subWizard = action.getSubWizard();
				try {
					dc.removeSubWizard(subWizard);
				} catch (Exception e) {
					getLogUty().putlog("nextEvent", "remove fail:" + subWizard, e, 20000);
				}
			}

		}

	}

	/**
	 * 完了実行処理。
	 * @param event サブミットイベント
	 * @param dstModel dstModel。DialogModel
	 * @throws SJcException チェックで例外が発生した場合。
	 */
	public void finishEvent(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		SJctrSimpleDataModel rootModel = getRootDataModel();

		SJctrWizardDataController nextDc = getWizardWindow().getNextIndexWizardDataController();
		if (nextDc == null) {
			getLogUty().putlog("finishEvent","nextDc is null");
			return;
		}

		// 次の画面が未構築か、画面上でデータ変更されている場合、再チェック。
		if (!nextDc.isConstruct() || rootModel.isChange()){
			// Same recheck rule as in nextEvent.
			chkEndFlg = false;
		}

		// 問題ないかチェック。
		if (!chkEndFlg) {
			try {
				chkEndFlg = checkEndData();
			} catch (SJcException e){
				chkEndFlg = false;
				throw e;
			}
			if (!chkEndFlg) {
				return;
			}
		}


		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject relatedDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(relatedDisp);

		// When a next page still exists the window is rolled back before confirming. The resource
		// utilities are then reset unconditionally, unlike resetRscUtil, which checks for a
		// rollback in progress.
		if (dc.isNext()){
			dc.rollback();
		}

		// リソースutility再設定。
		resetRscUtilMain();

		// The current page is re-initialised and shown only when confirm succeeds.
		if (dc.confirm()) {		// 問題ない場合のみtrueが返る。

			SJctrWizardDataController nowDc = dc.getNowWizardDataController();

			try {

				nowDc.checkStartData();

				SJctrSimpleDataModel rootModel1 = getRootDataModel();
				rootModel1.clearDirty();

				// 画面を新規に構築。
				nowDc.moveInit();
				SJctrDataObject target = new SJctrDataObject();
				target.setData("COM_CRUMB", null);
				target.setData("COM_CHILD", null);
				relatedDisp.target(target);
				addUpdateDisp(relatedDisp);

			} catch (RuntimeException e) {
				// 失敗した場合は前の画面に戻し、ロールバックする。
				dc.back();

				// On a RuntimeException while showing the confirmed page, the window goes back and
				// rolls back before the exception is rethrown.
				dc.rollback();

				throw e;

			}
		}

	}

	/**
	 * 画面遷移時にコントロールデータを再初期化する。
	 * 未構築の場合は何もしない。
	 */
	public void moveInit() {

		// An unbuilt page has no control data to reset, so only a log entry is made.
		if (!isConstruct()){
			getLogUty().putlog("moveInit", "unconstruct");
			return;
		}

		resetControlData();
	}

	/**
	 * {@inheritDoc}
	 * 所属するサブウィザードにも設定する。
	 */
	@Override
	public void setUnitSelect(String unitSelect) {
		super.setUnitSelect(unitSelect);

		// The selection is also passed to the sub-wizard that owns this page; a missing window,
		// sub-wizard class or sub-wizard instance quietly stops the propagation.
		SJctrWizardWindowDC wizardWindowDC = getWizardWindow();
		if (wizardWindowDC == null) {
			return;
		}

		Class<? extends SJctrSubWizard> subWizardCls = wizardWindowDC.getSubWizard(this);
		if (subWizardCls == null) {
			return;
		}

		SJctrSubWizard subWizard = wizardWindowDC.getSubWizard(subWizardCls);
		if (subWizard == null){
			return;
		}

		subWizard.setUnitSelect(unitSelect);
	}

}
