/*
 * Builds and wires the managers a UVM wizard uses, and shares them through the wizard data
 * controller's cache. Callers request classes with addManager. registerManager then creates or
 * reuses each manager and follows its dependencies. initManager gives newly created managers the
 * shared read-only map and the controller, then initializes them, while startManager rebinds every
 * registered manager. Data loading takes two steps: getModelDirect gathers every manager's
 * requests and records who asked for what, and divideManagerData hands each manager its results
 * keyed by cache key.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * <p>UVMManagerを構築・保持するクラスです。</p>
 * <p>UVMが必要とするManagerの登録・初期化を行います。</p>
 *
 */
public class SJctrDefaultUvmManagerUser implements SJctrUvmManagerUser {

	/**
	 * ウィザードデータコントローラ
	 */
	private SJctrWizardDataController wizardDc;

	/**
	 * UVMから利用されるManager
	 */
	private Map<Class<? extends SJctrUvmManager>, SJctrUvmManager> uvmManagerMap;

	/**
	 * 変更不可のManagerMap
	 */
	private Map<Class<? extends SJctrUvmManager>, SJctrUvmManager> unmodifiableMap;

	/**
	 * 初期化対象のマネージャのリスト
	 */
	private List<SJctrUvmManager> initManagerList;

	/**
	 * 取得対象モデルマップ
	 */
	private Map<SJctrUvmManager, Collection<SJctrGetDirectWrapper>> divideMap;

	/**
	 * コンストラクタ
	 * @param dc ウィザードデータコントローラ
	 */
	public SJctrDefaultUvmManagerUser(SJctrWizardDataController dc) {
		this.wizardDc = dc;
		this.uvmManagerMap = new HashMap<Class<? extends SJctrUvmManager>, SJctrUvmManager>();
		// This is a read-only view, so managers see entries added later but cannot change the map.
		this.unmodifiableMap = Collections.unmodifiableMap(this.uvmManagerMap);
		this.initManagerList = new ArrayList<SJctrUvmManager>();
		this.divideMap = Collections.emptyMap();
	}

	/**
	 * 登録要求されたManagerと、その依存するManagerを登録します。
	 */
	public void registerManager() {
		//　登録要求された管理者が存在する間、検索対象として、繰り返す。
		Set<Class<? extends SJctrUvmManager>> targetSet = this.uvmManagerMap.keySet();
		// Example: A is requested and A depends on B. Round one creates A and returns {B}; round
		// two creates B and returns an empty set. Classes already in the map are removed each
		// round, so a cycle such as B depending on A also ends.
		while(targetSet.size() > 0) {
			//対象を検索する
			targetSet = this.registerManager(targetSet);

			//新たに依存されるマネージャから、現在登録されている依存関係を削除する。
			targetSet.removeAll(this.uvmManagerMap.keySet());
		}
	}

	/**
	 * 指定された型のリストに従ってManagerを登録します。<br>
	 * キャッシュにマネージャが存在する場合は、紐づけのみを行います。
	 * @param targetSet 依存マネージャの型
	 * @return 新たに記録されたManagerの依存関係のセット
	 */
	private Set<Class<? extends SJctrUvmManager>> registerManager(Set<Class<? extends SJctrUvmManager>> targetSet) {
		Set<Class<? extends SJctrUvmManager>> relatedSet = new HashSet<Class<? extends SJctrUvmManager>>();

		//登録要求されたManagerを回す
		for(Class<? extends SJctrUvmManager> mgrClass : targetSet) {
			SJctrUvmManager manager = null;

			//キャッシュを検索し、マネージャーが存在する場合は利用する
			List<?> list = this.wizardDc.getCache(mgrClass);
			// A cached instance is reused as it is. It is not added for initialization again and
			// its dependencies are not followed.
			if (list != null && list.size() > 0) {
				manager = (SJctrUvmManager)list.get(0);
			}

			//マネージャが存在しない場合は作成する
			if(manager == null) {
				manager = this.createManager(mgrClass);

				//初期化リストに追加する
				this.initManagerList.add(manager);

				ArrayList<SJctrUvmManager> managerList = new ArrayList<SJctrUvmManager>();
				managerList.add(manager);
				// Once cached, this instance is found by a later getCache on the same wizard data
				// controller.
				this.wizardDc.putCache(mgrClass, managerList);

				//依存関係を取得する
				Collection<Class<? extends SJctrUvmManager>> relatedManagers = manager.getRelatedManager();
				if(relatedManagers != null) {
					relatedSet.addAll(relatedManagers);
				}
			}

			this.uvmManagerMap.put(mgrClass, manager);
		}

		return relatedSet;
	}

