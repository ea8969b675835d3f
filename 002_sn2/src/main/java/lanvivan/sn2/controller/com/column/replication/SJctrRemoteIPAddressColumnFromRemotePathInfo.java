/*
 * Shows the remote path's IP address for each remote RCU path row. getNeedModelData picks, from
 * the target path list in the model data, the first entry whose port and remote port ID match the
 * row. toDispString turns that entry into an IPv4 or IPv6 string, a dash, or "?", depending on
 * port type and IP type. Sorting does not reuse the model objects. Instead, the comparator
 * reparses each row's display string into a fresh iSCSI target path info and passes the two
 * results to the IP address comparator. The sort order therefore depends on the exact text that
 * toDispString produced.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoIpAddressComparator;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * リモートパス情報に対し、IP-Addressカラムを求めるクラス。<BR>
 */
public class SJctrRemoteIPAddressColumnFromRemotePathInfo extends SJctrColumn {
/*-------------------------------------------------------------------------------------*/
	/**
	 * コンストラクタ<BR>
	 * @param key		myColomnKey
	 */
	public SJctrRemoteIPAddressColumnFromRemotePathInfo(String key){
		super(key);
	}

/*-------------------------------------------------------------------------------------*/
// 名称・説明・ガイダンス文字列をユーティリティにより取得
	/**
	 * ガイダンス文字列の設定<BR>
	 * 自身に設定すべきラベル名称をガイダンスより取得し設定する<BR>
	 * @param util 生成元のユーティリティクラス		各種メッセージ・ガイダンスを取得するのに使用する
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		String label		= util.getGuidance("IP_ADDRESS");
		setLabel(label);
	}

/*-------------------------------------------------------------------------------------*/
// 必要となる親モデルオブジェクトの種類を返す
	/**
	 * このカラムの表示値を得るために必要な親クラスデータの種類を取得する<BR>
	 * @return 依存するデータの種類(SJmoGetKind_IFの継承クラス)		依存なしの場合は空の要素数0のコレクションを（null値は不可）返す
	 */
	public List<Class<? extends SJmoGetKind_IF>>  getNeedModelKind(){
		// Initial capacity 0, since nothing is ever added to this list.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

/*-------------------------------------------------------------------------------------*/
// 必要となるモデルデータを返す
	/**
	 * このカラムが実際の表示値を取得するために必要なモデルデータを取得する<BR>
	 * （　ポート番号とリモートポート番号が一致するパス情報を返す　）<BR>
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		// Returned as it is when there is nothing to match, so every path out of this method
		// yields a list rather than null.
		List<SJctrRemoteReplicationTargetPathInfo> retList = new ArrayList<SJctrRemoteReplicationTargetPathInfo>();
		// The row index must be an RCU path record; any other type fails this cast.
		SJmoRemoteReplicationRCUPathInfo rcuPathInfo = (SJmoRemoteReplicationRCUPathInfo)index;
		List<SJctrRemoteReplicationTargetPathInfo> remotePathInfList = (List<SJctrRemoteReplicationTargetPathInfo>)modelData.get(SJctrRemoteReplicationTargetPathInfo.class);
		if( remotePathInfList == null ){
			return retList;
		}else if( remotePathInfList.isEmpty() ){
			return retList;
		}
		
		for( SJctrRemoteReplicationTargetPathInfo remotePathInfo : remotePathInfList ){
			// Both the port and the RCU port number must match. For example, a row with port 3 and
			// RCU port 5 takes only a path with port 3 and remote port ID 5.
			if( remotePathInfo.getSPort() == rcuPathInfo.getSPort() &&
					remotePathInfo.getRemotePortId() == rcuPathInfo.getIRCUPortNo() ){
				retList.add(remotePathInfo);
				// Stops at the first match, so at most one path is returned even when several
				// entries match.
				break;
			}
		}
		return retList;
	}

/*-------------------------------------------------------------------------------------*/
// 表示文字列を取得
	/**
	 * 拡張クラスから指示されるモデルデータの種類に従い、表示文字列を作成する<BR>
	 * （　iSCSIポートの場合はIPアドレス、Fibreポートの場合は"-"、それ以外は"?"を返す。　）<BR>
	 * @param dataList 取得対象のデータコレクション
	 */
	public String toDispString(List<?> dataList){
		String ret = "?";
		if( dataList != null && dataList.size() > 0 ){
			SJctrRemoteReplicationTargetPathInfo pathInfo = (SJctrRemoteReplicationTargetPathInfo)dataList.get(0);
			if( pathInfo != null ){
				int portType = pathInfo.getPortType();
				if( portType == 1 ){
					// Within port type 1, IP type 0 is formatted as IPv4 and 1 as IPv6; any other
					// IP type leaves "?".
					int ipType = pathInfo.getIIpType();
					if( ipType == 0 ){
						ret = SJctrPortUtility.toDispIPv4(pathInfo.getIIpv4Address());
					}else if( ipType == 1 ){
						ret = SJctrIscsiUtility.getIpv6AddrString(pathInfo.getIIpv6Address());
					}
				}else if( portType == 0 ){
					ret = "-";
				}
			}
		}
		return ret;
	}

/*-------------------------------------------------------------------------------------*/
	/**
	 * カラムのコンパレータを作成する<BR>
	 * 表示文字列をIPアドレスとして解釈して比較する<BR>
	 * @return カラムの値のソートに使用するコンパレータ
	 */
	public Comparator<HashMap<String, Object>> createComparator(){
		// Both rows are converted back into path infos from their stored text, and a new IP
		// comparator is created for each comparison.
		Comparator<HashMap<String, Object>> retComparator = new Comparator<HashMap<String, Object>>(){
			public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				SJmoIscsiTargetPathInfo info1 = getTargetObject(o1);
				SJmoIscsiTargetPathInfo info2 = getTargetObject(o2);
				Comparator<Object> comparator = new SJctrIscsiTargetPathInfoIpAddressComparator();
				return comparator.compare(info1, info2);
			}
		};
		return retComparator;
	}

	private SJmoIscsiTargetPathInfo getTargetObject(Map<String, Object> o) {
		// The value is the text that toDispString stored for this column under its full path key.
		String ip = (String)o.get(getMyFullPathKey());
		InetAddress address = null;
		
		try {
			// A string that cannot be resolved is swallowed and address stays null. The row then
			// converts to an info with no IP type or address set, instead of aborting the sort.
			address = InetAddress.getByName(ip);
		} catch (UnknownHostException e) {
			// NOP
		}
		
		SJmoIscsiTargetPathInfo retPathInfo = new SJmoIscsiTargetPathInfo();
		// Type codes 0 and 1 mirror the ones read in toDispString, so reparsed values use the same
		// encoding as the model data.
		if( address instanceof Inet4Address ){
			retPathInfo.setIIpType(0);
			retPathInfo.setIIpv4Address(SJctrRemoteReplicationUtility.getIpv4Address(address));
		}else if( address instanceof Inet6Address ){
			retPathInfo.setIIpType(1);
			retPathInfo.setIIpv6Address(SJctrRemoteReplicationUtility.getIpv6Address(address));
		}
		return retPathInfo;
	}
}
