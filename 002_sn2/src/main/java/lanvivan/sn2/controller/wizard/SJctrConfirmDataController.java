/*
 * Wizard data controller for a confirmation step that moves confirmation data between the wizard
 * and a cache and has no proxy of its own. A unit selection is cached under the key formed from
 * the class name plus "_UNIT", and the first element of that list is a String. wizardConctruct
 * calls restoreUnit after superclass construction, pushing that selection into every table model
 * beneath the root data model. getComConfirmData merges the unit entry with getConfirmData, which
 * returns null here and can be overridden, and setConfirmData writes a map into the proxy's cache
 * map. Static helpers convert map keys between Class objects and their names.
 */
package lanvivan.sn2.controller.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

public class SJctrConfirmDataController extends SJctrWizardDataController {

	/**
	 * コンストラクタ
	 *
	 * @param dispId
	 */
	public SJctrConfirmDataController(int dispId) throws SJcException {
		super(dispId);
	}

	@Override
	public void wizardConctruct() {
		super.wizardConctruct();
		// Applies the unit choice cached for this runtime class, if any.
		restoreUnit();
	}

	@Override
	protected void initProxy() {
		proxy = null;
		return;
	}

	@Override
	public String getDispName() {
		return "";
	}

	@Override
	public void rollback() {
		// Rollback only clears the data; no cache entries are touched here.
		clearData();
	}

	/**
	 * 確認データ用キャッシュのデータ取得
	 *
	 * @return キャッシュデータのコピー
	 */
	final public Map<String, List<?>> getComConfirmData() {
		// 返却を初期化
		Map<String, List<?>> comConfirmData = new HashMap<String, List<?>>();

		// ユニット選択用のキーを取得
		String key = SJctrConfirmDataController.getConfirmUnitKey(this.getClass());
		// キャッシュを取得
		List<?> list = getCache(key);
		// データがある
		if ((list != null) && (list.size() > 0)) {
			// 返却にセット
			comConfirmData.put(key, list);
		}
		// Merged after the unit entry, so a key from getConfirmData equal to the unit key replaces
		// it.
		Map<String, List<?>> confirmData = getConfirmData();
		if (confirmData != null) {
			comConfirmData.putAll(confirmData);
		}
		return comConfirmData;
	}

	/**
	 * 確認用データの取得 確認でユーザが操作したデータ群からキャッシュに登録すべきデータ群を取得して返すメソッド
	 *
	 * @return キャッシュに登録すべきデータ群。データがなければnull
	 */
	public Map<String, List<?>> getConfirmData() {
		return null;
	}

	/**
	 * 確認用データの登録 ユーザ操作によって生成されたデータをキャッシュに登録する
	 *
	 * @param confirmData 登録するデータ。nullなら何もしない
	 */
	public void setConfirmData(final Map<String, List<?>> confirmData) {
		// A null map is ignored rather than clearing anything.
		if (confirmData == null) {
			return;
		}
		// Existing cache entries with the same keys are overwritten.
		getProxy().getCacheMap().putAll(confirmData);
	}

	/**
	 * Class型のKeyをString型のKeyに変換して返すユーティリティメソッド
	 *
	 * @param map
	 * @return 変換後のマップ。mapがnullならnull
	 */
	static public Map<String, List<?>> mapkeyClassToString(final Map<Class<?>, List<?>> map) {
		// Keyがなければ
		if (map == null) {
			// nullで返す
			return null;
		}

		// コンフォームデータを生成
		Map<String, List<?>> retMap = new HashMap<String, List<?>>(map.size());

		// 全データを回る
		Iterator<Map.Entry<Class<?>, List<?>>> entries = map.entrySet().iterator();
		// Each key becomes Class.getName(), for example java.util.ArrayList; the value lists are
		// the same objects, not copies.
		while (entries.hasNext()) {
			Map.Entry<Class<?>, List<?>> entry = entries.next();
			// キーを変換
			String key = entry.getKey().getName();
			// 値を取得
			List<?> value = entry.getValue();
			// コンフォームデータに設定
			retMap.put(key, value);
		}

		// コンフォームデータが設定されたマップを返却
		return retMap;
	}

