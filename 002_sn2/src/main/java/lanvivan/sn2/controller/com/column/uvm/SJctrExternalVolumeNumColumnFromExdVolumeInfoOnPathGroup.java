/*
 * Shows the number of external volumes in an SJmoExdVolumeInfoOnPathGroup and supplies the same
 * count as a number. toDispString counts the volumes in dataList element 0, getNumber counts those
 * in the row's primary key object, and both treat null as zero volumes.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;

/**
 * パスグループ上の外部接続ボリュームモデル
 * SJmoExdVolumeInfoOnPathGroupオブジェクトから外部接続ボリューム数を表示するカラムです。
 */
public class SJctrExternalVolumeNumColumnFromExdVolumeInfoOnPathGroup 
	extends SJctrColumn
{
	public SJctrExternalVolumeNumColumnFromExdVolumeInfoOnPathGroup(String id)
	{
		super(id);
		setPartsId("NUM_OF_EXT_VOLS");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();

		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) 
	{
		//外部接続ボリューム数を返す
		int num = 0;
		SJmoExdVolumeInfoOnPathGroup pathGroup =(SJmoExdVolumeInfoOnPathGroup)dataList.get(0);
		if(pathGroup != null)
		{
			// The count is the size of the path group's volume list, turned into text by
			// SJctrComUtility.toDecString.
			num = pathGroup.getAlExdVolumeInfo().size();
		}
		String strnum = SJctrComUtility.toDecString(num);
		return strnum;
	}

	@Override
	public int getFilterType()
	{
		return 0;
	}

	@Override
	public int getSortType()
	{
		return 1;
	}

	/**
	 * Recounts from the primary key object instead of parsing the display string, so no cache is
	 * needed here.
	 */
	@Override
	protected long getNumber(Map<String, Object> rowData)
	{
		//外部接続ボリューム数を返す
		int num = 0;
		SJmoExdVolumeInfoOnPathGroup pathGroup = 
			(SJmoExdVolumeInfoOnPathGroup)getPrimaryKeyObject(rowData);
		if(pathGroup != null){
			num = pathGroup.getAlExdVolumeInfo().size();
		}
		return num;
	}
}
