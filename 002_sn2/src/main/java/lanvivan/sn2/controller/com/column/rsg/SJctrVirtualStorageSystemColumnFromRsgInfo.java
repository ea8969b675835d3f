/*
 * Column that shows the virtual storage system model and serial number for a resource group row.
 * getNeedModelKind asks for the virtual DKC list. getNeedModelData packs the row's RSG info and
 * that whole list into a two-element list. toDispString unpacks both by position and passes them
 * to the RSG utility, which builds the text. The order of elements added in getNeedModelData must
 * match the indexes read in toDispString.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

/**
 *クラス名：	SJctrVirtualStorageSystemColumnFromRsgInfo
 *概要：		Storage Moduleカラム(RsgInfo用)
 *詳細：		Virtual_Storage_SystemのModel名 S/NをColumnに設定する場合(RsgInfo用)
 */
public class SJctrVirtualStorageSystemColumnFromRsgInfo extends SJctrColumn{
	/**
	 * Initial capacity of the data list: one RSG info plus one virtual DKC list.
	 */
	private final int TODISP_DATALISTSIZE = 2;

	public SJctrVirtualStorageSystemColumnFromRsgInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
        //列名のデフォルトを設定
        setLabel(util.getGuidance("V_STORAGE_SYSTEM"));
    }

	@Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list=new ArrayList<Object>(TODISP_DATALISTSIZE);
        SJctrRsgInfo changeIndex = (SJctrRsgInfo)index;
        // The row index must be an SJctrRsgInfo, and the RSG info is taken from the holder nested
        // inside it.
        SJmoRSGInfo targetRsg = changeIndex.getRsgInfo().getRsgInfo();

        // The full list fetched for the kind requested in getNeedModelKind is passed on as one
        // element rather than as a single chosen DKC.
        List<SJmoHUVMVirtualDkc> allVDkcs= (List<SJmoHUVMVirtualDkc>) modelData.get(SJmoGetHUVMVirtualDkc.class);
        list.add(targetRsg);
        list.add(allVDkcs);
        return list;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>(  );
        //モデルDKCよりS/NとModel名を取得（すべてのDKCのデータを取得する）
        list.add(SJmoGetHUVMVirtualDkc.class);
        return list;
    }

    @Override
public String toDispString(List<?> dataList) {
        // Index 0 is the RSG info and index 1 the virtual DKC list, in the order getNeedModelData
        // adds them.
        SJmoRSGInfo rsgInfo = (SJmoRSGInfo)dataList.get(0);
        List<SJmoHUVMVirtualDkc> vdkcList = (List<SJmoHUVMVirtualDkc>) dataList.get(1);
        SJctrRsgUtility util = getTable().getComUtility().getRsgUtility();
        String ret = util.getModelSerialNumberStringFromRsgInfo(rsgInfo, vdkcList);
        return ret;
    }
}
