/*
 * Virtual LDEV ID column that also needs HA pair volume information. It adds the HA pair manager
 * to the parent's requested kinds and to its data list. The RSG utility then builds the display
 * text from the virtual LDEV, the LDEV utility and that manager.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;

public class SJctrVssLdevIdTransientColumnFromVirtualLdev extends SJctrVssLdevIdColumnFromVirtualLdev {

	public SJctrVssLdevIdTransientColumnFromVirtualLdev(String key) {
		super(key);
	}

    @Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Appends to the list the parent returns, so the parent's kinds are still fetched.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetHAPairVolInfoMgr.class);
		return list;
	}
    /**
     * 表示に必要なVirtualLdevの取得
     * TODO 別のカラムとの共通化　複数の情報を表示する列だけ？
     * TODO 一つ以外にも対応できるようにする
     */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = (ArrayList<Object>) super.getNeedModelData(index, basicData);
		List<?> basicDataList = (List<?>)basicData.get(SJmoGetHAPairVolInfoMgr.class);
		// Only the first entry fetched for the HA pair kind is used. It becomes element 1, after
		// the parent's virtual LDEV at element 0.
		SJmoHAPairVolInfoMgr haPairMgr = (SJmoHAPairVolInfoMgr) basicDataList.get(0);
		list.add(haPairMgr);
		return list;
	}

	@Override
    public String toDispString(List<?> dataList) {
        String rtn="?";
        // Null or empty data gives "?". Otherwise element 0 is read as the virtual LDEV and
        // element 1 as the HA pair manager, matching the order in getNeedModelData.
        if (dataList!=null && dataList.size()>0) {
        	SJmoHUVMVirtualLdev huvmVirtualLdev = (SJmoHUVMVirtualLdev)dataList.get(0);
        	SJctrRsgUtility rsgUtil = getTable().getComUtility().getRsgUtility();
        	SJctrLdevUtility ldevUtil = getTable().getComUtility().getLdevUtility();
        	SJmoHAPairVolInfoMgr haPairMgr =  (SJmoHAPairVolInfoMgr)dataList.get(1);
        	rtn=rsgUtil.toDispStringVssLdevIdTransient(huvmVirtualLdev, ldevUtil, haPairMgr);
        }
        return rtn;
	}

}
