/*
 * Column that shows the cascade setting of a local replication pair. It asks for no extra model
 * data. It builds its text by passing the first element of the row list to the replication
 * utility, which the column reaches through its table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ＜Localレプリケーションで使用＞
 * CASCADEパラメータを処理し、文字列を構成するカラムです。
 */
public class SJctrCascadeColumnFromPairVolInfo extends SJctrColumn
{
	/**
	* Cascadeカラムを処理するためのコンストラクタです。
	* @param _working
	*/
	public SJctrCascadeColumnFromPairVolInfo(String _working)
	{
		super(_working);
		setPartsId("CASCADE");
	}

	/**
	* 使用するRMIデータは無し。
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// An empty list means no extra model kinds are fetched for this column.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	/**
	 * LocalReplicationPairInfo用の列なので正しく取得できた場合はローカルレプリケーションなのでtrueにします。
	 */
	@Override
	public int getFilterType(){
		return 3;
	}
	
	/**
	 * 文字列構成だけです。
	 */
	@Override
	public String toDispString(List<?> _list){
		String ret = "?";
		// A null or empty list leaves the placeholder "?". Otherwise only the first element is
		// read, and it must be an SJmoLocalReplicationPairVolInfo or the cast throws.
		if(_list != null && _list.size() > 0){
			SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)_list.get(0);
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			ret = replicaUty.getCascadeString(pairInfo);
		}
		return ret;
	}
}
