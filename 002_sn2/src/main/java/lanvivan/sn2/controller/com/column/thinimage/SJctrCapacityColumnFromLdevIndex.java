/*
 * Adapts the LdevDetail-based capacity column to rows keyed by something else. A subclass turns
 * the row key into an SJmoLdevIndex, which is looked up by binary search in the LdevDetail list.
 * Capacity in blocks is the matching detail's LLDEV LBA size, and the cylinder count converts that
 * block count using the detail's emulation type. A missing index or a failed search gives an empty
 * model list, which shows "?", or -1 from the number methods.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrCapacityColumnFromLdevIndex extends SJctrCapacityColumnFromLdevDetail
{

	//------------
	// constructors
	
	public SJctrCapacityColumnFromLdevIndex(String partsId)
	{
		super(partsId);
	}

	
	
	//------------ 
	// method
	
	//-- リライト
	
	/**
	 * 動作するのに必要なモデルデータを取得します。
	 */
	@Override
	public List<?> getNeedModelData(Object objId, Map<Class<?>, List<?>> data)
	{
		// The subclass decides how the row key becomes an index; null skips the lookup and yields
		// an empty list.
		SJmoLdevIndex index = getLdevIndex(objId);
		if (index != null)
		{
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)data.get(SJmoGetLdevDetail.class);
			
			// Collections.binarySearch requires the LdevDetail list sorted in the order used to
			// compare details with an index; a negative result means no match.
			int nTarget = Collections.binarySearch(ldevDetailList, index);
			if (0 <= nTarget)
			{
				// Hands the base class the found detail in place of the original key.
				return super.getNeedModelData(ldevDetailList.get(nTarget), data);
			}
		}
		
		// 見つからなかった
		return new ArrayList<Object>();
	}
	
	
	
	
	//-- サブクラスに置いてもらうもの
	
	// テーブルモデルに保存されたLdevIndexを取り出します。
	protected abstract SJmoLdevIndex getLdevIndex(Object objId);
	
	@Override
	public String toDispString(List<?> modelList)
	{
		// An empty model list, produced when the lookup fails, is shown as "?".
		String ret = "?";
		if (modelList.size() > 0)
		{
			ret = super.toDispString(modelList);
		}
		return ret;
	}
	
	@Override
	protected long getNumber(Map<String, Object> objArray)
	{
		// Stays -1 when there is no index or no matching detail.
		long ret = -1;

		Object obj = this.getPrimaryKeyObject(objArray);
		
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)this.getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);

		SJmoLdevIndex index = this.getLdevIndex(obj);
		
		if (index != null)
		{
			int nTarget = Collections.binarySearch(ldevDetailList, index);
			if (0 <= nTarget)
			{
				SJmoLdevDetail data = ldevDetailList.get(nTarget);
				
				// LLDEV容量 : デバイス容量ブロック数をセット。
				ret = data.getLLDEVLBASize();
			}
		}
		
		return ret;
	}
	
	@Override
	protected long getCylinderNumber(Map<String, Object> objArray)
	{
		long ret = -1L;
		// Casts the primary key directly, so here the key object itself must be an SJmoLdevIndex.
		SJmoLdevIndex tiPairInfo = (SJmoLdevIndex)this.getPrimaryKeyObject(objArray);

		// モデルリストを取る
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)this.getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
		int nTarget = Collections.binarySearch(ldevDetailList,  tiPairInfo);
		if (0 <= nTarget)
		{
			SJmoLdevDetail ldevDetail = ldevDetailList.get(nTarget);

			//シリンダ数の計算
			int emulationType = ldevDetail.getIEmulationType();
			// getNumber repeats the detail search and returns the LBA block count used as the
			// conversion input.
			long block = this.getNumber(objArray);
			SJctrCapacityUtility capaUtil = this.getTable().getComUtility().getCapacityUtility();
			// The block-to-cylinder conversion depends on the emulation type taken from the same
			// detail.
			ret = capaUtil.toCylValue(block, emulationType);
		}

		return ret;
	}
}
