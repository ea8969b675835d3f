/*
 * Base for wizard managers: it holds the data controller and the shared map of related managers,
 * both injected from outside, and offers helpers to look up a related manager, reach the owner's
 * ComUtility and copy model lists element by element. Both setters must run before getManager or
 * getComUtility, which read those fields without null checks.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>UVMUtilityに登録するマネージャの基底クラスです。</p>
 *
 */
public abstract class SJctrDefaultUvmManager implements SJctrUvmManager {

	/**
	 * 内部エラー
	 */
	protected static final int MSG_INTERNAL_ERR = 0;

	/**
	 * 未設定を示すIDオフセットです。
	 */
	protected static final int ID_OFFSET_UNCONFIGURED = -2;

	/**
	 * 対象のモデルデータを複製したリストを生成します。
	 * @param srcList モデルデータリスト
	 * @return コピー結果が格納された、引数と同じ型のリスト
	 * @throws SJcException コピー失敗時
	 */
	public static <T extends SJmoModelData_Base> List<T> createCloneList(List<T> srcList) {
		List<T> dstList;
		// A null source gives Collections.emptyList(), which is immutable, so callers must not add
		// to it. A non-null source gives a new list of the same size with each element cloned in
		// order.
		if(srcList != null){
			int size = srcList.size();
			dstList = new ArrayList<T>(size);
			try {
				for(int i=0; i<size; i++) {
					T src = srcList.get(i);
					@SuppressWarnings("unchecked")
					T dst = (T)src.clone();
					dstList.add(dst);
				}
			}catch(CloneNotSupportedException e) {
				// If any element refuses clone, the whole copy is abandoned and the partly filled
				// list is dropped.
				SJctrError error = new SJctrError(6, 22, MSG_INTERNAL_ERR);
				throw error.createException();
			}
		}else{
			dstList = Collections.emptyList();
		}
		return dstList;
	}

	/**
	 * データコントローラ
	 */
	private SJctrDataController dataController;

	/**
	 * 連携マネージャのマップ
	 */
	private Map<Class<? extends SJctrUvmManager>, SJctrUvmManager> uvmManagerMap;

	@Override
	public final void setDataController(SJctrDataController dc) {
		this.dataController = dc;
	}

	@Override
	public final void setRelatedManager(Map<Class<? extends SJctrUvmManager>, SJctrUvmManager> managerMap) {
		this.uvmManagerMap = managerMap;
	}

	/**
	 * データコントローラを返します。
	 * @return データコントローラ
	 */
	protected final SJctrDataController getDataController() {
		return this.dataController;
	}

	/**
	 * マネージャを取得します。
	 *
	 * @param <T> マネージャクラス
	 * @param mgrClass マネージャクラス
	 * @return マネージャインスタンス、取得できない場合は null
	 */
	@SuppressWarnings("unchecked")
	protected final <T extends SJctrUvmManager> T getManager(Class<T> mgrClass) {
		// An unregistered class gives null. The unchecked cast holds because
		// SJctrDefaultUvmManagerUser stores each instance under its own class.
		return (T)this.uvmManagerMap.get(mgrClass);
	}

	/**
	 * ユーザに紐づくComUtilityを取得します。
	 * @return ComUtility。取得できない場合はnull
	 */
	protected final SJctrComUtility getComUtility() {
		SJctrUserController uc = getDataController().getOwner();
		SJctrComUtility utility = null;
		if(uc != null) {
			utility = uc.getComUtility();
		}
		return utility;
	}
}
