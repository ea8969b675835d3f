/*
 * Shows the local port name for a TrueCopy pair being created. getNeedModelData gets the port ID
 * from the overridable getPortId, binary-searches the fetched port detail list and returns the
 * match as a one-item list. The HA and UR creation columns override only getPortId and getObject.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * TC作成情報のローカルポートを表示するカラムクラスです。
 */
public class SJctrLocalPortNameColumnFromCreateTcPairVolInfo extends SJctrPortNameColumnFromPortDetail
{
	/**
	 * The field is static, so every instance of this class and its subclasses shares one search
	 * key. It is overwritten before each search.
	 */
	private static SJmoPortIndex portIndexObj = new SJmoPortIndex();
	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLocalPortNameColumnFromCreateTcPairVolInfo(String key)
	{
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) 
	{
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)basicData.get(SJmoGetPortDetail.class);

		portIndexObj.setSPort(getPortId(index));

		List<?> retList = null;
		
		int portIndex = Collections.binarySearch(portDetailList, portIndexObj);
		
		// A hit gives a one-item list, and a miss returns null rather than an empty list.
		if(portIndex >= 0)
		{
			List<SJmoPortDetail> portList = new ArrayList<SJmoPortDetail>(1);
			portList.add(portDetailList.get(portIndex));
			retList = portList;
		}
		return retList;
	}

	protected short getPortId(Object index)
	{
		SJctrCreateTrueCopyPairVolInfo tcPair = (SJctrCreateTrueCopyPairVolInfo)index;
		// The local port ID is narrowed to short to fit the port index's port field.
		return (short)tcPair.getLocalPortId();
	}
	
	@Override
	protected Object getObject(Map<String, Object> dat)
	{
		SJctrCreateTrueCopyPairVolInfo tcPair = (SJctrCreateTrueCopyPairVolInfo)getPrimaryKeyObject(dat);
		SJmoPortIndex index = new SJmoPortIndex();
		index.setSPort((short)tcPair.getLocalPortId());
		return index;
	}
}
