/*
 * Gives the same path group volume count as its parent, but counts only the volumes the current
 * user may use under resource group permissions. getNeedModelKind adds the all-resource-groups
 * model to the parent's kinds. getNeedModelData builds rsgUtil once, from the owning user
 * controller and that model, then delegates the lookup to the parent. toDispString filters the
 * volumes through the table's extension utility with rsgUtil and stores the reduced count in the
 * inherited numberMap, so getNeedModelData must run first.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * 外部接続パスグループを構成する外部接続ボリュームのうち、使用可能なものの数を求め、表示します。
 * SJctrExternalVolumeNumColumnFromExdPathGroupInfo 拡張
 * リソースグループ権限による使用可能外部接続ボリューム制限
 */
public class SJctrExternalVolumeNumColumnFromExdPathGroupInfoRsg
	extends SJctrExternalVolumeNumColumnFromExdPathGroupInfo
{
	/**
	 * Created lazily on the first getNeedModelData call and reused for every later row.
	 */
	SJctrResourceGroupUtility rsgUtil = null;

	public SJctrExternalVolumeNumColumnFromExdPathGroupInfoRsg(String id)
	{
		super(id);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// The cast holds because the parent builds its result as an ArrayList, so this list ends
		// up with three kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			(ArrayList<Class<? extends SJmoGetKind_IF>>)super.getNeedModelKind();
		list.add(SJmoGetRSGgetAllRsgs.class);
		return list;
	}

	/**
	 * テーブルのキーからの参照を基にモデルデータを取得し、リストを返します。
	 * @param index 本オブジェクトに対応するテーブルキーのオブジェクト
	 * @param modelData 自身の必要とするモデルKindに対応した結果
	 * @return 取得したモデルの内の自身が必要とするデータのリスト
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		ArrayList<Object> list = new ArrayList<Object>();
		// Later calls skip this block, so resource group data in later modelData maps is not read
		// again.
		if (rsgUtil == null)
		{
			SJctrUserController uc = getTable().getDataController().getOwner();
			SJmoRSGgetAllRsgs allRsgs = (SJmoRSGgetAllRsgs)modelData.get(SJmoGetRSGgetAllRsgs.class).get(0);
			rsgUtil = new SJctrResourceGroupUtility(uc, allRsgs);
		}
		return super.getNeedModelData(index, modelData);
	}

	/**
	 * データ値を表示文字列として返します。
	 * @param dataList テーブルセル対応のデータ値
	 * @return 表示文字列
	 */
	@Override
	public String toDispString(List<?> dataList) 
	{
		//使用可能な外部接続ボリューム数を返す
		int num = 0;
		SJmoExdVolumeInfoOnPathGroup pathGroup =(SJmoExdVolumeInfoOnPathGroup)dataList.get(0);
		if(pathGroup != null)
		{
			SJctrExtUtility util = getTable().getComUtility().getExtUtility();
			List<SJmoExdVolumeInfo> exdVolList = pathGroup.getAlExdVolumeInfo();
			// Example: if a path group holds 5 volumes and the user may use 2, the cell shows the
			// text for 2 and numberMap records 2.
			List<SJmoExdVolumeInfo> usableVolList = util.getUsableExdVolInfo(rsgUtil, exdVolList);
			num = usableVolList.size();
		}
		String strnum = SJctrComUtility.toDecString(num);
		if (numberMap == null) numberMap = new HashMap<String, Integer>(getTable().getRowCount());
		numberMap.put(strnum, num);
		return strnum;
	}

	/**
	 * ソート用の数値を返します。表示文字列に対応する外部接続ボリューム数を返します。
	 * @param rowData フィルタリング中の表データを構成するオブジェクト
	 * @return ソートに用いる数値
	 */
	@Override
	protected long getNumber(Map<String, Object> rowData)
	{
		String strNum = getString(rowData);
		return numberMap.get(strNum).intValue();
	}
}
