/*
 * Holds the external path status data fetched for the wizard and answers lookups by physical path
 * ID. getModelDirect asks for a single path-status manager object, and divideModelData keeps the
 * first returned element. Until that happens, the getters fall back to null or an empty list.
 * initialize does no work, and the class depends on no other manager.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathStatus;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;

/**
 * <p>取得した外部パス状態情報を保持・管理するマネージャです。</p>
 * 
 */
public class SJctrExternalPathStatusManager extends SJctrDefaultUvmManager implements SJctrUvmManager {

	/**
	 * 取得された外部パス状態管理情報
	 */
	private SJmoExdPathStatusInfoMgr exdPathStatusManager;

	/**
	 * コンストラクタ
	 */
	public SJctrExternalPathStatusManager() {
		super();
		this.initField();
	}

	/**
	 * フィールドの初期化
	 */
	private void initField() {
		this.exdPathStatusManager = null;
	}

	/**
	 * 外部パス状態管理情報を取得します。
	 * @return 外部パス状態管理情報。存在しない場合はnull
	 */
	private SJmoExdPathStatusInfoMgr getExdPathStatusManager() {
		return exdPathStatusManager;
	}

	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {

		ArrayList<SJctrGetDirectWrapper> retList = new ArrayList<>();

		// Makes one request for the whole path-status manager, with no range and no filters.
		SJmoGetKind_IF kind = new SJmoGetExdPathStatusInfoMgr();
		SJmoGetRange_IF range = null;
		
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);

		retList.add(wrapper);

		return retList;
	}

	@Override
	public void divideModelData(Map<String, List<?>> models) {

		// The lookup uses the kind class name, which matches the cache key built from the wrapper
		// above. An empty or absent result leaves the stored object unchanged.
		List<?> getList = models.get(SJmoGetExdPathStatusInfoMgr.class.getName());
		if(getList != null && getList.size() > 0) {
			// Only the first element is used. It is cast to the manager type, so a list holding
			// anything else throws ClassCastException.
			this.exdPathStatusManager = (SJmoExdPathStatusInfoMgr)getList.get(0);
		}
	}

	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.emptyList();
	}

	@Override
	public void initialize() throws SJcException {
	}


	/**
	 * 指定された物理パスIDに対応する外部パス情報を返します。
	 *
	 * @param physicalPathId 物理パスID
	 * @return 外部パス情報。存在しない場合はnull
	 */
	public SJmoExdPathStatusInfo getExternalPathStatusInfo(int physicalPathId) {
		SJmoExdPathStatusInfo retInfo = null;
		SJmoExdPathStatusInfoMgr extPathStatusManager = this.getExdPathStatusManager();
		if(extPathStatusManager != null) {
			retInfo = extPathStatusManager.getExdPathStatusInfo(physicalPathId);
		}
		return retInfo;
	}
	
	/**
	 * 外部パス情報のリストを取得します。<br>
	 *
	 * @return 外部パス情報のリスト
	 */
	public List<SJmoExdPathStatusInfo> getExternalPathStatusList() {
		// Returns an empty immutable list when no data has arrived, and otherwise the stored
		// manager's own list as returned.
		List<SJmoExdPathStatusInfo> retList = Collections.emptyList();
		SJmoExdPathStatusInfoMgr extPathStatusManager = this.getExdPathStatusManager();
		if(extPathStatusManager != null) {
			retList = extPathStatusManager.getAlExdPathStatusInfo();
		}
		return retList;
	}

	/**
	 * 外部パスの代表的な状態を取得します。<br>
	 * 
	 * @param pathInfoList 外部パス情報のリスト
	 * @return 外部パスの代表的な状態
	 */
	public int getPrincipalPathStatus(List<SJmoExdPathStatusInfo> pathInfoList) {
		int ret = 4;
		SJctrPathStatus statusMgr = new SJctrPathStatus();
		// Delegates to a new SJctrPathStatus over the caller's list, without consulting the data
		// stored in this manager.
		ret = statusMgr.getPrincipalStatus(pathInfoList);
		return ret;
	}
}
