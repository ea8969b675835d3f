/*
 * Column that shows the channel type of a remote copy path for mainframe TrueCopy. It requests
 * port detail data. getNeedModelData then combines that port list with the row's path information,
 * through the remote replication utility, into a one-element list. That element holds the
 * channel-type string, or null when the row has no paths. toDispString shows the string, or "?"
 * when it is null or missing.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * ＜TrueCopyForMainframeで使用＞
 * 自論、他論通信経路の経路情報のコントローラです。
 */
public class SJctrChannelTypeColumnFromRemotePathInfo extends SJctrColumn
{
	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrChannelTypeColumnFromRemotePathInfo(String _primaryKey)
	{
		super(_primaryKey);
	}

	/**
	 * ガイダンス作成。
	 */
	@Override
	public void initGuidance(SJctrComUtility _wk){
		super.initGuidance(_wk);
		setLabel(_wk.getGuidance("CHANNEL_TYPE"));
	}
	
	/**
	* 必要なデータはポート詳細情報です。
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Port details must be requested here so that _modelMap carries an SJmoGetPortDetail entry
		// by the time getNeedModelData reads it.
		list.add(SJmoGetPortDetail.class);
		return list;
	}
	
	/**
	 * 経路情報とポート詳細情報からチャネルタイプの文字列を生成し、1要素のリストで返します。
	 * 経路が無い場合の要素はnullです。
	 * @param _index 経路情報
	 * @param _modelMap モデルデータ
	 * @return ターゲットリスト
	 */
	@Override
	public List<?> getNeedModelData(Object _index, Map<Class<?>, List<?>> _modelMap){
		List<String> retList = new ArrayList<String>();
		SJmoRemoteReplicationRCUInfo rcuPathInfo = (SJmoRemoteReplicationRCUInfo)_index;
		String channelType = null;
		// The utility is consulted only when at least one path exists. With no paths, channelType
		// stays null and later displays as "?".
		if(rcuPathInfo.getPathInfoList().size() > 0){
			List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)_modelMap.get(SJmoGetPortDetail.class);
			SJctrRemoteReplicationUtility remoteUtility = getTable().getComUtility().getRemoteReplicationUtility();
			channelType = remoteUtility.getChannelTypeString(portDetailList, rcuPathInfo);
		}
		// One element is always added, even when it is null, so the returned list always has size
		// 1.
		retList.add(channelType);
		return retList;
	}

	/**
	 * データがnullであれば"?"、それ以外はチャネルタイプの文字列を構成します。
	 */
	@Override
	public String toDispString(List<?> _list){
		String ret = "?";
		// This guards against both a null list and an empty list before the element is read.
		if(_list != null && _list.size() > 0){
			String channelType = (String)_list.get(0);
			if(channelType != null){
				ret = channelType;
			}
		}
		return ret;
	}
}
