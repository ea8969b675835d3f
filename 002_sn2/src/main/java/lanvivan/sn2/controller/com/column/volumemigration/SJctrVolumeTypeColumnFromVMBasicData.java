/*
 * Abstract LDEV type column whose rows are keyed by SJctrVMBasicData. Subclasses choose, through
 * getKeyData, which LDEV index to read from the basic data. getNeedModelData looks that index up
 * in the model's LDEV detail list. toDispString hands the result to the parent unless it is empty.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrVolumeTypeColumnFromVMBasicData extends SJctrVolumeTypeFromLdevDetailColumn
{
	public SJctrVolumeTypeColumnFromVMBasicData(String key)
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
		ArrayList<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>();
		SJmoLdevIndex targetLdevIndex = getKeyData((SJctrVMBasicData)index);
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);
		// The binary search assumes the LDEV detail list is sorted in the order its elements
		// compare against an SJmoLdevIndex. A negative result means no match and yields an empty
		// list, which toDispString shows as "?".
		int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
		if(0 <= target)
		{
			SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
			retList.add(ldevDetail);
		}

		return retList;
	}

	/**
	 * モデルからボリューム種別情報を取得するキーを取り出す。
	 * @param vmBasicData
	 */
	abstract protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmBasicData);
	
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("LDEV_TYPE"));
	}

}
