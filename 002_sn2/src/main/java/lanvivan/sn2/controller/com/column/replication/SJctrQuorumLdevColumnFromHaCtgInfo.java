/*
 * Shows the quorum disk LDEV ID for an HA consistency group row, using the inherited LDEV ID
 * column for formatting. It adds quorum disk info to the model kinds the parent needs, then
 * matches the group to its quorum disk through SJctrHaUtility. getNeedModelData encodes three
 * cases as null, empty or one-element lists, and toDispString turns them into text. getObject
 * encodes the same cases as sentinel LDEV indexes for comparison.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColummnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HAコンシステンシーグループ情報から、QuorumディスクのLDEV IDを表示する。
 */
public class SJctrQuorumLdevColumnFromHaCtgInfo extends SJctrLdevIdColummnFromLdevIndex {

	public SJctrQuorumLdevColumnFromHaCtgInfo(String key) {
		super(key);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The parent's list must accept add. Registering SJmoGetQuorumDiskInfo is what places
		// quorum disk info in the model data map read by getNeedModelData and getObject.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetQuorumDiskInfo.class);
		return list;
	}

	/**
	 * @param index SJctrHaCtgInfoのインスタンス
	 * @param modelData getNeedModelKind()に登録されたクラスで格納されたリスト。
	 * @return QuorumディスクのLdevIndexを格納したリスト。QuorumディスクIDが未設定の場合はnull
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();

		//QuorumディスクのIDが未設定の場合はnullを返す
		int quorumId = SJctrHaUtility.getHaCtgQuorumDiskIdNumber((SJctrHaCtgInfo)index);
		// A group with no quorum disk ID returns null rather than a list, which toDispString shows
		// as an empty string.
		if(quorumId == -1)return null;

		//QuorumディスクのIDは設定されているので、対応するQuorumディスク情報を取得する。
		List<SJmoQuorumDiskInfo> quorumDiskList = (List<SJmoQuorumDiskInfo>)modelData.get(SJmoGetQuorumDiskInfo.class);
		// The group's ID is set here, but the matching info can still be null if no quorum disk in
		// the list matches.
		SJmoQuorumDiskInfo quorumInfo = SJctrHaUtility.getQuorumInfoFromHaCtgInfo((SJctrHaCtgInfo)index, quorumDiskList);
		
		//quorumInfoにヒットしなかった場合、またはQuorumレスの場合は空で返す
		getTable().getComUtility().getHaUtility();
		// No match or a quorum-less disk leaves the list empty, shown as "-"; only a real quorum
		// disk adds its LDEV index.
		if(quorumInfo != null && !SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption())){
			retList.add(quorumInfo.getQuorumLdevIndex());
		}
		return retList;
	}

	/**
	 * getNeedModelData()で生成されたQuorumディスクのLdevIndexを表示文字列にする。
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Three cases: null means no quorum ID is set and shows ""; empty means no match or
		// quorum-less and shows "-"; otherwise the parent formats the LDEV index.
		String ret = "?:?:?";
		if(dataList == null){
			ret = "";
		}else if(dataList.size() == 0){
			ret = "-";
		}else
		{
			ret = super.toDispString(dataList);
		}
		
		return ret;
	}
	
	/**
	 * このコラムで表現されるオブジェクトを返す。
	 * QuorumディスクIDが未設定の場合は-3、Quorumレスの場合は-2を設定したLdevIndexを返す。
	 */
	@Override
	protected Object getObject(Map<String, Object> dat){
		
		// This fresh index is returned unchanged when the group has an ID but no matching quorum
		// disk info.
		SJmoLdevIndex ret = new SJmoLdevIndex();

		SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)getPrimaryKeyObject(dat);
		
		Map<Class<?>, List<?>>  basciDataMap = getTable().getBasicDataMap();
		List<SJmoQuorumDiskInfo> quorumInfoList = (List<SJmoQuorumDiskInfo>)basciDataMap.get(SJmoGetQuorumDiskInfo.class);
		SJmoQuorumDiskInfo quorumInfo = SJctrHaUtility.getQuorumInfoFromHaCtgInfo(haCtgInfo, quorumInfoList);
	
		// No quorum ID sets all three index parts to -3; this test comes first, so it wins even if
		// a quorum info was found.
		if(SJctrHaUtility.getHaCtgQuorumDiskIdNumber(haCtgInfo) == -1){
			ret.setLdevIndex((short)-3,(short)-3,(short)-3);
		}else if(quorumInfo != null){
			if(!SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption())){
				ret = quorumInfo.getQuorumLdevIndex();
			}else{
				// A quorum-less disk sets all three parts to -2, which keeps it apart from both
				// real LDEVs and the unset-ID case.
				ret.setLdevIndex((short)-2,(short)-2,(short)-2);
			}
		}
		return ret;
	}
}
