/*
 * Holds the external volume data fetched for the wizard and answers lookups by path group ID or by
 * external VPD info. getModelDirect asks for one volume manager object, and divideModelData keeps
 * the first returned element. Every lookup returns null or an empty list until then. initialize
 * does nothing, and no other manager is needed.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;

/**
 * <p>取得した外部ボリューム情報を保持・管理するマネージャです。</p>
 * 
 */
public class SJctrExternalVolumeManager extends SJctrDefaultUvmManager implements SJctrUvmManager {

	/**
	 * 取得された外部ボリューム管理情報
	 */
	private SJmoExdVolumeInfoMgr exdVolumeManager;

	/**
	 * コンストラクタ
	 */
	public SJctrExternalVolumeManager() {
		super();
		this.initField();
	}

	/**
	 * フィールドの初期化
	 */
	private void initField() {
		this.exdVolumeManager = null;
	}

	/**
	 * ボリューム管理情報を取得します。
	 * @return ボリューム管理情報。存在しない場合はnull
	 */
	private SJmoExdVolumeInfoMgr getExdVolumeManager() {
		return exdVolumeManager;
	}

	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {

		ArrayList<SJctrGetDirectWrapper> retList = new ArrayList<>();

		// Makes one request for the whole volume manager, with no range and no filters.
		SJmoGetKind_IF kind = new SJmoGetExdVolumeInfoMgr();
		SJmoGetRange_IF range = null;
		
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);

		retList.add(wrapper);

		return retList;
	}

	@Override
	public void divideModelData(Map<String, List<?>> models) {

		// The kind class name serves as the key and must equal the cache key derived from the
		// wrapper above. A missing or empty list keeps whatever was stored before.
		List<?> getList = models.get(SJmoGetExdVolumeInfoMgr.class.getName());
		if(getList != null && getList.size() > 0) {
			// Further elements are ignored, and the cast fails with ClassCastException if the
			// first one is not a volume manager.
			this.exdVolumeManager = (SJmoExdVolumeInfoMgr)getList.get(0);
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
	 * 指定されたパスグループIDに対応する外部ボリューム情報を返します。
	 *
	 * @param pathGroupId パスグループID
	 * @return 外部ボリューム情報。存在しない場合はnull
	 */
	public SJmoExdVolumeInfoOnPathGroup getExternalVolumeInfo(int pathGroupId) {
		SJmoExdVolumeInfoOnPathGroup retInfo = null;
		SJmoExdVolumeInfoMgr extVolumeManager = this.getExdVolumeManager();
		if(extVolumeManager != null) {
			// If no data has been divided yet, this gives null rather than an error.
			retInfo = extVolumeManager.getExdVolumeInfoOnPathGroup(pathGroupId);
		}
		return retInfo;
	}
	
	/**
	 * 外部ボリューム情報のリストを取得します。<br>
	 *
	 * @return 外部ボリューム情報のリスト
	 */
	public List<SJmoExdVolumeInfoOnPathGroup> getExternalVolumeList() {
		// Returns an empty immutable list until data arrives, and afterwards the stored manager's
		// list as it is.
		List<SJmoExdVolumeInfoOnPathGroup> retList = Collections.emptyList();
		SJmoExdVolumeInfoMgr extVolumeManager = this.getExdVolumeManager();
		if(extVolumeManager != null) {
			retList = extVolumeManager.getAlExdVolumeInfoOnPathGroup();
		}
		return retList;
	}
	
	/**
	 * 外部ボリューム情報を指定された外部VPDに変換します。
	 *
	 * @param vpdInfo 変換先の外部VPD情報
	 * @return 指定された外部VPD情報に従う、外部ボリューム情報。存在しない場合はnull
	 */
	public SJmoExdVolumeInfo getExtVolumeInfoOfVpgId(SJmoExDPgInfo vpdInfo) {
		SJmoExdVolumeInfo retInfo = null;
		SJmoExdVolumeInfoMgr extVolumeManager = this.getExdVolumeManager();
		if(extVolumeManager != null) {
			// The lookup by VPD info is handed to the manager whole, and a null result from it
			// passes straight through.
			retInfo = extVolumeManager.getExdVolumeInfoOfVpgId(vpdInfo);
		}
		return retInfo;
	}
}
