/*
 * Supplies the path group ID column of the Universal Replicator pair volume table. The label comes
 * from guidance, and the text is built by the remote replication utility from the pair record at
 * index 0. getNumber reads the path ID from the primary key object and honours the record's enable
 * flag, so a disabled path ID never contributes a number.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * <b>UniversalReplicatorPairVolInfoテーブル [パスグループID]</b><br>
 * 本クラスは、SJctrColumnを継承する、UniversalReplicatorPairVolInfoテーブルの
 * パスグループIDのカラムを表すクラスである。
 *
 */
public class SJctrPathGroupIdColumnFromUrPairVolInfo extends SJctrColumn {

	/**
	 * コンストラクタ。<br>
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。<br>
	 *
	 * @param key カラムIDに対応する値
	 */
	public SJctrPathGroupIdColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PATH_GRP_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	/**
	 * Like the other path group ID columns, input is limited to one or two hex digits.
	 */
	@Override
	public String getInputFormat() {
		// 入力書式は1～2桁の16進数を表す正規表現
		return "^([0-9A-Fa-f]{1,2})$";
	}

	/**
	 * 本カラムで有効なパスグループIDからの数字を取得する。
	 *
	 * @param dat データ
	 * @return 本カラムで有効なパスグループIDからの数字
	 */
	@Override
	public long getNumber(Map<String, Object> dat) {

		SJmoUniversalReplicatorPairVolInfo tblData = (SJmoUniversalReplicatorPairVolInfo)getPrimaryKeyObject(dat);
		long number = -1;

		if(tblData != null){
			// The path ID counts only when the enable flag is exactly 1. Flag 1 with path ID 2
			// gives 2, while flag 0 gives -1 even if a path ID is stored.
			int pathIdFlg = tblData.getPathIDEnable();
			if(1 == pathIdFlg){
				number = tblData.getPathID();
			}
		}
		return number;
	}

	/**
	 * 本カラムに表示するテキストを取得する。
	 *
	 * @param dataList UniversalReplicatorPairVolInfoテーブルのレコードデータ
	 * @return テキストのパスグループID
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// dataList must begin with a Universal Replicator pair volume record, or the cast or
		// get(0) throws.
		SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getUrPathGroupIdString(pairInfo);
	}
}
