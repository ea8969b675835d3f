/*
 * A table column that shows the VSS device name for a row keyed by SJctrPortLunTableKey.
 * getNeedModelData turns the key's port LUN detail into an SJmoLdevIndex and binary-searches the
 * virtual LDEV list stored in the basic data under SJmoGetHUVMVirtualLdev. toDispString takes the
 * single record found, or null if there is none, and leaves the wording to the RSG utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Class Name : SJctrVSSDeviceNameColumnFromPortLunTableKey SJctrVssDeviceNameColumnFromVirtualLdev
 * 仮想モデル:SJmoHUVMVirtiualLdev
 * 表示用データ:List<?>
 */
public class SJctrVSSDeviceNameColumnFromPortLunTableKey extends SJctrVssDeviceNameColumnFromVirtualLdev {

  /** GUID(保存用) */
  public static final String GUID_DEVICE_NAME = "DEVICE_NAME";

  public SJctrVSSDeviceNameColumnFromPortLunTableKey(String key) {
    super(key);
    setPartsId(GUID_DEVICE_NAME);
  }

  @Override
  public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
    ArrayList<Object> ret = new ArrayList<>();
    /** 仮想LDEV詳細情報リスト */
    List<SJmoHUVMVirtualLdev> vLdevList = null;
    /** パスLUN詳細情報 */
    SJmoPortLunDetail portLunDetail = ((SJctrPortLunTableKey)index).getPortLunDetail();
    vLdevList = (List<SJmoHUVMVirtualLdev>)basicData.get(SJmoGetHUVMVirtualLdev.class);
    SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
    // With no port LUN detail, the index keeps its freshly constructed values and the search still
    // runs with them.
    if (portLunDetail != null) {
      ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
    }
    // The list must be sorted in the order its elements compare against SJmoLdevIndex; a negative
    // result means no match and leaves the returned list empty.
    int vLdevIndex = Collections.binarySearch(vLdevList, ldevIndex);
    if (vLdevIndex >= 0) {
      ret.add(vLdevList.get(vLdevIndex));
    }
    return ret;
  }

  @Override
  public String toDispString(List<?> dataList) {
    SJmoHUVMVirtualLdev vLdev = null;
    // A null or empty list leaves vLdev null, and that null is passed on to the RSG utility as is.
    if(dataList != null && dataList.size() > 0) {
      vLdev = (SJmoHUVMVirtualLdev)dataList.get(0);
    }
    SJctrComUtility comUtil = getTable().getComUtility();
    return comUtil.getRsgUtility().toDispStringVssDeviceName(vLdev, comUtil.getLdevUtility());
  }
}
