package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

//======================================================================
/**
 *
 *	SJctrReplicaSimfColumnFromReplicaLdevInfo
 *
 *	ＬＤＥＶ一覧のレプリケーション情報のＳＩペアＭＦ＞コラム定義です。
 *
 *	１．特記事項
 *	<pre>
 *	なし。
 *	</pre>
 */
public class SJctrReplicaSimfColumnFromReplicaLdevInfo extends SJctrSimfColumnFromPairVolInfo {

//======================================================================
	//--------------------------------------------------------------
	/**
	 *		＜構築＞
	 *		１．解説
	 *		<pre>
	 *		ＣＳＶに記録するコラムの見出し文字列を指定し構築します。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		ＣＳＶ書式とテーブル列定義により決まっています。
	 *		</pre>
	 *@param	key	ＣＳＶファイルの記述用キー文字列
	 */
	//--------------------------------------------------------------
	public SJctrReplicaSimfColumnFromReplicaLdevInfo( String key ) {
		//	スーパークラス
		super( key );
	}

	//	↓Overrides.

//----------------------------------------------------------------------
	//--------------------------------------------------------------
	/**
	 *		＜モデルデータ収集＞
	 *		１．解説
	 *		<pre>
	 *		コラム表示のために必要なモデルＤＡＴＡを選定します。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		ＣＳＶデータ行文字列生成時に使用されます。
	 *		</pre>
	 *		
	 *		３．特記事項
	 *		<pre>
	 *		レプリケーションＬＤＥＶ情報から、ローカルペア情報を選択して
	 *		スーパークラスに処理を投げます。
	 *		</pre>
	 *@param	index		行を特定可能なインデックス ( VolumeIndex 等 )
	 *@param	modelData	管理している全モデルからの検索テーブル
	 *@return	コラム表示に必要なモデルＤＡＴＡのリスト
	 */
	//--------------------------------------------------------------
	@Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		//	当クラスキー
		SJmoLocalReplicationPairVolInfo pairVolInfo;
		// The row index must be an SJctrReplicaLdevInfo; any other index type throws
		// ClassCastException here.
		SJctrReplicaLdevInfo	ctrLdev		= (SJctrReplicaLdevInfo)index;
		//	リスト受け取り
		List<?>	rtn		= new ArrayList<Object>();

		//	当クラスインデックスからモデルインデックスへ変換
		pairVolInfo	= ctrLdev.getLocalPairVolInfo();

		// An LDEV with no local pair yields the empty list, so the parent is never handed a null
		// index.
		if( pairVolInfo != null )
		{
			// The parent column works from the local pair info, not from the LDEV row itself.
			rtn	= super.getNeedModelData(		//superへ
					pairVolInfo,					//モデルインデックス
					modelData );					//モデル集合
		}
		// Never null; an empty list here makes toDispString show "-".
		return	rtn;
	}

//----------------------------------------------------------------------
	//--------------------------------------------------------------
	/**
	 *		＜コラム表示＞
	 *		１．解説
	 *		<pre>
	 *		コラムに表示する内容を、収集されたデータから作成します。
	 *		<br>コラム表示に特化した内容になります。詳細表示等は別途作成する必要があります。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		コラム表示時に使用されます。
	 *		</pre>
	 *		
	 *		３．特記事項
	 *		<pre>
	 *		モデルテーブルへ戻す内容ではありません。表示内容のための加工は適宜行ってください。<br>
	 *		コラムの表示幅をオーバーするような文字列が上がって来た場合、表示幅を広げるよう要求されます。
	 *		</pre>
	 *@param	dataList	コラム表示に必要なモデルＤＡＴＡ(getNeedModelData で収集されたデータ)
	 *@return	コラム表示に、表示されるための文字列
	 */
	//--------------------------------------------------------------
	@Override
    public String toDispString( List<?> dataList ) {
		//	準備
		String	rtn	= "-";
		//	文字列の作成
		if(dataList.size()>0){
			//	親へ
			rtn=super.toDispString(dataList);
		}
		// Only a non-empty list is formatted by the parent; an empty one shows "-".
		return	rtn;
	}
	
//----------------------------------------------------------------------
	//	↑Overrides
//----------------------------------------------------------------------
}
