/*
 * Defines a host group ID column over TrueCopy pair records that are themselves the row's primary
 * key, so it declares no parent model kinds. The label comes from the same guidance key as the
 * Universal Replicator variant. Input is validated as one or two hex digits. The numeric value is
 * the pair LU's host group number, or -1. Display text is built by the remote replication utility
 * from the first listed pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TrueCopyのペア情報に対してホストグループＩＤを求めるクラス。<BR>
 */
public class SJctrRemoteHgIdColumnFromTcPairVolInfo extends SJctrColumn {
/*-------------------------------------------------------------------------------------*/
	/**
	 * コンストラクタ<BR>
	 * @param key		myColomnKey
	 */
	public SJctrRemoteHgIdColumnFromTcPairVolInfo(String key){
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
		// Runs after super.initGuidance, so this label is the one set last.
		String label		= util.getGuidance("HG_ID_ISCSI_TGT_ID");
		setLabel(label);
	}

/*-------------------------------------------------------------------------------------*/
// 必要となる親モデルオブジェクトの種類を返す
	/**
	 * このカラムの表示値を得るために必要な親クラスデータの種類を取得する<BR>
	 * @return 依存するデータの種類(SJmoGetKind_IFの継承クラス)		依存なしの場合は空の要素数0のコレクションを（null値は不可）返す
	 */
	public List<Class<? extends SJmoGetKind_IF>>  getNeedModelKind(){
		// No parent data is needed because getNumber reads the value straight from the row's own
		// primary key.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

/*-------------------------------------------------------------------------------------*/
// ソートタイプを返す
	/**
	 * ソートの際の比較方法を取得する。<BR>
	 * @return ＳＯＲＴタイプ
	 */
	public int getSortType(){
		return 1;
	}
	/**
	 * この表示データのフィルタリング方式を取得する<BR>
	 * @return 使用すべきフィルタリング方式を示す定数値のうち1つ
	 */
	public int getFilterType(){
		return 0;
	}
/*-------------------------------------------------------------------------------------*/
// 初期値＆入力バリデーションパターン取得
	/**
	 * ホストグループＩＤを入力するための正規表現文字列を取得します。<BR>
	 * @return パラメータ検証、エラーメッセージ作成に用いるための正規表現
	*/
	public String getInputFormat(){
		// Accepts one or two hex digits, e.g. "0", "1F" or "fe"; "100" fails, so the accepted
		// range is 0x00 to 0xFF.
		return "^([0-9A-Fa-f]{1,2})$";
	}

/*-------------------------------------------------------------------------------------*/
	public long getNumber(Map<String, Object> dat) {
		// The cast requires the row's primary key to be a TrueCopy pair; a null key, or a pair
		// that fails isOpen, gives -1.
		SJmoTrueCopyPairVolInfo tblData = (SJmoTrueCopyPairVolInfo) getPrimaryKeyObject(dat);
		long number = -1;
		if( tblData != null ){
			if( SJctrRemoteReplicationUtility.isOpen(tblData) ){
				number = tblData.getPairLU().getSHostGroup();
			}
		}
		return number;
	}

	public String toDispString(List<?> dataList) {
		// Only the first element is read, so the list must be non-empty and hold a TrueCopy pair.
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getHgIdString(pairInfo);
	}

}
