/*
 * Holds the external volume status manager loaded from the model layer and answers status lookups
 * from it. getModelDirect builds a single fetch request for that data kind. The caller then passes
 * the results, keyed by class name, to divideModelData, which keeps the first element. Until that
 * happens, the per-volume lookup returns null and the list lookup returns an empty list.
 * getPrincipalVolumeStatus hands the aggregation of a list of statuses to SJctrVolumeStatus.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrVolumeStatus;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdStatusInfoMgr;

public class SJctrExternalVolumeStatusManager extends SJctrDefaultUvmManager
		implements SJctrUvmManager {

	/**
	 * Stays null until divideModelData finds a non-empty result under the SJmoGetExdStatusInfoMgr
	 * key, and both lookup methods check for that null.
	 */
	private SJmoExdStatusInfoMgr exdVolumeStatusManager;

	public SJctrExternalVolumeStatusManager() {
		initField();
	}

	private void initField() {
		exdVolumeStatusManager = null;
	}

	private SJmoExdStatusInfoMgr getExdVolumeStatusManager() {
		return exdVolumeStatusManager;
	}

	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {
		ArrayList<SJctrGetDirectWrapper> retList = new ArrayList<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = new SJmoGetExdStatusInfoMgr();
		// The request carries no range and no search terms.
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
		retList.add(wrapper);
		return retList;
	}

	@Override
	public void divideModelData(Map<String, List<?>> models) {
		// The key is the fully qualified class name of the kind object built in getModelDirect, so
		// the two must stay in step. A missing key or an empty list leaves the field as it was.
		List<?> getList = models.get(SJmoGetExdStatusInfoMgr.class.getName());
		if ((getList != null) && (getList.size() > 0)) {
			exdVolumeStatusManager = (SJmoExdStatusInfoMgr) getList.get(0);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.EMPTY_LIST;
	}

	@Override
	public void initialize() throws SJcException {
	}

	/**
	 * Returns null when no manager has been loaded yet; otherwise it returns whatever the loaded
	 * manager reports for volumeId.
	 */
	public SJmoExdStatusInfo getExternalVolumeStatusInfo(int volumeId) {
		SJmoExdStatusInfo retInfo = null;
		SJmoExdStatusInfoMgr extVolumeStatusManager = getExdVolumeStatusManager();
		if (extVolumeStatusManager != null) {
			retInfo = extVolumeStatusManager.getExdStatusInfo(volumeId);
		}

		return retInfo;
	}

	public List<SJmoExdStatusInfo> getExternalVolumeStatusList() {
		// Collections.emptyList is immutable, so callers must not add to the list returned before
		// data is loaded.
		List<SJmoExdStatusInfo> retList = Collections.emptyList();
		SJmoExdStatusInfoMgr extVolumeStatusManager = getExdVolumeStatusManager();
		if (extVolumeStatusManager != null) {
			retList = extVolumeStatusManager.getAlExdStatusInfo();
		}
		return retList;
	}

	//外部ボリューム状態を集約して1つの状態に変換取得
	public int getPrincipalVolumeStatus(List<SJmoExdStatusInfo> volumeInfoList) {
		// The starting value 4 is replaced by the getPrincipalStatus result two lines later and is
		// never returned.
		int ret = 4;
		SJctrVolumeStatus statusMgr = new SJctrVolumeStatus();
		ret = statusMgr.getPrincipalStatus(volumeInfoList);
		return ret;
	}
}
