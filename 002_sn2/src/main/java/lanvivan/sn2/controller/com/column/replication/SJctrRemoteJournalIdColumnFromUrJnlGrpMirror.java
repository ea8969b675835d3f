/*
 * Shows the paired journal ID for a Universal Replicator journal group mirror that is the row's
 * primary key. Display text comes from the remote replication utility for the first listed mirror.
 * getNumber supplies the numeric value: -1 for a missing row and for a mirror whose status is 0,
 * otherwise the paired journal group ID. Input is validated as one to three hex digits.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * リモートレプリケーションジャーナル情報（Universal Replicator）に対し、ジャーナルＩＤを表示文字列として求めるクラス。<BR>
 */
public class SJctrRemoteJournalIdColumnFromUrJnlGrpMirror extends SJctrColumn {
/*-------------------------------------------------------------------------------------*/
	/**
	 * コンストラクタ<BR>
	 * @param key		myColomnKey
	 */
	public SJctrRemoteJournalIdColumnFromUrJnlGrpMirror(String key){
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
		String label		= util.getGuidance("JNL_ID");
		setLabel(label);
	}

/*-------------------------------------------------------------------------------------*/
// 必要となる親モデルオブジェクトの種類を返す
	/**
	 * このカラムの表示値を得るために必要な親クラスデータの種類を取得する<BR>
	 * @return 依存するデータの種類(SJmoGetKind_IFの継承クラス)		依存なしの場合は空の要素数0のコレクションを（null値は不可）返す
	 */
	public List<Class<? extends SJmoGetKind_IF>>  getNeedModelKind(){
		// No parent model kinds are needed because the mirror record is the row's primary key
		// itself.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * 拡張クラスから指示されるモデルデータの種類に従い、
	 * モデルデータから元来表示すべき文字列を作成する<BR>
	 * （　引数データが空の場合は"?"を返す。　）<BR>
	 * @param dataList 取得対象のデータコレクション
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// dataList must not be null; only an empty list maps to "?".
		if( dataList.size() == 0 ){
			return "?";
		}
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getPairJnlIdString(jnlGrpMirror);
	}

	/**
	 * この表示データのフィルタリング方式を取得する<BR>
	 * @return 使用すべきフィルタリング方式を示す定数値のうち1つ
	 */
	public int getFilterType(){
		return 0;
	}

	public String getInputFormat() {
		// One to three hex digits: "0", "1F" and "FFF" pass, "1000" does not, giving a range of
		// 0x000 to 0xFFF.
		return "^([0-9A-Fa-f]{1,3})$";
	}

	/**
	 * ソートの際の比較方法を取得する。<BR>
	 * @return ＳＯＲＴタイプ
	 */
	public int getSortType(){
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1;
		// The cast requires the primary key to be a journal group mirror; a null key keeps -1.
		SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror) getPrimaryKeyObject(dat);
		if( tblData != null ){
			if( 0 == tblData.getStatus() ){//ステータスが0の場合はマイナス値を返す
				// This is the same value a null key produces, so status-0 mirrors cannot be told
				// apart from missing rows by number.
				number = -1;
			}else{
				number = tblData.getPairJnlGrpId();
			}
		}
		return number;
	}
}
