/*
 * Feeds the HDP creation confirm table from the wizard cache instead of querying the device. The
 * row list and the resource group, virtual storage and virtual LDEV lists all come from the first
 * SJctrCreateLDEVsHdpConfirmData stored under KEY_CLASS_CONFIRMDATA, which getConfirmData looks up
 * again on every call.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmData;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * HDP ボリューム作成の確認画面の一覧。列は作成画面の一覧と同じで、行とリソースグループ、
 * 仮想ストレージの情報はキャッシュの確認データ(KEY_CLASS_CONFIRMDATA)から取ります。
 */
public class SJctrHdpConfirmTableModel extends SJctrHdpTableModel {

	private static final long serialVersionUID = 1L;

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		SJctrCreateLDEVsHdpConfirmData confirmData = getConfirmData();
		if (confirmData == null) {
			return new ArrayList<Object>();
		}
		// The side lists are stored as basic data before the rows are returned, so inherited
		// columns can read them. When no confirm object is cached, the row list is empty and these
		// lists stay unset.
		setBasicData(KEY_CLASS_GETRSGDETAIL, confirmData.getAllRsgsList());
		setBasicData(KEY_CLASS_GETHUVMVDKC, confirmData.getVDkcList());
		setBasicData(KEY_CLASS_GETHUVMVLDEV, confirmData.getVLdevList());
		return confirmData.getLdevDetailList();
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The parent gets an empty map, so no query results are loaded. LDEV details come only
		// from the cached confirm data.
		super.setModelData(map);
		SJctrCreateLDEVsHdpConfirmData confirmData = getConfirmData();
		if (confirmData != null) {
			setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
		}
	}

	private SJctrCreateLDEVsHdpConfirmData getConfirmData() {
		List<?> confirmDataList = getDataController().getProxy().getCache(KEY_CLASS_CONFIRMDATA);
		if (confirmDataList == null || confirmDataList.isEmpty()
				|| !(confirmDataList.get(0) instanceof SJctrCreateLDEVsHdpConfirmData)) {
			return null;
		}
		return (SJctrCreateLDEVsHdpConfirmData) confirmDataList.get(0);
	}
}