	/**
	 * Managerのインスタンスを生成します。
	 *
	 * @param <T> Managerの型
	 * @param mgrClass Managerの型
	 * @return Managerのインスタンス
	 * @throws SJcException 生成失敗時
	 */
	private <T extends SJctrUvmManager> T createManager(Class<T> mgrClass) throws SJcException {
		T manager = null;
		try {
			// The class needs an accessible no-argument constructor. Any failure is printed and
			// rethrown as an SJctrError exception.
			manager = mgrClass.newInstance();
		} catch(Exception e) {
			e.printStackTrace();
			SJctrError error = new SJctrError(0, 0, 0);
			throw error.createException();
		}
		return manager;
	}

	/**
	 * 新たに生成したManagerを初期化します。
	 */
	public void initManager() {

		for(SJctrUvmManager manager : this.initManagerList) {
			// The map and controller are set before initialize because initialize may need them,
			// as SJctrEmulationTypeManager does through getComUtility.
			manager.setRelatedManager(this.unmodifiableMap);
			manager.setDataController(this.wizardDc);
			manager.initialize();
		}

		// The list is cleared so a second call does not initialize the same managers again.
		this.initManagerList.clear();
	}

	/**
	 * 登録済みの全Managerに連携マネージャとデータコントローラを設定します。
	 */
	public void startManager() {

		for(SJctrUvmManager manager : this.uvmManagerMap.values()) {
			manager.setRelatedManager(this.unmodifiableMap);
			manager.setDataController(this.wizardDc);
		}

	}

	@Override
	public void addManager(Class<? extends SJctrUvmManager> mgrClass) {
		// This is a null placeholder that registerManager replaces with the instance, so
		// getManager returns null until then.
		this.uvmManagerMap.put(mgrClass, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends SJctrUvmManager> T getManager(Class<T> mgrClass) {
		return (T)this.uvmManagerMap.get(mgrClass);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		HashSet<SJctrGetDirectWrapper> retSet = new HashSet<>();

		this.divideMap = new HashMap<>();

		for(SJctrUvmManager manager : this.uvmManagerMap.values()) {

			//マネージャが取得を要求する情報を取得する
			Collection<SJctrGetDirectWrapper> wrappers = manager.getModelDirect();
			if(wrappers != null) {
				// The result is a HashSet, so wrappers that are equal to one another are requested
				// once even if several managers ask for them.
				retSet.addAll(wrappers);

				//取得マップに保持する
				this.divideMap.put(manager, wrappers);
			}
		}

		return retSet;
	}

	@Override
	public void divideManagerData(Map<SJctrGetDirectWrapper, List<?>> models) {

		for(Map.Entry<SJctrUvmManager, Collection<SJctrGetDirectWrapper>> entry : this.divideMap.entrySet()) {
			Map<String, List<?>> cacheMap = new HashMap<>();
			for(SJctrGetDirectWrapper wrapper : entry.getValue()) {
				//型名とデータを対応付ける
				String key = wrapper.getCacheKey();
				// A request with no result maps to a null list under its key.
				List<?> getList = models.get(wrapper);
				cacheMap.put(key, getList);
			}

			//Managerにデータを与える
			SJctrUvmManager manager = entry.getKey();
			manager.divideModelData(cacheMap);
		}

		// The map is reset so that a repeated call without a new getModelDirect divides nothing.
		this.divideMap = Collections.emptyMap();
	}

}