	/**
	 * String型のKeyをClass型のKeyに変換して返すユーティリティメソッド
	 *
	 * @param map
	 * @return 変換後のマップ。mapがnullならnull
	 * @throws Exception
	 */
	static public Map<Class<?>, List<?>> mapkeyStringToClass(final Map<String, List<?>> map) throws Exception {
		// Keyがなければ
		if (map == null) {
			// nullで返す
			return null;
		}

		// コンフォームデータを生成
		Map<Class<?>, List<?>> retMap = new HashMap<Class<?>, List<?>>(map.size());

		// 全データを回る
		Iterator<Map.Entry<String, List<?>>> entries = map.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<String, List<?>> entry = entries.next();
			// キーを変換
			String className = entry.getKey();
			// Names must be in the Class.getName() format, so output of mapkeyClassToString
			// round-trips for loadable classes. An unknown name throws ClassNotFoundException out
			// of the method, and the partly built map is discarded.
			Class<?> key = Class.forName(className);
			// 値を取得
			List<?> value = entry.getValue();
			// コンフォームデータに設定
			retMap.put(key, value);
		}

		// コンフォームデータが設定されたマップを返却
		return retMap;
	}

	/** ユニット選択用キーの接尾辞 */
	static public String UNIT_KEY = "_UNIT";

	/**
	 * ユニット選択用キーの作成
	 *
	 * @param confirmCls
	 * @return ユニット選択用キー
	 */
	static public String getConfirmUnitKey(Class<?> confirmCls) {
		// For example, SJctrConfirmDataController gives
		// "lanvivan.sn2.controller.wizard.SJctrConfirmDataController_UNIT".
		StringBuilder sb = new StringBuilder();
		sb.append(confirmCls.getName());
		sb.append(UNIT_KEY);
		return sb.toString();
	}

	/**
	 * ユニット選択の復旧
	 */
	public void restoreUnit() {
		// ユニットキーの取得
		String unitKey = SJctrConfirmDataController.getConfirmUnitKey(getClass());
		// Uses the runtime class, so each subclass reads its own unit key. A first element that is
		// not a String causes a ClassCastException.
		List<?> list = (List<?>) getCache(unitKey);
		if ((list == null) || (list.size() == 0)) {
			// キャッシュがない
			return;
		}
		// リストの1つ目が選択データ
		setDataModelUnit(getRootDataModel(), ((String) list.get(0)));
	}

	/**
	 * データモデル配下のユニット選択をセット
	 *
	 * @param dataModel
	 * @param unitSelect
	 */
	private void setDataModelUnit(SJctrDataObjectModel dataModel, String unitSelect) {
		// 配下の階層取得
		Set<String> keySet = dataModel.keySet();

		// 配下の階層を処理
		Iterator<String> keys = keySet.iterator();
		// Depth-first: children are updated before the model itself, and a model without children
		// only applies the selection to itself.
		while (keys.hasNext()) {
			String key = keys.next();
			SJctrDataObjectModel childe = dataModel.getDataModel(key);
			setDataModelUnit(childe, unitSelect);
		}

		// 自分自身のモデルデータがテーブル
		if (dataModel instanceof SJctrTableDataModel) {
			((SJctrTableDataModel) dataModel).setDefaultUnitSelect(unitSelect);
			getLogUty().putlog("setDataModelUnit", dataModel
					+ ":Def Unit=" + unitSelect);
		}
	}

    /**
     * Empty hook; restoring from tasks does nothing in this class.
     */
    public void notifyRestoreFromTasks(SJctrTask task) {
    }
    /**
     * Adds nothing to the error list.
     */
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
        return;
    }
    public void getConfirmWithDetail(List<Object> destErrorList) throws SJcException {
        return;
    }
    /**
     * Returns a new empty list on every call.
     */
    public List<SJmoRscUtil> getRscUtil() {
        return new ArrayList<SJmoRscUtil>();
    }
}
