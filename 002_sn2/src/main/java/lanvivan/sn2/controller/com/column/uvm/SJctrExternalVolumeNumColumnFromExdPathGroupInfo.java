/*
 * Shows, for each path group row, how many external volumes belong to that path group.
 * getNeedModelData turns the SJmoExdPathGroupInfo key into its path group ID and looks up the
 * matching SJmoExdVolumeInfoOnPathGroup in the volume info manager. toDispString counts that
 * object's volumes and records each display string with its count in numberMap. getNumber reads
 * the count back by display string, so it works only for strings toDispString has already
 * produced.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;

/**
 * 外部接続パスグループByテーブルキーを受け取って、
 * モデルのSJmoExdPathGroupInfoオブジェクトに含まれるパスグループIDから、
 * パスグループを構成する外部接続ボリューム数を取得して表示するアクションです。
 */
public class SJctrExternalVolumeNumColumnFromExdPathGroupInfo 
	extends SJctrExternalVolumeNumColumnFromExdVolumeInfoOnPathGroup
{
	/** 表示文字列からソートに使う外部接続ボリューム数を逆引きするマップ */
	protected Map<String, Integer> numberMap = null;

	public SJctrExternalVolumeNumColumnFromExdPathGroupInfo(String id)
	{
		super(id);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();

		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdVolumeInfoMgr.class);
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
		//このSJmoExdPathGroupInfoオブジェクトは パスグループIDを保持する。
		SJmoExdPathGroupInfo pathGroupInfo = (SJmoExdPathGroupInfo)index;
		// The key object must be an SJmoExdPathGroupInfo, and only its path group ID is used; the
		// first element of the volume info manager model result supplies the volumes.
		int pathGroupId = pathGroupInfo.getRmiExdPathGroupInfo().getPathGroupID();
		//パスグループIDから外部接続ボリュームを検索
		SJmoExdVolumeInfoMgr volumeInfoMgr = (SJmoExdVolumeInfoMgr) modelData.get(SJmoGetExdVolumeInfoMgr.class).get(0);
		SJmoExdVolumeInfoOnPathGroup volumeInfo =volumeInfoMgr.getExdVolumeInfoOnPathGroup(pathGroupId);
		list.add(volumeInfo);
		return list;
	}

	/**
	 * データ値を表示文字列として返します。
	 * @param dataList テーブルセル対応のデータ値
	 * @return 表示文字列
	 */
	@Override
	public String toDispString(List<?> dataList) 
	{
		//外部接続ボリューム数を返す
		int num = 0;
		SJmoExdVolumeInfoOnPathGroup pathGroup =(SJmoExdVolumeInfoOnPathGroup)dataList.get(0);
		// A null lookup result counts as zero volumes rather than failing.
		if(pathGroup != null)
		{
			num = pathGroup.getAlExdVolumeInfo().size();
		}
		String strnum = SJctrComUtility.toDecString(num);
		// The map is created on first use and sized to the table's current row count; rows with
		// equal counts share one key, which always maps to the same number.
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
		// The row's display string, e.g. the text produced for 3 volumes, is mapped back to 3; a
		// string that never passed through toDispString has no entry.
		String strNum = getString(rowData);
		return numberMap.get(strNum).intValue();
	}
}
