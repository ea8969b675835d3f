/*
 * Abstract column built on SJctrVssModelSNoLdevColumnFromVirtualDKC for rows keyed by
 * SJctrVMBasicData. getKeyData yields the LDEV index, and getNeedModelData resolves it through the
 * parent's lookup.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrVssModelSNoLdevColumnFromVMBasicData extends SJctrVssModelSNoLdevColumnFromVirtualDKC
{
	public SJctrVssModelSNoLdevColumnFromVMBasicData(String key)
	{
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		// An empty list shows "? / ?", a placeholder with two parts separated by a slash, rather
		// than the single "?" the sibling columns use.
		String strRet = "? / ?";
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
		// A null index returns the empty list; otherwise the parent's result is cast to ArrayList,
		// which throws ClassCastException if it is any other list type.
		if(targetLdevIndex != null)
		{
			retList = (ArrayList<Object>)super.getNeedModelData(targetLdevIndex, modelData);
		}

		return retList;
	}

	/**
	 * モデルから仮想ストレージシステム情報を取得するキーを取り出す。
	 * @param vmBasicData
	 */
	abstract protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmBasicData);
	
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("VDKC"));
	}

}
