/*
 * Abstract SSID column whose rows are keyed by SJctrVMBasicData, built on
 * SJctrVssSSIDColumnFromVirtualLdev. getKeyData gives the LDEV index, and getNeedModelData
 * resolves it through the parent. getNumber repeats that lookup against the table's basic data map
 * and turns the first SJmoHUVMVirtualLdev found into a number.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrVssSSIDColumnFromVMBasicData extends SJctrVssSSIDColumnFromVirtualLdev
{
	public SJctrVssSSIDColumnFromVMBasicData(String key)
	{
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		String strRet = "?";
		if(!dataList.isEmpty())
		{
			strRet = super.toDispString(dataList);
		}
		return strRet;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		ArrayList<Object> retList = new ArrayList<Object>();

		SJmoLdevIndex targetLdevIndex = getKeyData((SJctrVMBasicData)index);
		if(targetLdevIndex != null)
		{
			retList = (ArrayList<Object>)super.getNeedModelData(targetLdevIndex, modelData);
		}

		return retList;
	}

	/**
	 * モデルから対応するボリューム物理デバイス情報を取得するためのデータインデックス情報を取り出す。
	 * @param vmBasicData
	 */
	abstract protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmBasicData);

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("VSSID"));
	}

	/**
	 * The result stays -2 for a null map, an empty lookup, or a first element that is not an
	 * SJmoHUVMVirtualLdev. The int is widened to long on return.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat)
	{
		int rtn = -2;
		if (dat != null) {
			SJctrVMBasicData vmBasicData = (SJctrVMBasicData)getPrimaryKeyObject(dat);
			Map<Class<?>, List<?>> modelData = getTable().getBasicDataMap();
			List<?> list = getNeedModelData(vmBasicData, modelData);
			if (! list.isEmpty()) {
				Object listData = list.get(0);
				if (listData instanceof SJmoHUVMVirtualLdev) {
					SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev)listData;
					// Masking with ~0x7fff keeps only the bits above the low fifteen. For example,
					// 0x1234 gives 0 and returns -3, while 0x8001 leaves 0x8000 and goes on to the
					// flag check. The SSID is returned only when getSVInfflag is 1.
					if ((wkLdev.getSVAttrHuvm() & ~0x7fff) == 0) {
						rtn = -3;
					} else {
						if (wkLdev.getSVInfflag() == 1) {
							rtn = wkLdev.getIVSsid();
						} else {
							rtn= -3;
						}
					}
				}
			}
		}
		return rtn;
	}
}
