package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

//======================================================================
/**
 *
 *	SJctrReplicaTcmfColumnFromReplicaLdevInfo
 *
 *	ＬＤＥＶ一覧のレプリケーション情報のＴＣＭＦ＞コラム定義です。
 *
 *	１．特記事項
 *	<pre>
 *	なし。
 *	</pre>
 */
public class SJctrReplicaTcmfColumnFromReplicaLdevInfo extends SJctrReplicaTcColumnFromReplicaLdevInfo {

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
	public SJctrReplicaTcmfColumnFromReplicaLdevInfo( String key ) {
		//	スーパークラス
		super( key );

		// The column is marked unsupported when isHM() is true and supported otherwise; this is
		// decided once, at construction.
		this.setSupportColumn(!SJctrDataController.isHM());
	}


//----------------------------------------------------------------------
	//--------------------------------------------------------------
	/**
	 *		＜コラムガイダンス設定＞
	 *		１．解説
	 *		<pre>
	 *		画面に応じた文字列でコラムの見出しを設定します。
	 *		<br>見出しの変更がなければ不要です。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		初期化用に予め用意されたメソッドです。
	 *		</pre>
	 *@param	util	当列で表示する文字列を扱うクラス
	 *@see		lanvivan.sn2.controller.com.SJctrComUtility
	 */
	//--------------------------------------------------------------
	@Override
    public void initGuidance( SJctrComUtility util ) {
		//	親クラス
		super.initGuidance( util );
		//	ガイダンス
		setLabel(util.getGuidance("TC_MF_COPY"));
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
	 */
	//--------------------------------------------------------------
	@Override
    public String toDispString( List<?> dataList ) {
		//	準備
		String									rtn			= "-";
		// Same data as the TC parent, the TC pair info at index 0; only the formatting method
		// differs.
		SJmoReplicationPairVolInfo				pairInfo;
		
		//	ＴＣペアＶＯＬオブジェクトからＴＣＭＦコピー情報を回収
		pairInfo		= (SJmoReplicationPairVolInfo)dataList.get(0);

		// A null element means the LDEV has no TC pair, and the cell shows "-".
		if( pairInfo != null )
		{
			//	リモートレプリケーションツールより
			SJctrRemoteReplicationUtility	remoteReplicaUty	= getTable().getComUtility().getRemoteReplicationUtility();
			//	文字列作成
			rtn			= remoteReplicaUty.getCopyTypeTcmfString(pairInfo);
		}

		// Either "-" or the TCMF copy type string.
		return	rtn;
	}

//----------------------------------------------------------------------
	//	↑Overrides
//----------------------------------------------------------------------


}
