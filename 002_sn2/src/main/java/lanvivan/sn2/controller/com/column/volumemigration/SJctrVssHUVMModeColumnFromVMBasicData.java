/*
 * Abstract HUVM mode column whose rows are keyed by SJctrVMBasicData, built on
 * SJctrVssHUVMModeColumnFromVirtualLdev. getKeyData turns a row into an LDEV index, and
 * getNeedModelData passes that index, not the row, to the parent's lookup.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssHUVMModeColumnFromVirtualLdev;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrVssHUVMModeColumnFromVMBasicData extends SJctrVssHUVMModeColumnFromVirtualLdev
{
	public SJctrVssHUVMModeColumnFromVMBasicData(String key)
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
		// When getKeyData returns null, the empty list is kept and toDispString shows "?".
		// Otherwise the parent's list is cast to ArrayList, which throws ClassCastException for
		// any other list type.
		if(targetLdevIndex != null)
		{
			retList = (ArrayList<Object>)super.getNeedModelData(targetLdevIndex, modelData);
		}
		return retList;
	}

	/**
	 * モデルの仮想ストレージシステムボリュームモード情報から対応するデータインデックスを取り出す。
	 * @param vmBasicData
	 */
	abstract protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmBasicData);

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("HUVM_MODE"));
	}

}
